/*
 * Binds a LinearLayout that holds eight book slots, exposing each as a final field from layBook1
 * to layBook8. Either inflate overload creates the tree and passes its root to bind. bind fetches
 * the slots in numeric order and stops at the first one missing. The binding holds view references
 * only.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseStudyPdfBooksBinding implements ViewBinding {
  /**
   * Root view; bind casts the received view to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight slot fields are LinearLayout and are set once in the constructor. Their numeric
   * suffix is also the order in which bind checks them.
   */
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

  private LayoutCourseStudyPdfBooksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layBook1, @NonNull LinearLayout layBook2,
      @NonNull LinearLayout layBook3, @NonNull LinearLayout layBook4,
      @NonNull LinearLayout layBook5, @NonNull LinearLayout layBook6,
      @NonNull LinearLayout layBook7, @NonNull LinearLayout layBook8) {
    this.rootView = rootView;
    this.layBook1 = layBook1;
    this.layBook2 = layBook2;
    this.layBook3 = layBook3;
    this.layBook4 = layBook4;
    this.layBook5 = layBook5;
    this.layBook6 = layBook6;
    this.layBook7 = layBook7;
    this.layBook8 = layBook8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so no container turns the root's layout_ attributes into layout params.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies layout params during inflation even when attachToParent is false. A
   * true flag needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_study_pdf_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the slot being searched so the code after the labeled block can name it. A lookup
   * that returns null breaks out at once, and the remaining slots are never searched.
   */
  @NonNull
  public static LayoutCourseStudyPdfBooksBinding bind(@NonNull View rootView) {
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

      // Reached only with all eight slots found.
      return new LayoutCourseStudyPdfBooksBinding((LinearLayout) rootView, layBook1, layBook2,
          layBook3, layBook4, layBook5, layBook6, layBook7, layBook8);
    }
    // For example, a layout lacking layBook5 reports "com.velmevex.sebit:id/layBook5" even if later
    // slots are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
