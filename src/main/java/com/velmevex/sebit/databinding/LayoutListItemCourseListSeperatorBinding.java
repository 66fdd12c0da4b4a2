/*
 * Binds the course list separator row, whose only required child is one text view. inflate loads
 * the layout and passes the root to bind, which either wraps the root and that view or throws
 * naming the missing id.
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

public final class LayoutListItemCourseListSeperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seperatorTextView;

  private LayoutListItemCourseListSeperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seperatorTextView) {
    this.rootView = rootView;
    this.seperatorTextView = seperatorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemCourseListSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCourseListSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_list_item_course_list_seperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCourseListSeperatorBinding bind(@NonNull View rootView) {
    // Looks up the required child view; breaks out with its id if it is missing.
    int id;
    // With a single lookup, id can only hold R.id.seperatorTextView when the block is left by the
    // break.
    missingId: {
      id = R.id.seperatorTextView;
      TextView seperatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutListItemCourseListSeperatorBinding((ConstraintLayout) rootView,
          seperatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
