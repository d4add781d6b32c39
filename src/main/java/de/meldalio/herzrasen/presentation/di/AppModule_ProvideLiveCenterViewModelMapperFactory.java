/*
 * Supplies a LiveCenterViewModelMapper built from a Context: get() resolves the Context from the
 * held provider on every call and hands it to the static provide method. Callers that already hold
 * a Context can call that static method directly and skip the provider.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper;

public final class AppModule_ProvideLiveCenterViewModelMapperFactory implements Factory<LiveCenterViewModelMapper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLiveCenterViewModelMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveCenterViewModelMapper get() {
    return provideLiveCenterViewModelMapper(contextProvider.get());
  }

  public static AppModule_ProvideLiveCenterViewModelMapperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLiveCenterViewModelMapperFactory(contextProvider);
  }

  public static LiveCenterViewModelMapper provideLiveCenterViewModelMapper(Context context) {
    // A null from the AppModule method becomes a NullPointerException rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveCenterViewModelMapper(context));
  }
}
