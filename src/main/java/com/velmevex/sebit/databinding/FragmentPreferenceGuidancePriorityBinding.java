/*
 * Holds typed, non-null references to eight views of the fragment_preference_guidance_priority
 * layout and to its ConstraintLayout root. The inflate overloads create the view tree and hand it
 * to bind. bind looks up every view and builds an instance only when none is missing; otherwise it
 * throws. Callers use the public final fields directly, and getRoot returns the view that bind
 * searched.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPreferenceGuidancePriorityBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allProgramsInfo;

  @NonNull
  public final TextView changePointTypeTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView preferencePointTypeInfoTextView;

  @NonNull
  public final RecyclerView priorityRecyclerView;

  @NonNull
  public final TextView resetTextView;

  @NonNull
  public final AppCompatButton startToChooseButton;

  @NonNull
  public final TextView titleProgramPreference;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private FragmentPreferenceGuidancePriorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allProgramsInfo, @NonNull TextView changePointTypeTextView,
      @NonNull LinearLayout infoLayout, @NonNull TextView preferencePointTypeInfoTextView,
      @NonNull RecyclerView priorityRecyclerView, @NonNull TextView resetTextView,
      @NonNull AppCompatButton startToChooseButton,
      @NonNull TextView titleProgramPreference) {
    this.rootView = rootView;
    this.allProgramsInfo = allProgramsInfo;
    this.changePointTypeTextView = changePointTypeTextView;
    this.infoLayout = infoLayout;
    this.preferencePointTypeInfoTextView = preferencePointTypeInfoTextView;
    this.priorityRecyclerView = priorityRecyclerView;
    this.resetTextView = resetTextView;
    this.startToChooseButton = startToChooseButton;
    this.titleProgramPreference = titleProgramPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root element's layout attributes become layout params only
   * when the view is later added to a container.
   */
  @NonNull
  public static FragmentPreferenceGuidancePriorityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceGuidancePriorityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only shapes the root's layout
    // params, and attaching happens in the explicit addView below, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_preference_guidance_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a lookup failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceGuidancePriorityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at the id that was not found. The lookups run in
    // field order, so with info_layout and reset_text_view both missing, the message names
    // info_layout.
    missingId: {
      id = R.id.all_programs_info;
      TextView allProgramsInfo = ViewBindings.findChildViewById(rootView, id);
      if (allProgramsInfo == null) {
        break missingId;
      }

      id = R.id.change_point_type_text_view;
      TextView changePointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePointTypeTextView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.preference_point_type_info_text_view;
      TextView preferencePointTypeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencePointTypeInfoTextView == null) {
        break missingId;
      }

      id = R.id.priority_recycler_view;
      RecyclerView priorityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priorityRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_text_view;
      TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.start_to_choose_button;
      AppCompatButton startToChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (startToChooseButton == null) {
        break missingId;
      }

      id = R.id.title_program_preference;
      TextView titleProgramPreference = ViewBindings.findChildViewById(rootView, id);
      if (titleProgramPreference == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentPreferenceGuidancePriorityBinding((ConstraintLayout) rootView,
          allProgramsInfo, changePointTypeTextView, infoLayout, preferencePointTypeInfoTextView,
          priorityRecyclerView, resetTextView, startToChooseButton, titleProgramPreference);
    }
    // The resource name has the form package:id/entry_name, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
