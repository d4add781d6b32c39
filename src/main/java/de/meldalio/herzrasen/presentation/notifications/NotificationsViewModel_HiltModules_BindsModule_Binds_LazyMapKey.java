/*
 * Records NotificationsViewModel's fully qualified class name as the BindsModule lazy key, keeping
 * the type referenced.
 */
package de.meldalio.herzrasen.presentation.notifications;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.notifications.NotificationsViewModel";
}
