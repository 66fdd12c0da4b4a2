/*
 * Supplies the ExtrasVtwoViewModel key string as a Factory. One holder-created instance is shared,
 * and get() returns the null-checked result of KeyModule.provide().
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtrasVtwoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtrasVtwoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExtrasVtwoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is built once, on the first call to create(), through class initialization.
     */
    private static final ExtrasVtwoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtrasVtwoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
