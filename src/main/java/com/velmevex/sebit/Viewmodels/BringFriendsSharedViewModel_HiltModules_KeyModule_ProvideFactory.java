/*
 * Supplies the BringFriendsSharedViewModel key string as a Factory: create() returns one shared
 * instance, and get() reads KeyModule.provide() through a null check.
 */
package com.velmevex.sebit.Viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BringFriendsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BringFriendsSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BringFriendsSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class builds this instance the first time create() touches it, and class
     * initialization runs only once.
     */
    private static final BringFriendsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BringFriendsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
