/*
 * Binds activity_badge_links. inflate loads the layout without attaching, adds it to parent when
 * asked, then calls bind. bind finds the frameLayoutContainer child and pairs it with the
 * ConstraintLayout root. If that child is absent, bind throws a NullPointerException that carries
 * the child's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityBadgeLinksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayoutContainer;

  private ActivityBadgeLinksBinding(ConstraintLayout rootView,
      FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBadgeLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBadgeLinksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBadgeLinksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayoutContainer;
      // The generic return is cast to FrameLayout. A view with this id but a different class
      // therefore fails with ClassCastException, not through the missing-view path.
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      return new ActivityBadgeLinksBinding((ConstraintLayout) rootView, frameLayoutContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
