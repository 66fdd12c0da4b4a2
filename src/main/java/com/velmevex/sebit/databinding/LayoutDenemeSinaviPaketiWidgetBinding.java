/*
 * Holds typed references to the views of the layout_deneme_sinavi_paketi_widget layout, so callers
 * can reach them without doing their own lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up each required child by id in a fixed order, wraps the
 * refreshLayout child in its own LayoutWidgetRefreshBinding, and only then builds the instance
 * through the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming the resource, so a returned binding has every field set. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutDenemeSinaviPaketiWidgetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final VelmevexFontImageView ivAllExams;

  @NonNull
  public final VelmevexFontImageView ivAllExams2;

  @NonNull
  public final VelmevexFontImageView ivSinavEksikleri;

  @NonNull
  public final ConstraintLayout layoutAllExams;

  @NonNull
  public final ConstraintLayout layoutReportExams;

  @NonNull
  public final ConstraintLayout layoutTrialExams;

  @NonNull
  public final TextView previousExamName;

  /**
   * Unlike the other fields, this is a nested binding built from the refreshLayout child, so its
   * inner views are reached through it rather than through a View.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvAltYazi1;

  @NonNull
  public final TextView tvAltYazi2;

  @NonNull
  public final TextView tvEz;

  @NonNull
  public final TextView tvEz2;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvShortExamName;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View viewOklar;

  /**
   * Only reachable from bind, which passes arguments it has already checked for null; the
   * constructor itself stores them without checks.
   */
  private LayoutDenemeSinaviPaketiWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull VelmevexFontImageView ivAllExams,
      @NonNull VelmevexFontImageView ivAllExams2, @NonNull VelmevexFontImageView ivSinavEksikleri,
      @NonNull ConstraintLayout layoutAllExams, @NonNull ConstraintLayout layoutReportExams,
      @NonNull ConstraintLayout layoutTrialExams, @NonNull TextView previousExamName,
      @NonNull LayoutWidgetRefreshBinding refreshLayout, @NonNull TextView textView10,
      @NonNull TextView tvAltYazi1, @NonNull TextView tvAltYazi2, @NonNull TextView tvEz,
      @NonNull TextView tvEz2, @NonNull TextView tvHead, @NonNull TextView tvShortExamName,
      @NonNull View viewOklar) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.ivAllExams = ivAllExams;
    this.ivAllExams2 = ivAllExams2;
    this.ivSinavEksikleri = ivSinavEksikleri;
    this.layoutAllExams = layoutAllExams;
    this.layoutReportExams = layoutReportExams;
    this.layoutTrialExams = layoutTrialExams;
    this.previousExamName = previousExamName;
    this.refreshLayout = refreshLayout;
    this.textView10 = textView10;
    this.tvAltYazi1 = tvAltYazi1;
    this.tvAltYazi2 = tvAltYazi2;
    this.tvEz = tvEz;
    this.tvEz2 = tvEz2;
    this.tvHead = tvHead;
    this.tvShortExamName = tvShortExamName;
    this.viewOklar = viewOklar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDenemeSinaviPaketiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDenemeSinaviPaketiWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Here parent only supplies
    // layout parameters, and the explicit addView below does the attaching. Passing true with a
    // null parent fails at that addView.
    View root = inflater.inflate(R.layout.layout_deneme_sinavi_paketi_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a lookup failure throws while the root may already sit
    // inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all eighteen child ids resolve, and the first absent one ends the
   * search. For example, if cv1 and cv2 are found but iv_all_exams is not, id still holds
   * R.id.iv_all_exams when the break leaves the block. That name is reported, and the later ids
   * are never checked.
   */
  @NonNull
  public static LayoutDenemeSinaviPaketiWidgetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.iv_all_exams;
      VelmevexFontImageView ivAllExams = ViewBindings.findChildViewById(rootView, id);
      if (ivAllExams == null) {
        break missingId;
      }

      id = R.id.iv_all_exams2;
      VelmevexFontImageView ivAllExams2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAllExams2 == null) {
        break missingId;
      }

      id = R.id.ivSinavEksikleri;
      VelmevexFontImageView ivSinavEksikleri = ViewBindings.findChildViewById(rootView, id);
      if (ivSinavEksikleri == null) {
        break missingId;
      }

      id = R.id.layoutAllExams;
      ConstraintLayout layoutAllExams = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllExams == null) {
        break missingId;
      }

      id = R.id.layoutReportExams;
      ConstraintLayout layoutReportExams = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportExams == null) {
        break missingId;
      }

      id = R.id.layoutTrialExams;
      ConstraintLayout layoutTrialExams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialExams == null) {
        break missingId;
      }

      id = R.id.previousExamName;
      TextView previousExamName = ViewBindings.findChildViewById(rootView, id);
      if (previousExamName == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up as a plain View because it is handed straight to
      // LayoutWidgetRefreshBinding.bind, which binds that child's own views.
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before any
      // later id here is checked.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvAltYazi1;
      TextView tvAltYazi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAltYazi1 == null) {
        break missingId;
      }

      id = R.id.tvAltYazi2;
      TextView tvAltYazi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAltYazi2 == null) {
        break missingId;
      }

      id = R.id.tvEz;
      TextView tvEz = ViewBindings.findChildViewById(rootView, id);
      if (tvEz == null) {
        break missingId;
      }

      id = R.id.tvEz2;
      TextView tvEz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEz2 == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvShortExamName;
      TextView tvShortExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortExamName == null) {
        break missingId;
      }

      id = R.id.viewOklar;
      View viewOklar = ViewBindings.findChildViewById(rootView, id);
      if (viewOklar == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new LayoutDenemeSinaviPaketiWidgetBinding((ConstraintLayout) rootView, cv1, cv2,
          ivAllExams, ivAllExams2, ivSinavEksikleri, layoutAllExams, layoutReportExams,
          layoutTrialExams, previousExamName, binding_refreshLayout, textView10, tvAltYazi1,
          tvAltYazi2, tvEz, tvEz2, tvHead, tvShortExamName, viewOklar);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
