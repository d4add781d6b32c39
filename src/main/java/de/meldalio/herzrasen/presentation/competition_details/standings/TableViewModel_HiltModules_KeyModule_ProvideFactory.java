/*
 * Supplies, as a Dagger Factory, the boolean from TableViewModel_HiltModules.KeyModule.provide,
 * boxed by get(); every caller of create() shares one factory.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

import dagger.internal.Factory;

public final class TableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TableViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on the first create() call only, so the single instance is
   * built lazily.
   */
  private static final class InstanceHolder {
    static final TableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
