/*
 * Binds the exam landing screen's layout to typed references: inflate loads the
 * fragment_exam_landing layout and hands its root to bind. bind looks up each of 22 required child
 * views by ID and passes them, with the root cast to ScrollView, to the private constructor. The
 * result holds every view in a final field, so callers reach them without repeated lookups and the
 * set never changes after creation. A layout lacking any of these IDs makes bind throw instead of
 * returning a partly filled object, so every field can be read without a null check.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each one wraps exactly one view tree.
 */
public final class FragmentExamLandingBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot; its type fixes the cast that bind applies to the
   * view it receives.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, set once in the constructor and never null, because bind
   * refuses to build the object when a lookup fails.
   */
  @NonNull
  public final LinearLayout allModeButton;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final CheckBox checkBoxSingle;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final ButtonWithFontIcon examOpticButton;

  @NonNull
  public final TextView examQuestionDescription;

  @NonNull
  public final ButtonWithFontIcon examStartButton;

  @NonNull
  public final TextView examTimeDescription;

  @NonNull
  public final LinearLayout layExamInfo;

  @NonNull
  public final LinearLayout layExamSubInfo;

  @NonNull
  public final LinearLayout linearExamStart;

  @NonNull
  public final ButtonWithFontIcon printButton;

  @NonNull
  public final TextView questionApproachButton;

  @NonNull
  public final LinearLayout questionApproachContainer;

  @NonNull
  public final TextView questionApproachDescription;

  @NonNull
  public final VelmevexFontImageView questionApproachIcon;

  @NonNull
  public final TextView questionCountTextView;

  @NonNull
  public final QuestionProgressBar questionProgressBar;

  @NonNull
  public final ButtonWithFontIcon showAnswerButton;

  @NonNull
  public final LinearLayout singleModeButton;

  @NonNull
  public final TextView totalMinuteTextView;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only stores the references it is given; all checking of presence happens in bind, its sole
   * caller.
   */
  private FragmentExamLandingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout allModeButton, @NonNull CheckBox checkBoxAll,
      @NonNull CheckBox checkBoxSingle, @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull ButtonWithFontIcon examOpticButton, @NonNull TextView examQuestionDescription,
      @NonNull ButtonWithFontIcon examStartButton, @NonNull TextView examTimeDescription,
      @NonNull LinearLayout layExamInfo, @NonNull LinearLayout layExamSubInfo,
      @NonNull LinearLayout linearExamStart, @NonNull ButtonWithFontIcon printButton,
      @NonNull TextView questionApproachButton,
      @NonNull LinearLayout questionApproachContainer,
      @NonNull TextView questionApproachDescription,
      @NonNull VelmevexFontImageView questionApproachIcon, @NonNull TextView questionCountTextView,
      @NonNull QuestionProgressBar questionProgressBar,
      @NonNull ButtonWithFontIcon showAnswerButton, @NonNull LinearLayout singleModeButton,
      @NonNull TextView totalMinuteTextView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.allModeButton = allModeButton;
    this.checkBoxAll = checkBoxAll;
    this.checkBoxSingle = checkBoxSingle;
    this.commonExamHeaderView = commonExamHeaderView;
    this.examOpticButton = examOpticButton;
    this.examQuestionDescription = examQuestionDescription;
    this.examStartButton = examStartButton;
    this.examTimeDescription = examTimeDescription;
    this.layExamInfo = layExamInfo;
    this.layExamSubInfo = layExamSubInfo;
    this.linearExamStart = linearExamStart;
    this.printButton = printButton;
    this.questionApproachButton = questionApproachButton;
    this.questionApproachContainer = questionApproachContainer;
    this.questionApproachDescription = questionApproachDescription;
    this.questionApproachIcon = questionApproachIcon;
    this.questionCountTextView = questionCountTextView;
    this.questionProgressBar = questionProgressBar;
    this.showAnswerButton = showAnswerButton;
    this.singleModeButton = singleModeButton;
    this.totalMinuteTextView = totalMinuteTextView;
    this.tvInfo = tvInfo;
  }

  /**
   * Returns the ScrollView passed to the constructor, narrowed from the View type the interface
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentExamLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentExamLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters for the root,
    // and makes the returned view the layout's root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_exam_landing, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the parameters worked out from parent while bind still
      // receives the root itself.
      parent.addView(root);
    }
    // A missing child surfaces as an exception from bind, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as it holds all 22 IDs and its root
   * is a ScrollView; otherwise the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentExamLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming exactly the
    // view that failed, for the message after the block.
    missingId: {
      id = R.id.allModeButton;
      // findChildViewById searches below rootView and yields null when no view carries the ID; the
      // result is then cast to the declared type of the local.
      LinearLayout allModeButton = ViewBindings.findChildViewById(rootView, id);
      if (allModeButton == null) {
        break missingId;
      }

      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.checkBoxSingle;
      CheckBox checkBoxSingle = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSingle == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      // For the custom view types too, a view found under this ID but of another class fails at
      // this assignment with ClassCastException rather than leading to the break.
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.examOpticButton;
      ButtonWithFontIcon examOpticButton = ViewBindings.findChildViewById(rootView, id);
      if (examOpticButton == null) {
        break missingId;
      }

      id = R.id.examQuestionDescription;
      TextView examQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (examQuestionDescription == null) {
        break missingId;
      }

      id = R.id.examStartButton;
      ButtonWithFontIcon examStartButton = ViewBindings.findChildViewById(rootView, id);
      if (examStartButton == null) {
        break missingId;
      }

      id = R.id.examTimeDescription;
      TextView examTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (examTimeDescription == null) {
        break missingId;
      }

      id = R.id.layExamInfo;
      LinearLayout layExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (layExamInfo == null) {
        break missingId;
      }

      id = R.id.layExamSubInfo;
      LinearLayout layExamSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (layExamSubInfo == null) {
        break missingId;
      }

      id = R.id.linearExamStart;
      LinearLayout linearExamStart = ViewBindings.findChildViewById(rootView, id);
      if (linearExamStart == null) {
        break missingId;
      }

      id = R.id.printButton;
      ButtonWithFontIcon printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.questionApproachButton;
      TextView questionApproachButton = ViewBindings.findChildViewById(rootView, id);
      if (questionApproachButton == null) {
        break missingId;
      }

      id = R.id.questionApproachContainer;
      LinearLayout questionApproachContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionApproachContainer == null) {
        break missingId;
      }

      id = R.id.questionApproachDescription;
      TextView questionApproachDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionApproachDescription == null) {
        break missingId;
      }

      id = R.id.questionApproachIcon;
      VelmevexFontImageView questionApproachIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionApproachIcon == null) {
        break missingId;
      }

      id = R.id.questionCountTextView;
      TextView questionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionCountTextView == null) {
        break missingId;
      }

      id = R.id.questionProgressBar;
      QuestionProgressBar questionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.showAnswerButton;
      ButtonWithFontIcon showAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerButton == null) {
        break missingId;
      }

      id = R.id.singleModeButton;
      LinearLayout singleModeButton = ViewBindings.findChildViewById(rootView, id);
      if (singleModeButton == null) {
        break missingId;
      }

      id = R.id.totalMinuteTextView;
      TextView totalMinuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalMinuteTextView == null) {
        break missingId;
      }

      // Last of the 22 checks; reaching the return means every lookup succeeded.
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type is reported only when
      // no child is missing.
      return new FragmentExamLandingBinding((ScrollView) rootView, allModeButton, checkBoxAll,
          checkBoxSingle, commonExamHeaderView, examOpticButton, examQuestionDescription,
          examStartButton, examTimeDescription, layExamInfo, layExamSubInfo, linearExamStart,
          printButton, questionApproachButton, questionApproachContainer,
          questionApproachDescription, questionApproachIcon, questionCountTextView,
          questionProgressBar, showAnswerButton, singleModeButton, totalMinuteTextView, tvInfo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so a missing checkBoxAll after a found allModeButton gives a name ending
    // in id/checkBoxAll.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view absent from the layout; nothing is returned, so
    // callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
