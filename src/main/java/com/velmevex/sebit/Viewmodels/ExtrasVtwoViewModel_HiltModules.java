/*
 * Registers ExtrasVtwoViewModel for Hilt view model creation. KeyModule adds the class name to the
 * key set, and BindsModule places the view model into the string-keyed ViewModel map under the
 * identical name.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExtrasVtwoViewModel_HiltModules {
  private ExtrasVtwoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * KeyModule has only a static method, so it is never instantiated.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This has to match the StringKey on binds, or the key-set entry finds nothing in the map.
      return "com.velmevex.sebit.Viewmodels.ExtrasVtwoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.ExtrasVtwoViewModel")
    public abstract ViewModel binds(ExtrasVtwoViewModel vm);
  }
}
