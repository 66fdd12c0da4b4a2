/*
 * Gives typed, final references to the views of the fragment_preference_scholarship layout, whose
 * root must be a ConstraintLayout. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that was already inflated. bind looks up every required child by ID and only
 * then builds an instance through the private constructor. If any required view is absent it
 * throws instead, so every public field of a returned instance is non-null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentPreferenceScholarshipBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextScholarship;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView scholarshipListRecyclerview;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleScholarship;

  @NonNull
  public final TextView totalCountTextView;

  /**
   * Private so that instances come only from bind after all lookups succeed; the constructor
   * itself stores references and checks nothing.
   */
  private FragmentPreferenceScholarshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView detailTextScholarship, @NonNull AppCompatButton nextButton,
      @NonNull RecyclerView scholarshipListRecyclerview, @NonNull AppCompatButton showListButton,
      @NonNull TextView titleScholarship, @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextScholarship = detailTextScholarship;
    this.nextButton = nextButton;
    this.scholarshipListRecyclerview = scholarshipListRecyclerview;
    this.showListButton = showListButton;
    this.titleScholarship = titleScholarship;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater: the parent still supplies layout params, but the
    // inflater would return the parent instead of the root if asked to attach, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.fragment_preference_scholarship, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceScholarshipBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup returns null, the break leaves id
    // holding that view's ID for the message below; lookups run in alphabetical order of field
    // name.
    missingId: {
      id = R.id.all_checked_check_box;
      CheckBox allCheckedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedCheckBox == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_scholarship;
      TextView detailTextScholarship = ViewBindings.findChildViewById(rootView, id);
      if (detailTextScholarship == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scholarship_list_recyclerview;
      RecyclerView scholarshipListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipListRecyclerview == null) {
        break missingId;
      }

      id = R.id.show_list_button;
      AppCompatButton showListButton = ViewBindings.findChildViewById(rootView, id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.title_scholarship;
      TextView titleScholarship = ViewBindings.findChildViewById(rootView, id);
      if (titleScholarship == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentPreferenceScholarshipBinding((ConstraintLayout) rootView,
          allCheckedCheckBox, bottomButtonsLayout, detailTextScholarship, nextButton,
          scholarshipListRecyclerview, showListButton, titleScholarship, totalCountTextView);
    }
    // Reached only through a break, so only the first missing view in lookup order is named.
    // Example: with next_button and title_scholarship both absent, the first three lookups
    // succeed, id stops at R.id.next_button, and the message ends in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
