/*
 * Exposes the PersonalizationOnBoardSharedViewModel key string through a Factory. create() hands
 * back a single shared instance, and get() and the static provide() both read KeyModule.provide()
 * through a null check.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationOnBoardSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalizationOnBoardSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalizationOnBoardSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays creating this until create() first runs, and class initialization
     * makes that happen exactly once.
     */
    private static final PersonalizationOnBoardSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalizationOnBoardSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
