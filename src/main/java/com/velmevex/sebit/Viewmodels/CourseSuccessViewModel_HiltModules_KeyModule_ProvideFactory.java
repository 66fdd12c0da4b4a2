/*
 * Exposes CourseSuccessViewModel's key string through a shared singleton Factory. Both get() and
 * the static provide() return KeyModule.provide() after a null check.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module returns null. Here the module returns a string literal, so the
    // check always passes.
    return Preconditions.checkNotNullFromProvides(CourseSuccessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
