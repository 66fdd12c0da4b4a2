/*
 * Gives typed access to the views of the layout_list_course_all_item_o layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each of the eighteen child views by id, stops with an exception at the first one that
 * is absent, and passes them with the root to the private constructor. Every reference is final
 * and set once, so a different view tree needs a new binding object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutListCourseAllItemOBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root reference cannot be replaced from
   * outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelmevexFontImageView addOrRemoveButton;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final View diagonalImage;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ConstraintLayout layConstraintCard;

  @NonNull
  public final RelativeLayout layIconContainer;

  @NonNull
  public final LinearLayout layLinear;

  @NonNull
  public final LinearLayout layQuestionTagInfo;

  @NonNull
  public final LinearLayout layVideoTagInfo;

  @NonNull
  public final VelmevexFontImageView lectureStatusIcon;

  @NonNull
  public final VelmevexFontImageView velmevexFontImageView;

  @NonNull
  public final SquareLinearLayout squareLinearLayout;

  @NonNull
  public final LinearLayout textInfoContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvQuestionTagCount;

  @NonNull
  public final TextView tvVideoTagCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutListCourseAllItemOBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView addOrRemoveButton, @NonNull VelmevexFontImageView contentIcon,
      @NonNull View diagonalImage, @NonNull EqulizerImageView equlizerImageView,
      @NonNull ExamIconView examIconView, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout layConstraintCard, @NonNull RelativeLayout layIconContainer,
      @NonNull LinearLayout layLinear, @NonNull LinearLayout layQuestionTagInfo,
      @NonNull LinearLayout layVideoTagInfo, @NonNull VelmevexFontImageView lectureStatusIcon,
      @NonNull VelmevexFontImageView velmevexFontImageView,
      @NonNull SquareLinearLayout squareLinearLayout, @NonNull LinearLayout textInfoContainer,
      @NonNull TextView titleTextView, @NonNull TextView tvQuestionTagCount,
      @NonNull TextView tvVideoTagCount) {
    this.rootView = rootView;
    this.addOrRemoveButton = addOrRemoveButton;
    this.contentIcon = contentIcon;
    this.diagonalImage = diagonalImage;
    this.equlizerImageView = equlizerImageView;
    this.examIconView = examIconView;
    this.headerTextView = headerTextView;
    this.layConstraintCard = layConstraintCard;
    this.layIconContainer = layIconContainer;
    this.layLinear = layLinear;
    this.layQuestionTagInfo = layQuestionTagInfo;
    this.layVideoTagInfo = layVideoTagInfo;
    this.lectureStatusIcon = lectureStatusIcon;
    this.velmevexFontImageView = velmevexFontImageView;
    this.squareLinearLayout = squareLinearLayout;
    this.textInfoContainer = textInfoContainer;
    this.titleTextView = titleTextView;
    this.tvQuestionTagCount = tvQuestionTagCount;
    this.tvVideoTagCount = tvVideoTagCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseAllItemOBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseAllItemOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than the parent, which bind needs. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_list_course_all_item_o, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseAllItemOBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // The labeled block lets each failed lookup jump to the throw below, while the return at its
    // end skips the throw when every view is found.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent,
      // because only the first failure is reached.
      id = R.id.addOrRemoveButton;
      // findChildViewById searches the root's descendants but not the root itself. If the view
      // with this id has some other class, the assignment throws ClassCastException instead of the
      // missing-view error.
      VelmevexFontImageView addOrRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addOrRemoveButton == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.diagonalImage;
      // Typed as plain View, so any view class under this id passes the check.
      View diagonalImage = ViewBindings.findChildViewById(rootView, id);
      if (diagonalImage == null) {
        break missingId;
      }

      id = R.id.equlizerImageView;
      EqulizerImageView equlizerImageView = ViewBindings.findChildViewById(rootView, id);
      if (equlizerImageView == null) {
        break missingId;
      }

      id = R.id.examIconView;
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.layConstraintCard;
      ConstraintLayout layConstraintCard = ViewBindings.findChildViewById(rootView, id);
      if (layConstraintCard == null) {
        break missingId;
      }

      id = R.id.layIconContainer;
      RelativeLayout layIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconContainer == null) {
        break missingId;
      }

      id = R.id.layLinear;
      LinearLayout layLinear = ViewBindings.findChildViewById(rootView, id);
      if (layLinear == null) {
        break missingId;
      }

      id = R.id.layQuestionTagInfo;
      LinearLayout layQuestionTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionTagInfo == null) {
        break missingId;
      }

      id = R.id.layVideoTagInfo;
      LinearLayout layVideoTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layVideoTagInfo == null) {
        break missingId;
      }

      id = R.id.lectureStatusIcon;
      VelmevexFontImageView lectureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lectureStatusIcon == null) {
        break missingId;
      }

      id = R.id.velmevexFontImageView;
      VelmevexFontImageView velmevexFontImageView = ViewBindings.findChildViewById(rootView, id);
      if (velmevexFontImageView == null) {
        break missingId;
      }

      id = R.id.squareLinearLayout;
      SquareLinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout == null) {
        break missingId;
      }

      id = R.id.textInfoContainer;
      LinearLayout textInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInfoContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvQuestionTagCount;
      TextView tvQuestionTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTagCount == null) {
        break missingId;
      }

      id = R.id.tvVideoTagCount;
      TextView tvVideoTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagCount == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutListCourseAllItemOBinding((ConstraintLayout) rootView, addOrRemoveButton,
          contentIcon, diagonalImage, equlizerImageView, examIconView, headerTextView,
          layConstraintCard, layIconContainer, layLinear, layQuestionTagInfo, layVideoTagInfo,
          lectureStatusIcon, velmevexFontImageView, squareLinearLayout, textInfoContainer, titleTextView,
          tvQuestionTagCount, tvVideoTagCount);
    }
    // For example, if contentIcon is absent, addOrRemoveButton passes and id is set to
    // R.id.contentIcon. The lookup returns null and the break lands here. getResourceName then
    // yields a name of the form package:id/contentIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
