/*
 * Builds CompetitionMatchesViewDataMapperImpl objects, each from an Android Context taken from a
 * Provider.
 */
package de.meldalio.herzrasen.presentation.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompetitionMatchesViewDataMapperImpl_Factory implements Factory<CompetitionMatchesViewDataMapperImpl> {
  private final Provider<Context> contextProvider;

  public CompetitionMatchesViewDataMapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompetitionMatchesViewDataMapperImpl get() {
    // Builds a new mapper on every call. The Context is fetched at this point, not when the
    // factory was created.
    return newInstance(contextProvider.get());
  }

  public static CompetitionMatchesViewDataMapperImpl_Factory create(
      Provider<Context> contextProvider) {
    return new CompetitionMatchesViewDataMapperImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the mapper without a Provider.
   */
  public static CompetitionMatchesViewDataMapperImpl newInstance(Context context) {
    return new CompetitionMatchesViewDataMapperImpl(context);
  }
}
