/*
 * Registers RapidReadViewModel for Hilt view model creation. KeyModule adds the class name to the
 * key set, and BindsModule binds the view model into the ViewModel map under the same string.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RapidReadViewModel_HiltModules {
  private RapidReadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * KeyModule exposes only a static method, so it is never instantiated.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This must match the StringKey on binds, or the lookup by name finds no map entry.
      return "com.velmevex.sebit.Viewmodels.RapidReadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.RapidReadViewModel")
    public abstract ViewModel binds(RapidReadViewModel vm);
  }
}
