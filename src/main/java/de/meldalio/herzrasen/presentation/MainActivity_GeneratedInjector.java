/*
 * Declares the one method that injects fields into a MainActivity.
 */
package de.meldalio.herzrasen.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
