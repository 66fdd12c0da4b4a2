/*
 * Binds the dialog_guidance_filter_layout layout: its root LinearLayout, ten TextViews and one
 * Material RangeSlider. inflate always routes through bind, which resolves each child id in a
 * fixed order. It either returns the finished binding or throws naming the first id not found. No
 * state exists beyond the final view references set once in the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.velmevex.sebit.R;

public final class DialogGuidanceFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field named as a button is typed TextView, so the layout may use TextView or any
   * subclass such as Button under these ids.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView cityButton;

  @NonNull
  public final TextView educationLevelButton;

  @NonNull
  public final TextView educationStyleButton;

  /**
   * Typed RangeSlider, so callers reach the slider's own methods without a cast.
   */
  @NonNull
  public final RangeSlider pointRangeSeekBar;

  @NonNull
  public final TextView pointRangeTextView;

  @NonNull
  public final TextView pointTypeButton;

  @NonNull
  public final TextView programsButton;

  @NonNull
  public final TextView scholarshipRateButton;

  @NonNull
  public final TextView universityButton;

  @NonNull
  public final TextView universityTypeButton;

  private DialogGuidanceFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView cityButton,
      @NonNull TextView educationLevelButton, @NonNull TextView educationStyleButton,
      @NonNull RangeSlider pointRangeSeekBar, @NonNull TextView pointRangeTextView,
      @NonNull TextView pointTypeButton, @NonNull TextView programsButton,
      @NonNull TextView scholarshipRateButton, @NonNull TextView universityButton,
      @NonNull TextView universityTypeButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cityButton = cityButton;
    this.educationLevelButton = educationLevelButton;
    this.educationStyleButton = educationStyleButton;
    this.pointRangeSeekBar = pointRangeSeekBar;
    this.pointRangeTextView = pointRangeTextView;
    this.pointTypeButton = pointTypeButton;
    this.programsButton = programsButton;
    this.scholarshipRateButton = scholarshipRateButton;
    this.universityButton = universityButton;
    this.universityTypeButton = universityTypeButton;
  }

  /**
   * Returns the root typed as LinearLayout, covariant with ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidanceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidanceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root, which bind and the
    // LinearLayout cast need; attaching is done by addView just below instead.
    View root = inflater.inflate(R.layout.dialog_guidance_filter_layout, parent, false);
    // A true flag with a null parent fails at addView, so both must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidanceFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id lives outside the labelled block so the code after it can still read the id that caused
    // the break.
    missingId: {
      // Order matters for reporting: when several ids are absent, only the earliest one here
      // appears in the exception.
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cityButton;
      TextView cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.educationLevelButton;
      TextView educationLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelButton == null) {
        break missingId;
      }

      id = R.id.educationStyleButton;
      TextView educationStyleButton = ViewBindings.findChildViewById(rootView, id);
      if (educationStyleButton == null) {
        break missingId;
      }

      id = R.id.pointRangeSeekBar;
      // findChildViewById is generic, so the found view is cast to RangeSlider; a different view
      // type under this id throws ClassCastException instead of the missing-view error.
      RangeSlider pointRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pointRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.pointRangeTextView;
      TextView pointRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointRangeTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeButton;
      TextView pointTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeButton == null) {
        break missingId;
      }

      id = R.id.programsButton;
      TextView programsButton = ViewBindings.findChildViewById(rootView, id);
      if (programsButton == null) {
        break missingId;
      }

      id = R.id.scholarshipRateButton;
      TextView scholarshipRateButton = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipRateButton == null) {
        break missingId;
      }

      id = R.id.universityButton;
      TextView universityButton = ViewBindings.findChildViewById(rootView, id);
      if (universityButton == null) {
        break missingId;
      }

      id = R.id.universityTypeButton;
      TextView universityTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (universityTypeButton == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout.
      return new DialogGuidanceFilterLayoutBinding((LinearLayout) rootView, applyButton, cityButton,
          educationLevelButton, educationStyleButton, pointRangeSeekBar, pointRangeTextView,
          pointTypeButton, programsButton, scholarshipRateButton, universityButton,
          universityTypeButton);
    }
    // Example: if only universityTypeButton is absent, all ten earlier lookups pass, id ends as
    // R.id.universityTypeButton, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
