/*
 * Exposes KeyModule.provide() as a Factory of Boolean. create() always returns one shared
 * instance, and get() boxes the constant true on each call.
 */
package de.meldalio.herzrasen.presentation.competitions;

import dagger.internal.Factory;

public final class CompetitionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompetitionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompetitionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final CompetitionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
