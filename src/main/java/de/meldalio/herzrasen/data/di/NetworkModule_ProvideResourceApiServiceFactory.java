/*
 * Builds ResourceApiService instances for Dagger: get() pulls a Retrofit from retrofitProvider on
 * every call and hands it to NetworkModule.INSTANCE through the static provideResourceApiService.
 * Whether calls share one Retrofit or one service depends on the provider and on the component's
 * scoping.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.remote.api.ResourceApiService;

import retrofit2.Retrofit;

/**
 * Supplies the ResourceApiService from whatever Retrofit retrofitProvider yields.
 */
public final class NetworkModule_ProvideResourceApiServiceFactory implements Factory<ResourceApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideResourceApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResourceApiService get() {
    return provideResourceApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideResourceApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideResourceApiServiceFactory(retrofitProvider);
  }

  public static ResourceApiService provideResourceApiService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResourceApiService(retrofit));
  }
}
