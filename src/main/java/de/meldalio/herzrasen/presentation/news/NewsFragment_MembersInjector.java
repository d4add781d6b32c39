/*
 * Fills the trackingService field of a NewsFragment that already exists. injectMembers takes a
 * TrackingService from the stored provider and hands it to the static injectTrackingService, which
 * writes the field.
 */
package de.meldalio.herzrasen.presentation.news;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<TrackingService> trackingServiceProvider;

  public NewsFragment_MembersInjector(Provider<TrackingService> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<TrackingService> trackingServiceProvider) {
    return new NewsFragment_MembersInjector(trackingServiceProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The provider is asked on each injectMembers call, so injecting two fragments asks for two
    // TrackingService values.
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectTrackingService(NewsFragment instance,
      TrackingService trackingService) {
    // This direct field write needs trackingService to be visible from this package, so that field
    // cannot be made private.
    instance.trackingService = trackingService;
  }
}
