/*
 * Registers BringFriendsSharedViewModel with Hilt's view model lookup in two parts. KeyModule adds
 * the class name to the key set, and BindsModule puts the view model into a string-keyed ViewModel
 * map under that same name.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BringFriendsSharedViewModel_HiltModules {
  private BringFriendsSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This string has to match the StringKey on binds below, or the name found in the key set
      // has no entry in the map.
      return "com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel")
    public abstract ViewModel binds(BringFriendsSharedViewModel vm);
  }
}
