/*
 * Declares the one method through which a NotificationsActivity receives its injected
 * dependencies.
 */
package de.meldalio.herzrasen.presentation.notifications;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
