/*
 * Gives typed, non-null references to the views of the layout_list_item_course_study_strategy row.
 * Either inflate overload inflates that layout and passes the root to bind, which looks up eight
 * child views in a fixed order. If all are found, bind stores them with the RelativeLayout root in
 * an immutable instance; bind can also be called on a view inflated elsewhere. A missing id stops
 * binding with an exception, so no instance ever holds a partial set of views.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListItemCourseStudyStrategyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout layRadio1Cont;

  @NonNull
  public final LinearLayout layRadio2Cont;

  @NonNull
  public final LinearLayout layRadio3Cont;

  @NonNull
  public final LinearLayout layRadios;

  @NonNull
  public final VelmevexFontImageView radio1;

  @NonNull
  public final VelmevexFontImageView radio2;

  @NonNull
  public final VelmevexFontImageView radio3;

  private LayoutListItemCourseStudyStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout layRadio1Cont,
      @NonNull LinearLayout layRadio2Cont, @NonNull LinearLayout layRadio3Cont,
      @NonNull LinearLayout layRadios, @NonNull VelmevexFontImageView radio1,
      @NonNull VelmevexFontImageView radio2, @NonNull VelmevexFontImageView radio3) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.layRadio1Cont = layRadio1Cont;
    this.layRadio2Cont = layRadio2Cont;
    this.layRadio3Cont = layRadio3Cont;
    this.layRadios = layRadios;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemCourseStudyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCourseStudyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, even when attachToParent is true: the parent only supplies
    // layout params here and the addView below attaches the root once, so with attachToParent true
    // a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_item_course_study_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCourseStudyStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of the fields, so when several views are absent the error names the
    // first; for example if radio1 and radio3 are both missing, the five checks before radio1
    // pass, radio1 breaks out, and id stays R.id.radio1.
    missingId: {
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.layRadio1Cont;
      LinearLayout layRadio1Cont = ViewBindings.findChildViewById(rootView, id);
      if (layRadio1Cont == null) {
        break missingId;
      }

      id = R.id.layRadio2Cont;
      LinearLayout layRadio2Cont = ViewBindings.findChildViewById(rootView, id);
      if (layRadio2Cont == null) {
        break missingId;
      }

      id = R.id.layRadio3Cont;
      LinearLayout layRadio3Cont = ViewBindings.findChildViewById(rootView, id);
      if (layRadio3Cont == null) {
        break missingId;
      }

      id = R.id.layRadios;
      LinearLayout layRadios = ViewBindings.findChildViewById(rootView, id);
      if (layRadios == null) {
        break missingId;
      }

      id = R.id.radio1;
      VelmevexFontImageView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      VelmevexFontImageView radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      VelmevexFontImageView radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      return new LayoutListItemCourseStudyStrategyBinding((RelativeLayout) rootView,
          courseNameTextView, layRadio1Cont, layRadio2Cont, layRadio3Cont, layRadios, radio1, radio2,
          radio3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
