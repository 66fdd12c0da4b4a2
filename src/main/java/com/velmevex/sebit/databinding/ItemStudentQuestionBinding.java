/*
 * Wraps the item_student_question layout in an object whose public fields hold its card, image,
 * three LinearLayouts and seven text views as typed views. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated tree to bind. Both routes end in
 * bind, which looks up each child by resource id in a fixed order and builds the instance only
 * when every lookup succeeds. A missing child stops the lookups and raises a NullPointerException
 * naming that resource, so a layout edit that drops an id fails at bind time.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemStudentQuestionBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot; bind requires the view it receives to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFailed;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final LinearLayout layoutSuccessed;

  /**
   * Holds the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateHour;

  @NonNull
  public final TextView tvFoundQuestionCount;

  @NonNull
  public final TextView tvFoundQuestionInfo;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvUniteName;

  private ItemStudentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull LinearLayout layoutFailed,
      @NonNull LinearLayout layoutPending, @NonNull LinearLayout layoutSuccessed,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView tvCourseName,
      @NonNull TextView tvCreateDate, @NonNull TextView tvCreateHour,
      @NonNull TextView tvFoundQuestionCount, @NonNull TextView tvFoundQuestionInfo,
      @NonNull TextView tvNew, @NonNull TextView tvUniteName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutFailed = layoutFailed;
    this.layoutPending = layoutPending;
    this.layoutSuccessed = layoutSuccessed;
    this.parentConstraintLayout = parentConstraintLayout;
    this.tvCourseName = tvCourseName;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateHour = tvCreateHour;
    this.tvFoundQuestionCount = tvFoundQuestionCount;
    this.tvFoundQuestionInfo = tvFoundQuestionInfo;
    this.tvNew = tvNew;
    this.tvUniteName = tvUniteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to turn them into layout
    // parameters, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind is
    // written for; a non-null parent only supplies layout parameters, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_student_question, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.cardView;
      // Each lookup searches below rootView, and this order decides which id is reported when
      // several are missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutFailed;
      LinearLayout layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) {
        break missingId;
      }

      id = R.id.layoutPending;
      LinearLayout layoutPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutPending == null) {
        break missingId;
      }

      id = R.id.layoutSuccessed;
      LinearLayout layoutSuccessed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessed == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root of another view type throws
      // ClassCastException here, once the first five lookups have passed.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCreateHour;
      TextView tvCreateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateHour == null) {
        break missingId;
      }

      id = R.id.tvFoundQuestionCount;
      TextView tvFoundQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvFoundQuestionInfo;
      TextView tvFoundQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundQuestionInfo == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvUniteName;
      TextView tvUniteName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniteName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemStudentQuestionBinding((ConstraintLayout) rootView, cardView, imageView,
          layoutFailed, layoutPending, layoutSuccessed, parentConstraintLayout, tvCourseName,
          tvCreateDate, tvCreateHour, tvFoundQuestionCount, tvFoundQuestionInfo, tvNew,
          tvUniteName);
    }
    // Example: if tvCreateDate is absent, the break leaves id at R.id.tvCreateDate, the six views
    // already found are dropped, tvCreateHour and later views are never searched, and
    // getResourceName turns the int into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
