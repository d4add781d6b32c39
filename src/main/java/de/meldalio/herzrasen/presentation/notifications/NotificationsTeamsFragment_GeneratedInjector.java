/*
 * Declares the one method through which a NotificationsTeamsFragment receives its injected
 * dependencies.
 */
package de.meldalio.herzrasen.presentation.notifications;

public interface NotificationsTeamsFragment_GeneratedInjector {
  void injectNotificationsTeamsFragment(
      NotificationsTeamsFragment notificationsTeamsFragment);
}
