/*
 * Builds NotificationSubscriptionsRepositoryImpl objects for Dagger from an Android Context, a
 * Gson instance and the app's PrefsStorage. get() resolves the three providers in that order and
 * passes them to the constructor through newInstance. CompetitionsMatchesMapperImpl_Factory and
 * CompetitionMatchesRepositoryImpl_Factory request this repository by its
 * NotificationSubscriptionsRepository interface.
 */
package de.meldalio.herzrasen.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.preference.PrefsStorage;

public final class NotificationSubscriptionsRepositoryImpl_Factory implements Factory<NotificationSubscriptionsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrefsStorage> preferencesProvider;

  public NotificationSubscriptionsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<PrefsStorage> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationSubscriptionsRepositoryImpl get() {
    // Each call makes three provider lookups, in constructor order: context, then Gson, then
    // preferences.
    return newInstance(contextProvider.get(), gsonProvider.get(), preferencesProvider.get());
  }

  public static NotificationSubscriptionsRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PrefsStorage> preferencesProvider) {
    return new NotificationSubscriptionsRepositoryImpl_Factory(contextProvider, gsonProvider, preferencesProvider);
  }

  public static NotificationSubscriptionsRepositoryImpl newInstance(Context context, Gson gson,
      PrefsStorage preferences) {
    return new NotificationSubscriptionsRepositoryImpl(context, gson, preferences);
  }
}
