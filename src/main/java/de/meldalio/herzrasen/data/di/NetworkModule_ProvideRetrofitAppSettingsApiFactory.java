/*
 * Builds the Retrofit instance for the app settings API from an OkHttpClient via
 * NetworkModule.INSTANCE.provideRetrofitAppSettingsApi. Retrofit is the input of
 * NetworkModule_ProvideAppSettingsApiServiceFactory, which turns it into an AppSettingsApiService.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAppSettingsApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitAppSettingsApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A client is pulled from okHttpClientProvider on each call, and nothing is cached here.
    return provideRetrofitAppSettingsApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitAppSettingsApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitAppSettingsApiFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitAppSettingsApi(OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitAppSettingsApi(okHttpClient));
  }
}
