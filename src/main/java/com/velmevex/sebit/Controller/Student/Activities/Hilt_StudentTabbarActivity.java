package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects StudentTabbarActivity's dependencies once, from a context-available listener registered
 * in the constructor.
 */
abstract class Hilt_StudentTabbarActivity extends TabbarActivity {
  private boolean injected = false;

  Hilt_StudentTabbarActivity() {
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
    // A repeated call returns here, so injection never runs twice.
    if (injected) {
      return;
    }
    injected = true;
    ((StudentTabbarActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectStudentTabbarActivity((StudentTabbarActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
