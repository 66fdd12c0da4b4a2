/*
 * Holds typed, non-null references to ten views of the fragment_preference_program layout,
 * including a search EditText and a select-all LinearLayout, and to its ConstraintLayout root. The
 * inflate overloads build the view tree and pass it to bind. bind resolves every id under that
 * root and creates an instance only when all ten are present, otherwise it throws. Callers read
 * the public final fields directly, and getRoot returns the view that bind searched.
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

public final class FragmentPreferenceProgramBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextProgram;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView programListRecyclerview;

  @NonNull
  public final EditText programSearchEditText;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleProgram;

  @NonNull
  public final TextView totalCountTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private FragmentPreferenceProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView detailTextProgram, @NonNull AppCompatButton nextButton,
      @NonNull RecyclerView programListRecyclerview, @NonNull EditText programSearchEditText,
      @NonNull LinearLayout selectAllLayout, @NonNull AppCompatButton showListButton,
      @NonNull TextView titleProgram, @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextProgram = detailTextProgram;
    this.nextButton = nextButton;
    this.programListRecyclerview = programListRecyclerview;
    this.programSearchEditText = programSearchEditText;
    this.selectAllLayout = selectAllLayout;
    this.showListButton = showListButton;
    this.titleProgram = titleProgram;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the root, so the layout
   * attributes on the root element take effect only when the view is added to a container.
   */
  @NonNull
  public static FragmentPreferenceProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. parent only guides the root's layout params,
    // and the add is done by the explicit addView below, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_preference_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceProgramBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id still holding the id that failed; the return is reached
    // only after all ten succeed. The order is the field order, so if both
    // program_search_edit_text and title_program are missing, program_search_edit_text is
    // reported.
    missingId: {
      // The ids all_checked_check_box, bottom_buttons_layout, next_button, show_list_button and
      // total_count_text_view are also looked up by other bindings here; each search stays inside
      // this rootView, so they resolve to this layout's views.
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

      id = R.id.detail_text_program;
      TextView detailTextProgram = ViewBindings.findChildViewById(rootView, id);
      if (detailTextProgram == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.program_list_recyclerview;
      RecyclerView programListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programListRecyclerview == null) {
        break missingId;
      }

      id = R.id.program_search_edit_text;
      EditText programSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (programSearchEditText == null) {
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

      id = R.id.title_program;
      TextView titleProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new FragmentPreferenceProgramBinding((ConstraintLayout) rootView, allCheckedCheckBox,
          bottomButtonsLayout, detailTextProgram, nextButton, programListRecyclerview,
          programSearchEditText, selectAllLayout, showListButton, titleProgram, totalCountTextView);
    }
    // getResourceName produces the package:id/entry_name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
