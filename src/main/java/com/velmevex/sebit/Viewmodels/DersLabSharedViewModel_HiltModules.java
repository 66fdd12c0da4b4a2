/*
 * Links DersLabSharedViewModel into Hilt's view model lookup. KeyModule puts the class name into
 * the key set, and BindsModule maps that same name to the view model in the ViewModel map.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DersLabSharedViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so its private constructor blocks instances.
   */
  private DersLabSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This must equal the StringKey below; the map lookup uses this name.
      return "com.velmevex.sebit.Viewmodels.DersLabSharedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.DersLabSharedViewModel")
    public abstract ViewModel binds(DersLabSharedViewModel vm);
  }
}
