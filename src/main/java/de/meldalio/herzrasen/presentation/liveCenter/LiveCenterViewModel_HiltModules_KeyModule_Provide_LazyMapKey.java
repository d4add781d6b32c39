/*
 * Holds the same qualified-name key for the KeyModule binding, and keepFieldType keeps a typed
 * reference to the named class.
 */
package de.meldalio.herzrasen.presentation.liveCenter;

public final class LiveCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel";

  static LiveCenterViewModel keepFieldType;
}
