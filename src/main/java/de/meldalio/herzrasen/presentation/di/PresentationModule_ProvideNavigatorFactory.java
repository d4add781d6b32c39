/*
 * Supplies a Navigator that needs both a Context and a TrackingService and hands both to
 * PresentationModule's singleton. The static provideNavigator lets a caller that already holds
 * both objects skip the providers. The factory itself keeps no Navigator.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.navigation.Navigator;
import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class PresentationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public PresentationModule_ProvideNavigatorFactory(Provider<Context> contextProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.contextProvider = contextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public Navigator get() {
    // Java evaluates arguments left to right, so the Context is obtained before the
    // TrackingService. If the Context provider throws, the TrackingService is never requested.
    return provideNavigator(contextProvider.get(), trackingServiceProvider.get());
  }

  public static PresentationModule_ProvideNavigatorFactory create(Provider<Context> contextProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new PresentationModule_ProvideNavigatorFactory(contextProvider, trackingServiceProvider);
  }

  public static Navigator provideNavigator(Context context, TrackingService trackingService) {
    // A null Navigator from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PresentationModule.INSTANCE.provideNavigator(context, trackingService));
  }
}
