/*
 * Records NotificationsTeamsViewModel's fully qualified class name as the KeyModule lazy map key,
 * keeping that type referenced.
 */
package de.meldalio.herzrasen.presentation.notifications;

public final class NotificationsTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsTeamsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.meldalio.herzrasen.presentation.notifications.NotificationsTeamsViewModel";
}
