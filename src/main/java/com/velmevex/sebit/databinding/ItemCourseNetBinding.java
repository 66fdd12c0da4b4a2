/*
 * Holds typed references to the views of the item_course_net layout: a ConstraintLayout root, a
 * card and three text views. The inflate overloads build the view tree from that layout and pass
 * it to bind, which looks up each child by id and either returns a binding with every field set or
 * throws on the first view it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds item_course_net.
 */
public final class ItemCourseNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final TextView tvGuidance;

  @NonNull
  public final TextView tvMaxNetCount;

  @NonNull
  public final TextView tvNetCount;

  private ItemCourseNetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLayout,
      @NonNull TextView tvGuidance, @NonNull TextView tvMaxNetCount, @NonNull TextView tvNetCount) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.tvGuidance = tvGuidance;
    this.tvMaxNetCount = tvMaxNetCount;
    this.tvNetCount = tvNetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the view is added just below; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_course_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break out of the block it still names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.cvLayout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.tvGuidance;
      TextView tvGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidance == null) {
        break missingId;
      }

      id = R.id.tvMaxNetCount;
      TextView tvMaxNetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNetCount == null) {
        break missingId;
      }

      id = R.id.tvNetCount;
      TextView tvNetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCourseNetBinding((ConstraintLayout) rootView, cvLayout, tvGuidance,
          tvMaxNetCount, tvNetCount);
    }
    // Example: if cvLayout is found but tvGuidance is not, id still holds R.id.tvGuidance, and the
    // message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
