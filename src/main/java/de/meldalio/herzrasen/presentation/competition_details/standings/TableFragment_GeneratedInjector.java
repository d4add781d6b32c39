/*
 * Declares the one method through which a TableFragment receives its injected fields.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

public interface TableFragment_GeneratedInjector {
  void injectTableFragment(TableFragment tableFragment);
}
