/*
 * Adds PointCalculateViewModel to Hilt's view model registry. KeyModule supplies the class name
 * for the key set, and BindsModule maps that name to the view model in the ViewModel map.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PointCalculateViewModel_HiltModules {
  /**
   * The outer class only holds the modules, so its private constructor prevents instances.
   */
  private PointCalculateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This must be identical to the StringKey below so that the key set and the map agree.
      return "com.velmevex.sebit.Viewmodels.PointCalculateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.PointCalculateViewModel")
    public abstract ViewModel binds(PointCalculateViewModel vm);
  }
}
