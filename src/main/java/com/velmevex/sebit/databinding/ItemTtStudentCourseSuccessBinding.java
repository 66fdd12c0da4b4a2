/*
 * Holds typed references to the views of the item_tt_student_course_success layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout, which then passes the new root to bind,
 * or call bind on a root that is already inflated. bind looks up eight child views by id and
 * returns a binding only once all of them are found, so every public field is non-null. The first
 * missing view instead raises a NullPointerException that names it.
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

public final class ItemTtStudentCourseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUnitDetails;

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
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view.
   */
  private ItemTtStudentCourseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUnitDetails, @NonNull CardView cardView,
      @NonNull TextView correctCountTextView, @NonNull TextView emptyCountTextView,
      @NonNull TextView tvTrialHead, @NonNull TextView tvYeterlilikPercent,
      @NonNull TextView wrongCountTextView, @NonNull ProgressBar yeterlilikBackground) {
    this.rootView = rootView;
    this.btnUnitDetails = btnUnitDetails;
    this.cardView = cardView;
    this.correctCountTextView = correctCountTextView;
    this.emptyCountTextView = emptyCountTextView;
    this.tvTrialHead = tvTrialHead;
    this.tvYeterlilikPercent = tvYeterlilikPercent;
    this.wrongCountTextView = wrongCountTextView;
    this.yeterlilikBackground = yeterlilikBackground;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static ItemTtStudentCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtStudentCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; the root is attached by hand below.
    View root = inflater.inflate(R.layout.item_tt_student_course_success, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtStudentCourseSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // The order here decides which view is named when several are missing: with cardView and
      // tvTrialHead both absent, the message names cardView.
      id = R.id.btnUnitDetails;
      TextView btnUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitDetails == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemTtStudentCourseSuccessBinding((ConstraintLayout) rootView, btnUnitDetails,
          cardView, correctCountTextView, emptyCountTextView, tvTrialHead, tvYeterlilikPercent,
          wrongCountTextView, yeterlilikBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
