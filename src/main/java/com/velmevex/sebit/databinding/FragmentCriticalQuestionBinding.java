/*
 * Gives typed access to the two required children of the fragment_critical_question layout, whose
 * root is a RelativeLayout. The two children are a LoadingShimmerView and a LinearLayout
 * container. inflate builds the layout and can add it to a parent, then passes the root to bind.
 * bind looks up loadingShimmer before tagViewContainer and throws naming whichever id it fails to
 * find first.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.LoadingShimmerView;
import com.velmevex.sebit.R;

public final class FragmentCriticalQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom LoadingShimmerView, so the view under R.id.loadingShimmer must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final LoadingShimmerView loadingShimmer;

  /**
   * Typed as LinearLayout; a container of another ViewGroup class under R.id.tagViewContainer
   * fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout tagViewContainer;

  private FragmentCriticalQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingShimmerView loadingShimmer, @NonNull LinearLayout tagViewContainer) {
    this.rootView = rootView;
    this.loadingShimmer = loadingShimmer;
    this.tagViewContainer = tagViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_critical_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are absent the exception names loadingShimmer only.
      id = R.id.loadingShimmer;
      LoadingShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.tagViewContainer;
      LinearLayout tagViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagViewContainer == null) {
        break missingId;
      }

      // Both children were found when this runs; the cast still requires the layout root to be a
      // RelativeLayout.
      return new FragmentCriticalQuestionBinding((RelativeLayout) rootView, loadingShimmer,
          tagViewContainer);
    }
    // getResourceName resolves the id left by the failed lookup, for example
    // com.velmevex.sebit:id/tagViewContainer when only that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
