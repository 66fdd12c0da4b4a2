/*
 * Gives the RapidReadViewModel key string to the graph as a Factory. A single lazily built
 * instance is shared, and get() returns the null-checked key.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RapidReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RapidReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RapidReadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates this instance on the first call to create(), and class
     * initialization guarantees it is made only once.
     */
    private static final RapidReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RapidReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
