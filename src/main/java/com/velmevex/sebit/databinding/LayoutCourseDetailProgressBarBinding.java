/*
 * Binds a RelativeLayout root and its single progressView child. inflate creates the tree and
 * passes it to bind, which throws naming the id if the child is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseDetailProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View progressView;

  private LayoutCourseDetailProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull View progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseDetailProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseDetailProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: parent only supplies layout params, and addView attaches the root
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_detail_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseDetailProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutCourseDetailProgressBarBinding((RelativeLayout) rootView, progressView);
    }
    // Reached only when progressView was not found, so id is always R.id.progressView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
