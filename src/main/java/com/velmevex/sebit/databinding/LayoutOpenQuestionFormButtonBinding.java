/*
 * Binds the layout_open_question_form_button views, which are inflated straight into a caller's
 * parent, so the binding's root is that parent rather than a view from the layout. There is no
 * detached inflate and no attach flag. The parent is required, the views are added to it, and bind
 * then searches the parent for the icon view and title text view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutOpenQuestionFormButtonBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whatever view was passed to bind, usually the parent
   * given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView iconView;

  @NonNull
  public final TextView titleTextView;

  private LayoutOpenQuestionFormButtonBinding(@NonNull View rootView,
      @NonNull VelmevexFontImageView iconView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenQuestionFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected
    // explicitly, before inflation, with an exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent.
    inflater.inflate(R.layout.layout_open_question_form_button, parent);
    // Binding the parent, not the inflate result, makes getRoot() return that parent. The lookups
    // below must then find iconView and titleTextView among its children.
    return bind(parent);
  }

  @NonNull
  public static LayoutOpenQuestionFormButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      VelmevexFontImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any view that has both children under it.
      return new LayoutOpenQuestionFormButtonBinding(rootView, iconView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
