/*
 * Binds the activity_teacher_favourite_list layout: a RelativeLayout root, also exposed as
 * activityContainer, a container RelativeLayout, a RecyclerView and an included filter info bar.
 * bind finds the children in order and wraps the filter info bar's view in its own
 * LayoutInfoBarForFilterBinding. It throws a NullPointerException naming the first absent ID.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityTeacherFavouriteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * A nested binding rather than a view, built by bind from the view found under the filterInfoBar
   * ID.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTeacherFavouriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout containerLayout,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.containerLayout = containerLayout;
    this.filterInfoBar = filterInfoBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_favourite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherFavouriteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.filterInfoBar;
      // Kept as a plain View, since it is only handed to LayoutInfoBarForFilterBinding.bind below
      // and not stored.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      // Runs before recyclerView is searched, so any exception thrown while binding the info bar
      // leaves recyclerView unchecked and propagates out of this bind.
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTeacherFavouriteListBinding((RelativeLayout) rootView, rootView2,
          containerLayout, binding_filterInfoBar, recyclerView);
    }
    // When containerLayout is absent the message ends in com.velmevex.sebit:id/containerLayout,
    // since that is the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
