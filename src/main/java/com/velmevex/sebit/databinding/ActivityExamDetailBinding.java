/*
 * Binds the exam detail screen layout to 32 typed fields plus the root, so callers can reach each
 * view without their own findViewById calls. inflate builds R.layout.activity_exam_detail and
 * hands the root to bind. bind looks up each id in a fixed order and stops at the first one
 * missing. Only when every lookup succeeds does it call the private constructor, which just stores
 * the views. Any object of this class therefore has no null fields, and the container field and
 * getRoot() both return the same CoordinatorLayout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.Controller.Common.ExamGroup.CustomViewPager;
import com.velmevex.sebit.CustomControl.CommonExamHeaderViewV1;
import com.velmevex.sebit.CustomControl.CommonSingleExamSubHeader;
import com.velmevex.sebit.CustomControl.MainSingleQuestionFormView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityExamDetailBinding implements ViewBinding {
  /**
   * Holds the inflated layout root. Because bind passes the same cast root as container, this
   * field and container refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared type must match the class of the view with that id in the layout.
   * findChildViewById is generic, so a mismatch surfaces as a ClassCastException in bind, not as a
   * null.
   */
  @NonNull
  public final LinearLayout bottomModalSheet;

  @NonNull
  public final FrameLayout bottomSheetFragmentContainer;

  @NonNull
  public final ConstraintLayout btnIlgiliAnlatim;

  @NonNull
  public final VelmevexFontImageView btnNext;

  @NonNull
  public final VelmevexFontImageView btnPrev;

  @NonNull
  public final VelmevexFontImageView choiceStatusIcon;

  @NonNull
  public final CommonExamHeaderViewV1 commonExamHeaderView;

  @NonNull
  public final CommonSingleExamSubHeader commonSingleExamSubHeader;

  /**
   * This is not a child looked up by id but the root view itself, stored a second time under this
   * name.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final VelmevexFontImageView ivDraw;

  @NonNull
  public final LinearLayout layAnswerVideo;

  @NonNull
  public final LinearLayout layControlQuestion;

  @NonNull
  public final RelativeLayout layController;

  @NonNull
  public final LinearLayout layControllerHead;

  @NonNull
  public final ConstraintLayout layIlgiliAnlatim;

  @NonNull
  public final RelativeLayout laySubHeader;

  @NonNull
  public final RelativeLayout layTrialExam;

  @NonNull
  public final LinearLayout layTrialExamSectionResult;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final RelativeLayout mainExamViewContainer;

  @NonNull
  public final MainSingleQuestionFormView mainSingleQuestionForm;

  @NonNull
  public final VelmevexFontImageView velmevexFontImageView;

  @NonNull
  public final VelmevexFontImageView solutionPlayIcon;

  @NonNull
  public final TextView tvEksiklerimiGider;

  @NonNull
  public final TextView tvQuestionOrder;

  @NonNull
  public final TextView tvSectionCorrectCount;

  @NonNull
  public final TextView tvSectionEmptyCount;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSectionWrongCount;

  @NonNull
  public final TextView tvTotalQuestionCount;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Argument order in bind must match this list exactly. Six parameters are VelmevexFontImageView and
   * seven are TextView, so swapping two neighbours of the same type still compiles but binds the
   * wrong view to a field.
   */
  private ActivityExamDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomModalSheet,
      @NonNull FrameLayout bottomSheetFragmentContainer,
      @NonNull ConstraintLayout btnIlgiliAnlatim, @NonNull VelmevexFontImageView btnNext,
      @NonNull VelmevexFontImageView btnPrev, @NonNull VelmevexFontImageView choiceStatusIcon,
      @NonNull CommonExamHeaderViewV1 commonExamHeaderView,
      @NonNull CommonSingleExamSubHeader commonSingleExamSubHeader,
      @NonNull CoordinatorLayout container, @NonNull VelmevexFontImageView ivDraw,
      @NonNull LinearLayout layAnswerVideo, @NonNull LinearLayout layControlQuestion,
      @NonNull RelativeLayout layController, @NonNull LinearLayout layControllerHead,
      @NonNull ConstraintLayout layIlgiliAnlatim, @NonNull RelativeLayout laySubHeader,
      @NonNull RelativeLayout layTrialExam, @NonNull LinearLayout layTrialExamSectionResult,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull RelativeLayout mainExamViewContainer,
      @NonNull MainSingleQuestionFormView mainSingleQuestionForm,
      @NonNull VelmevexFontImageView velmevexFontImageView,
      @NonNull VelmevexFontImageView solutionPlayIcon, @NonNull TextView tvEksiklerimiGider,
      @NonNull TextView tvQuestionOrder, @NonNull TextView tvSectionCorrectCount,
      @NonNull TextView tvSectionEmptyCount, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvSectionWrongCount, @NonNull TextView tvTotalQuestionCount,
      @NonNull CustomViewPager viewPager) {
    // The constructor performs no checks. Non-null fields rely entirely on bind having rejected
    // every missing view before calling it.
    this.rootView = rootView;
    this.bottomModalSheet = bottomModalSheet;
    this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
    this.btnIlgiliAnlatim = btnIlgiliAnlatim;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.choiceStatusIcon = choiceStatusIcon;
    this.commonExamHeaderView = commonExamHeaderView;
    this.commonSingleExamSubHeader = commonSingleExamSubHeader;
    this.container = container;
    this.ivDraw = ivDraw;
    this.layAnswerVideo = layAnswerVideo;
    this.layControlQuestion = layControlQuestion;
    this.layController = layController;
    this.layControllerHead = layControllerHead;
    this.layIlgiliAnlatim = layIlgiliAnlatim;
    this.laySubHeader = laySubHeader;
    this.layTrialExam = layTrialExam;
    this.layTrialExamSectionResult = layTrialExamSectionResult;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.mainExamViewContainer = mainExamViewContainer;
    this.mainSingleQuestionForm = mainSingleQuestionForm;
    this.velmevexFontImageView = velmevexFontImageView;
    this.solutionPlayIcon = solutionPlayIcon;
    this.tvEksiklerimiGider = tvEksiklerimiGider;
    this.tvQuestionOrder = tvQuestionOrder;
    this.tvSectionCorrectCount = tvSectionCorrectCount;
    this.tvSectionEmptyCount = tvSectionEmptyCount;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSectionWrongCount = tvSectionWrongCount;
    this.tvTotalQuestionCount = tvTotalQuestionCount;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same instance as the container field, typed as CoordinatorLayout rather than a
   * plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere. The
   * caller must place getRoot() into the view hierarchy itself.
   */
  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so it returns the layout's root instead of
    // the parent. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so a missing view still throws with the root
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root produced from a layout with all 32 ids. The root must be a
   * CoordinatorLayout, or the casts below fail.
   */
  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id first and then looks it up, so at a break id names the view that was
      // missing. For example, if bottomModalSheet and btnNext were both absent, only
      // bottomModalSheet is reported, because the block is left at the first failure.
      id = R.id.bottomModalSheet;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // has it. That null is the only signal used for a missing view.
      LinearLayout bottomModalSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomModalSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetFragmentContainer;
      FrameLayout bottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.btnIlgiliAnlatim;
      ConstraintLayout btnIlgiliAnlatim = ViewBindings.findChildViewById(rootView, id);
      if (btnIlgiliAnlatim == null) {
        break missingId;
      }

      id = R.id.btnNext;
      VelmevexFontImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      VelmevexFontImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.choiceStatusIcon;
      VelmevexFontImageView choiceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (choiceStatusIcon == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      CommonExamHeaderViewV1 commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.commonSingleExamSubHeader;
      CommonSingleExamSubHeader commonSingleExamSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleExamSubHeader == null) {
        break missingId;
      }

      // The container needs no lookup and no null check. It is the root cast to CoordinatorLayout,
      // so a root of another type throws ClassCastException here, partway through the lookups.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The lookups after the container keep the same pattern. Their order only decides which id
      // is reported when more than one is missing; it does not affect the resulting binding.
      id = R.id.ivDraw;
      VelmevexFontImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.layAnswerVideo;
      LinearLayout layAnswerVideo = ViewBindings.findChildViewById(rootView, id);
      if (layAnswerVideo == null) {
        break missingId;
      }

      id = R.id.layControlQuestion;
      LinearLayout layControlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layControlQuestion == null) {
        break missingId;
      }

      id = R.id.layController;
      RelativeLayout layController = ViewBindings.findChildViewById(rootView, id);
      if (layController == null) {
        break missingId;
      }

      id = R.id.layControllerHead;
      LinearLayout layControllerHead = ViewBindings.findChildViewById(rootView, id);
      if (layControllerHead == null) {
        break missingId;
      }

      id = R.id.layIlgiliAnlatim;
      ConstraintLayout layIlgiliAnlatim = ViewBindings.findChildViewById(rootView, id);
      if (layIlgiliAnlatim == null) {
        break missingId;
      }

      id = R.id.laySubHeader;
      RelativeLayout laySubHeader = ViewBindings.findChildViewById(rootView, id);
      if (laySubHeader == null) {
        break missingId;
      }

      id = R.id.layTrialExam;
      RelativeLayout layTrialExam = ViewBindings.findChildViewById(rootView, id);
      if (layTrialExam == null) {
        break missingId;
      }

      id = R.id.layTrialExamSectionResult;
      LinearLayout layTrialExamSectionResult = ViewBindings.findChildViewById(rootView, id);
      if (layTrialExamSectionResult == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.mainExamViewContainer;
      RelativeLayout mainExamViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainExamViewContainer == null) {
        break missingId;
      }

      id = R.id.mainSingleQuestionForm;
      // The custom view classes from CustomControl and ExamGroup are matched the same way as
      // platform widgets. The view with this id must be a MainSingleQuestionFormView, or a
      // subclass of it, for the implicit cast to succeed.
      MainSingleQuestionFormView mainSingleQuestionForm = ViewBindings.findChildViewById(rootView, id);
      if (mainSingleQuestionForm == null) {
        break missingId;
      }

      id = R.id.velmevexFontImageView;
      VelmevexFontImageView velmevexFontImageView = ViewBindings.findChildViewById(rootView, id);
      if (velmevexFontImageView == null) {
        break missingId;
      }

      id = R.id.solutionPlayIcon;
      VelmevexFontImageView solutionPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (solutionPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvEksiklerimiGider;
      TextView tvEksiklerimiGider = ViewBindings.findChildViewById(rootView, id);
      if (tvEksiklerimiGider == null) {
        break missingId;
      }

      id = R.id.tvQuestionOrder;
      TextView tvQuestionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOrder == null) {
        break missingId;
      }

      id = R.id.tvSectionCorrectCount;
      TextView tvSectionCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvSectionEmptyCount;
      TextView tvSectionEmptyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionEmptyCount == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionWrongCount;
      TextView tvSectionWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionWrongCount == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestionCount;
      TextView tvTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestionCount == null) {
        break missingId;
      }

      // viewPager is the last lookup. Reaching the return means all 32 ids were found.
      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. rootView is cast again here,
      // and container is that same object.
      return new ActivityExamDetailBinding((CoordinatorLayout) rootView, bottomModalSheet,
          bottomSheetFragmentContainer, btnIlgiliAnlatim, btnNext, btnPrev, choiceStatusIcon,
          commonExamHeaderView, commonSingleExamSubHeader, container, ivDraw, layAnswerVideo,
          layControlQuestion, layController, layControllerHead, layIlgiliAnlatim, laySubHeader,
          layTrialExam, layTrialExamSectionResult, layoutLeft, layoutRight, mainExamViewContainer,
          mainSingleQuestionForm, velmevexFontImageView, solutionPlayIcon, tvEksiklerimiGider,
          tvQuestionOrder, tvSectionCorrectCount, tvSectionEmptyCount, tvSectionTitle,
          tvSectionWrongCount, tvTotalQuestionCount, viewPager);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, a missing
    // btnNext would appear in the message as the app package, then :id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so a caller never receives a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
