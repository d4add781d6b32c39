/*
 * Declares the one method a Hilt component calls to inject a PastMatchesFragment.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches;

public interface PastMatchesFragment_GeneratedInjector {
  void injectPastMatchesFragment(PastMatchesFragment pastMatchesFragment);
}
