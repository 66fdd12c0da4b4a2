/*
 * Holds typed references to the views of the fragment_student_parent_adding_bottom_sheet layout:
 * five text inputs, a save button and the LinearLayout root. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which looks up each required child by id in a fixed order and throws as soon as one
 * is absent. Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentStudentParentAddingBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText parentCellPhoneEditText;

  @NonNull
  public final EditText parentIdNoEditText;

  @NonNull
  public final EditText parentNameEditText;

  @NonNull
  public final EditText parentSurnameEditText;

  /**
   * Same object as rootView: bind assigns both from the one root view, not from a child lookup.
   */
  @NonNull
  public final LinearLayout studentParentAddingContainer;

  @NonNull
  public final AppCompatButton studentParentSaveButton;

  private FragmentStudentParentAddingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailEditText, @NonNull EditText parentCellPhoneEditText,
      @NonNull EditText parentIdNoEditText, @NonNull EditText parentNameEditText,
      @NonNull EditText parentSurnameEditText, @NonNull LinearLayout studentParentAddingContainer,
      @NonNull AppCompatButton studentParentSaveButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.parentCellPhoneEditText = parentCellPhoneEditText;
    this.parentIdNoEditText = parentIdNoEditText;
    this.parentNameEditText = parentNameEditText;
    this.parentSurnameEditText = parentSurnameEditText;
    this.studentParentAddingContainer = studentParentAddingContainer;
    this.studentParentSaveButton = studentParentSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentStudentParentAddingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentParentAddingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the call returns the layout root itself, not parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_student_parent_adding_bottom_sheet, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentParentAddingBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names exactly the
    // view not found; e.g. if emailEditText is found but parentCellPhoneEditText is not, the
    // message names the parentCellPhoneEditText id.
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.parentCellPhoneEditText;
      EditText parentCellPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentCellPhoneEditText == null) {
        break missingId;
      }

      id = R.id.parentIdNoEditText;
      EditText parentIdNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentIdNoEditText == null) {
        break missingId;
      }

      id = R.id.parentNameEditText;
      EditText parentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentNameEditText == null) {
        break missingId;
      }

      id = R.id.parentSurnameEditText;
      EditText parentSurnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentSurnameEditText == null) {
        break missingId;
      }

      // findChildViewById skips the root view itself, so the container is taken from the root by
      // cast; a root that is not a LinearLayout throws ClassCastException here, before the save
      // button is checked.
      LinearLayout studentParentAddingContainer = (LinearLayout) rootView;

      id = R.id.student_parent_save_button;
      AppCompatButton studentParentSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (studentParentSaveButton == null) {
        break missingId;
      }

      return new FragmentStudentParentAddingBottomSheetBinding((LinearLayout) rootView, emailEditText,
          parentCellPhoneEditText, parentIdNoEditText, parentNameEditText, parentSurnameEditText,
          studentParentAddingContainer, studentParentSaveButton);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
