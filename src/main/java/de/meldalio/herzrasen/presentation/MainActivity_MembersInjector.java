/*
 * Fills MainActivity's navigator and prefsStorage fields from two Dagger providers. create wraps
 * the providers in a new injector, and injectMembers asks each provider for a value on every call.
 */
package de.meldalio.herzrasen.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.presentation.navigation.Navigator;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PrefsStorage> prefsStorageProvider;

  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefsStorageProvider = prefsStorageProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, prefsStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are read anew on every injection, navigator before prefsStorage.
    injectNavigator(instance, navigatorProvider.get());
    injectPrefsStorage(instance, prefsStorageProvider.get());
  }

  /**
   * Assigns the field directly, so MainActivity's navigator and prefsStorage fields must be
   * non-private and visible from this package, or these helpers fail to compile.
   */
  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPrefsStorage(MainActivity instance, PrefsStorage prefsStorage) {
    instance.prefsStorage = prefsStorage;
  }
}
