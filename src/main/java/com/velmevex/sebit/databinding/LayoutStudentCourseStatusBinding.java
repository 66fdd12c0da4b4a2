/*
 * Builds a typed view holder for a per-course status row whose root is a LinearLayout. The inflate
 * overloads create the layout detached, optionally add it to a parent, then call bind on its root.
 * bind resolves a course button, a name label and three progress views, each paired with a text
 * view, in a fixed order. It throws on the first id it cannot find, so a returned binding holds
 * all eight children.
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

import com.velmevex.sebit.CustomControl.StudentCourseStatusProgressView;
import com.velmevex.sebit.R;

public final class LayoutStudentCourseStatusBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that class, so getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseButton;

  @NonNull
  public final TextView courseNameTextView;

  /**
   * Each progress view has a matching text view below: extra study, homework and study plan,
   * resolved as adjacent pairs.
   */
  @NonNull
  public final StudentCourseStatusProgressView extraStudyProgressBar;

  @NonNull
  public final TextView extraStudyProgressTextView;

  @NonNull
  public final StudentCourseStatusProgressView hwProgressBar;

  @NonNull
  public final TextView hwProgressTextView;

  @NonNull
  public final StudentCourseStatusProgressView studyPlanProgressBar;

  @NonNull
  public final TextView studyPlanProgressTextView;

  private LayoutStudentCourseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseButton, @NonNull TextView courseNameTextView,
      @NonNull StudentCourseStatusProgressView extraStudyProgressBar,
      @NonNull TextView extraStudyProgressTextView,
      @NonNull StudentCourseStatusProgressView hwProgressBar, @NonNull TextView hwProgressTextView,
      @NonNull StudentCourseStatusProgressView studyPlanProgressBar,
      @NonNull TextView studyPlanProgressTextView) {
    this.rootView = rootView;
    this.courseButton = courseButton;
    this.courseNameTextView = courseNameTextView;
    this.extraStudyProgressBar = extraStudyProgressBar;
    this.extraStudyProgressTextView = extraStudyProgressTextView;
    this.hwProgressBar = hwProgressBar;
    this.hwProgressTextView = hwProgressTextView;
    this.studyPlanProgressBar = studyPlanProgressBar;
    this.studyPlanProgressTextView = studyPlanProgressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; layout params come only from the layout's own root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adopting the view, so root
    // is this layout's own top view.
    View root = inflater.inflate(R.layout.layout_student_course_status, parent, false);
    if (attachToParent) {
      // A true flag adds the row to the parent afterwards and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView by id, and a null result stops the method at that point.
   */
  @NonNull
  public static LayoutStudentCourseStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it still holds the id that failed;
    // if courseButton and courseNameTextView are found but extraStudyProgressBar is not, id is
    // R.id.extraStudyProgressBar.
    missingId: {
      id = R.id.courseButton;
      LinearLayout courseButton = ViewBindings.findChildViewById(rootView, R.id.courseButton);
      if (courseButton == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, R.id.courseNameTextView);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.extraStudyProgressBar;
      // The lookup returns the declared custom progress type directly, so no explicit cast is
      // written here.
      StudentCourseStatusProgressView extraStudyProgressBar = ViewBindings.findChildViewById(rootView, R.id.extraStudyProgressBar);
      if (extraStudyProgressBar == null) {
        break missingId;
      }

      id = R.id.extraStudyProgressTextView;
      TextView extraStudyProgressTextView = ViewBindings.findChildViewById(rootView, R.id.extraStudyProgressTextView);
      if (extraStudyProgressTextView == null) {
        break missingId;
      }

      id = R.id.hwProgressBar;
      StudentCourseStatusProgressView hwProgressBar = ViewBindings.findChildViewById(rootView, R.id.hwProgressBar);
      if (hwProgressBar == null) {
        break missingId;
      }

      id = R.id.hwProgressTextView;
      TextView hwProgressTextView = ViewBindings.findChildViewById(rootView, R.id.hwProgressTextView);
      if (hwProgressTextView == null) {
        break missingId;
      }

      id = R.id.studyPlanProgressBar;
      StudentCourseStatusProgressView studyPlanProgressBar = ViewBindings.findChildViewById(rootView, R.id.studyPlanProgressBar);
      if (studyPlanProgressBar == null) {
        break missingId;
      }

      id = R.id.studyPlanProgressTextView;
      TextView studyPlanProgressTextView = ViewBindings.findChildViewById(rootView, R.id.studyPlanProgressTextView);
      if (studyPlanProgressTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; anything else raises ClassCastException at this cast,
      // after all eight lookups have passed.
      return new LayoutStudentCourseStatusBinding((LinearLayout) rootView, courseButton,
          courseNameTextView, extraStudyProgressBar, extraStudyProgressTextView, hwProgressBar,
          hwProgressTextView, studyPlanProgressBar, studyPlanProgressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in an exception rather than a partial binding, with the resource name
    // of the failed id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
