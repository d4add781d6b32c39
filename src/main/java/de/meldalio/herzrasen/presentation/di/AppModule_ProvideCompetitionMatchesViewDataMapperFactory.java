/*
 * Supplies a CompetitionMatchesViewDataMapper on demand: get() reads a Context from the held
 * provider and passes it to the static provide method, which calls the AppModule singleton. The
 * class stores no mapper, so every get() goes back to the module.
 */
package de.meldalio.herzrasen.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.meldalio.herzrasen.presentation.mapper.CompetitionMatchesViewDataMapper;

public final class AppModule_ProvideCompetitionMatchesViewDataMapperFactory implements Factory<CompetitionMatchesViewDataMapper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCompetitionMatchesViewDataMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompetitionMatchesViewDataMapper get() {
    return provideCompetitionMatchesViewDataMapper(contextProvider.get());
  }

  public static AppModule_ProvideCompetitionMatchesViewDataMapperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCompetitionMatchesViewDataMapperFactory(contextProvider);
  }

  public static CompetitionMatchesViewDataMapper provideCompetitionMatchesViewDataMapper(
      Context context) {
    // Throws NullPointerException if the module returns null, so that failure shows up here rather
    // than as an injected null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCompetitionMatchesViewDataMapper(context));
  }
}
