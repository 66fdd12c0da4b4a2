/*
 * Gives typed access to the seven child views of the layout_list_course_content_teacher_item
 * layout, whose root is cast to RelativeLayout. inflate creates the view tree and passes its root
 * to bind. bind fetches each view by id in a fixed order and, at the first absent one, throws with
 * that id's resource name. Otherwise it builds the binding through the private constructor, so
 * every field is set once and never null.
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

public final class LayoutListCourseContentTeacherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView addRemoveButton;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final TextView examDescTextView;

  @NonNull
  public final ExamIconView examIcon;

  @NonNull
  public final LinearLayout layActionContainer;

  @NonNull
  public final RelativeLayout layIconContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way in is through bind, which checks every argument before calling.
   */
  private LayoutListCourseContentTeacherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView addRemoveButton, @NonNull VelmevexFontImageView contentIcon,
      @NonNull TextView examDescTextView, @NonNull ExamIconView examIcon,
      @NonNull LinearLayout layActionContainer, @NonNull RelativeLayout layIconContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.contentIcon = contentIcon;
    this.examDescTextView = examDescTextView;
    this.examIcon = examIcon;
    this.layActionContainer = layActionContainer;
    this.layIconContainer = layIconContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseContentTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching. The root then lacks
    // parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseContentTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater always returns the layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.layout_list_course_content_teacher_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseContentTeacherItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.addRemoveButton;
      // The search covers the root's descendants only, so an id placed on the root itself would be
      // reported as missing.
      VelmevexFontImageView addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.examDescTextView;
      TextView examDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (examDescTextView == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.layActionContainer;
      LinearLayout layActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layActionContainer == null) {
        break missingId;
      }

      id = R.id.layIconContainer;
      // Besides being present, this view must be a RelativeLayout, or the assignment throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout layIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only once all seven views are found. The cast fails if the layout's root is not a
      // RelativeLayout.
      return new LayoutListCourseContentTeacherItemBinding((RelativeLayout) rootView,
          addRemoveButton, contentIcon, examDescTextView, examIcon, layActionContainer,
          layIconContainer, titleTextView);
    }
    // For example, if only examIcon is absent, the first three lookups succeed and id holds
    // R.id.examIcon when the break happens. The message then ends with that id's resource name, of
    // the form package:id/examIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
