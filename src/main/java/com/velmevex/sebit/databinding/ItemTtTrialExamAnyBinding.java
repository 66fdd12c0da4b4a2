/*
 * Binds the twenty child views of the item_tt_trial_exam_any layout to typed public fields. These
 * include two ExamIconView and two rfCalendar image views from the app's own control classes,
 * alongside TextViews, CardViews, two nested ConstraintLayouts and two plain Views. inflate
 * creates the layout and forwards its root to bind, which resolves every child by id in a fixed
 * order and calls the private constructor only when all twenty are found. Any absent child aborts
 * binding with a NullPointerException naming the first one missing in that order, so code holding
 * a binding can use every field without null checks.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ItemTtTrialExamAnyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStartTrialAYT;

  @NonNull
  public final TextView btnStartTrialTYT;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvExamIcon;

  @NonNull
  public final CardView cvExamIcon1;

  @NonNull
  public final ExamIconView examIconAYT;

  @NonNull
  public final ExamIconView examIconTYT;

  /**
   * layoutAYT and layoutTYT are ConstraintLayouts nested inside the root; bind finds them by id
   * like any other child, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutAYT;

  @NonNull
  public final ConstraintLayout layoutTYT;

  /**
   * line1 and line2 are typed as plain View, so a view of any class with those ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final VelmevexFontImageView rfCalendar;

  @NonNull
  public final VelmevexFontImageView rfCalendar2;

  @NonNull
  public final TextView tvAYTcontent;

  @NonNull
  public final TextView tvDateAYT;

  @NonNull
  public final TextView tvDateTYT;

  @NonNull
  public final TextView tvNoAytData;

  @NonNull
  public final TextView tvNoTytData;

  @NonNull
  public final TextView tvTYTcontent;

  @NonNull
  public final TextView tvTrialHead;

  /**
   * Private; bind passes the root plus all twenty looked-up views in field order, each already
   * checked to be non-null.
   */
  private ItemTtTrialExamAnyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartTrialAYT, @NonNull TextView btnStartTrialTYT,
      @NonNull CardView cardView, @NonNull CardView cvExamIcon, @NonNull CardView cvExamIcon1,
      @NonNull ExamIconView examIconAYT, @NonNull ExamIconView examIconTYT,
      @NonNull ConstraintLayout layoutAYT, @NonNull ConstraintLayout layoutTYT, @NonNull View line1,
      @NonNull View line2, @NonNull VelmevexFontImageView rfCalendar,
      @NonNull VelmevexFontImageView rfCalendar2, @NonNull TextView tvAYTcontent,
      @NonNull TextView tvDateAYT, @NonNull TextView tvDateTYT, @NonNull TextView tvNoAytData,
      @NonNull TextView tvNoTytData, @NonNull TextView tvTYTcontent,
      @NonNull TextView tvTrialHead) {
    this.rootView = rootView;
    this.btnStartTrialAYT = btnStartTrialAYT;
    this.btnStartTrialTYT = btnStartTrialTYT;
    this.cardView = cardView;
    this.cvExamIcon = cvExamIcon;
    this.cvExamIcon1 = cvExamIcon1;
    this.examIconAYT = examIconAYT;
    this.examIconTYT = examIconTYT;
    this.layoutAYT = layoutAYT;
    this.layoutTYT = layoutTYT;
    this.line1 = line1;
    this.line2 = line2;
    this.rfCalendar = rfCalendar;
    this.rfCalendar2 = rfCalendar2;
    this.tvAYTcontent = tvAYTcontent;
    this.tvDateAYT = tvDateAYT;
    this.tvDateTYT = tvDateTYT;
    this.tvNoAytData = tvNoAytData;
    this.tvNoTytData = tvNoTytData;
    this.tvTYTcontent = tvTYTcontent;
    this.tvTrialHead = tvTrialHead;
  }

  /**
   * Returns the ConstraintLayout root passed to bind, not parent, even when the binding was made
   * with attachToParent true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching; the root then carries no layout
   * parameters from a parent.
   */
  @NonNull
  public static ItemTtTrialExamAnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtTrialExamAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root, which bind needs; a
    // non-null parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_tt_trial_exam_any, parent, false);
    // Attaches after inflation; attachToParent true with a null parent throws here before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtTrialExamAnyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A lookup that returns null breaks to the code after this block, with id still set to that
    // lookup's resource id.
    missingId: {
      // Lookups follow field order, so if several views are missing, only the first is reported:
      // with tvNoAytData and tvTrialHead both absent, id stops at R.id.tvNoAytData and the message
      // names it.
      id = R.id.btnStartTrialAYT;
      TextView btnStartTrialAYT = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrialAYT == null) {
        break missingId;
      }

      id = R.id.btnStartTrialTYT;
      TextView btnStartTrialTYT = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrialTYT == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvExamIcon;
      CardView cvExamIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvExamIcon == null) {
        break missingId;
      }

      id = R.id.cvExamIcon1;
      CardView cvExamIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cvExamIcon1 == null) {
        break missingId;
      }

      // examIconAYT and examIconTYT must be ExamIconView instances; findChildViewById returns the
      // view cast to the variable's type, so a different class under this id fails with
      // ClassCastException.
      id = R.id.examIconAYT;
      ExamIconView examIconAYT = ViewBindings.findChildViewById(rootView, id);
      if (examIconAYT == null) {
        break missingId;
      }

      id = R.id.examIconTYT;
      ExamIconView examIconTYT = ViewBindings.findChildViewById(rootView, id);
      if (examIconTYT == null) {
        break missingId;
      }

      id = R.id.layoutAYT;
      ConstraintLayout layoutAYT = ViewBindings.findChildViewById(rootView, id);
      if (layoutAYT == null) {
        break missingId;
      }

      id = R.id.layoutTYT;
      ConstraintLayout layoutTYT = ViewBindings.findChildViewById(rootView, id);
      if (layoutTYT == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rfCalendar;
      VelmevexFontImageView rfCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rfCalendar == null) {
        break missingId;
      }

      id = R.id.rfCalendar2;
      VelmevexFontImageView rfCalendar2 = ViewBindings.findChildViewById(rootView, id);
      if (rfCalendar2 == null) {
        break missingId;
      }

      id = R.id.tvAYTcontent;
      TextView tvAYTcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvAYTcontent == null) {
        break missingId;
      }

      id = R.id.tvDateAYT;
      TextView tvDateAYT = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAYT == null) {
        break missingId;
      }

      id = R.id.tvDateTYT;
      TextView tvDateTYT = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTYT == null) {
        break missingId;
      }

      id = R.id.tvNoAytData;
      TextView tvNoAytData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAytData == null) {
        break missingId;
      }

      id = R.id.tvNoTytData;
      TextView tvNoTytData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTytData == null) {
        break missingId;
      }

      id = R.id.tvTYTcontent;
      TextView tvTYTcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvTYTcontent == null) {
        break missingId;
      }

      id = R.id.tvTrialHead;
      TextView tvTrialHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialHead == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast to ConstraintLayout fails if bind
      // was given a root of another type.
      return new ItemTtTrialExamAnyBinding((ConstraintLayout) rootView, btnStartTrialAYT,
          btnStartTrialTYT, cardView, cvExamIcon, cvExamIcon1, examIconAYT, examIconTYT, layoutAYT,
          layoutTYT, line1, line2, rfCalendar, rfCalendar2, tvAYTcontent, tvDateAYT, tvDateTYT,
          tvNoAytData, tvNoTytData, tvTYTcontent, tvTrialHead);
    }
    // The resource name of the failing id becomes part of the exception message, so a layout
    // without one of these views fails at bind time rather than later, on field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
