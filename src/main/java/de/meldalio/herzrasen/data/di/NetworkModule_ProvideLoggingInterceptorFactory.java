/*
 * Builds an HttpLoggingInterceptor from a log level: get reads the level from levelProvider, then
 * passes it to NetworkModule.INSTANCE.provideLoggingInterceptor. The interceptor type it yields is
 * the input taken by the three OkHttpClient factories for app settings, news and resources.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  public NetworkModule_ProvideLoggingInterceptorFactory(Provider<HttpLoggingInterceptor.Level> levelProvider) {
    this.levelProvider = levelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The level is read again on each call, and this class stores no interceptor of its own.
    return provideLoggingInterceptor(levelProvider.get());
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create(
      Provider<HttpLoggingInterceptor.Level> levelProvider) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(levelProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(HttpLoggingInterceptor.Level level) {
    // A null interceptor from the module throws at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor(level));
  }
}
