/*
 * Fills a FixturesFragment's navigator and matchesViewDataMapper fields from two providers that
 * are stored when the injector is built. injectMembers pulls one value from each provider and
 * hands it to a public static setter. Callers that already hold the values can call those setters
 * directly and skip the providers.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class FixturesFragment_MembersInjector implements MembersInjector<FixturesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider;

  public FixturesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchesViewDataMapperProvider = matchesViewDataMapperProvider;
  }

  public static MembersInjector<FixturesFragment> create(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    return new FixturesFragment_MembersInjector(navigatorProvider, matchesViewDataMapperProvider);
  }

  @Override
  public void injectMembers(FixturesFragment instance) {
    // Each call to injectMembers asks the providers again, so injecting the same fragment twice
    // assigns the fields twice.
    injectNavigator(instance, navigatorProvider.get());
    injectMatchesViewDataMapper(instance, matchesViewDataMapperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. A null fragment
   * throws on the assignment.
   */
  public static void injectNavigator(FixturesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMatchesViewDataMapper(FixturesFragment instance,
      CompetitionMatchesViewDataMapper matchesViewDataMapper) {
    instance.matchesViewDataMapper = matchesViewDataMapper;
  }
}
