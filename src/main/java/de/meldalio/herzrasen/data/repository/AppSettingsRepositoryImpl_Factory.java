/*
 * Builds AppSettingsRepositoryImpl objects for Dagger from an AppSettingsApiService. create()
 * wraps the service provider in a factory, and get() pulls the service from that provider and
 * passes it through newInstance to the constructor.
 */
package de.meldalio.herzrasen.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.remote.api.AppSettingsApiService;

public final class AppSettingsRepositoryImpl_Factory implements Factory<AppSettingsRepositoryImpl> {
  private final Provider<AppSettingsApiService> appSettingsApiServiceProvider;

  public AppSettingsRepositoryImpl_Factory(
      Provider<AppSettingsApiService> appSettingsApiServiceProvider) {
    this.appSettingsApiServiceProvider = appSettingsApiServiceProvider;
  }

  @Override
  public AppSettingsRepositoryImpl get() {
    // A new repository is built on every call. The provider is asked for the service only here, so
    // the service must be resolvable whenever a repository is requested.
    return newInstance(appSettingsApiServiceProvider.get());
  }

  public static AppSettingsRepositoryImpl_Factory create(
      Provider<AppSettingsApiService> appSettingsApiServiceProvider) {
    return new AppSettingsRepositoryImpl_Factory(appSettingsApiServiceProvider);
  }

  public static AppSettingsRepositoryImpl newInstance(
      AppSettingsApiService appSettingsApiService) {
    return new AppSettingsRepositoryImpl(appSettingsApiService);
  }
}
