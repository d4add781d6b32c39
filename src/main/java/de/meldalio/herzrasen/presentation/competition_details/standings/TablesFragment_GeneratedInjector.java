/*
 * Declares the one method through which a TablesFragment receives its injected fields.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

public interface TablesFragment_GeneratedInjector {
  void injectTablesFragment(TablesFragment tablesFragment);
}
