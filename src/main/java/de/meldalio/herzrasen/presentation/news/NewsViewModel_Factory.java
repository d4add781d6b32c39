/*
 * Builds NewsViewModel objects for Dagger from three providers: the Application, the tracking
 * service and a LiveCenterViewModelMapper. create, or the constructor, only stores the providers.
 * Each get call asks each provider once and passes the values to newInstance, which calls the
 * NewsViewModel constructor. The factory holds no state besides the providers and caches no view
 * model.
 */
package de.meldalio.herzrasen.presentation.news;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LiveCenterViewModelMapper> mapperProvider;

  public NewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LiveCenterViewModelMapper> mapperProvider) {
    this.applicationProvider = applicationProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewsViewModel get() {
    // Values are fetched left to right and passed by position. All three parameter types differ,
    // so arguments in the wrong order fail to compile.
    return newInstance(applicationProvider.get(), trackingServiceProvider.get(), mapperProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LiveCenterViewModelMapper> mapperProvider) {
    return new NewsViewModel_Factory(applicationProvider, trackingServiceProvider, mapperProvider);
  }

  /**
   * This can be called directly with dependencies that already exist, which skips the providers.
   */
  public static NewsViewModel newInstance(Application application,
      TrackingService trackingService, LiveCenterViewModelMapper mapper) {
    return new NewsViewModel(application, trackingService, mapper);
  }
}
