/*
 * Supplies NotificationChannels for push notifications: get() takes a Context from the held
 * provider and passes it to the PushNotificationsModule singleton through the static provide
 * method. No instance is kept, so each get() asks the module again, and whether that yields a
 * fresh object depends on the module.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationChannels;

public final class PushNotificationsModule_ProvideNotificationChannelsFactory implements Factory<NotificationChannels> {
  private final Provider<Context> contextProvider;

  public PushNotificationsModule_ProvideNotificationChannelsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannels get() {
    return provideNotificationChannels(contextProvider.get());
  }

  public static PushNotificationsModule_ProvideNotificationChannelsFactory create(
      Provider<Context> contextProvider) {
    return new PushNotificationsModule_ProvideNotificationChannelsFactory(contextProvider);
  }

  public static NotificationChannels provideNotificationChannels(Context context) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PushNotificationsModule.INSTANCE.provideNotificationChannels(context));
  }
}
