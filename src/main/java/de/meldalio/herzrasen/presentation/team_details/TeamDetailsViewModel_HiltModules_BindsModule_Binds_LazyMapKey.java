package de.meldalio.herzrasen.presentation.team_details;

/**
 * Holds the lazy class key name of {@link TeamDetailsViewModel}.
 */
public final class TeamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamDetailsViewModel keepFieldType;

  /**
   * This must equal TeamDetailsViewModel's fully qualified name, because the lazy map key uses it.
   */
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.team_details.TeamDetailsViewModel";
}
