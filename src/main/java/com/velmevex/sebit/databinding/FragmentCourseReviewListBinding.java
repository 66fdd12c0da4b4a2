/*
 * Gives typed access to the five required children of the fragment_course_review_list layout,
 * whose root is a RelativeLayout. Among these children are a SwipeRefreshLayout and a
 * RecyclerView. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up iconImage, layInfo, layShortDescription, recyclerView and swipeRefreshLayout
 * in that order. It builds the holder only when all five are present and otherwise throws naming
 * the first id that is missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class FragmentCourseReviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final LinearLayout layInfo;

  /**
   * Despite the lay prefix this field is a TextView, and bind assigns the found view to TextView,
   * so the view under R.id.layShortDescription must be a TextView or subclass.
   */
  @NonNull
  public final TextView layShortDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up last, so a layout missing both recyclerView and swipeRefreshLayout reports only
   * recyclerView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCourseReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView iconImage, @NonNull LinearLayout layInfo,
      @NonNull TextView layShortDescription, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.layInfo = layInfo;
    this.layShortDescription = layShortDescription;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      // Each lookup sets id before searching; a null result breaks out of the block with id still
      // naming the view that was not found.
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.layShortDescription;
      TextView layShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (layShortDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast then throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentCourseReviewListBinding((RelativeLayout) rootView, iconImage, layInfo,
          layShortDescription, recyclerView, swipeRefreshLayout);
    }
    // Example: if layInfo is absent, the search stops there with id equal to R.id.layInfo, and the
    // message names com.velmevex.sebit:id/layInfo while the later three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
