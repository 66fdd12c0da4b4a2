/*
 * Holds typed references to the twelve child views of the V1 exam header, whose root must be a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind checks each child by id in
 * a fixed order and builds the binding only if all are present. progressContainer is not kept as a
 * raw view but wrapped in LayoutExamTimerProgressBinding, so callers reach its inner views through
 * that nested binding. Any missing child stops binding with a NullPointerException that names the
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareHeightRelativeLayout;
import com.velmevex.sebit.R;

public final class LayoutCommonExamHeaderViewV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctQuestionCountTextView;

  @NonNull
  public final VelmevexFontImageView descIcon;

  @NonNull
  public final TextView emptyQuestionCountTextView;

  @NonNull
  public final TextView examDescTextView;

  @NonNull
  public final SquareHeightRelativeLayout examIconContainer;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final TextView examTitleTextView;

  @NonNull
  public final RelativeLayout extraInfoContainer;

  @NonNull
  public final LinearLayout layIconTitleContainer;

  @NonNull
  public final LinearLayout layResult;

  /**
   * Typed as the nested binding class, so the field holds what that class's bind returned for the
   * progressContainer view, not the view itself.
   */
  @NonNull
  public final LayoutExamTimerProgressBinding progressContainer;

  @NonNull
  public final TextView wrongQuestionCountTextView;

  /**
   * Private: only bind calls this, after every argument has been found.
   */
  private LayoutCommonExamHeaderViewV1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctQuestionCountTextView, @NonNull VelmevexFontImageView descIcon,
      @NonNull TextView emptyQuestionCountTextView, @NonNull TextView examDescTextView,
      @NonNull SquareHeightRelativeLayout examIconContainer, @NonNull ExamIconView examIconView,
      @NonNull TextView examTitleTextView, @NonNull RelativeLayout extraInfoContainer,
      @NonNull LinearLayout layIconTitleContainer, @NonNull LinearLayout layResult,
      @NonNull LayoutExamTimerProgressBinding progressContainer,
      @NonNull TextView wrongQuestionCountTextView) {
    this.rootView = rootView;
    this.correctQuestionCountTextView = correctQuestionCountTextView;
    this.descIcon = descIcon;
    this.emptyQuestionCountTextView = emptyQuestionCountTextView;
    this.examDescTextView = examDescTextView;
    this.examIconContainer = examIconContainer;
    this.examIconView = examIconView;
    this.examTitleTextView = examTitleTextView;
    this.extraInfoContainer = extraInfoContainer;
    this.layIconTitleContainer = layIconTitleContainer;
    this.layResult = layResult;
    this.progressContainer = progressContainer;
    this.wrongQuestionCountTextView = wrongQuestionCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonExamHeaderViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonExamHeaderViewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and the
    // explicit addView below attaches the root afterwards, so bind receives the layout's own root
    // rather than parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_common_exam_header_view_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonExamHeaderViewV1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so breaking out leaves id on the first view that was
    // not found. For example, if layResult is missing, id is R.id.layResult, and progressContainer
    // and wrongQuestionCountTextView are never looked up.
    missingId: {
      id = R.id.correctQuestionCountTextView;
      TextView correctQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.descIcon;
      VelmevexFontImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.emptyQuestionCountTextView;
      TextView emptyQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.examDescTextView;
      TextView examDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (examDescTextView == null) {
        break missingId;
      }

      id = R.id.examIconContainer;
      SquareHeightRelativeLayout examIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (examIconContainer == null) {
        break missingId;
      }

      id = R.id.examIconView;
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.examTitleTextView;
      TextView examTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (examTitleTextView == null) {
        break missingId;
      }

      id = R.id.extraInfoContainer;
      RelativeLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.layIconTitleContainer;
      LinearLayout layIconTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconTitleContainer == null) {
        break missingId;
      }

      id = R.id.layResult;
      LinearLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // Fetched as a plain View because it is handed straight to the nested binding's bind on the
      // next line rather than stored.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Anything this call throws propagates directly; only a null lookup in this method reaches
      // the missingId exit.
      LayoutExamTimerProgressBinding binding_progressContainer = LayoutExamTimerProgressBinding.bind(progressContainer);

      id = R.id.wrongQuestionCountTextView;
      TextView wrongQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionCountTextView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when all children were found.
      return new LayoutCommonExamHeaderViewV1Binding((RelativeLayout) rootView,
          correctQuestionCountTextView, descIcon, emptyQuestionCountTextView, examDescTextView,
          examIconContainer, examIconView, examTitleTextView, extraInfoContainer,
          layIconTitleContainer, layResult, binding_progressContainer, wrongQuestionCountTextView);
    }
    // getResourceName converts the int id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
