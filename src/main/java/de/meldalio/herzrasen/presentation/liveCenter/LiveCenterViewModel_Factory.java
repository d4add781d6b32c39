/*
 * Builds a LiveCenterViewModel from ten dependencies. The constructor and create() only store
 * providers. get() resolves every provider at call time and forwards the values to newInstance,
 * which calls the ViewModel constructor. Because nothing is cached, each get() yields a new
 * ViewModel and asks each provider once.
 */
package de.meldalio.herzrasen.presentation.liveCenter;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.AppPrefsStorage;
import de.meldalio.herzrasen.domain.usecase.GetAllCompetitionMatchesUseCase;
import de.meldalio.herzrasen.domain.usecase.GetAppSettingsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetNewsUseCase;
import de.meldalio.herzrasen.domain.usecase.GetPresentCompetitionMatchesUseCase;
import de.meldalio.herzrasen.domain.usecase.RemoveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.domain.usecase.SaveNotificationMatchTopicIdUseCase;
import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class LiveCenterViewModel_Factory implements Factory<LiveCenterViewModel> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs.
   * Field names don't always mirror their types: getPresentMatchesUseCaseProvider holds a
   * GetPresentCompetitionMatchesUseCase and appSettingsUseCaseProvider holds a
   * GetAppSettingsUseCase. Match fields by type and position, not by name.
   */
  private final Provider<GetAllCompetitionMatchesUseCase> getAllCompetitionMatchesUseCaseProvider;

  private final Provider<GetPresentCompetitionMatchesUseCase> getPresentMatchesUseCaseProvider;

  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  private final Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider;

  private final Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider;

  private final Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider;

  private final Provider<AppPrefsStorage> appPrefsStorageProvider;

  private final Provider<LiveCenterViewModelMapper> mapperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The parameter order here is shared with create(), get() and newInstance(). Adding an eleventh
   * dependency needs one more field, one more constructor and create parameter, one more
   * provider.get() in get() and one more newInstance argument, each at the same position.
   */
  public LiveCenterViewModel_Factory(
      Provider<GetAllCompetitionMatchesUseCase> getAllCompetitionMatchesUseCaseProvider,
      Provider<GetPresentCompetitionMatchesUseCase> getPresentMatchesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<LiveCenterViewModelMapper> mapperProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<Application> applicationProvider) {
    // Each assignment stores its provider without calling it, so building this factory never
    // creates any dependency.
    this.getAllCompetitionMatchesUseCaseProvider = getAllCompetitionMatchesUseCaseProvider;
    this.getPresentMatchesUseCaseProvider = getPresentMatchesUseCaseProvider;
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.saveNotificationMatchTopicIdUseCaseProvider = saveNotificationMatchTopicIdUseCaseProvider;
    this.removeNotificationMatchTopicIdUseCaseProvider = removeNotificationMatchTopicIdUseCaseProvider;
    this.appSettingsUseCaseProvider = appSettingsUseCaseProvider;
    this.appPrefsStorageProvider = appPrefsStorageProvider;
    this.mapperProvider = mapperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveCenterViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, from the
    // all-matches use case down to the Application. A provider that throws stops construction
    // before any ViewModel exists.
    return newInstance(getAllCompetitionMatchesUseCaseProvider.get(), getPresentMatchesUseCaseProvider.get(), getNewsUseCaseProvider.get(), saveNotificationMatchTopicIdUseCaseProvider.get(), removeNotificationMatchTopicIdUseCaseProvider.get(), appSettingsUseCaseProvider.get(), appPrefsStorageProvider.get(), mapperProvider.get(), trackingServiceProvider.get(), applicationProvider.get());
  }

  /**
   * Same result as the constructor; callers can use either.
   */
  public static LiveCenterViewModel_Factory create(
      Provider<GetAllCompetitionMatchesUseCase> getAllCompetitionMatchesUseCaseProvider,
      Provider<GetPresentCompetitionMatchesUseCase> getPresentMatchesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<SaveNotificationMatchTopicIdUseCase> saveNotificationMatchTopicIdUseCaseProvider,
      Provider<RemoveNotificationMatchTopicIdUseCase> removeNotificationMatchTopicIdUseCaseProvider,
      Provider<GetAppSettingsUseCase> appSettingsUseCaseProvider,
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<LiveCenterViewModelMapper> mapperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Application> applicationProvider) {
    return new LiveCenterViewModel_Factory(getAllCompetitionMatchesUseCaseProvider, getPresentMatchesUseCaseProvider, getNewsUseCaseProvider, saveNotificationMatchTopicIdUseCaseProvider, removeNotificationMatchTopicIdUseCaseProvider, appSettingsUseCaseProvider, appPrefsStorageProvider, mapperProvider, trackingServiceProvider, applicationProvider);
  }

  /**
   * Keeps construction apart from provider resolution, so code that already holds the ten objects
   * can build the ViewModel without providers. Values are passed by position, so the parameter
   * order must match LiveCenterViewModel's constructor.
   */
  public static LiveCenterViewModel newInstance(
      GetAllCompetitionMatchesUseCase getAllCompetitionMatchesUseCase,
      GetPresentCompetitionMatchesUseCase getPresentMatchesUseCase,
      GetNewsUseCase getNewsUseCase,
      SaveNotificationMatchTopicIdUseCase saveNotificationMatchTopicIdUseCase,
      RemoveNotificationMatchTopicIdUseCase removeNotificationMatchTopicIdUseCase,
      GetAppSettingsUseCase appSettingsUseCase, AppPrefsStorage appPrefsStorage,
      LiveCenterViewModelMapper mapper, TrackingService trackingService,
      Application application) {
    return new LiveCenterViewModel(getAllCompetitionMatchesUseCase, getPresentMatchesUseCase, getNewsUseCase, saveNotificationMatchTopicIdUseCase, removeNotificationMatchTopicIdUseCase, appSettingsUseCase, appPrefsStorage, mapper, trackingService, application);
  }
}
