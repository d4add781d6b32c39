/*
 * Supplies an AppSettingsApiService to Dagger by taking a Retrofit from retrofitProvider and
 * handing it to NetworkModule.INSTANCE.provideAppSettingsApiService. The static create method
 * builds the factory for wiring. The static provide method lets a caller that already holds a
 * Retrofit skip the provider.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.remote.api.AppSettingsApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppSettingsApiServiceFactory implements Factory<AppSettingsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAppSettingsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppSettingsApiService get() {
    // A new value is pulled from retrofitProvider on every call; this class keeps no service
    // between calls.
    return provideAppSettingsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAppSettingsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAppSettingsApiServiceFactory(retrofitProvider);
  }

  public static AppSettingsApiService provideAppSettingsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service is
    // never injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppSettingsApiService(retrofit));
  }
}
