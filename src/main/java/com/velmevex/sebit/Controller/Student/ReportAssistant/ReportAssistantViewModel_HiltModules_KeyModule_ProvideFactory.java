/*
 * Dagger factory that returns the view model key string from KeyModule.provide after a not-null
 * check. create returns one shared instance, held in a nested class so that the instance is built
 * only when create is first called.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportAssistantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportAssistantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportAssistantViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportAssistantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportAssistantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
