/*
 * Holds two Dagger modules that register MatchDetailsViewModel with Hilt's view model maps.
 */
package de.meldalio.herzrasen.presentation.match_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchDetailsViewModel_HiltModules {
  /**
   * Private constructor so the outer holder cannot be instantiated.
   */
  private MatchDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model, built by its factory, to the Hilt view model map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MatchDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to Hilt's key set. The value true only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MatchDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
