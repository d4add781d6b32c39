/*
 * Declares the one method that injects dependencies into a KnockoutFragment.
 */
package de.meldalio.herzrasen.presentation.competition_details.knockout;

public interface KnockoutFragment_GeneratedInjector {
  void injectKnockoutFragment(KnockoutFragment knockoutFragment);
}
