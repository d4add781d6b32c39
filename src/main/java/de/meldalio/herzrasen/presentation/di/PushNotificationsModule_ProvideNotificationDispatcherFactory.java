/*
 * Supplies a NotificationDispatcher from a Context. The Context is resolved through the held
 * provider on each get(), and construction is delegated to the PushNotificationsModule singleton.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationDispatcher;

public final class PushNotificationsModule_ProvideNotificationDispatcherFactory implements Factory<NotificationDispatcher> {
  private final Provider<Context> contextProvider;

  public PushNotificationsModule_ProvideNotificationDispatcherFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDispatcher get() {
    return provideNotificationDispatcher(contextProvider.get());
  }

  /**
   * create() and the constructor only store the provider, so no Context is requested until get()
   * runs.
   */
  public static PushNotificationsModule_ProvideNotificationDispatcherFactory create(
      Provider<Context> contextProvider) {
    return new PushNotificationsModule_ProvideNotificationDispatcherFactory(contextProvider);
  }

  public static NotificationDispatcher provideNotificationDispatcher(Context context) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PushNotificationsModule.INSTANCE.provideNotificationDispatcher(context));
  }
}
