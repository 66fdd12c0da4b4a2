/*
 * Gives typed, non-null references to nine views of the fragment_preference_education_style layout
 * and to its ConstraintLayout root. Either inflate overload builds the view tree from that layout
 * and passes it to bind. bind finds every view by id and only then calls the private constructor,
 * so an instance exists only when all nine views were found. The fields are public and final, so
 * callers read them directly, and getRoot returns the same view that bind searched.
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

public final class FragmentPreferenceEducationStyleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView bottomDetailTextEducationStyle;

  @NonNull
  public final TextView detailTextEducationStyle;

  @NonNull
  public final RecyclerView educationStyleListRecyclerview;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleEducationStyle;

  @NonNull
  public final TextView totalCountTextView;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the constructor itself checks nothing.
   */
  private FragmentPreferenceEducationStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView bottomDetailTextEducationStyle, @NonNull TextView detailTextEducationStyle,
      @NonNull RecyclerView educationStyleListRecyclerview, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatButton showListButton, @NonNull TextView titleEducationStyle,
      @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.bottomDetailTextEducationStyle = bottomDetailTextEducationStyle;
    this.detailTextEducationStyle = detailTextEducationStyle;
    this.educationStyleListRecyclerview = educationStyleListRecyclerview;
    this.nextButton = nextButton;
    this.showListButton = showListButton;
    this.titleEducationStyle = titleEducationStyle;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the layout attributes
   * on the root element are not applied until the view is added to a container.
   */
  @NonNull
  public static FragmentPreferenceEducationStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceEducationStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets layout
    // params that suit it, and the add is done separately below. With attachToParent true, a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preference_education_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceEducationStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; reaching the return means all nine were found. Lookups run in field order, so if
    // next_button and title_education_style are both absent, the error names next_button.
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

      id = R.id.bottom_detail_text_education_style;
      TextView bottomDetailTextEducationStyle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailTextEducationStyle == null) {
        break missingId;
      }

      id = R.id.detail_text_education_style;
      TextView detailTextEducationStyle = ViewBindings.findChildViewById(rootView, id);
      if (detailTextEducationStyle == null) {
        break missingId;
      }

      id = R.id.education_style_list_recyclerview;
      RecyclerView educationStyleListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (educationStyleListRecyclerview == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.show_list_button;
      AppCompatButton showListButton = ViewBindings.findChildViewById(rootView, id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.title_education_style;
      TextView titleEducationStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleEducationStyle == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentPreferenceEducationStyleBinding((ConstraintLayout) rootView,
          allCheckedCheckBox, bottomButtonsLayout, bottomDetailTextEducationStyle,
          detailTextEducationStyle, educationStyleListRecyclerview, nextButton, showListButton,
          titleEducationStyle, totalCountTextView);
    }
    // getResourceName gives the full package:id/entry_name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
