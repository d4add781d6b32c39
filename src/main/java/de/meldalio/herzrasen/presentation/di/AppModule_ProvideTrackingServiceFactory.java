/*
 * Supplies a TrackingService built on top of a FirebaseTracker: get() first resolves the tracker
 * through the held provider, then passes it to the AppModule singleton. A TrackingService can't be
 * produced unless a FirebaseTracker can, and the factory keeps neither object between calls.
 */
package de.meldalio.herzrasen.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.tracking.TrackingService;
import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker;

public final class AppModule_ProvideTrackingServiceFactory implements Factory<TrackingService> {
  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AppModule_ProvideTrackingServiceFactory(Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public TrackingService get() {
    return provideTrackingService(firebaseTrackerProvider.get());
  }

  public static AppModule_ProvideTrackingServiceFactory create(
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AppModule_ProvideTrackingServiceFactory(firebaseTrackerProvider);
  }

  public static TrackingService provideTrackingService(FirebaseTracker firebaseTracker) {
    // Rejects a null TrackingService with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTrackingService(firebaseTracker));
  }
}
