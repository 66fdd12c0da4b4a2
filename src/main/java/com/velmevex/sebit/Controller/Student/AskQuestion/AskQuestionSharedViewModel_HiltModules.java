/*
 * Registers AskQuestionSharedViewModel with Hilt's view model lookup in two parts that must agree:
 * BindsModule puts the view model into a ViewModel map under its fully qualified class name, and
 * KeyModule adds that same string to the key set.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskQuestionSharedViewModel_HiltModules {
  private AskQuestionSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionSharedViewModel")
    public abstract ViewModel binds(AskQuestionSharedViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds character for character.
      return "com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionSharedViewModel";
    }
  }
}
