/*
 * Declares the one method a Hilt component calls to inject a FutureMatchesFragment.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches;

public interface FutureMatchesFragment_GeneratedInjector {
  void injectFutureMatchesFragment(FutureMatchesFragment futureMatchesFragment);
}
