/*
 * Gives typed access to the required children of layout_list_extra_study_item under a
 * RelativeLayout root. Both inflate overloads end in bind, which also accepts a tree inflated
 * elsewhere. bind looks the IDs up in field order, alphabetical here, and stops at the first
 * missing one by throwing a NullPointerException with its resource name. Otherwise it passes every
 * view to the private constructor. An instance holds only references into the single tree it was
 * bound to.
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

/**
 * Binding for layout_list_extra_study_item with fifteen required children. Several fields named as
 * buttons are typed LinearLayout or VelmevexFontImageView, so code using them gets only those types'
 * methods.
 */
public final class LayoutListExtraStudyItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; rlContainer is a separate RelativeLayout found
   * under it by its own ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final TextView lengthTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final VelmevexFontImageView openOptionButton;

  @NonNull
  public final LinearLayout openTestButton;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final LinearLayout participantListButton;

  @NonNull
  public final TextView participantNumberTextView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout startVirtualClassButton;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so bind is the only caller; it stores the sixteen references as given, so its non-null
   * guarantee comes from bind's checks.
   */
  private LayoutListExtraStudyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout editButton, @NonNull TextView lengthTextView,
      @NonNull TextView locationTextView, @NonNull VelmevexFontImageView openOptionButton,
      @NonNull LinearLayout openTestButton, @NonNull TextView ownerNameTextView,
      @NonNull LinearLayout participantListButton, @NonNull TextView participantNumberTextView,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayout startVirtualClassButton,
      @NonNull TextView subjectTextView, @NonNull TextView titleTextView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.dateLayout = dateLayout;
    this.editButton = editButton;
    this.lengthTextView = lengthTextView;
    this.locationTextView = locationTextView;
    this.openOptionButton = openOptionButton;
    this.openTestButton = openTestButton;
    this.ownerNameTextView = ownerNameTextView;
    this.participantListButton = participantListButton;
    this.participantNumberTextView = participantNumberTextView;
    this.rlContainer = rlContainer;
    this.startVirtualClassButton = startVirtualClassButton;
    this.subjectTextView = subjectTextView;
    this.titleTextView = titleTextView;
    this.tvDate = tvDate;
  }

  /**
   * Returns the RelativeLayout bind was called with, not rlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListExtraStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived LayoutParams; the
    // three-argument form lets the inflater build them from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListExtraStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the result the inflated root; with true,
    // LayoutInflater would return the parent instead, and bind would search and cast the parent.
    View root = inflater.inflate(R.layout.layout_list_extra_study_item, parent, false);
    // A true flag needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListExtraStudyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courseNameTextView;
      // The declared local type drives an unchecked generic cast, so a view of another class under
      // this ID throws ClassCastException here, not the missing-view NullPointerException.
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.editButton;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.lengthTextView;
      TextView lengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (lengthTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.openOptionButton;
      // If the layout changes the class of this view, this declared type must change with it, or
      // binding fails at this assignment.
      VelmevexFontImageView openOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (openOptionButton == null) {
        break missingId;
      }

      id = R.id.openTestButton;
      LinearLayout openTestButton = ViewBindings.findChildViewById(rootView, id);
      if (openTestButton == null) {
        break missingId;
      }

      id = R.id.ownerNameTextView;
      TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.participantListButton;
      LinearLayout participantListButton = ViewBindings.findChildViewById(rootView, id);
      if (participantListButton == null) {
        break missingId;
      }

      id = R.id.participantNumberTextView;
      TextView participantNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantNumberTextView == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.startVirtualClassButton;
      LinearLayout startVirtualClassButton = ViewBindings.findChildViewById(rootView, id);
      if (startVirtualClassButton == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have found views; a root that isn't a RelativeLayout
      // fails this cast with ClassCastException.
      return new LayoutListExtraStudyItemBinding((RelativeLayout) rootView, courseNameTextView,
          dateLayout, editButton, lengthTextView, locationTextView, openOptionButton, openTestButton,
          ownerNameTextView, participantListButton, participantNumberTextView, rlContainer,
          startVirtualClassButton, subjectTextView, titleTextView, tvDate);
    }
    // id holds the ID of the failed lookup; for example, if openTestButton and tvDate are both
    // missing, the search stops at openTestButton, so only its name appears in the message and
    // tvDate is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
