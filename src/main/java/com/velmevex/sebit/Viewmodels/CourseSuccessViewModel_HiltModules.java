/*
 * Adds CourseSuccessViewModel to Hilt's view model registry. KeyModule contributes its fully
 * qualified name to the key set, and BindsModule binds an injected instance into the ViewModel map
 * under that name.
 */
package com.velmevex.sebit.Viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseSuccessViewModel_HiltModules {
  /**
   * Only the nested modules are used, so this outer class is never instantiated.
   */
  private CourseSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This must stay identical to the StringKey on binds, because the key set and the map are
      // matched by this name.
      return "com.velmevex.sebit.Viewmodels.CourseSuccessViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Viewmodels.CourseSuccessViewModel")
    public abstract ViewModel binds(CourseSuccessViewModel vm);
  }
}
