/*
 * Binds one inflated RelativeLayout list item with ten required child views, adding
 * layQuestionInfo and questionInfoTextView to a set of icons, status views and a title. inflate
 * produces the tree and always finishes in bind. bind looks the views up one by one and either
 * constructs the binding or throws a NullPointerException naming the first absent view. References
 * are final and assigned once, from views found under the root being bound.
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

public final class LayoutListCourseOsymQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  /**
   * Plain View type: bind checks only that a view with this id exists, not its class.
   */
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

  private LayoutListCourseOsymQuestionItemBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the RelativeLayout passed to bind, the same object the views were found under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseOsymQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseOsymQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false. parent only informs the root's layout params, and
    // attaching happens in the addView call guarded below.
    View root = inflater.inflate(R.layout.layout_list_course_osym_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseOsymQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup keeps it pointing at the step that failed. For example, if
    // every view is present except questionInfoTextView, the block exits after eight successful
    // lookups and the message names id/questionInfoTextView, so titleTextView is not searched.
    missingId: {
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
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
      // Found among the descendants of rootView. A view of another class under this id fails here
      // with ClassCastException.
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

      // Runs only after all ten lookups return non-null. The cast requires rootView to be a
      // RelativeLayout.
      return new LayoutListCourseOsymQuestionItemBinding((RelativeLayout) rootView, bookmarkIcon,
          container, contentStatusIcon, currentContentIndicator, diagonalImage, layQuestionInfo,
          layStatus, mainIcon, questionInfoTextView, titleTextView);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
