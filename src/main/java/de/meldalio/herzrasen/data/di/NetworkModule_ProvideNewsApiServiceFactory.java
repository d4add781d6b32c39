/*
 * Dagger factory: each get() asks retrofitProvider for a Retrofit and passes it to the static
 * provideNewsApiService, which calls NetworkModule.INSTANCE. create is a static alternative to the
 * constructor, and the static method can be called directly when a Retrofit is already at hand.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.remote.api.NewsApiService;

import retrofit2.Retrofit;

/**
 * Supplies the NewsApiService from whatever Retrofit retrofitProvider yields.
 */
public final class NetworkModule_ProvideNewsApiServiceFactory implements Factory<NewsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNewsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApiService get() {
    return provideNewsApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideNewsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNewsApiServiceFactory(retrofitProvider);
  }

  public static NewsApiService provideNewsApiService(Retrofit retrofit) {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNewsApiService(retrofit));
  }
}
