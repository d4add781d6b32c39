/*
 * Keeps LiveCenterViewModel's fully qualified name as the string map key for BindsModule, and
 * keepFieldType keeps a typed reference to that class.
 */
package de.meldalio.herzrasen.presentation.liveCenter;

public final class LiveCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel";

  static LiveCenterViewModel keepFieldType;
}
