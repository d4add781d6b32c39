/*
 * Builds CompetitionsViewModel objects from four dependencies: a
 * GetCompetitionsSortedByUserUseCase, an AppPrefsStorage, a CompetitionsViewModelMapper and a
 * TrackingService. The factory instance holds a provider for each one. In get() it draws one value
 * from every provider and passes them to newInstance, which calls the view model's constructor.
 * The static newInstance can also be called directly with values already in hand, bypassing the
 * providers.
 */
package de.meldalio.herzrasen.presentation.competitions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.AppPrefsStorage;
import de.meldalio.herzrasen.domain.usecase.GetCompetitionsSortedByUserUseCase;
import de.meldalio.herzrasen.presentation.mapper.CompetitionsViewModelMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class CompetitionsViewModel_Factory implements Factory<CompetitionsViewModel> {
  private final Provider<GetCompetitionsSortedByUserUseCase> getCompetitionsSortedByUserUseCaseProvider;

  private final Provider<AppPrefsStorage> appPrefsStorageProvider;

  private final Provider<CompetitionsViewModelMapper> viewModelMapperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public CompetitionsViewModel_Factory(
      Provider<GetCompetitionsSortedByUserUseCase> getCompetitionsSortedByUserUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<CompetitionsViewModelMapper> viewModelMapperProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.getCompetitionsSortedByUserUseCaseProvider = getCompetitionsSortedByUserUseCaseProvider;
    this.appPrefsStorageProvider = appPrefsStorageProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public CompetitionsViewModel get() {
    // The providers are read in constructor-parameter order on every call. Each get() therefore
    // returns a new CompetitionsViewModel, even when the providers hand back shared objects.
    return newInstance(getCompetitionsSortedByUserUseCaseProvider.get(), appPrefsStorageProvider.get(), viewModelMapperProvider.get(), trackingServiceProvider.get());
  }

  public static CompetitionsViewModel_Factory create(
      Provider<GetCompetitionsSortedByUserUseCase> getCompetitionsSortedByUserUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<CompetitionsViewModelMapper> viewModelMapperProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new CompetitionsViewModel_Factory(getCompetitionsSortedByUserUseCaseProvider, appPrefsStorageProvider, viewModelMapperProvider, trackingServiceProvider);
  }

  /**
   * Passes its arguments to the constructor in the same order they arrive and adds no checks of
   * its own.
   */
  public static CompetitionsViewModel newInstance(
      GetCompetitionsSortedByUserUseCase getCompetitionsSortedByUserUseCase,
      AppPrefsStorage appPrefsStorage, CompetitionsViewModelMapper viewModelMapper,
      TrackingService trackingService) {
    return new CompetitionsViewModel(getCompetitionsSortedByUserUseCase, appPrefsStorage, viewModelMapper, trackingService);
  }
}
