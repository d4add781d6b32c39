/*
 * Builds NotificationsViewModel objects from five providers: the notifications view-model mapper,
 * a use case for notifications, a use case for the teams subscription, the app preferences storage
 * and the tracking service. create, or the constructor, only stores the providers. Each get call
 * asks every provider once and passes the values, in a fixed order, to newInstance, which calls
 * the NotificationsViewModel constructor. Nothing else is shared or cached between calls.
 */
package de.meldalio.herzrasen.presentation.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.AppPrefsStorage;
import de.meldalio.herzrasen.domain.usecase.GetNotificationTeamsSubscriptionUseCase;
import de.meldalio.herzrasen.domain.usecase.GetNotificationsUseCase;
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsViewModelMapper> viewModelMapperProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider;

  private final Provider<AppPrefsStorage> appPrefsStorageProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Keeps the providers uncalled, so no dependency is built until get runs.
   */
  public NotificationsViewModel_Factory(
      Provider<NotificationsViewModelMapper> viewModelMapperProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getNotificationTeamsSubscriptionUseCaseProvider = getNotificationTeamsSubscriptionUseCaseProvider;
    this.appPrefsStorageProvider = appPrefsStorageProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Values are fetched left to right and passed by position. Each parameter type is distinct, so
    // arguments in the wrong order are a compile error.
    return newInstance(viewModelMapperProvider.get(), getNotificationsUseCaseProvider.get(), getNotificationTeamsSubscriptionUseCaseProvider.get(), appPrefsStorageProvider.get(), trackingServiceProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsViewModelMapper> viewModelMapperProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new NotificationsViewModel_Factory(viewModelMapperProvider, getNotificationsUseCaseProvider, getNotificationTeamsSubscriptionUseCaseProvider, appPrefsStorageProvider, trackingServiceProvider);
  }

  /**
   * This can be called directly with dependencies that already exist, which skips the providers.
   */
  public static NotificationsViewModel newInstance(NotificationsViewModelMapper viewModelMapper,
      GetNotificationsUseCase getNotificationsUseCase,
      GetNotificationTeamsSubscriptionUseCase getNotificationTeamsSubscriptionUseCase,
      AppPrefsStorage appPrefsStorage, TrackingService trackingService) {
    return new NotificationsViewModel(viewModelMapper, getNotificationsUseCase, getNotificationTeamsSubscriptionUseCase, appPrefsStorage, trackingService);
  }
}
