/*
 * Inflates or wraps the fragment_user_guidance_list layout, whose root is a RelativeLayout, and
 * holds eight required child views, among them a RecyclerView, a Spinner and a
 * VelmevexFontImageView. Both inflate overloads pass false to the inflater, attach by hand when
 * asked, and then call bind. bind looks up the children in a fixed order and either returns a
 * binding with every field non-null or throws a NullPointerException naming the first missing ID.
 * The binding keeps only view references and sets no adapters or listeners.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_user_guidance_list.
 */
public final class FragmentUserGuidanceListBinding implements ViewBinding {
  /**
   * The same object the caller inflated or passed to bind, returned by getRoot typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final VelmevexFontImageView editGuidance;

  @NonNull
  public final Spinner guidanceSpinner;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView noListItemButton;

  @NonNull
  public final LinearLayout noListItemLayout;

  /**
   * Only the view is bound; any adapter or layout manager must be set by the code that uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTargetNets;

  private FragmentUserGuidanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull VelmevexFontImageView editGuidance,
      @NonNull Spinner guidanceSpinner, @NonNull LinearLayout layoutTop,
      @NonNull TextView noListItemButton, @NonNull LinearLayout noListItemLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTargetNets) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.editGuidance = editGuidance;
    this.guidanceSpinner = guidanceSpinner;
    this.layoutTop = layoutTop;
    this.noListItemButton = noListItemButton;
    this.noListItemLayout = noListItemLayout;
    this.recyclerView = recyclerView;
    this.tvTargetNets = tvTargetNets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGuidanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies LayoutParams for the root even though it is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_user_guidance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGuidanceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both guidanceSpinner and recyclerView are missing, the
    // exception names guidanceSpinner, because the first failed lookup breaks out and the rest
    // never run.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.editGuidance;
      VelmevexFontImageView editGuidance = ViewBindings.findChildViewById(rootView, id);
      if (editGuidance == null) {
        break missingId;
      }

      id = R.id.guidanceSpinner;
      // A view with this ID that is not a Spinner fails here with a ClassCastException instead of
      // the missing-ID error.
      Spinner guidanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (guidanceSpinner == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.noListItemButton;
      TextView noListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (noListItemButton == null) {
        break missingId;
      }

      id = R.id.noListItemLayout;
      LinearLayout noListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noListItemLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTargetNets;
      TextView tvTargetNets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNets == null) {
        break missingId;
      }

      return new FragmentUserGuidanceListBinding((RelativeLayout) rootView, bottomBar, editGuidance,
          guidanceSpinner, layoutTop, noListItemButton, noListItemLayout, recyclerView,
          tvTargetNets);
    }
    // id still holds the ID of the lookup that failed, so the resource name in the message points
    // to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
