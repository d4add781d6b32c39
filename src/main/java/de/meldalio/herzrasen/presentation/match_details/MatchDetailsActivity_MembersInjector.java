/*
 * Sets two fields on a MatchDetailsActivity: the navigator and the tracking service. Both come
 * from Providers held by this injector. injectMembers fetches each value and passes it to a static
 * setter that assigns the activity's field directly, navigator first. Either setter can be used
 * alone.
 */
package de.meldalio.herzrasen.presentation.match_details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.navigation.Navigator;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class MatchDetailsActivity_MembersInjector implements MembersInjector<MatchDetailsActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MatchDetailsActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<MatchDetailsActivity> create(
      Provider<Navigator> navigatorProvider, Provider<TrackingService> trackingServiceProvider) {
    return new MatchDetailsActivity_MembersInjector(navigatorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(MatchDetailsActivity instance) {
    // Values are fetched at injection time, so scope decides whether activities share them.
    injectNavigator(instance, navigatorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Stores the value as given, null included, replacing any earlier one.
   */
  public static void injectNavigator(MatchDetailsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTrackingService(MatchDetailsActivity instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
