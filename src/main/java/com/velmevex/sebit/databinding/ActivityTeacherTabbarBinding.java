/*
 * Wraps the activity_teacher_tabbar layout so callers reach its views through typed fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds the one required child and builds the holder. bind can also be called alone on a tree that
 * is already inflated. The root ConstraintLayout is exposed through getRoot and also as
 * activityContainer.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityTeacherTabbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTeacherTabbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout's own root rather than the
    // parent, while still passing parent lets it derive layout params; the view is attached by
    // hand below.
    View root = inflater.inflate(R.layout.activity_teacher_tabbar, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherTabbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that one error path reports it.
    ConstraintLayout activityContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityTeacherTabbarBinding((ConstraintLayout) rootView, activityContainer,
          fragmentContainer);
    }
    // Turns the failing id into its full resource name, giving a message such as "Missing required
    // view with ID: com.velmevex.sebit:id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
