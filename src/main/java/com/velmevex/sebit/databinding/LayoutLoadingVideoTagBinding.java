/*
 * Binds the video-tag loading layout, which has no id-bound children, so the binding holds only
 * the root LinearLayout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class LayoutLoadingVideoTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LayoutLoadingVideoTagBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLoadingVideoTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingVideoTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingVideoTagBinding bind(View rootView) {
    // There are no child lookups that can fail, so a null root is the only case rejected here. A
    // root that is not a LinearLayout fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException(
          "rootView");
    }

    return new LayoutLoadingVideoTagBinding((LinearLayout) rootView);
  }
}
