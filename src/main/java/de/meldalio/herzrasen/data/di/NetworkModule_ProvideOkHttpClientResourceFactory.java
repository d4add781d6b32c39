/*
 * Produces the OkHttpClient for resources. It is the only client factory here that takes two
 * inputs: a logging interceptor and a ConnectionSpec, the type supplied by
 * NetworkModule_ProvideConnectionSpecFactory. get pulls both from their providers and passes them
 * to NetworkModule.INSTANCE.provideOkHttpClientResource.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientResourceFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * In OkHttp a ConnectionSpec describes the TLS versions and cipher suites a connection may use;
   * its actual value is decided in NetworkModule.
   */
  private final Provider<ConnectionSpec> connectionSpecProvider;

  public NetworkModule_ProvideOkHttpClientResourceFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionSpec> connectionSpecProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.connectionSpecProvider = connectionSpecProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the spec, and both are read again on every call.
    return provideOkHttpClientResource(loggingInterceptorProvider.get(), connectionSpecProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientResourceFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ConnectionSpec> connectionSpecProvider) {
    // Argument order must match the constructor: the interceptor provider first, then the spec
    // provider.
    return new NetworkModule_ProvideOkHttpClientResourceFactory(loggingInterceptorProvider, connectionSpecProvider);
  }

  public static OkHttpClient provideOkHttpClientResource(HttpLoggingInterceptor loggingInterceptor,
      ConnectionSpec connectionSpec) {
    // checkNotNullFromProvides throws if the module returns null for the resource client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientResource(loggingInterceptor, connectionSpec));
  }
}
