/*
 * Provides typed, non-null references to six views of the fragment_preference_point_type layout
 * and to its ConstraintLayout root. inflate creates the view tree, and bind finds each view by id
 * and constructs the binding only when all six exist. The fields are public and final for direct
 * use, and getRoot returns the searched root.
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

public final class FragmentPreferencePointTypeBinding implements ViewBinding {
  /**
   * Private and available only through getRoot; it holds the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextPointType;

  @NonNull
  public final AppCompatButton okayButton;

  @NonNull
  public final RecyclerView pointTypeListRecyclerview;

  @NonNull
  public final TextView titlePointType;

  /**
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private FragmentPreferencePointTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView detailTextPointType, @NonNull AppCompatButton okayButton,
      @NonNull RecyclerView pointTypeListRecyclerview, @NonNull TextView titlePointType) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextPointType = detailTextPointType;
    this.okayButton = okayButton;
    this.pointTypeListRecyclerview = pointTypeListRecyclerview;
    this.titlePointType = titlePointType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout attributes of the root element are not turned into layout
   * params until the view is added to a container.
   */
  @NonNull
  public static FragmentPreferencePointTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencePointTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params. The addView below
    // does any attaching and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_preference_point_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencePointTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, control leaves this block with id holding the id that was not
    // found. Lookups follow field order, so if okay_button and title_point_type are both absent,
    // okay_button is reported.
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

      id = R.id.detail_text_point_type;
      TextView detailTextPointType = ViewBindings.findChildViewById(rootView, id);
      if (detailTextPointType == null) {
        break missingId;
      }

      id = R.id.okay_button;
      AppCompatButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.point_type_list_recyclerview;
      RecyclerView pointTypeListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeListRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_point_type;
      TextView titlePointType = ViewBindings.findChildViewById(rootView, id);
      if (titlePointType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreferencePointTypeBinding((ConstraintLayout) rootView,
          allCheckedCheckBox, bottomButtonsLayout, detailTextPointType, okayButton,
          pointTypeListRecyclerview, titlePointType);
    }
    // Turns the numeric id into its package:id/entry_name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
