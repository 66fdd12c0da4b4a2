/*
 * Wraps one row of the course radio layout: a course name label, a LinearLayout holding four
 * containers, and four image views named radio1 to radio4. inflate loads the layout and passes its
 * root to bind. bind looks up the ten children in a fixed order and builds the instance only when
 * every one is found. Because the constructor is private, each instance always holds all ten views
 * plus the root, fixed for its lifetime.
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

import com.velmevex.sebit.R;

public final class LayoutListItemCourseRadioBinding implements ViewBinding {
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
  public final LinearLayout layRadio4Cont;

  @NonNull
  public final LinearLayout layRadios;

  @NonNull
  public final ImageView radio1;

  @NonNull
  public final ImageView radio2;

  @NonNull
  public final ImageView radio3;

  @NonNull
  public final ImageView radio4;

  /**
   * Reached only from bind, after all ten lookups returned non-null views.
   */
  private LayoutListItemCourseRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout layRadio1Cont,
      @NonNull LinearLayout layRadio2Cont, @NonNull LinearLayout layRadio3Cont,
      @NonNull LinearLayout layRadio4Cont, @NonNull LinearLayout layRadios,
      @NonNull ImageView radio1, @NonNull ImageView radio2, @NonNull ImageView radio3,
      @NonNull ImageView radio4) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.layRadio1Cont = layRadio1Cont;
    this.layRadio2Cont = layRadio2Cont;
    this.layRadio3Cont = layRadio3Cont;
    this.layRadio4Cont = layRadio4Cont;
    this.layRadios = layRadios;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
  }

  /**
   * Gives back the stored root typed as RelativeLayout instead of the interface's plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies no container layout parameters and attaches nothing.
   */
  @NonNull
  public static LayoutListItemCourseRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCourseRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the new view detached, so the check below alone decides whether it joins
    // parent.
    View root = inflater.inflate(R.layout.layout_list_item_course_radio, parent, false);
    // parent has to be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCourseRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found; if
    // only radio4 is absent, the block exits with id equal to R.id.radio4.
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

      id = R.id.layRadio4Cont;
      LinearLayout layRadio4Cont = ViewBindings.findChildViewById(rootView, id);
      if (layRadio4Cont == null) {
        break missingId;
      }

      id = R.id.layRadios;
      LinearLayout layRadios = ViewBindings.findChildViewById(rootView, id);
      if (layRadios == null) {
        break missingId;
      }

      id = R.id.radio1;
      // The radio views are typed as ImageView, so a view with this id of another class fails the
      // cast with ClassCastException.
      ImageView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      ImageView radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      ImageView radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      ImageView radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast throws ClassCastException if the root view is not a
      // RelativeLayout.
      return new LayoutListItemCourseRadioBinding((RelativeLayout) rootView, courseNameTextView,
          layRadio1Cont, layRadio2Cont, layRadio3Cont, layRadio4Cont, layRadios, radio1, radio2,
          radio3, radio4);
    }
    // Converts the id to its resource name so the exception message shows it readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
