/*
 * Supplies the PointCalculateViewModel key string as a Factory: create() returns one shared
 * instance, and get() forwards to provide().
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointCalculateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointCalculateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This rejects a null from the module. The module returns a string literal, so the check never
    // fails.
    return Preconditions.checkNotNullFromProvides(PointCalculateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PointCalculateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointCalculateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
