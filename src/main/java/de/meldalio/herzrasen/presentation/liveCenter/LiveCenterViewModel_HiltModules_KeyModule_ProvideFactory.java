/*
 * Supplies the key-set marker for LiveCenterViewModel: create() returns one shared instance, and
 * get() boxes the true returned by KeyModule.provide().
 */
package de.meldalio.herzrasen.presentation.liveCenter;

import dagger.internal.Factory;

public final class LiveCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static form lets callers get the marker without holding a factory instance.
   */
  public static boolean provide() {
    return LiveCenterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LiveCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
