/*
 * Registers GuidancePreferenceSharedViewModel with Hilt's view-model lookup. BindsModule puts the
 * view model into a map keyed by its fully qualified class name. KeyModule adds that same string
 * to the key set. The two strings must stay identical for the binding to be found.
 */
package com.velmevex.sebit.Controller.Student.guidance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuidancePreferenceSharedViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it cannot be instantiated.
   */
  private GuidancePreferenceSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel")
    public abstract ViewModel binds(GuidancePreferenceSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value on BindsModule.binds.
      return "com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel";
    }
  }
}
