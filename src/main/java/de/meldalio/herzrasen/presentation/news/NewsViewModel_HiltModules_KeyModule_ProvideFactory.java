/*
 * Supplies KeyModule's constant true as a Factory. create returns one shared instance, built by
 * InstanceHolder when that class is first used. get delegates to the static provide.
 */
package de.meldalio.herzrasen.presentation.news;

import dagger.internal.Factory;

public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule, so the key-set value is defined in one place.
    return NewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
