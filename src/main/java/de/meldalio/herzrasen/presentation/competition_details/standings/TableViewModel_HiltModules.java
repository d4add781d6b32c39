/*
 * Registers TableViewModel in Hilt's view-model map through two Dagger modules. BindsModule maps
 * the TableViewModel class key to the instance Dagger constructs, exposed as a plain ViewModel.
 * KeyModule enters the same class key into the key set with the value true, which marks that a
 * binding exists for that class.
 */
package de.meldalio.herzrasen.presentation.competition_details.standings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TableViewModel_HiltModules {
  private TableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
