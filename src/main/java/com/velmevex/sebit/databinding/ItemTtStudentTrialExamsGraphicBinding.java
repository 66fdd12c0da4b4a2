/*
 * Binds the four child views of the item_tt_student_trial_exams_graphic layout, a ConstraintLayout
 * root holding two TextViews, a ProgressBar and a plain View. inflate builds the layout and hands
 * its root to bind. bind resolves each child by id and constructs the binding only when all four
 * exist; otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemTtStudentTrialExamsGraphicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTrialNumber;

  @NonNull
  public final ProgressBar verticalProgress;

  /**
   * zemin is typed only as View, so its lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View zemin;

  private ItemTtStudentTrialExamsGraphicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoint, @NonNull TextView tvTrialNumber,
      @NonNull ProgressBar verticalProgress, @NonNull View zemin) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvTrialNumber = tvTrialNumber;
    this.verticalProgress = verticalProgress;
    this.zemin = zemin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtStudentTrialExamsGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtStudentTrialExamsGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's root, then added
    // to parent by hand when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tt_student_trial_exams_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtStudentTrialExamsGraphicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order (tvPoint, then tvTrialNumber, and so on), so when several ids
      // are missing, the earliest one is reported.
      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTrialNumber;
      TextView tvTrialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialNumber == null) {
        break missingId;
      }

      id = R.id.verticalProgress;
      ProgressBar verticalProgress = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgress == null) {
        break missingId;
      }

      id = R.id.zemin;
      View zemin = ViewBindings.findChildViewById(rootView, id);
      if (zemin == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemTtStudentTrialExamsGraphicBinding((ConstraintLayout) rootView, tvPoint,
          tvTrialNumber, verticalProgress, zemin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
