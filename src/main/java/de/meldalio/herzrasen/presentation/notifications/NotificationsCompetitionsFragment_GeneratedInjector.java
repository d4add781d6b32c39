/*
 * Declares the one method through which a NotificationsCompetitionsFragment receives its injected
 * dependencies.
 */
package de.meldalio.herzrasen.presentation.notifications;

public interface NotificationsCompetitionsFragment_GeneratedInjector {
  void injectNotificationsCompetitionsFragment(
      NotificationsCompetitionsFragment notificationsCompetitionsFragment);
}
