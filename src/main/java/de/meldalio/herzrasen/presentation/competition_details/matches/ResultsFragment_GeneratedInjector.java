/*
 * Declares the one method through which a ResultsFragment receives its injected fields.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment resultsFragment);
}
