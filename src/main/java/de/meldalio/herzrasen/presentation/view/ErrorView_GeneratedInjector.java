package de.meldalio.herzrasen.presentation.view;

/**
 * The view component implements this to inject an ErrorView it is built for.
 */
public interface ErrorView_GeneratedInjector {
  void injectErrorView(ErrorView errorView);
}
