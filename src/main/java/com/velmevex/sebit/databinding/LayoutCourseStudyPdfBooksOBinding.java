/*
 * Binds a ConstraintLayout holding a header row, a header label and eight book slots, so callers
 * use final fields in place of lookups. Either inflate overload inflates the tree and passes its
 * root to bind, which searches the slots in numeric order, then layHeader, then lblPdfBooksHeader.
 * The first missing view ends the search with a NullPointerException naming it. The slot fields
 * match those of LayoutCourseStudyPdfBooksBinding, but here the root must be a ConstraintLayout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseStudyPdfBooksOBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed ConstraintLayout because bind casts the received view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layBook1;

  @NonNull
  public final LinearLayout layBook2;

  @NonNull
  public final LinearLayout layBook3;

  @NonNull
  public final LinearLayout layBook4;

  @NonNull
  public final LinearLayout layBook5;

  @NonNull
  public final LinearLayout layBook6;

  @NonNull
  public final LinearLayout layBook7;

  @NonNull
  public final LinearLayout layBook8;

  /**
   * Header container, checked only after all eight slots were found.
   */
  @NonNull
  public final LinearLayout layHeader;

  /**
   * Header label, the last view bind requires.
   */
  @NonNull
  public final TextView lblPdfBooksHeader;

  private LayoutCourseStudyPdfBooksOBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layBook1, @NonNull LinearLayout layBook2,
      @NonNull LinearLayout layBook3, @NonNull LinearLayout layBook4,
      @NonNull LinearLayout layBook5, @NonNull LinearLayout layBook6,
      @NonNull LinearLayout layBook7, @NonNull LinearLayout layBook8,
      @NonNull LinearLayout layHeader, @NonNull TextView lblPdfBooksHeader) {
    this.rootView = rootView;
    this.layBook1 = layBook1;
    this.layBook2 = layBook2;
    this.layBook3 = layBook3;
    this.layBook4 = layBook4;
    this.layBook5 = layBook5;
    this.layBook6 = layBook6;
    this.layBook7 = layBook7;
    this.layBook8 = layBook8;
    this.layHeader = layHeader;
    this.lblPdfBooksHeader = lblPdfBooksHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can supply layout params. When
   * attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_study_pdf_books_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block gives a single exit for every missing view. id is set before each lookup, so
   * after a break it still holds the ID that failed.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksOBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layBook1;
      LinearLayout layBook1 = ViewBindings.findChildViewById(rootView, id);
      if (layBook1 == null) {
        break missingId;
      }

      id = R.id.layBook2;
      LinearLayout layBook2 = ViewBindings.findChildViewById(rootView, id);
      if (layBook2 == null) {
        break missingId;
      }

      id = R.id.layBook3;
      LinearLayout layBook3 = ViewBindings.findChildViewById(rootView, id);
      if (layBook3 == null) {
        break missingId;
      }

      id = R.id.layBook4;
      LinearLayout layBook4 = ViewBindings.findChildViewById(rootView, id);
      if (layBook4 == null) {
        break missingId;
      }

      id = R.id.layBook5;
      LinearLayout layBook5 = ViewBindings.findChildViewById(rootView, id);
      if (layBook5 == null) {
        break missingId;
      }

      id = R.id.layBook6;
      LinearLayout layBook6 = ViewBindings.findChildViewById(rootView, id);
      if (layBook6 == null) {
        break missingId;
      }

      id = R.id.layBook7;
      LinearLayout layBook7 = ViewBindings.findChildViewById(rootView, id);
      if (layBook7 == null) {
        break missingId;
      }

      id = R.id.layBook8;
      LinearLayout layBook8 = ViewBindings.findChildViewById(rootView, id);
      if (layBook8 == null) {
        break missingId;
      }

      // Because the slots are checked first, a layout missing both layBook3 and layHeader reports
      // layBook3.
      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lblPdfBooksHeader;
      TextView lblPdfBooksHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblPdfBooksHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutCourseStudyPdfBooksOBinding((ConstraintLayout) rootView, layBook1, layBook2,
          layBook3, layBook4, layBook5, layBook6, layBook7, layBook8, layHeader, lblPdfBooksHeader);
    }
    // For example, a missing header label gives "com.velmevex.sebit:id/lblPdfBooksHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
