/*
 * Binds the views of the course list item layout so callers reach its seven named children through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by ID in a fixed order and stops at the first one
 * that is absent. The root must be a LinearLayout, since bind casts it to one. Once built, the
 * binding only holds view references and keeps no other state.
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

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutCoursePageCourseListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentButton;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final TextView contentOrderTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final ExamIconView examIcon;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView unitNameTextView;

  private LayoutCoursePageCourseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentButton, @NonNull VelmevexFontImageView contentIcon,
      @NonNull TextView contentOrderTextView, @NonNull TextView courseNameTextView,
      @NonNull ExamIconView examIcon, @NonNull TextView subjectNameTextView,
      @NonNull TextView unitNameTextView) {
    this.rootView = rootView;
    this.contentButton = contentButton;
    this.contentIcon = contentIcon;
    this.contentOrderTextView = contentOrderTextView;
    this.courseNameTextView = courseNameTextView;
    this.examIcon = examIcon;
    this.subjectNameTextView = subjectNameTextView;
    this.unitNameTextView = unitNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container turns the root's layout_ attributes
   * into layout params.
   */
  @NonNull
  public static LayoutCoursePageCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can supply layout params, then adds the
   * root to parent only when attachToParent is true. That case needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static LayoutCoursePageCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_page_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order contentButton, contentIcon, contentOrderTextView,
   * courseNameTextView, examIcon, subjectNameTextView, unitNameTextView, and id always holds the
   * ID being tried. If contentIcon and examIcon were both absent, the break at contentIcon ends
   * the search, so only contentIcon is named in the error.
   */
  @NonNull
  public static LayoutCoursePageCourseListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentButton;
      LinearLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentOrderTextView;
      TextView contentOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentOrderTextView == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.unitNameTextView;
      TextView unitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutCoursePageCourseListItemBinding((LinearLayout) rootView, contentButton,
          contentIcon, contentOrderTextView, courseNameTextView, examIcon, subjectNameTextView,
          unitNameTextView);
    }
    // getResourceName yields "package:type/entry", e.g. "com.velmevex.sebit:id/examIcon" when
    // examIcon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
