/*
 * Gives the DersLabSharedViewModel key string to the graph as a Factory. create() returns a single
 * lazily built instance, and get() delegates to the null-checked provide().
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DersLabSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DersLabSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This fails fast on a null result. The module returns a fixed literal, so a null never
    // reaches this point.
    return Preconditions.checkNotNullFromProvides(DersLabSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DersLabSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DersLabSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
