/*
 * Registers ReportAssistantViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the key set. BindsModule puts the injected
 * view model into the map under that same string key, so the two strings must stay identical.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportAssistantViewModel_HiltModules {
  private ReportAssistantViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that Dagger implements, exposing the view model as its ViewModel supertype
     * in the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantViewModel")
    public abstract ViewModel binds(ReportAssistantViewModel viewModel);
  }
}
