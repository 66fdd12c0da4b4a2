/*
 * Holds typed references to the views of the activity_close_gap layout, whose root is a
 * RelativeLayout. A caller gets an instance from inflate, which inflates the layout and then hands
 * the root to bind, or from bind on a view that is already inflated. bind looks up nineteen child
 * views by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a constructed binding never holds a null view. Every field is final and is set once in
 * the private constructor, so the references stay tied to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityCloseGapBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and returned by getRoot, which narrows the ViewBinding
   * return type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCompleteCourses;

  @NonNull
  public final LinearLayout completeCourseAlphaLayout;

  @NonNull
  public final LinearLayout completeCourseLayout;

  @NonNull
  public final RecyclerView completeRecyclerView;

  @NonNull
  public final LinearLayout eksiklerimAlphaLayout;

  @NonNull
  public final LinearLayout eksiklerimLayout;

  @NonNull
  public final LinearLayout examAlphaLayout;

  @NonNull
  public final LinearLayout examLayout;

  /**
   * The three icon fields use the project's VelmevexFontImageView type. bind assigns the untyped
   * lookup result to a local of this type, so a view with this id but a different class fails
   * there with ClassCastException.
   */
  @NonNull
  public final VelmevexFontImageView iconCompleteCourseLayoutComplete;

  @NonNull
  public final VelmevexFontImageView iconEksiklerimLayoutComplete;

  @NonNull
  public final VelmevexFontImageView iconExamLayoutComplete;

  @NonNull
  public final LinearLayout layCompleteCloseGap;

  @NonNull
  public final LinearLayout layCompleteInfo;

  @NonNull
  public final LinearLayout layEksiklerimInfo;

  @NonNull
  public final LinearLayout layExamInfo;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvEksiklerimInfo;

  @NonNull
  public final TextView tvExamInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the arguments.
   */
  private ActivityCloseGapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCompleteCourses, @NonNull LinearLayout completeCourseAlphaLayout,
      @NonNull LinearLayout completeCourseLayout, @NonNull RecyclerView completeRecyclerView,
      @NonNull LinearLayout eksiklerimAlphaLayout, @NonNull LinearLayout eksiklerimLayout,
      @NonNull LinearLayout examAlphaLayout, @NonNull LinearLayout examLayout,
      @NonNull VelmevexFontImageView iconCompleteCourseLayoutComplete,
      @NonNull VelmevexFontImageView iconEksiklerimLayoutComplete,
      @NonNull VelmevexFontImageView iconExamLayoutComplete,
      @NonNull LinearLayout layCompleteCloseGap, @NonNull LinearLayout layCompleteInfo,
      @NonNull LinearLayout layEksiklerimInfo, @NonNull LinearLayout layExamInfo,
      @NonNull TextView tvCompleteInfo, @NonNull TextView tvEksiklerimInfo,
      @NonNull TextView tvExamInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleteCourses = btnCompleteCourses;
    this.completeCourseAlphaLayout = completeCourseAlphaLayout;
    this.completeCourseLayout = completeCourseLayout;
    this.completeRecyclerView = completeRecyclerView;
    this.eksiklerimAlphaLayout = eksiklerimAlphaLayout;
    this.eksiklerimLayout = eksiklerimLayout;
    this.examAlphaLayout = examAlphaLayout;
    this.examLayout = examLayout;
    this.iconCompleteCourseLayoutComplete = iconCompleteCourseLayoutComplete;
    this.iconEksiklerimLayoutComplete = iconEksiklerimLayoutComplete;
    this.iconExamLayoutComplete = iconExamLayoutComplete;
    this.layCompleteCloseGap = layCompleteCloseGap;
    this.layCompleteInfo = layCompleteInfo;
    this.layEksiklerimInfo = layEksiklerimInfo;
    this.layExamInfo = layExamInfo;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvEksiklerimInfo = tvEksiklerimInfo;
    this.tvExamInfo = tvExamInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root view's layout_ attributes get no parent LayoutParams, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCloseGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards. LayoutInflater returns the
   * parent rather than the new view when it attaches, and bind must receive the layout's own root.
   * The parent still supplies LayoutParams. When attachToParent is true, parent must not be null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCloseGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast of rootView happens only at construction, after all lookups have
   * succeeded. A root of another class therefore passes every lookup first and then fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityCloseGapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id still holds the view that
    // was absent. Lookups follow field order. For example, if both tvExamInfo and tvTitle are
    // absent, the loop stops at tvExamInfo and only that name is reported.
    missingId: {
      id = R.id.btnCompleteCourses;
      // findChildViewById searches the views under rootView. Its generic return type is inferred
      // from the local variable, which is where the implicit cast takes place.
      TextView btnCompleteCourses = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteCourses == null) {
        break missingId;
      }

      id = R.id.completeCourseAlphaLayout;
      LinearLayout completeCourseAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeCourseAlphaLayout == null) {
        break missingId;
      }

      id = R.id.completeCourseLayout;
      LinearLayout completeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeCourseLayout == null) {
        break missingId;
      }

      id = R.id.completeRecyclerView;
      RecyclerView completeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completeRecyclerView == null) {
        break missingId;
      }

      id = R.id.eksiklerimAlphaLayout;
      LinearLayout eksiklerimAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (eksiklerimAlphaLayout == null) {
        break missingId;
      }

      id = R.id.eksiklerimLayout;
      LinearLayout eksiklerimLayout = ViewBindings.findChildViewById(rootView, id);
      if (eksiklerimLayout == null) {
        break missingId;
      }

      id = R.id.examAlphaLayout;
      LinearLayout examAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (examAlphaLayout == null) {
        break missingId;
      }

      id = R.id.examLayout;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.iconCompleteCourseLayoutComplete;
      VelmevexFontImageView iconCompleteCourseLayoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (iconCompleteCourseLayoutComplete == null) {
        break missingId;
      }

      id = R.id.iconEksiklerimLayoutComplete;
      VelmevexFontImageView iconEksiklerimLayoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (iconEksiklerimLayoutComplete == null) {
        break missingId;
      }

      id = R.id.iconExamLayoutComplete;
      VelmevexFontImageView iconExamLayoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (iconExamLayoutComplete == null) {
        break missingId;
      }

      id = R.id.layCompleteCloseGap;
      LinearLayout layCompleteCloseGap = ViewBindings.findChildViewById(rootView, id);
      if (layCompleteCloseGap == null) {
        break missingId;
      }

      id = R.id.layCompleteInfo;
      LinearLayout layCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCompleteInfo == null) {
        break missingId;
      }

      id = R.id.layEksiklerimInfo;
      LinearLayout layEksiklerimInfo = ViewBindings.findChildViewById(rootView, id);
      if (layEksiklerimInfo == null) {
        break missingId;
      }

      id = R.id.layExamInfo;
      LinearLayout layExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (layExamInfo == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvEksiklerimInfo;
      TextView tvEksiklerimInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEksiklerimInfo == null) {
        break missingId;
      }

      id = R.id.tvExamInfo;
      TextView tvExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExamInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a non-null view.
      return new ActivityCloseGapBinding((RelativeLayout) rootView, btnCompleteCourses,
          completeCourseAlphaLayout, completeCourseLayout, completeRecyclerView,
          eksiklerimAlphaLayout, eksiklerimLayout, examAlphaLayout, examLayout,
          iconCompleteCourseLayoutComplete, iconEksiklerimLayoutComplete, iconExamLayoutComplete,
          layCompleteCloseGap, layCompleteInfo, layEksiklerimInfo, layExamInfo, tvCompleteInfo,
          tvEksiklerimInfo, tvExamInfo, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
