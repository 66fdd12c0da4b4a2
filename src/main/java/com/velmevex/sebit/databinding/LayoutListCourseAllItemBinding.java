/*
 * Gives typed access to the root and sixteen named child views of one RelativeLayout-rooted
 * list-item layout. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing view to bind. Both routes go through bind, which checks every id before the
 * private constructor runs. All lookups are flat, with no nested binding, and any absent view
 * aborts binding with a NullPointerException that names it.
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
import com.velmevex.sebit.R;

public final class LayoutListCourseAllItemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose return type is narrowed to RelativeLayout to match
   * the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  /**
   * This is a child found by id like the others and is a different view from rootView, although
   * both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  /**
   * currentContentIndicator and diagonalImage are typed as plain View, so only the base View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View currentContentIndicator;

  @NonNull
  public final View diagonalImage;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final RelativeLayout layIconContainer;

  @NonNull
  public final LinearLayout layQuestionTagInfo;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final LinearLayout layVideoTagInfo;

  @NonNull
  public final LinearLayout textInfoContainer;

  @NonNull
  public final TextView tvExamDesc;

  @NonNull
  public final TextView tvQuestionTagCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTagCount;

  /**
   * Private so that only bind can create instances, after every view has been found.
   */
  private LayoutListCourseAllItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull RelativeLayout container,
      @NonNull VelmevexFontImageView contentIcon, @NonNull VelmevexFontImageView contentStatusIcon,
      @NonNull View currentContentIndicator, @NonNull View diagonalImage,
      @NonNull ExamIconView examIconView, @NonNull RelativeLayout layIconContainer,
      @NonNull LinearLayout layQuestionTagInfo, @NonNull RelativeLayout layStatus,
      @NonNull LinearLayout layVideoTagInfo, @NonNull LinearLayout textInfoContainer,
      @NonNull TextView tvExamDesc, @NonNull TextView tvQuestionTagCount,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoTagCount) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.container = container;
    this.contentIcon = contentIcon;
    this.contentStatusIcon = contentStatusIcon;
    this.currentContentIndicator = currentContentIndicator;
    this.diagonalImage = diagonalImage;
    this.examIconView = examIconView;
    this.layIconContainer = layIconContainer;
    this.layQuestionTagInfo = layQuestionTagInfo;
    this.layStatus = layStatus;
    this.layVideoTagInfo = layVideoTagInfo;
    this.textInfoContainer = textInfoContainer;
    this.tvExamDesc = tvExamDesc;
    this.tvQuestionTagCount = tvQuestionTagCount;
    this.tvTitle = tvTitle;
    this.tvVideoTagCount = tvVideoTagCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot stays false so
    // attachment depends solely on attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_course_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseAllItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Ids are checked in field order and the first null breaks straight to the throw; if layStatus
    // were missing, the nine views before it would already be found and the six after it would
    // never be looked up.
    missingId: {
      id = R.id.bookmarkIcon;
      // findChildViewById searches below the root for the id and yields null when no view matches,
      // which the following check turns into a break.
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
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

      id = R.id.examIconView;
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.layIconContainer;
      RelativeLayout layIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconContainer == null) {
        break missingId;
      }

      id = R.id.layQuestionTagInfo;
      LinearLayout layQuestionTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionTagInfo == null) {
        break missingId;
      }

      id = R.id.layStatus;
      RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.layVideoTagInfo;
      LinearLayout layVideoTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layVideoTagInfo == null) {
        break missingId;
      }

      id = R.id.textInfoContainer;
      LinearLayout textInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvExamDesc;
      TextView tvExamDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDesc == null) {
        break missingId;
      }

      id = R.id.tvQuestionTagCount;
      TextView tvQuestionTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTagCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTagCount;
      TextView tvVideoTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all sixteen lookups pass, so a root of another
      // type fails here with a ClassCastException, not the missing-view message.
      return new LayoutListCourseAllItemBinding((RelativeLayout) rootView, bookmarkIcon, container,
          contentIcon, contentStatusIcon, currentContentIndicator, diagonalImage, examIconView,
          layIconContainer, layQuestionTagInfo, layStatus, layVideoTagInfo, textInfoContainer,
          tvExamDesc, tvQuestionTagCount, tvTitle, tvVideoTagCount);
    }
    // getResourceName converts the integer id into its full package:type/entry resource name, so a
    // missing tvTitle yields a message ending in that readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
