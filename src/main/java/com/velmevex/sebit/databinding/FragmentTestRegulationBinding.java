/*
 * Binds fragment_test_regulation, exposing thirteen child views, among them a ViewPager2, btnPrev
 * and btnNext, question index and count labels, and cancel and create buttons. inflate produces
 * the root and bind resolves each id in turn, failing with a NullPointerException that names the
 * first absent view. The private constructor runs only when all thirteen are found. Every field
 * here comes from a lookup; the root ConstraintLayout is reachable only through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Holds the views of fragment_test_regulation, including the custom VelmevexFontImageView and
 * ExamIconView children.
 */
public final class FragmentTestRegulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLay;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCreateTest;

  @NonNull
  public final VelmevexFontImageView btnNext;

  @NonNull
  public final VelmevexFontImageView btnPrev;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Found among the root's descendants, so this is a nested ConstraintLayout, never the root, even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout layController;

  @NonNull
  public final TextView questionIndexChangeInformation;

  @NonNull
  public final TextView tvCustomExamName;

  @NonNull
  public final TextView tvSpinnerQuestionNumber;

  @NonNull
  public final TextView tvTotalQuestionCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private FragmentTestRegulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLay, @NonNull TextView btnCancel,
      @NonNull TextView btnCreateTest, @NonNull VelmevexFontImageView btnNext,
      @NonNull VelmevexFontImageView btnPrev, @NonNull ExamIconView examIconView,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout layController,
      @NonNull TextView questionIndexChangeInformation, @NonNull TextView tvCustomExamName,
      @NonNull TextView tvSpinnerQuestionNumber, @NonNull TextView tvTotalQuestionCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.btnCancel = btnCancel;
    this.btnCreateTest = btnCreateTest;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.examIconView = examIconView;
    this.headerLayout = headerLayout;
    this.layController = layController;
    this.questionIndexChangeInformation = questionIndexChangeInformation;
    this.tvCustomExamName = tvCustomExamName;
    this.tvSpinnerQuestionNumber = tvSpinnerQuestionNumber;
    this.tvTotalQuestionCount = tvTotalQuestionCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent rather than the layout root bind expects; parent still provides layout params,
    // and addView attaches afterwards.
    View root = inflater.inflate(R.layout.fragment_test_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestRegulationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after any break id identifies the failing view. For
    // example, if btnNext and viewPager are both absent, the break happens at btnNext and the
    // message names only that id.
    missingId: {
      id = R.id.bottomLay;
      LinearLayoutCompat bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateTest;
      TextView btnCreateTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTest == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // The generic result is cast to the custom VelmevexFontImageView on assignment, so a view of
      // another class under this id fails with ClassCastException at bind rather than later; the
      // same holds for examIconView below.
      VelmevexFontImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      VelmevexFontImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.examIconView;
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layController;
      ConstraintLayout layController = ViewBindings.findChildViewById(rootView, id);
      if (layController == null) {
        break missingId;
      }

      id = R.id.questionIndexChangeInformation;
      TextView questionIndexChangeInformation = ViewBindings.findChildViewById(rootView, id);
      if (questionIndexChangeInformation == null) {
        break missingId;
      }

      id = R.id.tvCustomExamName;
      TextView tvCustomExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomExamName == null) {
        break missingId;
      }

      id = R.id.tvSpinnerQuestionNumber;
      TextView tvSpinnerQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestionCount;
      TextView tvTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestionCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; if only viewPager is absent, every earlier view has already been found and is
      // discarded when the exception is thrown.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTestRegulationBinding((ConstraintLayout) rootView, bottomLay, btnCancel,
          btnCreateTest, btnNext, btnPrev, examIconView, headerLayout, layController,
          questionIndexChangeInformation, tvCustomExamName, tvSpinnerQuestionNumber,
          tvTotalQuestionCount, viewPager);
    }
    // Reached only through a break, when id holds the failing view's id; resolving it through the
    // root's Resources turns the int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
