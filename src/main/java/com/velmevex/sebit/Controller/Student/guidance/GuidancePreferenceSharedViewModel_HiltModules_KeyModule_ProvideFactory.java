/*
 * Supplies KeyModule's view-model key string to Dagger. create() returns one shared instance from
 * a holder class, which is initialised on first use. provide() passes the key through
 * checkNotNullFromProvides, so a null from KeyModule.provide() throws instead of being injected.
 */
package com.velmevex.sebit.Controller.Student.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuidancePreferenceSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuidancePreferenceSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GuidancePreferenceSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens in create().
     */
    private static final GuidancePreferenceSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuidancePreferenceSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
