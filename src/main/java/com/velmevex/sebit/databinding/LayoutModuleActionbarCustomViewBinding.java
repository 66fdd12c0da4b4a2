/*
 * Binds a custom action-bar layout: a RelativeLayout root with a font icon and two TextViews.
 * inflate hands the new view to bind, which resolves subjectNameIcon, subjectNameTextView and
 * titleTextView by id, in that order. It then either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutModuleActionbarCustomViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final VelmevexFontImageView subjectNameIcon;

  public final TextView subjectNameTextView;

  public final TextView titleTextView;

  private LayoutModuleActionbarCustomViewBinding(RelativeLayout rootView,
      VelmevexFontImageView subjectNameIcon, TextView subjectNameTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.subjectNameIcon = subjectNameIcon;
    this.subjectNameTextView = subjectNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutModuleActionbarCustomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutModuleActionbarCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that a requested attach happens through addView below. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_module_actionbar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutModuleActionbarCustomViewBinding bind(View rootView) {
    int id;
    // Every lookup sets id before searching, so on a break id names the failing view. For example,
    // if the icon and subject text are found but titleTextView is not, the message reports
    // R.id.titleTextView.
    missingId: {
      id = R.id.subjectNameIcon;
      VelmevexFontImageView subjectNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameIcon == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException rather than the missing-view error.
      return new LayoutModuleActionbarCustomViewBinding((RelativeLayout) rootView, subjectNameIcon,
          subjectNameTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
