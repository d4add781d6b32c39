/*
 * Builds MatchDetailsViewModel objects from eleven dependencies: seven use cases covering match
 * statistics, standings, details, facts and notification topic ids; the view-data mapper;
 * preferences storage; tracking; and the Application. The constructor or create keeps one Provider
 * per dependency. Each get() resolves all eleven and passes them positionally to newInstance,
 * which calls the view model constructor. newInstance is static and takes plain values, so code
 * that already holds the dependencies can build a view model without providers.
 */
package de.meldalio.herzrasen.presentation.match_details;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;
import de.meldalio.herzrasen.domain.usecase.GetMatchDetailsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetMatchFactsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetMatchStandingsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetMatchStatisticsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetNotificationTopicIdListUseCase;
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class MatchDetailsViewModel_Factory implements Factory<MatchDetailsViewModel> {
  /**
   * One final Provider per constructor argument, declared in the same order the view model
   * constructor expects them.
   */
  private final Provider<GetMatchStatisticsUseCase> getMatchStatisticsUseCaseProvider;

  private final Provider<GetMatchStandingsUseCase> getMatchStandingsUseCaseProvider;

  private final Provider<GetMatchDetailsUseCase> getMatchDetailsUseCaseProvider;

  private final Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider;

  private final Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider;

  private final Provider<GetMatchFactsUseCase> getMatchFactsUseCaseProvider;

  private final Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider;

  private final Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider;

  private final Provider<PrefsStorage> prefsProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The argument order here, in create and in newInstance must match the view model constructor.
   * The types are mostly distinct, so a swap would usually fail to compile rather than misbehave.
   */
  public MatchDetailsViewModel_Factory(
      Provider<GetMatchStatisticsUseCase> getMatchStatisticsUseCaseProvider,
      Provider<GetMatchStandingsUseCase> getMatchStandingsUseCaseProvider,
      Provider<GetMatchDetailsUseCase> getMatchDetailsUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<GetMatchFactsUseCase> getMatchFactsUseCaseProvider,
      Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider,
      Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<Application> applicationProvider) {
    this.getMatchStatisticsUseCaseProvider = getMatchStatisticsUseCaseProvider;
    this.getMatchStandingsUseCaseProvider = getMatchStandingsUseCaseProvider;
    this.getMatchDetailsUseCaseProvider = getMatchDetailsUseCaseProvider;
    this.saveNotificationMatchTopicIdUseCaseProvider = saveNotificationMatchTopicIdUseCaseProvider;
    this.removeNotificationMatchTopicIdUseCaseProvider = removeNotificationMatchTopicIdUseCaseProvider;
    this.getMatchFactsUseCaseProvider = getMatchFactsUseCaseProvider;
    this.getNotificationTopicIdListUseCaseProvider = getNotificationTopicIdListUseCaseProvider;
    this.viewDataMapperProvider = viewDataMapperProvider;
    this.prefsProvider = prefsProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MatchDetailsViewModel get() {
    // Makes eleven get() calls per invocation, one per provider, in declaration order, then builds
    // a new view model. Every call yields a new MatchDetailsViewModel, while each dependency is
    // new or shared depending on its provider's scope.
    return newInstance(getMatchStatisticsUseCaseProvider.get(), getMatchStandingsUseCaseProvider.get(), getMatchDetailsUseCaseProvider.get(), saveNotificationMatchTopicIdUseCaseProvider.get(), removeNotificationMatchTopicIdUseCaseProvider.get(), getMatchFactsUseCaseProvider.get(), getNotificationTopicIdListUseCaseProvider.get(), viewDataMapperProvider.get(), prefsProvider.get(), trackingServiceProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor with the identical eleven-provider order.
   */
  public static MatchDetailsViewModel_Factory create(
      Provider<GetMatchStatisticsUseCase> getMatchStatisticsUseCaseProvider,
      Provider<GetMatchStandingsUseCase> getMatchStandingsUseCaseProvider,
      Provider<GetMatchDetailsUseCase> getMatchDetailsUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<GetMatchFactsUseCase> getMatchFactsUseCaseProvider,
      Provider<GetNotificationTopicIdListUseCase> getNotificationTopicIdListUseCaseProvider,
      Provider<CompetitionMatchesViewDataMapper> viewDataMapperProvider,
      Provider<PrefsStorage> prefsProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<Application> applicationProvider) {
    return new MatchDetailsViewModel_Factory(getMatchStatisticsUseCaseProvider, getMatchStandingsUseCaseProvider, getMatchDetailsUseCaseProvider, saveNotificationMatchTopicIdUseCaseProvider, removeNotificationMatchTopicIdUseCaseProvider, getMatchFactsUseCaseProvider, getNotificationTopicIdListUseCaseProvider, viewDataMapperProvider, prefsProvider, trackingServiceProvider, applicationProvider);
  }

  /**
   * Takes resolved values instead of providers. The Application is passed last, matching the view
   * model constructor.
   */
  public static MatchDetailsViewModel newInstance(
      GetMatchStatisticsUseCase getMatchStatisticsUseCase,
      GetMatchStandingsUseCase getMatchStandingsUseCase,
      GetMatchDetailsUseCase getMatchDetailsUseCase,
      SaveNotificationMatchTopicIdUseCase saveNotificationMatchTopicIdUseCase,
      RemoveNotificationMatchTopicIdUseCase removeNotificationMatchTopicIdUseCase,
      GetMatchFactsUseCase getMatchFactsUseCase,
      GetNotificationTopicIdListUseCase getNotificationTopicIdListUseCase,
      CompetitionMatchesViewDataMapper viewDataMapper, PrefsStorage prefs,
      TrackingService trackingService, Application application) {
    // Each call creates a separate view model. Nothing here caches the result.
    return new MatchDetailsViewModel(getMatchStatisticsUseCase, getMatchStandingsUseCase, getMatchDetailsUseCase, saveNotificationMatchTopicIdUseCase, removeNotificationMatchTopicIdUseCase, getMatchFactsUseCase, getNotificationTopicIdListUseCase, viewDataMapper, prefs, trackingService, application);
  }
}
