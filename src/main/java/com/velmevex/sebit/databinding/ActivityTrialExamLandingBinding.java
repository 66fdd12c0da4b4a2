/*
 * Binds six required child views of the activity_trial_exam_landing layout, among them a header
 * view and a RecyclerView, to typed fields under a RelativeLayout root. inflate builds the layout
 * and passes its root to bind. bind finds the children by id one after another and constructs the
 * binding only if all of them are present. Unlike the score detail binding, this one gives the
 * root no field of its own, so it is reachable only through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderViewV1;
import com.velmevex.sebit.R;

public final class ActivityTrialExamLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonExamHeaderViewV1 commonExamHeaderViewV1;

  @NonNull
  public final TextView finishCloseButton;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final ConstraintLayout pdfYazdir;

  /**
   * Bound as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPDFYazdir;

  private ActivityTrialExamLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonExamHeaderViewV1 commonExamHeaderViewV1,
      @NonNull TextView finishCloseButton, @NonNull RelativeLayout layHeader,
      @NonNull ConstraintLayout pdfYazdir, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPDFYazdir) {
    this.rootView = rootView;
    this.commonExamHeaderViewV1 = commonExamHeaderViewV1;
    this.finishCloseButton = finishCloseButton;
    this.layHeader = layHeader;
    this.pdfYazdir = pdfYazdir;
    this.recyclerView = recyclerView;
    this.tvPDFYazdir = tvPDFYazdir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialExamLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params stay unset until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialExamLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, and parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_trial_exam_landing, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialExamLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonExamHeaderViewV1;
      // The first lookup that returns null breaks out while id still holds that view's id, so the
      // message names the first missing view in this order.
      CommonExamHeaderViewV1 commonExamHeaderViewV1 = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderViewV1 == null) {
        break missingId;
      }

      id = R.id.finishCloseButton;
      TextView finishCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (finishCloseButton == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.pdfYazdir;
      ConstraintLayout pdfYazdir = ViewBindings.findChildViewById(rootView, id);
      if (pdfYazdir == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPDFYazdir;
      TextView tvPDFYazdir = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFYazdir == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so a root that is not a RelativeLayout
      // throws a ClassCastException only once every child has been found.
      return new ActivityTrialExamLandingBinding((RelativeLayout) rootView,
          commonExamHeaderViewV1, finishCloseButton, layHeader, pdfYazdir, recyclerView,
          tvPDFYazdir);
    }
    // getResourceName turns the numeric id into a readable name for the message; a missing
    // layHeader, for example, gives a name ending in id/layHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
