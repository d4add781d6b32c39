/*
 * Registers CompetitionsViewModel in Hilt's view-model map. BindsModule binds the class key to the
 * Dagger-built instance as a ViewModel, and KeyModule puts the same key into the key set.
 */
package de.meldalio.herzrasen.presentation.competitions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompetitionsViewModel_HiltModules {
  private CompetitionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompetitionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompetitionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is a constant marker, and only the key it is stored under carries
     * information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CompetitionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
