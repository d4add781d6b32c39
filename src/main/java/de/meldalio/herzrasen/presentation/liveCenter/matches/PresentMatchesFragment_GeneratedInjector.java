/*
 * Declares the one method a Hilt component calls to inject a PresentMatchesFragment.
 */
package de.meldalio.herzrasen.presentation.liveCenter.matches;

public interface PresentMatchesFragment_GeneratedInjector {
  void injectPresentMatchesFragment(PresentMatchesFragment presentMatchesFragment);
}
