/*
 * Assigns four dependencies to a PresentMatchesFragment: navigator, matches view-data mapper,
 * preferences storage and tracking service. Providers are kept in final fields. injectMembers
 * pulls one value from each and passes it to a static setter that writes the fragment's field
 * directly. Unlike the past and future fragment injectors, the constructor and create take the
 * mapper second and the tracking service last. Callers must pass providers in this order. The
 * fields must stay accessible from this package for the direct writes to compile.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.navigation.Navigator;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class PresentMatchesFragment_MembersInjector implements MembersInjector<PresentMatchesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider;

  private final Provider<PrefsStorage> prefsProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Parameter order differs from the sibling injectors: navigator, mapper, prefs, tracking.
   * Swapping the two Provider types would not compile, since their type arguments differ.
   */
  public PresentMatchesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchesViewDataMapperProvider = matchesViewDataMapperProvider;
    this.prefsProvider = prefsProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<PresentMatchesFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider) {
    // Simply forwards to the constructor, keeping the same parameter order.
    return new PresentMatchesFragment_MembersInjector(navigatorProvider, matchesViewDataMapperProvider, prefsProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(PresentMatchesFragment instance) {
    // Fields are set in order: navigator, mapper, prefs, tracking. Each value is fetched from its
    // provider at this moment.
    injectNavigator(instance, navigatorProvider.get());
    injectMatchesViewDataMapper(instance, matchesViewDataMapperProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectNavigator(PresentMatchesFragment instance, Navigator navigator) {
    // A direct field write with no null handling. Repeated injection overwrites the value.
    instance.navigator = navigator;
  }

  public static void injectMatchesViewDataMapper(PresentMatchesFragment instance,
      CompetitionMatchesViewDataMapper matchesViewDataMapper) {
    instance.matchesViewDataMapper = matchesViewDataMapper;
  }

  public static void injectPrefs(PresentMatchesFragment instance, PrefsStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectTrackingService(PresentMatchesFragment instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
