/*
 * Builds the Retrofit instance for the news API by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideRetrofitNewsApi. Several factories in this package yield plain
 * OkHttpClient values. Which client reaches okHttpClientProvider is therefore set by the component
 * wiring, not by this class.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitNewsApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitNewsApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads the provider again; this factory holds no Retrofit.
    return provideRetrofitNewsApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitNewsApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitNewsApiFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitNewsApi(OkHttpClient okHttpClient) {
    // Throws when the module returns null instead of injecting it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitNewsApi(okHttpClient));
  }
}
