/*
 * Registers TestRegulationSharedViewModel with Hilt's view-model lookup under its fully qualified
 * class name. BindsModule places the instance into the string-keyed ViewModel map, and KeyModule
 * adds the same string to the key set. Both use the identical literal, so the key-set entry and
 * the map key name the same view model.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestRegulationSharedViewModel_HiltModules {
  private TestRegulationSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel")
    public abstract ViewModel binds(TestRegulationSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel";
    }
  }
}
