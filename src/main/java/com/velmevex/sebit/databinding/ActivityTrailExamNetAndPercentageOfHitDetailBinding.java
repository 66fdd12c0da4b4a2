/*
 * Wraps the activity_trail_exam_net_and_percentage_of_hit_detail layout, exposing percentage text
 * views, a header view, two containers and two nested bindings. The inflate overloads build the
 * tree and call bind. bind checks nine children in a fixed order and wraps the layCaps and
 * layCourse sections in their own binding classes. It returns the holder only when every child is
 * found; otherwise it throws a NullPointerException naming the first id that is missing. Unlike
 * its sibling layouts, this one exposes the root only through getRoot, with no activityContainer
 * field.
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

public final class ActivityTrailExamNetAndPercentageOfHitDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView achPercTextView;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final TextView countryAchPercTextView;

  @NonNull
  public final TextView groupAchPercTextView;

  /**
   * A nested binding over the caption section, giving typed access to that section's own children.
   */
  @NonNull
  public final LayoutTrailExamResultCaptionBinding layCaps;

  /**
   * A second nested binding, built from the layCourse view in the same way as layCaps.
   */
  @NonNull
  public final LayoutListNetAndPercItemBinding layCourse;

  @NonNull
  public final LinearLayout layGroupContainer;

  @NonNull
  public final LinearLayout laySchoolContainer;

  @NonNull
  public final TextView schoolAchPercTextView;

  private ActivityTrailExamNetAndPercentageOfHitDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView achPercTextView, @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull TextView countryAchPercTextView, @NonNull TextView groupAchPercTextView,
      @NonNull LayoutTrailExamResultCaptionBinding layCaps,
      @NonNull LayoutListNetAndPercItemBinding layCourse,
      @NonNull LinearLayout layGroupContainer, @NonNull LinearLayout laySchoolContainer,
      @NonNull TextView schoolAchPercTextView) {
    this.rootView = rootView;
    this.achPercTextView = achPercTextView;
    this.commonExamHeaderView = commonExamHeaderView;
    this.countryAchPercTextView = countryAchPercTextView;
    this.groupAchPercTextView = groupAchPercTextView;
    this.layCaps = layCaps;
    this.layCourse = layCourse;
    this.layGroupContainer = layGroupContainer;
    this.laySchoolContainer = laySchoolContainer;
    this.schoolAchPercTextView = schoolAchPercTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; it is added to parent below only when
    // the flag is true, and then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trail_exam_net_and_percentage_of_hit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that one error path reports it.
    int id;
    missingId: {
      // The nine lookups run in this order, and each failure leaves its own id in id before
      // breaking out; with achPercTextView present but commonExamHeaderView missing, the message
      // names commonExamHeaderView.
      id = R.id.achPercTextView;
      TextView achPercTextView = ViewBindings.findChildViewById(rootView, id);
      if (achPercTextView == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.countryAchPercTextView;
      TextView countryAchPercTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryAchPercTextView == null) {
        break missingId;
      }

      id = R.id.groupAchPercTextView;
      TextView groupAchPercTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupAchPercTextView == null) {
        break missingId;
      }

      id = R.id.layCaps;
      // Kept as a plain View because the nested binding below takes it over.
      View layCaps = ViewBindings.findChildViewById(rootView, id);
      if (layCaps == null) {
        break missingId;
      }
      // Errors raised inside the nested bind are not caught here, so they bypass the missing-id
      // message.
      LayoutTrailExamResultCaptionBinding binding_layCaps = LayoutTrailExamResultCaptionBinding.bind(layCaps);

      id = R.id.layCourse;
      View layCourse = ViewBindings.findChildViewById(rootView, id);
      if (layCourse == null) {
        break missingId;
      }
      // Built only after the layCaps section has bound, so a failure in the layCaps section stops
      // binding before the layCourse section is wrapped.
      LayoutListNetAndPercItemBinding binding_layCourse = LayoutListNetAndPercItemBinding.bind(layCourse);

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

      id = R.id.schoolAchPercTextView;
      TextView schoolAchPercTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolAchPercTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new ActivityTrailExamNetAndPercentageOfHitDetailBinding((RelativeLayout) rootView,
          achPercTextView, commonExamHeaderView, countryAchPercTextView, groupAchPercTextView,
          binding_layCaps, binding_layCourse, layGroupContainer, laySchoolContainer,
          schoolAchPercTextView);
    }
    // Resolves the id of the first failed lookup into its full name, for example
    // "com.velmevex.sebit:id/layGroupContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
