/*
 * Gives a ResultsFragment the same two dependencies as the fixtures screen: a Navigator and a
 * CompetitionMatchesViewDataMapper. injectMembers draws a value from each stored provider and
 * routes it through a public static setter, which writes the fragment's field directly.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider;

  public ResultsFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchesViewDataMapperProvider = matchesViewDataMapperProvider;
  }

  public static MembersInjector<ResultsFragment> create(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapper> matchesViewDataMapperProvider) {
    return new ResultsFragment_MembersInjector(navigatorProvider, matchesViewDataMapperProvider);
  }

  @Override
  public void injectMembers(ResultsFragment instance) {
    // The navigator is assigned before the mapper, so if the mapper provider throws, the fragment
    // keeps its navigator but gets no mapper.
    injectNavigator(instance, navigatorProvider.get());
    injectMatchesViewDataMapper(instance, matchesViewDataMapperProvider.get());
  }

  public static void injectNavigator(ResultsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Neither argument is checked, and a null instance throws on the assignment.
   */
  public static void injectMatchesViewDataMapper(ResultsFragment instance,
      CompetitionMatchesViewDataMapper matchesViewDataMapper) {
    instance.matchesViewDataMapper = matchesViewDataMapper;
  }
}
