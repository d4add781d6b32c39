package de.meldalio.herzrasen.presentation.settings;

/**
 * Holds the lazy class key name of {@link SettingsViewModel}.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  /**
   * This must equal SettingsViewModel's fully qualified name, because the lazy map key uses it.
   */
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.settings.SettingsViewModel";
}
