/*
 * Builds NotificationsTeamsViewModel objects from five providers: the notifications view-model
 * mapper, use cases that read the teams subscription, save it, and save the team topic id list,
 * and the tracking service. create, or the constructor, stores the providers. Each get call asks
 * every provider once and passes the results, in a fixed order, to newInstance, which calls the
 * view model's constructor. The factory keeps no state beyond the providers, so it caches no view
 * model.
 */
package de.meldalio.herzrasen.presentation.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.domain.usecase.GetNotificationTeamsSubscriptionUseCase;
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamTopicIdListUseCase;
import de.meldalio.herzrasen.domain.usecase.SaveNotificationTeamsSubscriptionUseCase;
import de.meldalio.herzrasen.presentation.mapper.NotificationsViewModelMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class NotificationsTeamsViewModel_Factory implements Factory<NotificationsTeamsViewModel> {
  private final Provider<NotificationsViewModelMapper> viewModelMapperProvider;

  private final Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider;

  private final Provider<SaveNotificationTeamsSubscriptionUseCase> saveNotificationTeamsSubscriptionUseCaseProvider;

  private final Provider<SaveNotificationTeamTopicIdListUseCase> saveNotificationTeamTopicIdListUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get runs.
   */
  public NotificationsTeamsViewModel_Factory(
      Provider<NotificationsViewModelMapper> viewModelMapperProvider,
      Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider,
      Provider<SaveNotificationTeamsSubscriptionUseCase> saveNotificationTeamsSubscriptionUseCaseProvider,
      Provider<SaveNotificationTeamTopicIdListUseCase> saveNotificationTeamTopicIdListUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.getNotificationTeamsSubscriptionUseCaseProvider = getNotificationTeamsSubscriptionUseCaseProvider;
    this.saveNotificationTeamsSubscriptionUseCaseProvider = saveNotificationTeamsSubscriptionUseCaseProvider;
    this.saveNotificationTeamTopicIdListUseCaseProvider = saveNotificationTeamTopicIdListUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public NotificationsTeamsViewModel get() {
    // Each provider is called once per get, and the values go to newInstance by position. All five
    // parameter types differ, so an argument in the wrong place fails to compile instead of mixing
    // up the two save use cases.
    return newInstance(viewModelMapperProvider.get(), getNotificationTeamsSubscriptionUseCaseProvider.get(), saveNotificationTeamsSubscriptionUseCaseProvider.get(), saveNotificationTeamTopicIdListUseCaseProvider.get(), trackingServiceProvider.get());
  }

  /**
   * Static entry point that matches the constructor and takes the same five providers in the same
   * order.
   */
  public static NotificationsTeamsViewModel_Factory create(
      Provider<NotificationsViewModelMapper> viewModelMapperProvider,
      Provider<GetNotificationTeamsSubscriptionUseCase> getNotificationTeamsSubscriptionUseCaseProvider,
      Provider<SaveNotificationTeamsSubscriptionUseCase> saveNotificationTeamsSubscriptionUseCaseProvider,
      Provider<SaveNotificationTeamTopicIdListUseCase> saveNotificationTeamTopicIdListUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new NotificationsTeamsViewModel_Factory(viewModelMapperProvider, getNotificationTeamsSubscriptionUseCaseProvider, saveNotificationTeamsSubscriptionUseCaseProvider, saveNotificationTeamTopicIdListUseCaseProvider, trackingServiceProvider);
  }

  /**
   * This can be called directly with dependencies that already exist, which skips the providers.
   */
  public static NotificationsTeamsViewModel newInstance(NotificationsViewModelMapper viewModelMapper,
      GetNotificationTeamsSubscriptionUseCase getNotificationTeamsSubscriptionUseCase,
      SaveNotificationTeamsSubscriptionUseCase saveNotificationTeamsSubscriptionUseCase,
      SaveNotificationTeamTopicIdListUseCase saveNotificationTeamTopicIdListUseCase,
      TrackingService trackingService) {
    return new NotificationsTeamsViewModel(viewModelMapper, getNotificationTeamsSubscriptionUseCase, saveNotificationTeamsSubscriptionUseCase, saveNotificationTeamTopicIdListUseCase, trackingService);
  }
}
