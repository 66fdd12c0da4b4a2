/*
 * Binds the views of the layout_list_parent_course_status_item layout to typed fields, so callers
 * can reach them without doing their own lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind finds all seventeen child views by id in a fixed order and throws at the first
 * absent one. Otherwise it hands every view to the private constructor, so an instance exists only
 * when every field is non-null.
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

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.R;

/**
 * Instances never change: every field is final and set once by the constructor, which only bind
 * calls.
 */
public final class LayoutListParentCourseStatusItemBinding implements ViewBinding {
  /**
   * The item's root, kept private and handed out by getRoot; bind casts it to LinearLayout, so a
   * root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read the public view fields directly; each refers to the same view object that sits
   * inside rootView, not a copy.
   */
  @NonNull
  public final OCourseInfoExtendedGraphView graphView;

  @NonNull
  public final ParentProgressBar hwProgressBar;

  @NonNull
  public final RelativeLayout layCourseBtn;

  @NonNull
  public final LinearLayout layHwContainer;

  @NonNull
  public final LinearLayout layStudyContainer;

  @NonNull
  public final ParentProgressBar lessonProgressBar;

  @NonNull
  public final ParentProgressBar studyProgressBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvHwCaption;

  @NonNull
  public final TextView tvHwCompletedCount;

  @NonNull
  public final TextView tvHwCount;

  @NonNull
  public final TextView tvLessonCompletedCount;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvSolvedQuestionCount;

  @NonNull
  public final TextView tvStudyCaption;

  @NonNull
  public final TextView tvStudyCompletedCount;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Private so that bind is the only way in, which ensures each argument has passed its null
   * check; it only stores references.
   */
  private LayoutListParentCourseStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull OCourseInfoExtendedGraphView graphView, @NonNull ParentProgressBar hwProgressBar,
      @NonNull RelativeLayout layCourseBtn, @NonNull LinearLayout layHwContainer,
      @NonNull LinearLayout layStudyContainer, @NonNull ParentProgressBar lessonProgressBar,
      @NonNull ParentProgressBar studyProgressBar, @NonNull TextView tvCourseName,
      @NonNull TextView tvHwCaption, @NonNull TextView tvHwCompletedCount,
      @NonNull TextView tvHwCount, @NonNull TextView tvLessonCompletedCount,
      @NonNull TextView tvLessonCount, @NonNull TextView tvSolvedQuestionCount,
      @NonNull TextView tvStudyCaption, @NonNull TextView tvStudyCompletedCount,
      @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.hwProgressBar = hwProgressBar;
    this.layCourseBtn = layCourseBtn;
    this.layHwContainer = layHwContainer;
    this.layStudyContainer = layStudyContainer;
    this.lessonProgressBar = lessonProgressBar;
    this.studyProgressBar = studyProgressBar;
    this.tvCourseName = tvCourseName;
    this.tvHwCaption = tvHwCaption;
    this.tvHwCompletedCount = tvHwCompletedCount;
    this.tvHwCount = tvHwCount;
    this.tvLessonCompletedCount = tvLessonCompletedCount;
    this.tvLessonCount = tvLessonCount;
    this.tvSolvedQuestionCount = tvSolvedQuestionCount;
    this.tvStudyCaption = tvStudyCaption;
    this.tvStudyCompletedCount = tvStudyCompletedCount;
    this.tvStudyCount = tvStudyCount;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListParentCourseStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params against, so the returned root
    // carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListParentCourseStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes it
    // return the item root itself; with true it would return parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.layout_list_parent_course_status_item, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutListParentCourseStatusItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below, which is reached only on failure. Lookups run in field order, so
    // if both tvHwCount and tvStudyCount are absent, the message names tvHwCount.
    missingId: {
      id = R.id.graphView;
      OCourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.hwProgressBar;
      ParentProgressBar hwProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hwProgressBar == null) {
        break missingId;
      }

      id = R.id.layCourseBtn;
      RelativeLayout layCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (layCourseBtn == null) {
        break missingId;
      }

      id = R.id.layHwContainer;
      LinearLayout layHwContainer = ViewBindings.findChildViewById(rootView, id);
      if (layHwContainer == null) {
        break missingId;
      }

      id = R.id.layStudyContainer;
      LinearLayout layStudyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layStudyContainer == null) {
        break missingId;
      }

      id = R.id.lessonProgressBar;
      ParentProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressBar == null) {
        break missingId;
      }

      id = R.id.studyProgressBar;
      ParentProgressBar studyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvHwCaption;
      TextView tvHwCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvHwCaption == null) {
        break missingId;
      }

      id = R.id.tvHwCompletedCount;
      TextView tvHwCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHwCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvHwCount;
      TextView tvHwCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHwCount == null) {
        break missingId;
      }

      id = R.id.tvLessonCompletedCount;
      TextView tvLessonCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvLessonCount;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.tvSolvedQuestionCount;
      TextView tvSolvedQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvedQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvStudyCaption;
      TextView tvStudyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCaption == null) {
        break missingId;
      }

      id = R.id.tvStudyCompletedCount;
      TextView tvStudyCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvStudyCount;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast comes last, so a root that is
      // not a LinearLayout raises ClassCastException only after every id check passes.
      return new LayoutListParentCourseStatusItemBinding((LinearLayout) rootView, graphView,
          hwProgressBar, layCourseBtn, layHwContainer, layStudyContainer, lessonProgressBar,
          studyProgressBar, tvCourseName, tvHwCaption, tvHwCompletedCount, tvHwCount,
          tvLessonCompletedCount, tvLessonCount, tvSolvedQuestionCount, tvStudyCaption,
          tvStudyCompletedCount, tvStudyCount);
    }
    // id still holds the value of the lookup that failed, and it is turned into its full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull contract; a missing
    // tvCourseName, for example, gives a message ending in id/tvCourseName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
