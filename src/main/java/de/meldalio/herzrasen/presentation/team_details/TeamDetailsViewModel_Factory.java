/*
 * Builds TeamDetailsViewModel instances from four providers: a team-matches use case, a
 * team-player-list use case, a UI state mapper and the tracking service. create() stores the
 * providers without resolving them. get() resolves all four on every call and passes the results
 * to newInstance, which calls the constructor. Callers that already hold the dependencies can call
 * newInstance directly.
 */
package de.meldalio.herzrasen.presentation.team_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.domain.usecase.GetTeamMatchesUseCase;
import de.meldalio.herzrasen.domain.usecase.GetTeamPlayerListUseCase;
import de.meldalio.herzrasen.presentation.mapper.TeamDetailsUiStateMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class TeamDetailsViewModel_Factory implements Factory<TeamDetailsViewModel> {
  /**
   * The providers are held rather than resolved values, so each get() may receive new or shared
   * dependencies depending on each provider's scope.
   */
  private final Provider<GetTeamMatchesUseCase> getTeamMatchesUseCaseProvider;

  private final Provider<GetTeamPlayerListUseCase> getTeamPlayerListUseCaseProvider;

  private final Provider<TeamDetailsUiStateMapper> uiStateMapperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public TeamDetailsViewModel_Factory(
      Provider<GetTeamMatchesUseCase> getTeamMatchesUseCaseProvider,
      Provider<GetTeamPlayerListUseCase> getTeamPlayerListUseCaseProvider,
      Provider<TeamDetailsUiStateMapper> uiStateMapperProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.getTeamMatchesUseCaseProvider = getTeamMatchesUseCaseProvider;
    this.getTeamPlayerListUseCaseProvider = getTeamPlayerListUseCaseProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public TeamDetailsViewModel get() {
    // The arguments are resolved in the constructor's parameter order: matches, player list,
    // mapper, then tracking. Changing the constructor's parameter order means changing this call
    // as well. Each call returns a new view model.
    return newInstance(getTeamMatchesUseCaseProvider.get(), getTeamPlayerListUseCaseProvider.get(), uiStateMapperProvider.get(), trackingServiceProvider.get());
  }

  public static TeamDetailsViewModel_Factory create(
      Provider<GetTeamMatchesUseCase> getTeamMatchesUseCaseProvider,
      Provider<GetTeamPlayerListUseCase> getTeamPlayerListUseCaseProvider,
      Provider<TeamDetailsUiStateMapper> uiStateMapperProvider,
      Provider<TrackingService> trackingServiceProvider) {
    // Only stores the providers; none of them is resolved until get() runs.
    return new TeamDetailsViewModel_Factory(getTeamMatchesUseCaseProvider, getTeamPlayerListUseCaseProvider, uiStateMapperProvider, trackingServiceProvider);
  }

  public static TeamDetailsViewModel newInstance(GetTeamMatchesUseCase getTeamMatchesUseCase,
      GetTeamPlayerListUseCase getTeamPlayerListUseCase, TeamDetailsUiStateMapper uiStateMapper,
      TrackingService trackingService) {
    // Builds the view model directly from ready values, with no providers involved.
    return new TeamDetailsViewModel(getTeamMatchesUseCase, getTeamPlayerListUseCase, uiStateMapper, trackingService);
  }
}
