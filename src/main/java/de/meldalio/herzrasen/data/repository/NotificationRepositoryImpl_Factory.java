/*
 * Builds NotificationRepositoryImpl objects for Dagger from the resource API service and a
 * NotificationsMapper. The factory holds one provider for each dependency. get() resolves both,
 * the service first, and newInstance forwards them to the constructor. Each get() returns a
 * distinct repository object, because this factory never caches what it builds.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.notifications.NotificationsMapper;
import de.meldalio.herzrasen.data.remote.api.ResourceApiService;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<ResourceApiService> resourceApiServiceProvider;

  private final Provider<NotificationsMapper> notificationsMapperProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<NotificationsMapper> notificationsMapperProvider) {
    this.resourceApiServiceProvider = resourceApiServiceProvider;
    this.notificationsMapperProvider = notificationsMapperProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(resourceApiServiceProvider.get(), notificationsMapperProvider.get());
  }

  /**
   * Only wraps the two providers; neither of them is queried until get() runs.
   */
  public static NotificationRepositoryImpl_Factory create(
      Provider<ResourceApiService> resourceApiServiceProvider,
      Provider<NotificationsMapper> notificationsMapperProvider) {
    return new NotificationRepositoryImpl_Factory(resourceApiServiceProvider, notificationsMapperProvider);
  }

  public static NotificationRepositoryImpl newInstance(ResourceApiService resourceApiService,
      NotificationsMapper notificationsMapper) {
    return new NotificationRepositoryImpl(resourceApiService, notificationsMapper);
  }
}
