/*
 * Binds the activity_guidance_list layout, exposing its bottom bar, editGuidance icon, spinner,
 * list, list container and empty-state layout as fields. inflate builds the view tree and hands it
 * to bind, which looks up each child by id in a fixed order. bind either returns a complete
 * binding or throws naming the first id it could not find. Every field is set once in the
 * constructor, so a binding exists only when all of its views were found.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityGuidanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final VelmevexFontImageView editGuidance;

  @NonNull
  public final Spinner guidanceSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewContainer;

  @NonNull
  public final LinearLayout thereIsNoGuidanceLayout;

  private ActivityGuidanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout bottomBar,
      @NonNull VelmevexFontImageView editGuidance, @NonNull Spinner guidanceSpinner,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout recyclerViewContainer,
      @NonNull LinearLayout thereIsNoGuidanceLayout) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.bottomBar = bottomBar;
    this.editGuidance = editGuidance;
    this.guidanceSpinner = guidanceSpinner;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.thereIsNoGuidanceLayout = thereIsNoGuidanceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; when attachToParent is true the view is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guidance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.bottomBar;
      // findChildViewById searches below the root by id; a null result means the layout lacks that
      // id under the root.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.editGuidance;
      VelmevexFontImageView editGuidance = ViewBindings.findChildViewById(rootView, id);
      if (editGuidance == null) {
        break missingId;
      }

      id = R.id.guidanceSpinner;
      Spinner guidanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guidanceSpinner == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: with both recyclerView
      // and thereIsNoGuidanceLayout absent, the block exits here and the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      RelativeLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.thereIsNoGuidanceLayout;
      LinearLayout thereIsNoGuidanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (thereIsNoGuidanceLayout == null) {
        break missingId;
      }

      // Reached only when all six looked-up ids resolved; the root is passed twice, once as the
      // root and once as activityContainer.
      return new ActivityGuidanceListBinding((RelativeLayout) rootView, activityContainer, bottomBar,
          editGuidance, guidanceSpinner, recyclerView, recyclerViewContainer, thereIsNoGuidanceLayout);
    }
    // id still holds the last value assigned before the break, so getResourceName turns it into
    // the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
