/*
 * Supplies a CompetitionsFragment with its single dependency, a Navigator. The provider is stored
 * at construction and read each time injectMembers runs, and the result goes to a public static
 * setter.
 */
package de.meldalio.herzrasen.presentation.competitions;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class CompetitionsFragment_MembersInjector implements MembersInjector<CompetitionsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public CompetitionsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CompetitionsFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new CompetitionsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CompetitionsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null fragment throws here.
   */
  public static void injectNavigator(CompetitionsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
