/*
 * Wraps the item_course_net_header layout, whose root is a ConstraintLayout holding one TextView
 * with id tvGuidance, and exposes that TextView as a field. Callers either inflate the layout,
 * which ends in bind, or pass an existing view to bind directly. Both paths return an immutable
 * holder whose getRoot gives back the root layout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemCourseNetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuidance;

  private ItemCourseNetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuidance) {
    this.rootView = rootView;
    this.tvGuidance = tvGuidance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. The add happens below only when asked, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_net_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNetHeaderBinding bind(@NonNull View rootView) {
    TextView tvGuidance = ViewBindings.findChildViewById(rootView, R.id.tvGuidance);
    // An absent tvGuidance is reported as a NullPointerException naming the resource, not stored
    // as a null field.
    if (tvGuidance == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvGuidance);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemCourseNetHeaderBinding((ConstraintLayout) rootView, tvGuidance);
  }
}
