/*
 * Fills three fields of HerzrasenApplication: its tracking service, notification channels and
 * preference storage. Instances come from create or the constructor, each holding one provider per
 * field. injectMembers asks every provider for a value only when it is called and assigns the
 * three fields in a fixed order through the static inject methods. Those static methods can also
 * set a single field on their own.
 */
package de.meldalio.herzrasen;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.presentation.notifications.fcm.NotificationChannels;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class HerzrasenApplication_MembersInjector implements MembersInjector<HerzrasenApplication> {
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<NotificationChannels> notificationChannelsProvider;

  private final Provider<PrefsStorage> prefsStorageProvider;

  public HerzrasenApplication_MembersInjector(
      Provider<TrackingService> trackingServiceProvider,
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.notificationChannelsProvider = notificationChannelsProvider;
    this.prefsStorageProvider = prefsStorageProvider;
  }

  public static MembersInjector<HerzrasenApplication> create(
      Provider<TrackingService> trackingServiceProvider,
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    return new HerzrasenApplication_MembersInjector(trackingServiceProvider, notificationChannelsProvider, prefsStorageProvider);
  }

  @Override
  public void injectMembers(HerzrasenApplication instance) {
    // Values are resolved here rather than in the constructor. If a provider throws, the fields
    // after it in this order stay unset.
    injectTrackingService(instance, trackingServiceProvider.get());
    injectNotificationChannels(instance, notificationChannelsProvider.get());
    injectPrefsStorage(instance, prefsStorageProvider.get());
  }

  public static void injectTrackingService(HerzrasenApplication instance,
      TrackingService trackingService) {
    // Assigning the field directly means HerzrasenApplication must declare it non-private.
    instance.trackingService = trackingService;
  }

  public static void injectNotificationChannels(HerzrasenApplication instance,
      NotificationChannels notificationChannels) {
    instance.notificationChannels = notificationChannels;
  }

  public static void injectPrefsStorage(HerzrasenApplication instance, PrefsStorage prefsStorage) {
    instance.prefsStorage = prefsStorage;
  }
}
