/*
 * Builds the Retrofit instance for the resource API by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideRetrofitResourceApi. The client expected here is the one that also
 * carries a ConnectionSpec, but this class only sees a generic OkHttpClient provider.
 */
package de.meldalio.herzrasen.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitResourceApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitResourceApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is obtained anew on each call and is not stored in this factory.
    return provideRetrofitResourceApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitResourceApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitResourceApiFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitResourceApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides rejects a null Retrofit from the module with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitResourceApi(okHttpClient));
  }
}
