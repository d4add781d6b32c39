/*
 * Declares the single hook through which a NotificationPermissionInfoActivity instance receives
 * its injected members.
 */
package de.meldalio.herzrasen.presentation.notifications.permission;

public interface NotificationPermissionInfoActivity_GeneratedInjector {
  void injectNotificationPermissionInfoActivity(
      NotificationPermissionInfoActivity notificationPermissionInfoActivity);
}
