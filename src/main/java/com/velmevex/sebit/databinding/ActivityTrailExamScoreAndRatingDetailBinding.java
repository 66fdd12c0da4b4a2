/*
 * Binds the views of the activity_trail_exam_score_and_rating_detail layout to typed fields, so
 * callers can reach them without looking each one up. A caller either calls inflate, which builds
 * the layout and hands its root to bind, or calls bind on a view tree it already has. bind looks
 * up every required child by id in a fixed order and casts the root to RelativeLayout. It
 * constructs the binding only when every lookup has succeeded, so no field is ever null. A missing
 * child stops it with a NullPointerException that names that child's resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityTrailExamScoreAndRatingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final TextView countryCountTextView;

  @NonNull
  public final TextView countryRankTextView;

  @NonNull
  public final TextView groupCountTextView;

  @NonNull
  public final TextView groupRankTextView;

  @NonNull
  public final LinearLayout layCountryOrder;

  @NonNull
  public final LinearLayout layGroupContainer;

  @NonNull
  public final LinearLayout laySchoolContainer;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  @NonNull
  public final TextView schoolCountTextView;

  @NonNull
  public final TextView schoolRankTextView;

  private ActivityTrailExamScoreAndRatingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer,
      @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull TextView countryCountTextView, @NonNull TextView countryRankTextView,
      @NonNull TextView groupCountTextView, @NonNull TextView groupRankTextView,
      @NonNull LinearLayout layCountryOrder, @NonNull LinearLayout layGroupContainer,
      @NonNull LinearLayout laySchoolContainer, @NonNull TextView pointTextView,
      @NonNull TextView pointTypeTextView, @NonNull TextView schoolCountTextView,
      @NonNull TextView schoolRankTextView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.commonExamHeaderView = commonExamHeaderView;
    this.countryCountTextView = countryCountTextView;
    this.countryRankTextView = countryRankTextView;
    this.groupCountTextView = groupCountTextView;
    this.groupRankTextView = groupRankTextView;
    this.layCountryOrder = layCountryOrder;
    this.layGroupContainer = layGroupContainer;
    this.laySchoolContainer = laySchoolContainer;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
    this.schoolCountTextView = schoolCountTextView;
    this.schoolRankTextView = schoolRankTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind needs; when a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_trail_exam_score_and_rating_detail, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailExamScoreAndRatingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root's own id would never be found
      // and the root is used directly. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.commonExamHeaderView;
      // Lookups run in the order of the fields; the first null ends the block, so later views are
      // not checked and the message names only that one.
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.countryCountTextView;
      TextView countryCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCountTextView == null) {
        break missingId;
      }

      id = R.id.countryRankTextView;
      TextView countryRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryRankTextView == null) {
        break missingId;
      }

      id = R.id.groupCountTextView;
      TextView groupCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupCountTextView == null) {
        break missingId;
      }

      id = R.id.groupRankTextView;
      TextView groupRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupRankTextView == null) {
        break missingId;
      }

      id = R.id.layCountryOrder;
      LinearLayout layCountryOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCountryOrder == null) {
        break missingId;
      }

      id = R.id.layGroupContainer;
      LinearLayout layGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layGroupContainer == null) {
        break missingId;
      }

      id = R.id.laySchoolContainer;
      LinearLayout laySchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (laySchoolContainer == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      id = R.id.schoolCountTextView;
      TextView schoolCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolCountTextView == null) {
        break missingId;
      }

      id = R.id.schoolRankTextView;
      TextView schoolRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolRankTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all the constructor arguments are non-null,
      // which the @NonNull fields require.
      return new ActivityTrailExamScoreAndRatingDetailBinding((RelativeLayout) rootView,
          activityContainer, commonExamHeaderView, countryCountTextView, countryRankTextView,
          groupCountTextView, groupRankTextView, layCountryOrder, layGroupContainer,
          laySchoolContainer, pointTextView, pointTypeTextView, schoolCountTextView,
          schoolRankTextView);
    }
    // Reached only through a break, so id still holds the lookup that failed. The message gives
    // its full name, for example "com.velmevex.sebit:id/pointTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose text is the fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
