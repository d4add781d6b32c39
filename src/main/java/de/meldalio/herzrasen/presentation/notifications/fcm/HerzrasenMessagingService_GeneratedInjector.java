/*
 * Declares the single hook through which a HerzrasenMessagingService instance receives its
 * injected members.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm;

public interface HerzrasenMessagingService_GeneratedInjector {
  void injectHerzrasenMessagingService(HerzrasenMessagingService herzrasenMessagingService);
}
