/*
 * Keeps TableViewModel's fully qualified name as a string, plus a static field typed to that
 * class.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

public final class TableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TableViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.competition_details.standings.TableViewModel";
}
