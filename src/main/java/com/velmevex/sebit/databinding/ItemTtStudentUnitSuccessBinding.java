/*
 * Gives typed access to the eight child views of the item_tt_student_unit_success layout, with the
 * same shape as the course success binding but with btnCozemedigimSorular in place of
 * btnUnitDetails. A layout inflated by inflate flows into bind, which finds each child by id below
 * the ConstraintLayout root. The binding is built only if all eight children are present, so its
 * non-null fields never hold null. A missing child ends in a NullPointerException carrying that
 * child's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemTtStudentUnitSuccessBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCozemedigimSorular;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView correctCountTextView;

  @NonNull
  public final TextView emptyCountTextView;

  @NonNull
  public final TextView tvTrialHead;

  @NonNull
  public final TextView tvYeterlilikPercent;

  @NonNull
  public final TextView wrongCountTextView;

  @NonNull
  public final ProgressBar yeterlilikBackground;

  /**
   * Only bind calls this, and only once every lookup has produced a view.
   */
  private ItemTtStudentUnitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCozemedigimSorular, @NonNull CardView cardView,
      @NonNull TextView correctCountTextView, @NonNull TextView emptyCountTextView,
      @NonNull TextView tvTrialHead, @NonNull TextView tvYeterlilikPercent,
      @NonNull TextView wrongCountTextView, @NonNull ProgressBar yeterlilikBackground) {
    this.rootView = rootView;
    this.btnCozemedigimSorular = btnCozemedigimSorular;
    this.cardView = cardView;
    this.correctCountTextView = correctCountTextView;
    this.emptyCountTextView = emptyCountTextView;
    this.tvTrialHead = tvTrialHead;
    this.tvYeterlilikPercent = tvYeterlilikPercent;
    this.wrongCountTextView = wrongCountTextView;
    this.yeterlilikBackground = yeterlilikBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so attaching is off and no parent-derived layout parameters are
   * applied to the root.
   */
  @NonNull
  public static ItemTtStudentUnitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtStudentUnitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root instead of parent;
    // parent, when given, is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.item_tt_student_unit_success, parent, false);
    // Attaches by hand; this dereferences parent, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtStudentUnitSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, skipping the
    // constructor.
    missingId: {
      // id is written before each lookup so that the error path after the block knows which lookup
      // failed: if cardView is missing, id still equals R.id.cardView when the message is built.
      id = R.id.btnCozemedigimSorular;
      TextView btnCozemedigimSorular = ViewBindings.findChildViewById(rootView, id);
      if (btnCozemedigimSorular == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.correctCountTextView;
      TextView correctCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctCountTextView == null) {
        break missingId;
      }

      id = R.id.emptyCountTextView;
      TextView emptyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCountTextView == null) {
        break missingId;
      }

      id = R.id.tvTrialHead;
      TextView tvTrialHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialHead == null) {
        break missingId;
      }

      id = R.id.tvYeterlilikPercent;
      TextView tvYeterlilikPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvYeterlilikPercent == null) {
        break missingId;
      }

      id = R.id.wrongCountTextView;
      TextView wrongCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountTextView == null) {
        break missingId;
      }

      id = R.id.yeterlilikBackground;
      ProgressBar yeterlilikBackground = ViewBindings.findChildViewById(rootView, id);
      if (yeterlilikBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of a different type throws ClassCastException
      // here.
      return new ItemTtStudentUnitSuccessBinding((ConstraintLayout) rootView, btnCozemedigimSorular,
          cardView, correctCountTextView, emptyCountTextView, tvTrialHead, tvYeterlilikPercent,
          wrongCountTextView, yeterlilikBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
