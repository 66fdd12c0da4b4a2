/*
 * Holds typed references to a question screen's views, with a RelativeLayout as the root. Both
 * inflate overloads build the view tree and pass it to bind. bind finds the loading shimmer and
 * the question container by id and stores them in the final fields. Callers then use the fields
 * and getRoot rather than searching the tree again.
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

public final class FragmentOsymquestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingShimmerView loadingShimmer;

  @NonNull
  public final LinearLayout questionContainer;

  private FragmentOsymquestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingShimmerView loadingShimmer, @NonNull LinearLayout questionContainer) {
    this.rootView = rootView;
    this.loadingShimmer = loadingShimmer;
    this.questionContainer = questionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOsymquestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOsymquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params. The view is
    // attached here only on request, which means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_osymquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOsymquestionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Breaking out of this block therefore leaves it naming the
    // first view that was not found. For example, if the shimmer is found but the container is
    // missing, the exception names the container's id.
    missingId: {
      id = R.id.loadingShimmer;
      LoadingShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new FragmentOsymquestionBinding((RelativeLayout) rootView, loadingShimmer,
          questionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
