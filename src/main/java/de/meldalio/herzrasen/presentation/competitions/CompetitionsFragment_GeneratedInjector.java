/*
 * Declares the one method through which a CompetitionsFragment receives its injected fields.
 */
package de.meldalio.herzrasen.presentation.competitions;

public interface CompetitionsFragment_GeneratedInjector {
  void injectCompetitionsFragment(CompetitionsFragment competitionsFragment);
}
