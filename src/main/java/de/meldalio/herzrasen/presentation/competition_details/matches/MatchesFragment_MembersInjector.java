/*
 * Sets the four injected fields of a MatchesFragment: navigator, matchesViewDataMapper, prefs and
 * trackingService. The constructor only stores the four providers, and nothing is fetched until
 * injectMembers runs. That method reads each provider once, in field order, and passes each result
 * to the matching static setter. The setters are public, so code that already holds finished
 * values can assign them without going through the providers.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.navigation.Navigator;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider;

  private final Provider<PrefsStorage> prefsProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MatchesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchesViewDataMapperProvider = matchesViewDataMapperProvider;
    this.prefsProvider = prefsProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<MatchesFragment> create(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider) {
    return new MatchesFragment_MembersInjector(navigatorProvider, matchesViewDataMapperProvider, prefsProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(MatchesFragment instance) {
    // Each field is set on its own, one after another, so if a later provider's get() throws, the
    // fields already assigned stay set and the rest keep their previous values.
    injectNavigator(instance, navigatorProvider.get());
    injectMatchesViewDataMapper(instance, matchesViewDataMapperProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectNavigator(MatchesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMatchesViewDataMapper(MatchesFragment instance,
      CompetitionMatchesViewDataMapper matchesViewDataMapper) {
    instance.matchesViewDataMapper = matchesViewDataMapper;
  }

  /**
   * Plain assignment with no null check, so passing null leaves prefs null instead of failing
   * here.
   */
  public static void injectPrefs(MatchesFragment instance, PrefsStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectTrackingService(MatchesFragment instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
