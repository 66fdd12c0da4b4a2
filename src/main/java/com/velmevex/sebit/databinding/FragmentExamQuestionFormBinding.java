/*
 * Gives typed access to the views of the exam question form layout, built either by inflating that
 * layout or from a view already inflated. Both inflate overloads end in bind. bind looks up five
 * required child views in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. The result holds only final references, set once in the private
 * constructor, so callers read the views through its fields and the root through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentExamQuestionFormBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout questionFormTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topMarginAra;

  @NonNull
  public final TextView tvQuestionOrder;

  @NonNull
  public final TextView tvTotalQuestionCount;

  private FragmentExamQuestionFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout questionFormTab, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topMarginAra, @NonNull TextView tvQuestionOrder,
      @NonNull TextView tvTotalQuestionCount) {
    this.rootView = rootView;
    this.questionFormTab = questionFormTab;
    this.recyclerView = recyclerView;
    this.topMarginAra = topMarginAra;
    this.tvQuestionOrder = tvQuestionOrder;
    this.tvTotalQuestionCount = tvTotalQuestionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand below. parent is still
    // passed so the root gets layout parameters from it. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_exam_question_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it was looking for,
    // and the return is reached only when all five lookups succeed. Example: if questionFormTab is
    // found but recyclerView is not, id is R.id.recyclerView at the break, so the message names
    // recyclerView and the last three views are never searched.
    missingId: {
      id = R.id.questionFormTab;
      LinearLayout questionFormTab = ViewBindings.findChildViewById(rootView, id);
      if (questionFormTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topMarginAra;
      RelativeLayout topMarginAra = ViewBindings.findChildViewById(rootView, id);
      if (topMarginAra == null) {
        break missingId;
      }

      id = R.id.tvQuestionOrder;
      TextView tvQuestionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOrder == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestionCount;
      TextView tvTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestionCount == null) {
        break missingId;
      }

      return new FragmentExamQuestionFormBinding((RelativeLayout) rootView, questionFormTab,
          recyclerView, topMarginAra, tvQuestionOrder, tvTotalQuestionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
