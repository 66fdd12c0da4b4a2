/*
 * Gives typed access to the activity_favourite_report layout: a caption row, an info area with
 * name and date text views, and a RecyclerView. inflate turns the layout into a view tree and
 * calls bind on its root. bind requires all six children and throws, naming the first absent id,
 * otherwise it builds the binding. The root is stored both as rootView and as activityContainer.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityFavouriteReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final RelativeLayout favInfoLayout;

  @NonNull
  public final TextView favNameTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound under the id tvDate; the field name follows the layout id exactly.
   */
  @NonNull
  public final TextView tvDate;

  private ActivityFavouriteReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull LinearLayout captionLayout,
      @NonNull TextView courseNameTextView, @NonNull RelativeLayout favInfoLayout,
      @NonNull TextView favNameTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.captionLayout = captionLayout;
    this.courseNameTextView = courseNameTextView;
    this.favInfoLayout = favInfoLayout;
    this.favNameTextView = favNameTextView;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root handed to bind is this layout's RelativeLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_favourite_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast here is the only type check on the root; a root of another type throws before any
      // child lookup runs.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // Lookups run alphabetically by id, so when several views are missing, the error names the
      // alphabetically first one, for example captionLayout ahead of tvDate.
      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      // favInfoLayout is looked up from the root like the rest, so its children favNameTextView
      // and tvDate are found through the whole tree, not through this field.
      id = R.id.favInfoLayout;
      RelativeLayout favInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (favInfoLayout == null) {
        break missingId;
      }

      id = R.id.favNameTextView;
      TextView favNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (favNameTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Both rootView and activityContainer receive the same root, so changing one field's view
      // affects the other.
      return new ActivityFavouriteReportBinding((RelativeLayout) rootView, activityContainer,
          captionLayout, courseNameTextView, favInfoLayout, favNameTextView, recyclerView, tvDate);
    }
    // Resolving the name needs rootView's Resources, which also works for a tree that is not
    // attached to a window.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
