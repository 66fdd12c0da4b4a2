/*
 * Links TestCreateViewModel into Hilt's view model lookup. KeyModule contributes the class name to
 * the key set, and BindsModule maps that name to the view model in the ViewModel map.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestCreateViewModel_HiltModules {
  /**
   * This outer class only groups the modules and cannot be instantiated.
   */
  private TestCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This has to equal the StringKey below, because the key set and the map are matched by this
      // name.
      return "com.velmevex.sebit.Viewmodels.TestCreateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.TestCreateViewModel")
    public abstract ViewModel binds(TestCreateViewModel vm);
  }
}
