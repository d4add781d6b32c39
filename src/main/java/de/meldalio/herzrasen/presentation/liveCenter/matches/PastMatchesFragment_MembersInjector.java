/*
 * Sets the navigator, tracking service, preferences storage and matches view-data mapper on a
 * PastMatchesFragment. Each dependency arrives as a Provider kept in a final field. injectMembers
 * calls get() on all four, in declaration order, and hands each result to a static setter that
 * writes the fragment's field directly. These setters are public and static, so a single field can
 * also be set on its own. The assigned fields must remain reachable from this package.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.navigation.Navigator;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class PastMatchesFragment_MembersInjector implements MembersInjector<PastMatchesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<PrefsStorage> prefsProvider;

  private final Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider;

  public PastMatchesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<PrefsStorage> prefsProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.prefsProvider = prefsProvider;
    this.matchesViewDataMapperProvider = matchesViewDataMapperProvider;
  }

  public static MembersInjector<PastMatchesFragment> create(Provider<Navigator> navigatorProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<PrefsStorage> prefsProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    // Static entry point equal to calling the constructor. It takes the providers in this order:
    // navigator, tracking, prefs, mapper.
    return new PastMatchesFragment_MembersInjector(navigatorProvider, trackingServiceProvider, prefsProvider, matchesViewDataMapperProvider);
  }

  @Override
  public void injectMembers(PastMatchesFragment instance) {
    // Each call to injectMembers fetches a value from each provider again. Injecting two fragments
    // therefore yields shared or separate objects according to the provider's scope.
    injectNavigator(instance, navigatorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectMatchesViewDataMapper(instance, matchesViewDataMapperProvider.get());
  }

  public static void injectNavigator(PastMatchesFragment instance, Navigator navigator) {
    // A plain assignment with no checks. A later call replaces the earlier value.
    instance.navigator = navigator;
  }

  public static void injectTrackingService(PastMatchesFragment instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectPrefs(PastMatchesFragment instance, PrefsStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectMatchesViewDataMapper(PastMatchesFragment instance,
      CompetitionMatchesViewDataMapper matchesViewDataMapper) {
    // The mapper is set on an existing instance, so the fragment cannot rely on it before
    // injection has run.
    instance.matchesViewDataMapper = matchesViewDataMapper;
  }
}
