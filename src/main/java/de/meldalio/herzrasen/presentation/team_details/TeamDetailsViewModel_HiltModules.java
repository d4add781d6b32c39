/*
 * Registers TeamDetailsViewModel in two maps under a lazy class key, which is the class name
 * rather than a loaded Class. BindsModule maps the key to a ViewModel binding, and KeyModule
 * records in a key set that the key exists.
 */
package de.meldalio.herzrasen.presentation.team_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamDetailsViewModel_HiltModules {
  private TeamDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes TeamDetailsViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TeamDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry serves only to mark the key as present, so its value is always true.
      return true;
    }
  }
}
