/*
 * Sets KnockoutFragment's navigator and mapper fields from two Dagger providers. Each
 * injectMembers call reads each provider once, navigator first.
 */
package de.meldalio.herzrasen.presentation.competition_details.knockout;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapperImpl;
import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class KnockoutFragment_MembersInjector implements MembersInjector<KnockoutFragment> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Typed as the concrete CompetitionMatchesViewDataMapperImpl, so a binding for that class itself
   * must exist, not only one for the mapper interface.
   */
  private final Provider<CompetitionMatchesViewDataMapperImpl> mapperProvider;

  public KnockoutFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapperImpl> mapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns a new injector on each call, and the providers are only stored until injection.
   */
  public static MembersInjector<KnockoutFragment> create(Provider<Navigator> navigatorProvider,
      Provider<CompetitionMatchesViewDataMapperImpl> mapperProvider) {
    return new KnockoutFragment_MembersInjector(navigatorProvider, mapperProvider);
  }

  @Override
  public void injectMembers(KnockoutFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's navigator and mapper fields must be non-private
   * for these static helpers to compile.
   */
  public static void injectNavigator(KnockoutFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMapper(KnockoutFragment instance,
      CompetitionMatchesViewDataMapperImpl mapper) {
    instance.mapper = mapper;
  }
}
