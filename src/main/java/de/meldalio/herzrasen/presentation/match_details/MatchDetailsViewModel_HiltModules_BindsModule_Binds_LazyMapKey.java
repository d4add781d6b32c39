/*
 * Records the lazy map key's class name, with a field typed to MatchDetailsViewModel.
 */
package de.meldalio.herzrasen.presentation.match_details;

public final class MatchDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MatchDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel";
}
