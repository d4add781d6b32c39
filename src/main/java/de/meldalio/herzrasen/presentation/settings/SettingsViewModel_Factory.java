/*
 * Builds SettingsViewModel instances from three providers: app preference storage, the tracking
 * service and the Application. get() resolves all three providers on every call and builds a new
 * view model, while create() only wraps the providers. newInstance builds the view model directly
 * from ready values.
 */
package de.meldalio.herzrasen.presentation.settings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.AppPrefsStorage;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppPrefsStorage> appPrefsStorageProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<Application> applicationProvider;

  public SettingsViewModel_Factory(Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Application> applicationProvider) {
    this.appPrefsStorageProvider = appPrefsStorageProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The arguments are resolved left to right: preferences, then tracking, then Application. That
    // matches the constructor's parameter order, so reordering the constructor's parameters means
    // this call must be reordered too. Every call yields a new SettingsViewModel.
    return newInstance(appPrefsStorageProvider.get(), trackingServiceProvider.get(), applicationProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppPrefsStorage> appPrefsStorageProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<Application> applicationProvider) {
    return new SettingsViewModel_Factory(appPrefsStorageProvider, trackingServiceProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely, so a caller can build the view model from values it already
   * holds, such as test doubles.
   */
  public static SettingsViewModel newInstance(AppPrefsStorage appPrefsStorage,
      TrackingService trackingService, Application application) {
    return new SettingsViewModel(appPrefsStorage, trackingService, application);
  }
}
