/*
 * Makes PersonalizationOnBoardSharedViewModel available to Hilt's view model lookup. KeyModule
 * contributes its fully qualified class name to the key set, and BindsModule binds the view model
 * into the ViewModel map under that same string.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalizationOnBoardSharedViewModel_HiltModules {
  private PersonalizationOnBoardSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This stays equal to the StringKey on binds below, because a lookup by this name must hit
      // the map entry.
      return "com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * BindsModule has only an abstract binding, so it is never instantiated.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel")
    public abstract ViewModel binds(PersonalizationOnBoardSharedViewModel vm);
  }
}
