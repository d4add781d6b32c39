/*
 * Builds CompetitionDetailsViewModel objects for Dagger by holding one provider for each
 * constructor dependency and resolving them all on every get call. create wraps the seven
 * providers in a new factory. get pulls a current value from each provider in constructor order.
 * newInstance performs the construction from arguments that are already resolved. The factory
 * keeps no ViewModel state, and each get call returns a new ViewModel.
 */
package de.meldalio.herzrasen.presentation.competition_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.domain.usecase.GetCompetitionDetailsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetNotificationTopicIdListUseCase;
import de.meldalio.herzrasen.domain.usecase.GetStandingsUseCase;
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class CompetitionDetailsViewModel_Factory implements Factory<CompetitionDetailsViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is looked up again for every
   * ViewModel built.
   */
  private final Provider<GetCompetitionDetailsUseCase> getCompetitionDetailsUseCaseProvider;

  private final Provider<GetStandingsUseCase> getStandingsUseCaseProvider;

  /**
   * The mapper is requested here by CompetitionMatchesViewDataMapper, whereas KnockoutFragment
   * receives the concrete CompetitionMatchesViewDataMapperImpl.
   */
  private final Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider;

  private final Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider;

  private final Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider;

  private final Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Only keeps the seven providers in fields, and nothing is resolved until get runs.
   */
  public CompetitionDetailsViewModel_Factory(
      Provider<GetCompetitionDetailsUseCase> getCompetitionDetailsUseCaseProvider,
      Provider<GetStandingsUseCase> getStandingsUseCaseProvider,
      Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider,
      Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.getCompetitionDetailsUseCaseProvider = getCompetitionDetailsUseCaseProvider;
    this.getStandingsUseCaseProvider = getStandingsUseCaseProvider;
    this.viewDataMapperProvider = viewDataMapperProvider;
    this.getNotificationTopicIdListUseCaseProvider = getNotificationTopicIdListUseCaseProvider;
    this.saveNotificationMatchTopicIdUseCaseProvider = saveNotificationMatchTopicIdUseCaseProvider;
    this.removeNotificationMatchTopicIdUseCaseProvider = removeNotificationMatchTopicIdUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public CompetitionDetailsViewModel get() {
    // Resolves the providers in the order of the ViewModel constructor's parameters: competition
    // details, standings, mapper, topic id list, save, remove, tracking. If any provider throws,
    // no ViewModel is built and the exception leaves get.
    return newInstance(getCompetitionDetailsUseCaseProvider.get(), getStandingsUseCaseProvider.get(), viewDataMapperProvider.get(), getNotificationTopicIdListUseCaseProvider.get(), saveNotificationMatchTopicIdUseCaseProvider.get(), removeNotificationMatchTopicIdUseCaseProvider.get(), trackingServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, unlike the
   * cached single instance used by factories without dependencies.
   */
  public static CompetitionDetailsViewModel_Factory create(
      Provider<GetCompetitionDetailsUseCase> getCompetitionDetailsUseCaseProvider,
      Provider<GetStandingsUseCase> getStandingsUseCaseProvider,
      Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider,
      Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new CompetitionDetailsViewModel_Factory(getCompetitionDetailsUseCaseProvider, getStandingsUseCaseProvider, viewDataMapperProvider, getNotificationTopicIdListUseCaseProvider, saveNotificationMatchTopicIdUseCaseProvider, removeNotificationMatchTopicIdUseCaseProvider, trackingServiceProvider);
  }

  /**
   * Lets callers build the ViewModel from values they already hold, bypassing the providers. The
   * argument order must match the ViewModel constructor, and because every parameter type differs,
   * a mismatch fails to compile.
   */
  public static CompetitionDetailsViewModel newInstance(
      GetCompetitionDetailsUseCase getCompetitionDetailsUseCase,
      GetStandingsUseCase getStandingsUseCase, CompetitionMatchesViewDataMapper viewDataMapper,
      GetNotificationTopicIdListUseCase getNotificationTopicIdListUseCase,
      SaveNotificationMatchTopicIdUseCase saveNotificationMatchTopicIdUseCase,
      RemoveNotificationMatchTopicIdUseCase removeNotificationMatchTopicIdUseCase,
      TrackingService trackingService) {
    return new CompetitionDetailsViewModel(getCompetitionDetailsUseCase, getStandingsUseCase, viewDataMapper, getNotificationTopicIdListUseCase, saveNotificationMatchTopicIdUseCase, removeNotificationMatchTopicIdUseCase, trackingService);
  }
}
