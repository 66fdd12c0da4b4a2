/*
 * Binds the five required child views of layout_exam_icon_view to typed fields: border,
 * diagonalImage, examCodeTextView, examTypeTextView and fontIcon. Unlike the other bindings,
 * inflate takes a required parent and lets the inflater add the inflated views straight into it.
 * It then binds against the parent itself, so the parent becomes this binding's root. bind checks
 * each id in order and throws a NullPointerException naming the first one that cannot be found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutExamIconViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was passed to bind, which is the
   * caller's parent when built through inflate; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView diagonalImage;

  @NonNull
  public final TextView examCodeTextView;

  @NonNull
  public final TextView examTypeTextView;

  @NonNull
  public final VelmevexFontImageView fontIcon;

  private LayoutExamIconViewBinding(@NonNull View rootView, @NonNull View border,
      @NonNull ImageView diagonalImage, @NonNull TextView examCodeTextView,
      @NonNull TextView examTypeTextView, @NonNull VelmevexFontImageView fontIcon) {
    this.rootView = rootView;
    this.border = border;
    this.diagonalImage = diagonalImage;
    this.examCodeTextView = examCodeTextView;
    this.examTypeTextView = examTypeTextView;
    this.fontIcon = fontIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the inflated content needs a container to be
   * added into.
   */
  @NonNull
  public static LayoutExamIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a plain "parent" message before any inflation when called with null, despite
    // the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind receives parent rather than
    // a separate inflated root and searches the parent's children for the ids.
    inflater.inflate(R.layout.layout_exam_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExamIconViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, so if border is found but diagonalImage is not, id holds
    // R.id.diagonalImage at the break and that name is reported.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.diagonalImage;
      ImageView diagonalImage = ViewBindings.findChildViewById(rootView, id);
      if (diagonalImage == null) {
        break missingId;
      }

      id = R.id.examCodeTextView;
      TextView examCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (examCodeTextView == null) {
        break missingId;
      }

      id = R.id.examTypeTextView;
      TextView examTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (examTypeTextView == null) {
        break missingId;
      }

      id = R.id.fontIcon;
      VelmevexFontImageView fontIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontIcon == null) {
        break missingId;
      }

      // Passes rootView uncast, which is why any View works as the root here.
      return new LayoutExamIconViewBinding(rootView, border, diagonalImage, examCodeTextView,
          examTypeTextView, fontIcon);
    }
    // Reached only by a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
