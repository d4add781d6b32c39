/*
 * Declares the single hook through which a SettingsFragment receives its injected members.
 */
package de.meldalio.herzrasen.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
