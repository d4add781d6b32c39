/*
 * Fills the navigator field of a SettingsFragment from a Navigator provider. Each injectMembers
 * call takes a fresh value from the provider and hands it to the static setter, which can also be
 * called directly with a Navigator.
 */
package de.meldalio.herzrasen.presentation.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public SettingsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Navigator> navigatorProvider) {
    return new SettingsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each call asks the provider again, so sharing across fragments follows the provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SettingsFragment instance, Navigator navigator) {
    // The field is assigned from outside its class, so it must not be private.
    instance.navigator = navigator;
  }
}
