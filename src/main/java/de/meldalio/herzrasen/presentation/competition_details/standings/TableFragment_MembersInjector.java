/*
 * Gives a TableFragment its only injected dependency, a TrackingService. injectMembers reads the
 * stored provider and assigns the result to the fragment's field. The provider is read on every
 * call, so injecting the same fragment again overwrites the field with whatever the provider
 * returns then.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class TableFragment_MembersInjector implements MembersInjector<TableFragment> {
  private final Provider<TrackingService> trackingServiceProvider;

  public TableFragment_MembersInjector(Provider<TrackingService> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<TableFragment> create(
      Provider<TrackingService> trackingServiceProvider) {
    return new TableFragment_MembersInjector(trackingServiceProvider);
  }

  @Override
  public void injectMembers(TableFragment instance) {
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectTrackingService(TableFragment instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
