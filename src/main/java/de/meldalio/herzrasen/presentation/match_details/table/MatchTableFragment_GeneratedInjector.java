/*
 * Declares the one method through which a MatchTableFragment receives its injected dependencies.
 */
package de.meldalio.herzrasen.presentation.match_details.table;

public interface MatchTableFragment_GeneratedInjector {
  void injectMatchTableFragment(MatchTableFragment matchTableFragment);
}
