/*
 * Binds the views of R.layout.layout_module_course_content_header to typed fields, so callers
 * reach them without their own findViewById calls. Control runs from inflate, which builds the
 * view tree, to bind, which looks up thirty views by id and hands them with the root to the
 * private constructor. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find, so no half-filled binding escapes.
 * The binding holds references into the live view tree and must come from inflate or bind before
 * any field is read.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.ContentIconView;
import com.velmevex.sebit.CustomControl.CourseDetailProgressBar;
import com.velmevex.sebit.CustomControl.CourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.CourseStrategyView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate methods route
 * through bind too, so the missing-view check runs for every instance.
 */
public final class LayoutModuleCourseContentHeaderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout there, and getRoot returns it; the
   * layout's top element must therefore stay a RelativeLayout or that cast throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once in the constructor from a lookup that bind has already
   * checked for null, so callers may use it without a null test; the field type must match the
   * view class in the layout, because the generic result of findChildViewById is cast to it on
   * assignment.
   */
  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final ImageView checkBoxStrategy;

  @NonNull
  public final ContentIconView contentIconView;

  @NonNull
  public final ButtonWithFontIcon examCreateButton;

  @NonNull
  public final CourseInfoExtendedGraphView graphView;

  @NonNull
  public final VelmevexFontImageView iconDownArrow;

  @NonNull
  public final RelativeLayout layContents;

  @NonNull
  public final RelativeLayout layCourseInfo;

  @NonNull
  public final LinearLayout layCourseStrategyAndGraph;

  @NonNull
  public final LinearLayout layCourseSubjectNameContainer;

  @NonNull
  public final RelativeLayout layIconContainer;

  @NonNull
  public final LinearLayout layIndex;

  @NonNull
  public final LinearLayout layNotch;

  @NonNull
  public final RelativeLayout layPassedInfo;

  @NonNull
  public final LinearLayout layProgressIndex;

  @NonNull
  public final LinearLayout layStrategyFilterText;

  @NonNull
  public final RelativeLayout laySuggestedContent;

  @NonNull
  public final RelativeLayout laySuggestedContentContainer;

  @NonNull
  public final LinearLayout layoutPassedInfo;

  @NonNull
  public final CourseDetailProgressBar progressBar;

  @NonNull
  public final CourseStrategyView strategyView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentItemIndex;

  @NonNull
  public final TextView tvNumberTotalItem;

  @NonNull
  public final TextView tvPassedInfo;

  @NonNull
  public final TextView tvStudyAll;

  @NonNull
  public final TextView tvStudyStrategy;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSuggestedContentName;

  /**
   * Takes the root and the thirty children in field-declaration order; adding a view means a
   * field, a parameter, a lookup in bind and an argument in its final call, all in matching
   * positions, since swapping two TextView arguments would still compile but wire the wrong views
   * to the fields.
   */
  private LayoutModuleCourseContentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull ImageView checkBoxStrategy,
      @NonNull ContentIconView contentIconView, @NonNull ButtonWithFontIcon examCreateButton,
      @NonNull CourseInfoExtendedGraphView graphView, @NonNull VelmevexFontImageView iconDownArrow,
      @NonNull RelativeLayout layContents, @NonNull RelativeLayout layCourseInfo,
      @NonNull LinearLayout layCourseStrategyAndGraph,
      @NonNull LinearLayout layCourseSubjectNameContainer, @NonNull RelativeLayout layIconContainer,
      @NonNull LinearLayout layIndex, @NonNull LinearLayout layNotch,
      @NonNull RelativeLayout layPassedInfo, @NonNull LinearLayout layProgressIndex,
      @NonNull LinearLayout layStrategyFilterText, @NonNull RelativeLayout laySuggestedContent,
      @NonNull RelativeLayout laySuggestedContentContainer,
      @NonNull LinearLayout layoutPassedInfo, @NonNull CourseDetailProgressBar progressBar,
      @NonNull CourseStrategyView strategyView, @NonNull LinearLayout topContainer,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentItemIndex,
      @NonNull TextView tvNumberTotalItem, @NonNull TextView tvPassedInfo,
      @NonNull TextView tvStudyAll, @NonNull TextView tvStudyStrategy, @NonNull TextView tvSubject,
      @NonNull TextView tvSuggestedContentName) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.checkBoxStrategy = checkBoxStrategy;
    this.contentIconView = contentIconView;
    this.examCreateButton = examCreateButton;
    this.graphView = graphView;
    this.iconDownArrow = iconDownArrow;
    this.layContents = layContents;
    this.layCourseInfo = layCourseInfo;
    this.layCourseStrategyAndGraph = layCourseStrategyAndGraph;
    this.layCourseSubjectNameContainer = layCourseSubjectNameContainer;
    this.layIconContainer = layIconContainer;
    this.layIndex = layIndex;
    this.layNotch = layNotch;
    this.layPassedInfo = layPassedInfo;
    this.layProgressIndex = layProgressIndex;
    this.layStrategyFilterText = layStrategyFilterText;
    this.laySuggestedContent = laySuggestedContent;
    this.laySuggestedContentContainer = laySuggestedContentContainer;
    this.layoutPassedInfo = layoutPassedInfo;
    this.progressBar = progressBar;
    this.strategyView = strategyView;
    this.topContainer = topContainer;
    this.tvCourseName = tvCourseName;
    this.tvCurrentItemIndex = tvCurrentItemIndex;
    this.tvNumberTotalItem = tvNumberTotalItem;
    this.tvPassedInfo = tvPassedInfo;
    this.tvStudyAll = tvStudyAll;
    this.tvStudyStrategy = tvStudyStrategy;
    this.tvSubject = tvSubject;
    this.tvSuggestedContentName = tvSuggestedContentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so changes made through it act on the
    // live view tree.
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutModuleCourseContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleCourseContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the inflated root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.layout_module_course_content_header, parent, false);
    // Attaching here rather than through the inflater keeps the return value above; whenever
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws only after root has
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view built elsewhere as well as one from inflate, as long as its tree holds all
   * thirty ids; rootView must also be a RelativeLayout because of the cast in the final return.
   */
  @NonNull
  public static LayoutModuleCourseContentHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block replaces thirty nested ifs: any null lookup breaks out past the return,
    // and id then still holds the id of the lookup that failed, ready for the message below.
    missingId: {
      // id is set before each lookup, never after, so the throw reports exactly the view that
      // failed; if graphView and tvSubject are both absent, the search stops at graphView and
      // never reaches tvSubject.
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.checkBoxStrategy;
      ImageView checkBoxStrategy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStrategy == null) {
        break missingId;
      }

      id = R.id.contentIconView;
      ContentIconView contentIconView = ViewBindings.findChildViewById(rootView, id);
      if (contentIconView == null) {
        break missingId;
      }

      id = R.id.examCreateButton;
      ButtonWithFontIcon examCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (examCreateButton == null) {
        break missingId;
      }

      id = R.id.graphView;
      CourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.iconDownArrow;
      VelmevexFontImageView iconDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconDownArrow == null) {
        break missingId;
      }

      id = R.id.layContents;
      RelativeLayout layContents = ViewBindings.findChildViewById(rootView, id);
      if (layContents == null) {
        break missingId;
      }

      id = R.id.layCourseInfo;
      RelativeLayout layCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCourseInfo == null) {
        break missingId;
      }

      id = R.id.layCourseStrategyAndGraph;
      LinearLayout layCourseStrategyAndGraph = ViewBindings.findChildViewById(rootView, id);
      if (layCourseStrategyAndGraph == null) {
        break missingId;
      }

      id = R.id.layCourseSubjectNameContainer;
      LinearLayout layCourseSubjectNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (layCourseSubjectNameContainer == null) {
        break missingId;
      }

      id = R.id.layIconContainer;
      RelativeLayout layIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconContainer == null) {
        break missingId;
      }

      id = R.id.layIndex;
      LinearLayout layIndex = ViewBindings.findChildViewById(rootView, id);
      if (layIndex == null) {
        break missingId;
      }

      id = R.id.layNotch;
      LinearLayout layNotch = ViewBindings.findChildViewById(rootView, id);
      if (layNotch == null) {
        break missingId;
      }

      id = R.id.layPassedInfo;
      RelativeLayout layPassedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layPassedInfo == null) {
        break missingId;
      }

      id = R.id.layProgressIndex;
      LinearLayout layProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (layProgressIndex == null) {
        break missingId;
      }

      id = R.id.layStrategyFilterText;
      LinearLayout layStrategyFilterText = ViewBindings.findChildViewById(rootView, id);
      if (layStrategyFilterText == null) {
        break missingId;
      }

      id = R.id.laySuggestedContent;
      RelativeLayout laySuggestedContent = ViewBindings.findChildViewById(rootView, id);
      if (laySuggestedContent == null) {
        break missingId;
      }

      id = R.id.laySuggestedContentContainer;
      RelativeLayout laySuggestedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (laySuggestedContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutPassedInfo;
      LinearLayout layoutPassedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassedInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CourseDetailProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.strategyView;
      CourseStrategyView strategyView = ViewBindings.findChildViewById(rootView, id);
      if (strategyView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCurrentItemIndex;
      TextView tvCurrentItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentItemIndex == null) {
        break missingId;
      }

      id = R.id.tvNumberTotalItem;
      TextView tvNumberTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTotalItem == null) {
        break missingId;
      }

      id = R.id.tvPassedInfo;
      TextView tvPassedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedInfo == null) {
        break missingId;
      }

      id = R.id.tvStudyAll;
      TextView tvStudyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAll == null) {
        break missingId;
      }

      id = R.id.tvStudyStrategy;
      TextView tvStudyStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStrategy == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSuggestedContentName;
      TextView tvSuggestedContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedContentName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; rootView is cast only here, so a
      // missing view is reported before a wrongly typed root would be.
      return new LayoutModuleCourseContentHeaderBinding((RelativeLayout) rootView, bookmarkIcon,
          checkBoxStrategy, contentIconView, examCreateButton, graphView, iconDownArrow,
          layContents, layCourseInfo, layCourseStrategyAndGraph, layCourseSubjectNameContainer,
          layIconContainer, layIndex, layNotch, layPassedInfo, layProgressIndex,
          layStrategyFilterText, laySuggestedContent, laySuggestedContentContainer, layoutPassedInfo,
          progressBar, strategyView, topContainer, tvCourseName, tvCurrentItemIndex, tvNumberTotalItem,
          tvPassedInfo, tvStudyAll, tvStudyStrategy, tvSubject, tvSuggestedContentName);
    }
    // getResourceName gives the id in package:type/name form for the message, e.g.
    // "com.velmevex.sebit:id/tvSubject" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
