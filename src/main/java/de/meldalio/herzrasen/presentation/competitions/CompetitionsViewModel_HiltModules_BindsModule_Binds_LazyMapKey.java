/*
 * Holds CompetitionsViewModel's fully qualified name as a literal string, alongside a static field
 * typed to that class.
 */
package de.meldalio.herzrasen.presentation.competitions;

public final class CompetitionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompetitionsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.competitions.CompetitionsViewModel";
}
