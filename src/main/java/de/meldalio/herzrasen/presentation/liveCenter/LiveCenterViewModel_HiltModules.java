/*
 * Registers LiveCenterViewModel with Hilt's ViewModel lookup. BindsModule places the instance in
 * the ViewModel map, and KeyModule adds the same class key to the key set, so both must carry the
 * same LazyClassKey.
 */
package de.meldalio.herzrasen.presentation.liveCenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveCenterViewModel_HiltModules {
  private LiveCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; true just marks that the key is present.
      return true;
    }
  }
}
