/*
 * Produces the OkHttpClient for app settings, built by
 * NetworkModule.INSTANCE.provideOkHttpClientAppSettings from a logging interceptor. Its output
 * type is what the app settings Retrofit factory takes as input. Unlike the resource client
 * factory, it takes no ConnectionSpec.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientAppSettingsFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientAppSettingsFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks loggingInterceptorProvider for an interceptor, so whether clients share one
    // depends on how that provider is scoped.
    return provideOkHttpClientAppSettings(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientAppSettingsFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientAppSettingsFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientAppSettings(
      HttpLoggingInterceptor loggingInterceptor) {
    // Throws if the module returns a null client, so no null OkHttpClient reaches the Retrofit
    // factories.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientAppSettings(loggingInterceptor));
  }
}
