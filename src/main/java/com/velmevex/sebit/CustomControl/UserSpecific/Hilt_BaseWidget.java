/*
 * Connects BaseWidget to Hilt. Every constructor calls inject, which gets the view component
 * through componentManager and hands this view to BaseWidget_GeneratedInjector. The component
 * manager is created on first use and then reused, and generatedComponent only forwards to it.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects a BaseWidget from its activity's view component as soon as it is constructed.
 */
public abstract class Hilt_BaseWidget extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_BaseWidget(Context context) {
    super(context);
    inject();
  }

  Hilt_BaseWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_BaseWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply another manager. Because inject runs inside the
   * constructor, this is first called before any subclass fields are initialised.
   */
  protected ViewComponentManager createComponentManager() {
    // BaseWidget_GeneratedInjector is on the view component without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call of inject, for example from a subclass
      // constructor, does nothing.
      injected = true;
      ((BaseWidget_GeneratedInjector) this.generatedComponent()).injectBaseWidget(UnsafeCasts.<BaseWidget>unsafeCast(this));
    }
  }
}
