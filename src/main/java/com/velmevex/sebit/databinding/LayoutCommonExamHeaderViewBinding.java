/*
 * Binds the exam header views that a layout inflates straight into a caller's container, so the
 * container itself serves as the root. inflate requires a parent, inflates into it and then binds
 * against that same parent. bind can also be called on any view that already contains these six
 * children. Each child is looked up by id in a fixed order, and the first one missing ends the
 * lookup with an exception naming it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareHeightRelativeLayout;
import com.velmevex.sebit.R;

public final class LayoutCommonExamHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView descIcon;

  @NonNull
  public final TextView examDescTextView;

  @NonNull
  public final SquareHeightRelativeLayout examIconContainer;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final TextView examTitleTextView;

  @NonNull
  public final LinearLayout layIconTitleContainer;

  private LayoutCommonExamHeaderViewBinding(@NonNull View rootView,
      @NonNull VelmevexFontImageView descIcon, @NonNull TextView examDescTextView,
      @NonNull SquareHeightRelativeLayout examIconContainer, @NonNull ExamIconView examIconView,
      @NonNull TextView examTitleTextView, @NonNull LinearLayout layIconTitleContainer) {
    this.rootView = rootView;
    this.descIcon = descIcon;
    this.examDescTextView = examDescTextView;
    this.examIconContainer = examIconContainer;
    this.examIconView = examIconView;
    this.examTitleTextView = examTitleTextView;
    this.layIconTitleContainer = layIconTitleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonExamHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with an
    // explicit exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated content is added to parent and parent
    // is returned. That return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.layout_common_exam_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonExamHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // If, say, examIconContainer is absent, id holds R.id.examIconContainer when the break
    // happens, and the message below names that view. examIconView and the two lookups after it
    // are not searched.
    missingId: {
      id = R.id.descIcon;
      VelmevexFontImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.examDescTextView;
      TextView examDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (examDescTextView == null) {
        break missingId;
      }

      id = R.id.examIconContainer;
      SquareHeightRelativeLayout examIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (examIconContainer == null) {
        break missingId;
      }

      id = R.id.examIconView;
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.examTitleTextView;
      TextView examTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (examTitleTextView == null) {
        break missingId;
      }

      id = R.id.layIconTitleContainer;
      LinearLayout layIconTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layIconTitleContainer == null) {
        break missingId;
      }

      // There is no cast here: the root stays a plain View, so any container type works.
      return new LayoutCommonExamHeaderViewBinding(rootView, descIcon, examDescTextView,
          examIconContainer, examIconView, examTitleTextView, layIconTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
