/*
 * Holds one row of the course net layout: a course name label and two count sections, each with an
 * EditText and a TextView inside a RelativeLayout, grouped by a LinearLayout. The inflate
 * overloads load the layout and forward the root to bind. bind resolves all eight children in a
 * fixed order and builds the object through the private constructor only when none is missing. The
 * fields are final, so callers read and write the views through references that never change.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListItemCourseNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout layEditTexts;

  @NonNull
  public final RelativeLayout layNetCount;

  @NonNull
  public final RelativeLayout laySecondNetCount;

  @NonNull
  public final EditText netCountEditText;

  @NonNull
  public final TextView netCountTextView;

  @NonNull
  public final EditText secondNetCountEditText;

  @NonNull
  public final TextView secondNetCountTextView;

  /**
   * Private, so instances come only from bind, with every view already checked.
   */
  private LayoutListItemCourseNetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout layEditTexts,
      @NonNull RelativeLayout layNetCount, @NonNull RelativeLayout laySecondNetCount,
      @NonNull EditText netCountEditText, @NonNull TextView netCountTextView,
      @NonNull EditText secondNetCountEditText, @NonNull TextView secondNetCountTextView) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.layEditTexts = layEditTexts;
    this.layNetCount = layNetCount;
    this.laySecondNetCount = laySecondNetCount;
    this.netCountEditText = netCountEditText;
    this.netCountTextView = netCountTextView;
    this.secondNetCountEditText = secondNetCountEditText;
    this.secondNetCountTextView = secondNetCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  public static LayoutListItemCourseNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCourseNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under the flag below, while a non-null parent still
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_list_item_course_net, parent, false);
    // A true flag with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCourseNetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view's id; for
    // example, a row lacking layNetCount exits here with id equal to R.id.layNetCount.
    missingId: {
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.layEditTexts;
      LinearLayout layEditTexts = ViewBindings.findChildViewById(rootView, id);
      if (layEditTexts == null) {
        break missingId;
      }

      id = R.id.layNetCount;
      RelativeLayout layNetCount = ViewBindings.findChildViewById(rootView, id);
      if (layNetCount == null) {
        break missingId;
      }

      id = R.id.laySecondNetCount;
      RelativeLayout laySecondNetCount = ViewBindings.findChildViewById(rootView, id);
      if (laySecondNetCount == null) {
        break missingId;
      }

      id = R.id.netCountEditText;
      // The EditText type comes from the local variable; a view with this id of a different class
      // throws ClassCastException rather than reaching the missing-id path.
      EditText netCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (netCountEditText == null) {
        break missingId;
      }

      id = R.id.netCountTextView;
      TextView netCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (netCountTextView == null) {
        break missingId;
      }

      id = R.id.secondNetCountEditText;
      EditText secondNetCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondNetCountEditText == null) {
        break missingId;
      }

      id = R.id.secondNetCountTextView;
      TextView secondNetCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondNetCountTextView == null) {
        break missingId;
      }

      // Reached only once all eight lookups return non-null; the root cast fails with
      // ClassCastException unless it is a RelativeLayout.
      return new LayoutListItemCourseNetBinding((RelativeLayout) rootView, courseNameTextView,
          layEditTexts, layNetCount, laySecondNetCount, netCountEditText, netCountTextView,
          secondNetCountEditText, secondNetCountTextView);
    }
    // The numeric id is turned into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
