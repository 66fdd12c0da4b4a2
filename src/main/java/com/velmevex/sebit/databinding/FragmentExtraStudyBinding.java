/*
 * Gives typed access to the extra study layout's spinner, two containers and recycler view. Both
 * inflate overloads inflate the layout and pass it to bind, which checks each required view in
 * order and reports only the first that is missing. All views are held in final fields, fixed at
 * construction. getRoot returns the RelativeLayout that the other views were found under.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentExtraStudyBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top-level element has to be one or the
   * cast throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner extraStudySpinnerType;

  @NonNull
  public final LinearLayout layExtraStudyChange;

  @NonNull
  public final RelativeLayout laySubContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExtraStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner extraStudySpinnerType, @NonNull LinearLayout layExtraStudyChange,
      @NonNull RelativeLayout laySubContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.extraStudySpinnerType = extraStudySpinnerType;
    this.layExtraStudyChange = layExtraStudyChange;
    this.laySubContainer = laySubContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only supplies layout parameters unless
    // attachToParent is true, and in that case parent must not be null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_extra_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: spinner, change layout, sub container, recycler view. Example:
    // if the spinner is missing, the break leaves id as R.id.extraStudySpinnerType and the other
    // three IDs are never checked.
    missingId: {
      id = R.id.extraStudySpinnerType;
      Spinner extraStudySpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (extraStudySpinnerType == null) {
        break missingId;
      }

      id = R.id.layExtraStudyChange;
      LinearLayout layExtraStudyChange = ViewBindings.findChildViewById(rootView, id);
      if (layExtraStudyChange == null) {
        break missingId;
      }

      id = R.id.laySubContainer;
      RelativeLayout laySubContainer = ViewBindings.findChildViewById(rootView, id);
      if (laySubContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentExtraStudyBinding((RelativeLayout) rootView, extraStudySpinnerType,
          layExtraStudyChange, laySubContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
