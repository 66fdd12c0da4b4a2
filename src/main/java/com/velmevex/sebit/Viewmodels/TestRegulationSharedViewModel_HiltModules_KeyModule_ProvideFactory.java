/*
 * Exposes the key string from KeyModule.provide as a Dagger Factory. Both get and the static
 * provide pass it through checkNotNullFromProvides, which throws if the module returns null.
 * create hands back a single shared instance that InstanceHolder creates lazily on first use.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestRegulationSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestRegulationSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestRegulationSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestRegulationSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestRegulationSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
