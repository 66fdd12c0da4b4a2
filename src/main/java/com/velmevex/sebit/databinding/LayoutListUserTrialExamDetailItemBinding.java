/*
 * Binds one list item with a LinearLayout root to twelve typed children: a nested LinearLayout and
 * eleven TextViews, one of which is btnReport. bind, called directly or at the end of either
 * inflate method, finds each child below the root in a fixed order and builds an instance only
 * when all twelve are present. Its public final fields are then never null and never reassigned.
 * If a lookup fails, a NullPointerException naming the first id that is absent is thrown.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListUserTrialExamDetailItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so callers get only TextView methods on it without casting.
   */
  @NonNull
  public final TextView btnReport;

  @NonNull
  public final LinearLayout layCountryOrder;

  @NonNull
  public final TextView tvCountryOrder;

  @NonNull
  public final TextView tvCountryParticipantCount;

  @NonNull
  public final TextView tvExamDate;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvLastYearCaption;

  @NonNull
  public final TextView tvLastYearYKSOrder;

  @NonNull
  public final TextView tvLastYearYKSParticipantCount;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSchoolOrder;

  @NonNull
  public final TextView tvSchoolParticipantCount;

  /**
   * Private and called only from bind, with arguments in lookup order.
   */
  private LayoutListUserTrialExamDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReport, @NonNull LinearLayout layCountryOrder,
      @NonNull TextView tvCountryOrder, @NonNull TextView tvCountryParticipantCount,
      @NonNull TextView tvExamDate, @NonNull TextView tvExamName,
      @NonNull TextView tvLastYearCaption, @NonNull TextView tvLastYearYKSOrder,
      @NonNull TextView tvLastYearYKSParticipantCount, @NonNull TextView tvPoint,
      @NonNull TextView tvSchoolOrder, @NonNull TextView tvSchoolParticipantCount) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.layCountryOrder = layCountryOrder;
    this.tvCountryOrder = tvCountryOrder;
    this.tvCountryParticipantCount = tvCountryParticipantCount;
    this.tvExamDate = tvExamDate;
    this.tvExamName = tvExamName;
    this.tvLastYearCaption = tvLastYearCaption;
    this.tvLastYearYKSOrder = tvLastYearYKSOrder;
    this.tvLastYearYKSParticipantCount = tvLastYearYKSParticipantCount;
    this.tvPoint = tvPoint;
    this.tvSchoolOrder = tvSchoolOrder;
    this.tvSchoolParticipantCount = tvSchoolParticipantCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot create layout parameters for the root, so its layout_
   * attributes are not applied.
   */
  @NonNull
  public static LayoutListUserTrialExamDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true the view is added
   * with addView, which needs a non-null parent. The binding wraps the item's root in both cases.
   */
  @NonNull
  public static LayoutListUserTrialExamDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_user_trial_exam_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so a rootView that is not a ViewGroup fails at btnReport.
   * A root that is not a LinearLayout fails later at the cast.
   */
  @NonNull
  public static LayoutListUserTrialExamDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The first absent id in this order is the one reported. For example, if tvExamDate and
    // tvPoint are both absent, the break happens at tvExamDate, the fifth lookup, and tvPoint is
    // never checked.
    missingId: {
      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // The only child bound as a LinearLayout; a view with this id of another type fails the cast
      // on assignment.
      id = R.id.layCountryOrder;
      LinearLayout layCountryOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCountryOrder == null) {
        break missingId;
      }

      id = R.id.tvCountryOrder;
      TextView tvCountryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryOrder == null) {
        break missingId;
      }

      id = R.id.tvCountryParticipantCount;
      TextView tvCountryParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvExamDate;
      TextView tvExamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDate == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvLastYearCaption;
      TextView tvLastYearCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYearCaption == null) {
        break missingId;
      }

      id = R.id.tvLastYearYKSOrder;
      TextView tvLastYearYKSOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYearYKSOrder == null) {
        break missingId;
      }

      id = R.id.tvLastYearYKSParticipantCount;
      TextView tvLastYearYKSParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYearYKSParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvSchoolOrder;
      TextView tvSchoolOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolOrder == null) {
        break missingId;
      }

      id = R.id.tvSchoolParticipantCount;
      TextView tvSchoolParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolParticipantCount == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point.
      return new LayoutListUserTrialExamDetailItemBinding((LinearLayout) rootView, btnReport,
          layCountryOrder, tvCountryOrder, tvCountryParticipantCount, tvExamDate, tvExamName,
          tvLastYearCaption, tvLastYearYKSOrder, tvLastYearYKSParticipantCount, tvPoint,
          tvSchoolOrder, tvSchoolParticipantCount);
    }
    // The id left over from the break is turned into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
