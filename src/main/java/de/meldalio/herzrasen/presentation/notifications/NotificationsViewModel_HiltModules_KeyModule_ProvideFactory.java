/*
 * Dagger Factory handing out the boolean of NotificationsViewModel_HiltModules.KeyModule.provide;
 * get() boxes what the static provide() returns, and create() gives every caller the same
 * instance.
 */
package de.meldalio.herzrasen.presentation.notifications;

import dagger.internal.Factory;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so the shared instance exists from then on.
   */
  private static final class InstanceHolder {
    static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
