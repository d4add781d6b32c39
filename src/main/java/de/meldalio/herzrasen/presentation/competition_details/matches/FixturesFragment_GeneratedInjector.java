/*
 * Declares the one method through which a FixturesFragment receives its injected fields.
 */
package de.meldalio.herzrasen.presentation.competition_details.matches;

public interface FixturesFragment_GeneratedInjector {
  void injectFixturesFragment(FixturesFragment fixturesFragment);
}
