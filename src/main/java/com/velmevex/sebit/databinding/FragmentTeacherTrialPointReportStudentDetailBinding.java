/*
 * Binds the fragment_teacher_trial_point_report_student_detail layout: a RelativeLayout root with
 * ten TextViews and one LinearLayout, each exposed as a public final field. inflate builds the
 * tree and passes its root to bind. bind resolves all eleven children by ID and passes them to the
 * private constructor, so every field is set exactly once and none is null. A missing view makes
 * bind throw a NullPointerException naming the first ID that failed, rather than return a partial
 * binding.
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

import com.velmevex.sebit.R;

/**
 * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
 */
public final class FragmentTeacherTrialPointReportStudentDetailBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_trial_point_report_student_detail}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Count and rank TextViews come in pairs (country, group, lastYKS and school), and each one is
   * filled by its own lookup in bind.
   */
  @NonNull
  public final TextView countryCountTextView;

  @NonNull
  public final TextView countryRankTextView;

  @NonNull
  public final TextView examPointTextView;

  @NonNull
  public final TextView groupCountTextView;

  @NonNull
  public final TextView groupRankTextView;

  @NonNull
  public final TextView lastYKSCountTextView;

  @NonNull
  public final TextView lastYKSRankTextView;

  /**
   * The only LinearLayout among the children; bind types its lookup accordingly, so a view of
   * another class under this ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layCountryOrder;

  @NonNull
  public final TextView schoolCountTextView;

  @NonNull
  public final TextView schoolRankTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Parameter order matches both the field declarations and the lookup order in bind; since most
   * arguments share the TextView type, swapping two at the call site would compile and bind the
   * wrong views.
   */
  private FragmentTeacherTrialPointReportStudentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryCountTextView, @NonNull TextView countryRankTextView,
      @NonNull TextView examPointTextView, @NonNull TextView groupCountTextView,
      @NonNull TextView groupRankTextView, @NonNull TextView lastYKSCountTextView,
      @NonNull TextView lastYKSRankTextView, @NonNull LinearLayout layCountryOrder,
      @NonNull TextView schoolCountTextView, @NonNull TextView schoolRankTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.countryCountTextView = countryCountTextView;
    this.countryRankTextView = countryRankTextView;
    this.examPointTextView = examPointTextView;
    this.groupCountTextView = groupCountTextView;
    this.groupRankTextView = groupRankTextView;
    this.lastYKSCountTextView = lastYKSCountTextView;
    this.lastYKSRankTextView = lastYKSRankTextView;
    this.layCountryOrder = layCountryOrder;
    this.schoolCountTextView = schoolCountTextView;
    this.schoolRankTextView = schoolRankTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes from XML are dropped and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTeacherTrialPointReportStudentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTrialPointReportStudentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException on the addView call that
    // follows.
    View root = inflater.inflate(R.layout.fragment_teacher_trial_point_report_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTrialPointReportStudentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in alphabetical order of ID names, so when several views are missing the
    // earliest in that order is reported; for example, with both groupRankTextView and
    // schoolCountTextView absent, the message names groupRankTextView.
    missingId: {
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

      id = R.id.examPointTextView;
      TextView examPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (examPointTextView == null) {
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

      id = R.id.lastYKSCountTextView;
      TextView lastYKSCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastYKSCountTextView == null) {
        break missingId;
      }

      id = R.id.lastYKSRankTextView;
      TextView lastYKSRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastYKSRankTextView == null) {
        break missingId;
      }

      id = R.id.layCountryOrder;
      LinearLayout layCountryOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCountryOrder == null) {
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

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the cast to RelativeLayout throws
      // ClassCastException if the root is of another class.
      return new FragmentTeacherTrialPointReportStudentDetailBinding((RelativeLayout) rootView,
          countryCountTextView, countryRankTextView, examPointTextView, groupCountTextView,
          groupRankTextView, lastYKSCountTextView, lastYKSRankTextView, layCountryOrder,
          schoolCountTextView, schoolRankTextView, userNameTextView);
    }
    // id still holds the last value assigned before the break, which is the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
