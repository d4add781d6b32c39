/*
 * Exposes the KeyModule's boolean as a Dagger Factory, delegating each get() to the module's
 * static provide().
 */
package de.meldalio.herzrasen.presentation.match_details;

import dagger.internal.Factory;

public final class MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared factory, built the first time its holder class is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to KeyModule.provide, which always returns true.
    return MatchDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
