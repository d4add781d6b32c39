/*
 * Produces the OkHttpClient for news from a logging interceptor via
 * NetworkModule.INSTANCE.provideOkHttpClientNews. It has the same shape as the app settings client
 * factory. The two differ only in which module method builds the client.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientNewsFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientNewsFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on each call; no client is cached in this class.
    return provideOkHttpClientNews(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientNewsFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientNewsFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientNews(HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientNews(loggingInterceptor));
  }
}
