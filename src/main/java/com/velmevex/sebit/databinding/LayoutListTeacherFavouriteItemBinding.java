/*
 * Binds the favourite item row, whose root is a RelativeLayout, to typed references for its eleven
 * child views: five LinearLayout buttons, five TextViews and one VelmevexFontImageView. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated row
 * to bind. Both paths end in bind, which looks up every child by id and only then calls the
 * private constructor. Once built, the object holds these references and never reassigns them, so
 * callers can read the fields without further lookups.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListTeacherFavouriteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout changeDateButton;

  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView favNameTextView;

  @NonNull
  public final LinearLayout inspectButton;

  @NonNull
  public final VelmevexFontImageView openOptionButton;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tvDate;

  private LayoutListTeacherFavouriteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout changeDateButton,
      @NonNull LinearLayout copyButton, @NonNull TextView courseNameTextView,
      @NonNull TextView favNameTextView, @NonNull LinearLayout inspectButton,
      @NonNull VelmevexFontImageView openOptionButton, @NonNull TextView ownerNameTextView,
      @NonNull LinearLayout reportButton, @NonNull TextView statusTextView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeDateButton = changeDateButton;
    this.copyButton = copyButton;
    this.courseNameTextView = courseNameTextView;
    this.favNameTextView = favNameTextView;
    this.inspectButton = inspectButton;
    this.openOptionButton = openOptionButton;
    this.ownerNameTextView = ownerNameTextView;
    this.reportButton = reportButton;
    this.statusTextView = statusTextView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_list_teacher_favourite_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherFavouriteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming exactly the view that was missing.
      // The lookups run in this fixed order: with cancelButton present and changeDateButton
      // absent, the error names changeDateButton even if later views are missing too.
      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeDateButton;
      LinearLayout changeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDateButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.favNameTextView;
      TextView favNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (favNameTextView == null) {
        break missingId;
      }

      id = R.id.inspectButton;
      LinearLayout inspectButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectButton == null) {
        break missingId;
      }

      id = R.id.openOptionButton;
      VelmevexFontImageView openOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (openOptionButton == null) {
        break missingId;
      }

      id = R.id.ownerNameTextView;
      TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new LayoutListTeacherFavouriteItemBinding((RelativeLayout) rootView, cancelButton,
          changeDateButton, copyButton, courseNameTextView, favNameTextView, inspectButton,
          openOptionButton, ownerNameTextView, reportButton, statusTextView, tvDate);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // shows which view the layout lacks instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
