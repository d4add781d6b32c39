/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared as one instance because it has
 * no dependencies.
 */
package de.meldalio.herzrasen.presentation.competition_details;

import dagger.internal.Factory;

public final class CompetitionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide, which yields Boolean.TRUE.
    return provide();
  }

  public static CompetitionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-created instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompetitionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompetitionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
