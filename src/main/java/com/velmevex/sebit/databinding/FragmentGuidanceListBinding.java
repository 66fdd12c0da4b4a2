/*
 * Gives typed access to the guidance list layout: an included filter info bar wrapped in its own
 * binding, a save button, a recycler view, a text view and the layout holding the save controls.
 * Both inflate overloads end in bind, which checks five required views in a fixed order. bind
 * throws a NullPointerException naming the first missing view. The nested bar binding is created
 * as soon as the bar is found, before the other lookups. Fields are final and set once.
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

public final class FragmentGuidanceListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final AppCompatButton guidanceListSaveButton;

  @NonNull
  public final RecyclerView guidanceRecyclerView;

  @NonNull
  public final TextView guidanceSelectsTextView;

  @NonNull
  public final LinearLayout saveChangesLayout;

  private FragmentGuidanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar,
      @NonNull AppCompatButton guidanceListSaveButton, @NonNull RecyclerView guidanceRecyclerView,
      @NonNull TextView guidanceSelectsTextView, @NonNull LinearLayout saveChangesLayout) {
    this.rootView = rootView;
    this.filterInfoBar = filterInfoBar;
    this.guidanceListSaveButton = guidanceListSaveButton;
    this.guidanceRecyclerView = guidanceRecyclerView;
    this.guidanceSelectsTextView = guidanceSelectsTextView;
    this.saveChangesLayout = saveChangesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_guidance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidanceListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filterInfoBar;
      // The included bar is found as a plain View and wrapped by
      // LayoutInfoBarForFilterBinding.bind. The field stores that binding, and the remaining
      // lookups run only after this call returns.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      // These IDs use underscores while the fields use camelCase, so a failure message names the
      // underscored resource, for example guidance_list_save_button rather than
      // guidanceListSaveButton.
      id = R.id.guidance_list_save_button;
      AppCompatButton guidanceListSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (guidanceListSaveButton == null) {
        break missingId;
      }

      id = R.id.guidance_recycler_view;
      RecyclerView guidanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guidanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidance_selects_text_view;
      TextView guidanceSelectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (guidanceSelectsTextView == null) {
        break missingId;
      }

      id = R.id.save_changes_layout;
      LinearLayout saveChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesLayout == null) {
        break missingId;
      }

      return new FragmentGuidanceListBinding((ConstraintLayout) rootView, binding_filterInfoBar,
          guidanceListSaveButton, guidanceRecyclerView, guidanceSelectsTextView, saveChangesLayout);
    }
    // id still holds the failed lookup's ID here, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
