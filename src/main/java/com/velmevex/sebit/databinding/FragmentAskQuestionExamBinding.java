/*
 * Binds the views of the fragment_ask_question_exam layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up four VelmevexFontImageView
 * buttons, four TextViews and a ViewPager2 by id and passes them to the private constructor.
 * Because bind is the only caller of that constructor, every instance holds all nine views;
 * otherwise no binding is made and a NullPointerException names the first id that was not found.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_ask_question_exam.
 */
public final class FragmentAskQuestionExamBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts it to ConstraintLayout, so a tree whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelmevexFontImageView btnDislike;

  @NonNull
  public final VelmevexFontImageView btnLike;

  @NonNull
  public final VelmevexFontImageView btnNext;

  @NonNull
  public final VelmevexFontImageView btnPrev;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentAskQuestionExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView btnDislike, @NonNull VelmevexFontImageView btnLike,
      @NonNull VelmevexFontImageView btnNext, @NonNull VelmevexFontImageView btnPrev,
      @NonNull TextView tvCourseName, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvSubjectName, @NonNull TextView tvUnitName,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.tvCourseName = tvCourseName;
    this.tvPlayVideo = tvPlayVideo;
    this.tvSubjectName = tvSubjectName;
    this.tvUnitName = tvUnitName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ask_question_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionExamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if btnDislike is found but btnLike is not, the exception names btnLike
    // and the later ids are never checked.
    missingId: {
      id = R.id.btnDislike;
      VelmevexFontImageView btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      VelmevexFontImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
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

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentAskQuestionExamBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          btnNext, btnPrev, tvCourseName, tvPlayVideo, tvSubjectName, tvUnitName, viewPager2);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
