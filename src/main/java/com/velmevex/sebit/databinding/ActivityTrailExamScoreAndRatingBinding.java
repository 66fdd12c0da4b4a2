/*
 * Wraps the activity_trail_exam_score_and_rating layout, exposing a header view, a RecyclerView
 * and a caption text view as typed fields. The inflate overloads build the view tree and hand it
 * to bind. bind casts the root and looks up the three children one after another. The first child
 * that is missing ends binding with a NullPointerException that names its id. The root
 * RelativeLayout is reachable both through getRoot and as activityContainer.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityTrailExamScoreAndRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root here rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCaptionOrder;

  private ActivityTrailExamScoreAndRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer,
      @NonNull CommonExamHeaderView commonExamHeaderView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCaptionOrder) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.commonExamHeaderView = commonExamHeaderView;
    this.recyclerView = recyclerView;
    this.tvCaptionOrder = tvCaptionOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because it is not attached; the optional addView below needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_trail_exam_score_and_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that one error path reports it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // ahead of every id check.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // The three lookups run in this order, and only the first gap is reported; if recyclerView
      // and tvCaptionOrder are both absent, only recyclerView is named.
      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCaptionOrder;
      TextView tvCaptionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionOrder == null) {
        break missingId;
      }

      return new ActivityTrailExamScoreAndRatingBinding((RelativeLayout) rootView, activityContainer,
          commonExamHeaderView, recyclerView, tvCaptionOrder);
    }
    // Turns the failing id into its full name, giving for example "Missing required view with ID:
    // com.velmevex.sebit:id/tvCaptionOrder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
