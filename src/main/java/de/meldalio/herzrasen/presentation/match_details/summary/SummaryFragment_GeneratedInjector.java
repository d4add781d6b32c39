/*
 * Declares the one method through which a SummaryFragment receives its injected dependencies.
 */
package de.meldalio.herzrasen.presentation.match_details.summary;

public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}
