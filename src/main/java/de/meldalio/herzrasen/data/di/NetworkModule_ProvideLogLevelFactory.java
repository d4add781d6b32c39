/*
 * Exposes the HttpLoggingInterceptor.Level chosen by NetworkModule.INSTANCE.provideLogLevel,
 * through one shared factory since it takes no inputs. Its output type matches the levelProvider
 * input of NetworkModule_ProvideLoggingInterceptorFactory.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  @Override
  public HttpLoggingInterceptor.Level get() {
    return provideLogLevel();
  }

  public static NetworkModule_ProvideLogLevelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor.Level provideLogLevel() {
    // A null level from the module raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogLevel());
  }

  /**
   * The single factory is created by class initialization the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideLogLevelFactory INSTANCE = new NetworkModule_ProvideLogLevelFactory();
  }
}
