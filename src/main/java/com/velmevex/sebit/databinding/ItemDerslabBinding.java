/*
 * Binds the item_derslab layout: a ConstraintLayout root with a LinearLayout dateLayout and nine
 * TextViews, covering title, description, owner, date, attendance status and more. inflate creates
 * the tree and delegates to bind. bind looks up all ten child views by id in a fixed order and
 * only then builds the holder. Any absent view stops binding with a NullPointerException naming
 * its id, so code using the fields can rely on each one being present.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemDerslabBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView lengthTextView;

  @NonNull
  public final TextView tvAttendanceStatus;

  @NonNull
  public final TextView tvContinueInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetailsButton;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvStartButton;

  @NonNull
  public final TextView tvTitle;

  private ItemDerslabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull TextView lengthTextView,
      @NonNull TextView tvAttendanceStatus, @NonNull TextView tvContinueInfo,
      @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvDetailsButton, @NonNull TextView tvOwner,
      @NonNull TextView tvStartButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.lengthTextView = lengthTextView;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvContinueInfo = tvContinueInfo;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDetailsButton = tvDetailsButton;
    this.tvOwner = tvOwner;
    this.tvStartButton = tvStartButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDerslabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDerslabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the manual addView below is what attaches,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_derslab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDerslabBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each step assigns id before its lookup, so breaking out passes the failing id to the message
    // below. Lookups run from dateLayout through tvTitle, so if tvDate and tvTitle are both absent
    // only tvDate is reported.
    missingId: {
      id = R.id.dateLayout;
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException at this line rather than at the null check.
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.lengthTextView;
      TextView lengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (lengthTextView == null) {
        break missingId;
      }

      id = R.id.tvAttendanceStatus;
      TextView tvAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.tvContinueInfo;
      TextView tvContinueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueInfo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailsButton;
      TextView tvDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsButton == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvStartButton;
      TextView tvStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStartButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Arguments follow the constructor's parameter
      // order, and the root cast throws if the layout root is not a ConstraintLayout.
      return new ItemDerslabBinding((ConstraintLayout) rootView, dateLayout, lengthTextView,
          tvAttendanceStatus, tvContinueInfo, tvDate, tvDescription, tvDetailsButton, tvOwner,
          tvStartButton, tvTitle);
    }
    // The error text uses the resource name of whichever id the block stopped on, not its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
