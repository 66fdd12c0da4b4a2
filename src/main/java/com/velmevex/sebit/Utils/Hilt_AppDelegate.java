/*
 * Gives the application a lazily built singleton component and runs member injection into
 * AppDelegate once, at the start of onCreate. componentManager builds the component from the
 * supplier on the first generatedComponent call, and hiltInternalInject casts that component to
 * the injector and passes it this application cast to AppDelegate. Subclasses that override
 * onCreate must call super, or injection never runs.
 */
package com.velmevex.sebit.Utils;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the singleton component (made by Dagger from AppDelegate_HiltComponents) on first use
 * and injects the application before its own onCreate runs.
 */
public abstract class Hilt_AppDelegate extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if hiltInternalInject is called again, for example by a
   * subclass.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppDelegate_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppDelegate.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so injected fields are set before anything later in
    // onCreate reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppDelegate_GeneratedInjector) generatedComponent()).injectAppDelegate(UnsafeCasts.<AppDelegate>unsafeCast(this));
    }
  }
}
