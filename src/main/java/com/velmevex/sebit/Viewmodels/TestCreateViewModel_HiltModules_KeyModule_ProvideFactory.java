/*
 * Supplies the TestCreateViewModel key string through a shared Factory instance: get() and the
 * static provide() both return KeyModule.provide() after a null check.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is created once, the first time create() reaches the holder class.
     */
    private static final TestCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
