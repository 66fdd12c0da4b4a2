/*
 * Maps the fragment_preference_welcome layout to five typed fields: two buttons, each paired with
 * a text view, and a title text view. inflate creates the layout and passes its root to bind,
 * which can also be called directly on an existing view. bind requires all five children to be
 * present and throws with the first missing ID; otherwise it returns an instance whose fields
 * never change.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentPreferenceWelcomeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allProgramsButton;

  @NonNull
  public final TextView allProgramsInfo;

  @NonNull
  public final AppCompatButton preferenceToolButton;

  @NonNull
  public final TextView preferenceToolInfo;

  @NonNull
  public final TextView titleProgramPreference;

  /**
   * Called only from bind, once all five views are known to be non-null.
   */
  private FragmentPreferenceWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allProgramsButton, @NonNull TextView allProgramsInfo,
      @NonNull AppCompatButton preferenceToolButton, @NonNull TextView preferenceToolInfo,
      @NonNull TextView titleProgramPreference) {
    this.rootView = rootView;
    this.allProgramsButton = allProgramsButton;
    this.allProgramsInfo = allProgramsInfo;
    this.preferenceToolButton = preferenceToolButton;
    this.preferenceToolInfo = preferenceToolInfo;
    this.titleProgramPreference = titleProgramPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_preference_welcome, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first view that was not found.
    missingId: {
      id = R.id.all_programs_button;
      AppCompatButton allProgramsButton = ViewBindings.findChildViewById(rootView, id);
      if (allProgramsButton == null) {
        break missingId;
      }

      id = R.id.all_programs_info;
      TextView allProgramsInfo = ViewBindings.findChildViewById(rootView, id);
      if (allProgramsInfo == null) {
        break missingId;
      }

      id = R.id.preference_tool_button;
      AppCompatButton preferenceToolButton = ViewBindings.findChildViewById(rootView, id);
      if (preferenceToolButton == null) {
        break missingId;
      }

      id = R.id.preference_tool_info;
      TextView preferenceToolInfo = ViewBindings.findChildViewById(rootView, id);
      if (preferenceToolInfo == null) {
        break missingId;
      }

      id = R.id.title_program_preference;
      TextView titleProgramPreference = ViewBindings.findChildViewById(rootView, id);
      if (titleProgramPreference == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPreferenceWelcomeBinding((ConstraintLayout) rootView, allProgramsButton,
          allProgramsInfo, preferenceToolButton, preferenceToolInfo, titleProgramPreference);
    }
    // Example: if preference_tool_button is missing, the two lookups before it succeed and the
    // message ends in id/preference_tool_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
