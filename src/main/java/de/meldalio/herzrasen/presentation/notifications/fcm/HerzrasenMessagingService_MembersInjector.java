/*
 * Fills the dispatcher field of a HerzrasenMessagingService from a NotificationDispatcher
 * provider. injectMembers pulls one dispatcher from the provider on each call and passes it to the
 * static setter, which can also be called on its own with a ready dispatcher.
 */
package de.meldalio.herzrasen.presentation.notifications.fcm;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HerzrasenMessagingService_MembersInjector implements MembersInjector<HerzrasenMessagingService> {
  private final Provider<NotificationDispatcher> dispatcherProvider;

  public HerzrasenMessagingService_MembersInjector(
      Provider<NotificationDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<HerzrasenMessagingService> create(
      Provider<NotificationDispatcher> dispatcherProvider) {
    return new HerzrasenMessagingService_MembersInjector(dispatcherProvider);
  }

  @Override
  public void injectMembers(HerzrasenMessagingService instance) {
    // The provider is asked again on every call, so whether separate service instances share one
    // dispatcher depends only on how that provider is scoped.
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDispatcher(HerzrasenMessagingService instance,
      NotificationDispatcher dispatcher) {
    // The field is written from outside its class, so it must not be private.
    instance.dispatcher = dispatcher;
  }
}
