package com.velmevex.sebit.Bases;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for an injector. Clients should not depend on this class directly.
 *
 * <p>The generated component should be installed by one of the default components that includes all
 * of the classes annotated with {@code @Module}. See the documentation on
 * {@link dagger.hilt.InstallIn} for more information.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivity_GeneratedInjector {
  /**
   * Hilt calls this to inject BaseActivity's fields. It is installed in ActivityComponent, so
   * activity-level bindings are available.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
