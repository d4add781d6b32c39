package de.meldalio.herzrasen.presentation.competition_details.matches;

/**
 * Entry point that fills the injected fields of an existing MatchesFragment instance.
 */
public interface MatchesFragment_GeneratedInjector {
  void injectMatchesFragment(MatchesFragment matchesFragment);
}
