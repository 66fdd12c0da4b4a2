/*
 * Binds an exam report row whose root LinearLayout holds group name, solve ratio and success
 * sections, plus a detail icon and a card view. Either inflate overload inflates the row layout
 * and passes it to bind, and bind can also be given a view inflated elsewhere. bind checks nine
 * ids one after another and stores each child it finds in a final field. It fails on the first
 * missing one, so every public field of a returned binding is non-null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListTeacherExamReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView detailIcon;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layGroupName;

  @NonNull
  public final LinearLayout laySolveRatio;

  /**
   * laySuccess is a ConstraintLayout, while layDetail, layGroupName and laySolveRatio are
   * LinearLayouts. Changing a container's type in the layout means changing its field type here
   * too, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout laySuccess;

  @NonNull
  public final TextView solveRatioTextView;

  @NonNull
  public final CardView successCardView;

  @NonNull
  public final TextView successTextView;

  private LayoutListTeacherExamReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView detailIcon, @NonNull TextView groupNameTextView,
      @NonNull LinearLayout layDetail, @NonNull LinearLayout layGroupName,
      @NonNull LinearLayout laySolveRatio, @NonNull ConstraintLayout laySuccess,
      @NonNull TextView solveRatioTextView, @NonNull CardView successCardView,
      @NonNull TextView successTextView) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.groupNameTextView = groupNameTextView;
    this.layDetail = layDetail;
    this.layGroupName = layGroupName;
    this.laySolveRatio = laySolveRatio;
    this.laySuccess = laySuccess;
    this.solveRatioTextView = solveRatioTextView;
    this.successCardView = successCardView;
    this.successTextView = successTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherExamReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherExamReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added below only when
    // attachToParent is true. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_list_teacher_exam_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherExamReportItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break at any step leaves the
      // failing id in place for the message built after the block.
      id = R.id.detailIcon;
      VelmevexFontImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layGroupName;
      LinearLayout layGroupName = ViewBindings.findChildViewById(rootView, id);
      if (layGroupName == null) {
        break missingId;
      }

      id = R.id.laySolveRatio;
      LinearLayout laySolveRatio = ViewBindings.findChildViewById(rootView, id);
      if (laySolveRatio == null) {
        break missingId;
      }

      id = R.id.laySuccess;
      ConstraintLayout laySuccess = ViewBindings.findChildViewById(rootView, id);
      if (laySuccess == null) {
        break missingId;
      }

      id = R.id.solveRatioTextView;
      TextView solveRatioTextView = ViewBindings.findChildViewById(rootView, id);
      if (solveRatioTextView == null) {
        break missingId;
      }

      id = R.id.successCardView;
      // The layout must use the androidx CardView class, or a subclass, under successCardView for
      // this typed assignment to succeed.
      CardView successCardView = ViewBindings.findChildViewById(rootView, id);
      if (successCardView == null) {
        break missingId;
      }

      id = R.id.successTextView;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      return new LayoutListTeacherExamReportItemBinding((LinearLayout) rootView, detailIcon,
          groupNameTextView, layDetail, layGroupName, laySolveRatio, laySuccess, solveRatioTextView,
          successCardView, successTextView);
    }
    // This point is reached only through a break, with id naming the first absent view. For
    // example, a layout lacking both laySolveRatio and successTextView reports laySolveRatio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
