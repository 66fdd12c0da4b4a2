/*
 * Holds typed references to the activity_course_status_graph_info layout: a close control of type
 * VelmevexFontImageView and an ImageView inside a RelativeLayout root. inflate inflates the layout
 * and then calls bind. bind requires both children and throws NullPointerException naming the
 * first one missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityCourseStatusGraphInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView btnClose;

  @NonNull
  public final ImageView imgInfo;

  private ActivityCourseStatusGraphInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView btnClose, @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgInfo = imgInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseStatusGraphInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached and adding afterwards gives bind the layout root rather than the parent.
   * parent must not be null if attachToParent is true.
   */
  @NonNull
  public static ActivityCourseStatusGraphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_status_graph_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseStatusGraphInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnClose is checked before imgInfo, so when both are absent the message names btnClose.
      id = R.id.btnClose;
      VelmevexFontImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups succeeded.
      return new ActivityCourseStatusGraphInfoBinding((RelativeLayout) rootView, btnClose, imgInfo);
    }
    // Maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
