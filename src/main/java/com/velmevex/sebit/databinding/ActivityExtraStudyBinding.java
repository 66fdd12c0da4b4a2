/*
 * Holds typed references to the views of the activity_extra_study layout, with the included filter
 * info bar wrapped in its own LayoutInfoBarForFilterBinding. inflate builds the layout and passes
 * its root to bind. bind checks each required child in turn and throws with the resource name of
 * the first one that is absent. The root is cast to RelativeLayout and stored both as rootView and
 * as activityContainer.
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

public final class ActivityExtraStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Held as a nested binding rather than a bare view, so callers reach the bar's own children
   * through it.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityExtraStudyBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityExtraStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, so that bind gets this layout's root; attaching,
    // which needs a non-null parent, happens afterwards.
    View root = inflater.inflate(R.layout.activity_extra_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.filterInfoBar;
      // Found as a plain View because only the nested binding needs it. The null check must come
      // before the nested bind so that the missing-view message names filterInfoBar.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      // The bar's children are reached through its own binding class, whose bind runs here, before
      // recyclerView is looked up.
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityContainer, so both fields
      // refer to one object.
      return new ActivityExtraStudyBinding((RelativeLayout) rootView, activityContainer,
          containerLayout, binding_filterInfoBar, recyclerView);
    }
    // id still holds the last id assigned before the break, so the message names the child that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
