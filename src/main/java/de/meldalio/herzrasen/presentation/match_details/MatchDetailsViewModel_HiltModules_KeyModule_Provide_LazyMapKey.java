/*
 * Records the key-set entry's class name, with a field typed to MatchDetailsViewModel.
 */
package de.meldalio.herzrasen.presentation.match_details;

public final class MatchDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MatchDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel";
}
