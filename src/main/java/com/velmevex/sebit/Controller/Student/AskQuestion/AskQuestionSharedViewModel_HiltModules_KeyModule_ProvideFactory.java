/*
 * Provides the view model key string: get() and the static provide() both return
 * KeyModule.provide() after a non-null check.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AskQuestionSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the one shared instance is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AskQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskQuestionSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
