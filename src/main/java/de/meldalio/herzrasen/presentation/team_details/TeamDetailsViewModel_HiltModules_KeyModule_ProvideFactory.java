/*
 * Supplies the key-set entry from TeamDetailsViewModel_HiltModules.KeyModule as a Boolean factory.
 * A single shared instance is handed out by create().
 */
package de.meldalio.herzrasen.presentation.team_details;

import dagger.internal.Factory;

public final class TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same factory object is returned on every call, because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so the value is always true.
    return TeamDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
