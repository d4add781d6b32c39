/*
 * Declares the one method through which a NewsFragment receives its injected dependencies.
 */
package de.meldalio.herzrasen.presentation.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
