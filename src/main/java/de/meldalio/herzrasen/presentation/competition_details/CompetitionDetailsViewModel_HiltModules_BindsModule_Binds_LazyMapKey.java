/*
 * Holds the lazy class key as a string, and a typed field keeps the referenced class.
 */
package de.meldalio.herzrasen.presentation.competition_details;

public final class CompetitionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel";

  static CompetitionDetailsViewModel keepFieldType;
}
