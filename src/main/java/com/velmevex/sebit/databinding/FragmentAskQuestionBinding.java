/*
 * Gives typed access to thirteen views of the fragment_ask_question layout under a
 * ConstraintLayout root: four TextViews, two ButtonWithFontIcon views, an ImageView, a
 * RecyclerView, a SwipeRefreshLayout and four layout containers. Both inflate overloads build the
 * view tree and pass its root to bind. bind searches the thirteen ids in declaration order. It
 * either fills the private constructor or throws NullPointerException naming the first absent id.
 * The fields are final and set once, so they keep referring to the views found at bind time even
 * if the tree changes later.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class FragmentAskQuestionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ButtonWithFontIcon buttonOpenCamera;

  @NonNull
  public final ButtonWithFontIcon buttonSelectFile;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutExpandedButtons;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewQuestion;

  @NonNull
  public final TextView tvQuestionRightCount;

  @NonNull
  public final TextView tvTop;

  private FragmentAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ButtonWithFontIcon buttonOpenCamera,
      @NonNull ButtonWithFontIcon buttonSelectFile, @NonNull ImageView ivInfo,
      @NonNull ConstraintLayout layoutEmpty, @NonNull LinearLayout layoutExpandedButtons,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout subContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvName,
      @NonNull TextView tvNewQuestion, @NonNull TextView tvQuestionRightCount,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonOpenCamera = buttonOpenCamera;
    this.buttonSelectFile = buttonSelectFile;
    this.ivInfo = ivInfo;
    this.layoutEmpty = layoutEmpty;
    this.layoutExpandedButtons = layoutExpandedButtons;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvName = tvName;
    this.tvNewQuestion = tvNewQuestion;
    this.tvQuestionRightCount = tvQuestionRightCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: null parent and no attach, so the root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null, since calling addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonOpenCamera;
      // Both ButtonWithFontIcon lookups rely on the implicit cast from the generic result. A view
      // of another class under these ids throws ClassCastException rather than producing the
      // missing-view report.
      ButtonWithFontIcon buttonOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCamera == null) {
        break missingId;
      }

      id = R.id.buttonSelectFile;
      ButtonWithFontIcon buttonSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFile == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // layoutEmpty shares its ConstraintLayout type with the root, but findChildViewById searches
      // only below the root. The root itself never satisfies this lookup, even if it carried this
      // id.
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutExpandedButtons;
      LinearLayout layoutExpandedButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandedButtons == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // RecyclerView and SwipeRefreshLayout are the androidx classes imported above, so the layout
      // must declare these classes or subclasses of them for the casts to succeed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewQuestion;
      TextView tvNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionRightCount;
      TextView tvQuestionRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRightCount == null) {
        break missingId;
      }

      id = R.id.tvTop;
      // Example: a layout lacking only tvTop passes twelve lookups, then breaks with id equal to
      // R.id.tvTop, so the message ends with tvTop's full resource name.
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentAskQuestionBinding((ConstraintLayout) rootView, bottomLayout,
          buttonOpenCamera, buttonSelectFile, ivInfo, layoutEmpty, layoutExpandedButtons,
          recyclerView, subContainer, swipeRefreshLayout, tvName, tvNewQuestion,
          tvQuestionRightCount, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
