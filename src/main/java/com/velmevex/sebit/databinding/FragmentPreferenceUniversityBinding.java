/*
 * Holds typed references to the ten required children of the fragment_preference_university
 * layout, among them a search EditText, a RecyclerView, a select-all CheckBox and its
 * LinearLayout. An instance is created in one way only: inflate builds the view tree and hands it
 * to bind, or a caller passes an existing tree to bind. bind searches for each child ID in
 * alphabetical order of field name and calls the private constructor only once every lookup has
 * returned a view. Any missing child stops the process with a NullPointerException that names its
 * resource, so a returned binding never holds a null field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class FragmentPreferenceUniversityBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout that bind received, so callers can add it to a
   * container or return it as a fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextUniversity;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleUniversity;

  @NonNull
  public final TextView totalCountTextView;

  @NonNull
  public final RecyclerView universityListRecyclerview;

  @NonNull
  public final EditText universitySearchEditText;

  /**
   * Private, so a binding can only be obtained after bind has found every view; the constructor
   * itself accepts its arguments without checks.
   */
  private FragmentPreferenceUniversityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView detailTextUniversity, @NonNull AppCompatButton nextButton,
      @NonNull LinearLayout selectAllLayout, @NonNull AppCompatButton showListButton,
      @NonNull TextView titleUniversity, @NonNull TextView totalCountTextView,
      @NonNull RecyclerView universityListRecyclerview,
      @NonNull EditText universitySearchEditText) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextUniversity = detailTextUniversity;
    this.nextButton = nextButton;
    this.selectAllLayout = selectAllLayout;
    this.showListButton = showListButton;
    this.titleUniversity = titleUniversity;
    this.totalCountTextView = totalCountTextView;
    this.universityListRecyclerview = universityListRecyclerview;
    this.universitySearchEditText = universitySearchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent; the parent
    // is passed only to derive the root's layout params.
    View root = inflater.inflate(R.layout.fragment_preference_university, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so they enforce the same rule about missing views as a
    // direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceUniversityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share a single exit; because id is set before
    // each search, it still holds the failing ID after the break.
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

      id = R.id.detail_text_university;
      TextView detailTextUniversity = ViewBindings.findChildViewById(rootView, id);
      if (detailTextUniversity == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.show_list_button;
      AppCompatButton showListButton = ViewBindings.findChildViewById(rootView, id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.title_university;
      TextView titleUniversity = ViewBindings.findChildViewById(rootView, id);
      if (titleUniversity == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      id = R.id.university_list_recyclerview;
      RecyclerView universityListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (universityListRecyclerview == null) {
        break missingId;
      }

      // Last of the ten lookups. Example: if only this view is absent, the nine earlier lookups
      // succeed and id stays at R.id.university_search_edit_text for the error below.
      id = R.id.university_search_edit_text;
      EditText universitySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (universitySearchEditText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all ten
      // children were found.
      return new FragmentPreferenceUniversityBinding((ConstraintLayout) rootView,
          allCheckedCheckBox, bottomButtonsLayout, detailTextUniversity, nextButton,
          selectAllLayout, showListButton, titleUniversity, totalCountTextView,
          universityListRecyclerview, universitySearchEditText);
    }
    // Only the first missing ID in lookup order appears in the message; the resource name ends in
    // id/ followed by the ID's name, for example id/university_search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
