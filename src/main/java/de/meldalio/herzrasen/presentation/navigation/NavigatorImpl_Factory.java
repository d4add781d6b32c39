/*
 * Builds NavigatorImpl objects for Dagger. create, or the constructor, stores a Context provider
 * and a TrackingService provider. Each get call then asks both providers and passes the results to
 * newInstance, which calls the NavigatorImpl constructor.
 */
package de.meldalio.herzrasen.presentation.navigation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.tracking.TrackingService;

public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public NavigatorImpl_Factory(Provider<Context> contextProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.contextProvider = contextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public NavigatorImpl get() {
    // Both providers are asked again on every call and nothing is cached here, so each
    // NavigatorImpl gets whatever its providers return at that moment.
    return newInstance(contextProvider.get(), trackingServiceProvider.get());
  }

  public static NavigatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new NavigatorImpl_Factory(contextProvider, trackingServiceProvider);
  }

  public static NavigatorImpl newInstance(Context context, TrackingService trackingService) {
    return new NavigatorImpl(context, trackingService);
  }
}
