/*
 * Binds the item_lecture_detail_header layout, whose root is a LinearLayout, so getRoot and the
 * private root field use that type. It exposes a nested LinearLayout contentLayout, an
 * OCourseInfoExtendedGraphView graphView and two TextViews. inflate builds the tree and hands it
 * to bind, which checks the four ids in order and constructs the holder only when all are found.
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

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.R;

public final class ItemLectureDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final OCourseInfoExtendedGraphView graphView;

  @NonNull
  public final TextView suggestionInfo;

  @NonNull
  public final TextView tvSolvedQuestionCount;

  private ItemLectureDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull OCourseInfoExtendedGraphView graphView,
      @NonNull TextView suggestionInfo, @NonNull TextView tvSolvedQuestionCount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.graphView = graphView;
    this.suggestionInfo = suggestionInfo;
    this.tvSolvedQuestionCount = tvSolvedQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLectureDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLectureDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root only takes layout params from parent. It is added manually
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lecture_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLectureDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups go contentLayout, graphView, suggestionInfo, tvSolvedQuestionCount, and each assigns
    // id first, so a break reports the earliest missing view in that order.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.graphView;
      // The typed assignment casts the result, so a view under this id that is not an
      // OCourseInfoExtendedGraphView throws ClassCastException here rather than reaching the null
      // check.
      OCourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.suggestionInfo;
      TextView suggestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInfo == null) {
        break missingId;
      }

      id = R.id.tvSolvedQuestionCount;
      TextView tvSolvedQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvedQuestionCount == null) {
        break missingId;
      }

      // Reached only with all four views present. Unlike the ConstraintLayout-rooted holders, the
      // root is cast to LinearLayout, and another root type throws ClassCastException.
      return new ItemLectureDetailHeaderBinding((LinearLayout) rootView, contentLayout, graphView,
          suggestionInfo, tvSolvedQuestionCount);
    }
    // The message carries the resource name of the id left set by the block, so it always names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
