/*
 * Injects CalendarActivityVtwo's dependencies once a context is available. The constructor
 * registers a context-available listener that calls inject. The injected flag turns later inject
 * calls into no-ops, so fields are set only once. The cast requires the activity's component to
 * implement CalendarActivityVtwo_GeneratedInjector.
 */
package com.velmevex.sebit.Controller.Common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velmevex.sebit.Bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CalendarActivityVtwo extends BaseActivity {
  private boolean injected = false;

  Hilt_CalendarActivityVtwo() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CalendarActivityVtwo_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectCalendarActivityVtwo(UnsafeCasts.<CalendarActivityVtwo>unsafeCast(this));
    }
  }
}
