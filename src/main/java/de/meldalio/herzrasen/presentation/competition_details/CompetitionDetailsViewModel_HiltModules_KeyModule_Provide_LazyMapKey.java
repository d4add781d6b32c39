/*
 * Holds the same key string and typed field as the BindsModule counterpart, here for KeyModule's
 * entry.
 */
package de.meldalio.herzrasen.presentation.competition_details;

public final class CompetitionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel";

  static CompetitionDetailsViewModel keepFieldType;
}
