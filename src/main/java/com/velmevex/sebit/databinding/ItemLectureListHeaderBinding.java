/*
 * Holds typed references to the views of the item_lecture_list_header layout so callers can reach
 * them without repeated id lookups. Either inflate method builds the layout from its resource and
 * hands the root to bind. bind finds each required child by id, stops at the first one missing,
 * and otherwise passes all of them to the private constructor. bind can also be called directly on
 * a view inflated elsewhere. The weeksGraph child is wrapped in its own
 * ItemWeeklySolvedQuestionGraphicBinding rather than kept as a plain View, and every field is
 * final and set once at bind time.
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

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.R;

/**
 * Implementing ViewBinding lets generic code take the top view through getRoot without knowing
 * this layout's fields.
 */
public final class ItemLectureListHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coveredTopicCountTv;

  @NonNull
  public final TextView fallBehindCalendarTv;

  @NonNull
  public final OCourseInfoExtendedGraphView graphView;

  @NonNull
  public final ParentProgressBar hwProgressBar;

  @NonNull
  public final LinearLayout layHwContainer;

  @NonNull
  public final LinearLayout layStudyContainer;

  @NonNull
  public final ParentProgressBar lessonProgressBar;

  @NonNull
  public final TextView strategyDaysInfoTv;

  @NonNull
  public final ParentProgressBar studyProgressBar;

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
   * A nested binding for the included graphic, built in bind from the view found under
   * R.id.weeksGraph, so its children are reached as fields of this object rather than by further
   * lookups.
   */
  @NonNull
  public final ItemWeeklySolvedQuestionGraphicBinding weeksGraph;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks and just stores them.
   */
  private ItemLectureListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coveredTopicCountTv, @NonNull TextView fallBehindCalendarTv,
      @NonNull OCourseInfoExtendedGraphView graphView, @NonNull ParentProgressBar hwProgressBar,
      @NonNull LinearLayout layHwContainer, @NonNull LinearLayout layStudyContainer,
      @NonNull ParentProgressBar lessonProgressBar, @NonNull TextView strategyDaysInfoTv,
      @NonNull ParentProgressBar studyProgressBar, @NonNull TextView tvHwCaption,
      @NonNull TextView tvHwCompletedCount, @NonNull TextView tvHwCount,
      @NonNull TextView tvLessonCompletedCount, @NonNull TextView tvLessonCount,
      @NonNull TextView tvSolvedQuestionCount, @NonNull TextView tvStudyCaption,
      @NonNull TextView tvStudyCompletedCount, @NonNull TextView tvStudyCount,
      @NonNull ItemWeeklySolvedQuestionGraphicBinding weeksGraph) {
    this.rootView = rootView;
    this.coveredTopicCountTv = coveredTopicCountTv;
    this.fallBehindCalendarTv = fallBehindCalendarTv;
    this.graphView = graphView;
    this.hwProgressBar = hwProgressBar;
    this.layHwContainer = layHwContainer;
    this.layStudyContainer = layStudyContainer;
    this.lessonProgressBar = lessonProgressBar;
    this.strategyDaysInfoTv = strategyDaysInfoTv;
    this.studyProgressBar = studyProgressBar;
    this.tvHwCaption = tvHwCaption;
    this.tvHwCompletedCount = tvHwCompletedCount;
    this.tvHwCount = tvHwCount;
    this.tvLessonCompletedCount = tvLessonCompletedCount;
    this.tvLessonCount = tvLessonCount;
    this.tvSolvedQuestionCount = tvSolvedQuestionCount;
    this.tvStudyCaption = tvStudyCaption;
    this.tvStudyCompletedCount = tvStudyCompletedCount;
    this.tvStudyCount = tvStudyCount;
    this.weeksGraph = weeksGraph;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and the root is
   * not attached, so the caller adds it where needed.
   */
  @NonNull
  public static ItemLectureListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attachToParent true also
   * adds the root to it afterwards, so that case needs a non-null parent.
   */
  @NonNull
  public static ItemLectureListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below means the inflater always returns this layout's own
    // root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_lecture_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws, with no partial result. For example, if
   * tvHwCaption is absent, id still holds R.id.tvHwCaption when the block is left, and the
   * exception names that id even if later views are also missing.
   */
  @NonNull
  public static ItemLectureListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coveredTopicCountTv;
      TextView coveredTopicCountTv = ViewBindings.findChildViewById(rootView, id);
      if (coveredTopicCountTv == null) {
        break missingId;
      }

      id = R.id.fallBehindCalendarTv;
      TextView fallBehindCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (fallBehindCalendarTv == null) {
        break missingId;
      }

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

      id = R.id.strategyDaysInfoTv;
      TextView strategyDaysInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (strategyDaysInfoTv == null) {
        break missingId;
      }

      id = R.id.studyProgressBar;
      ParentProgressBar studyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressBar == null) {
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

      id = R.id.weeksGraph;
      // Looked up as a plain View because only the binding built from it is stored.
      View weeksGraph = ViewBindings.findChildViewById(rootView, id);
      if (weeksGraph == null) {
        break missingId;
      }
      // Must follow the null check above, since this bind call is declared to take a non-null
      // view.
      ItemWeeklySolvedQuestionGraphicBinding binding_weeksGraph = ItemWeeklySolvedQuestionGraphicBinding.bind(weeksGraph);

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new ItemLectureListHeaderBinding((LinearLayout) rootView, coveredTopicCountTv,
          fallBehindCalendarTv, graphView, hwProgressBar, layHwContainer, layStudyContainer,
          lessonProgressBar, strategyDaysInfoTv, studyProgressBar, tvHwCaption, tvHwCompletedCount,
          tvHwCount, tvLessonCompletedCount, tvLessonCount, tvSolvedQuestionCount, tvStudyCaption,
          tvStudyCompletedCount, tvStudyCount, binding_weeksGraph);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.velmevex.sebit:id/tvHwCount".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so the message names the first child the lookup failed to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
