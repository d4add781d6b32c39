/*
 * Supplies a FirebaseTracker: get() resolves a Context through the held provider, then the static
 * provide method builds the tracker from it through the AppModule singleton. Nothing is cached
 * here, so each get() asks both the provider and the module again.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.tracking.firebase.FirebaseTracker;

public final class AppModule_ProvideFirebaseTrackerFactory implements Factory<FirebaseTracker> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTracker get() {
    return provideFirebaseTracker(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseTrackerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseTrackerFactory(contextProvider);
  }

  public static FirebaseTracker provideFirebaseTracker(Context context) {
    // A null tracker from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseTracker(context));
  }
}
