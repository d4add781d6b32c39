/*
 * Registers CompetitionDetailsViewModel in Hilt's ViewModel maps. KeyModule adds the class key to
 * the key set, and BindsModule maps the same key to the instance typed as ViewModel.
 */
package de.meldalio.herzrasen.presentation.competition_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompetitionDetailsViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules.
   */
  private CompetitionDetailsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompetitionDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompetitionDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompetitionDetailsViewModel vm);
  }
}
