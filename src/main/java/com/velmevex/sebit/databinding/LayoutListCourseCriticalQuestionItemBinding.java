/*
 * Gives typed access to the ten child views of the layout_list_course_critical_question_item
 * layout, whose root is cast to RelativeLayout. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up each id among the root's descendants in a fixed order. It
 * throws at the first absent view; otherwise it hands all views to the private constructor. The
 * fields are final, so the binding stays tied to the one view tree it was built from.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseCriticalQuestionItemBinding implements ViewBinding {
  /**
   * This is the layout's root, distinct from the container field, which is a descendant found by
   * its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  /**
   * Found by id below the root, so the root itself never fills this field even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  @NonNull
  public final View currentContentIndicator;

  @NonNull
  public final View diagonalImage;

  @NonNull
  public final LinearLayout layQuestionInfo;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final VelmevexFontImageView mainIcon;

  @NonNull
  public final TextView questionInfoTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: bind is the sole caller and supplies only non-null views.
   */
  private LayoutListCourseCriticalQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull RelativeLayout container,
      @NonNull VelmevexFontImageView contentStatusIcon, @NonNull View currentContentIndicator,
      @NonNull View diagonalImage, @NonNull LinearLayout layQuestionInfo,
      @NonNull RelativeLayout layStatus, @NonNull VelmevexFontImageView mainIcon,
      @NonNull TextView questionInfoTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.container = container;
    this.contentStatusIcon = contentStatusIcon;
    this.currentContentIndicator = currentContentIndicator;
    this.diagonalImage = diagonalImage;
    this.layQuestionInfo = layQuestionInfo;
    this.layStatus = layStatus;
    this.mainIcon = mainIcon;
    this.questionInfoTextView = questionInfoTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseCriticalQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseCriticalQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout's own root for bind, while a given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_list_course_critical_question_item, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseCriticalQuestionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
      // findChildViewById skips the root, so this id must sit on a descendant; an id on the root
      // counts as missing.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentStatusIcon;
      VelmevexFontImageView contentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusIcon == null) {
        break missingId;
      }

      id = R.id.currentContentIndicator;
      // Typed as plain View, as is diagonalImage below, so these two checks test only presence,
      // not class.
      View currentContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentContentIndicator == null) {
        break missingId;
      }

      id = R.id.diagonalImage;
      View diagonalImage = ViewBindings.findChildViewById(rootView, id);
      if (diagonalImage == null) {
        break missingId;
      }

      id = R.id.layQuestionInfo;
      LinearLayout layQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionInfo == null) {
        break missingId;
      }

      id = R.id.layStatus;
      RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      VelmevexFontImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.questionInfoTextView;
      TextView questionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutListCourseCriticalQuestionItemBinding((RelativeLayout) rootView,
          bookmarkIcon, container, contentStatusIcon, currentContentIndicator, diagonalImage,
          layQuestionInfo, layStatus, mainIcon, questionInfoTextView, titleTextView);
    }
    // For example, if both layStatus and mainIcon are absent, the lookups stop at layStatus. The
    // message names that id as package:id/layStatus, and mainIcon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
