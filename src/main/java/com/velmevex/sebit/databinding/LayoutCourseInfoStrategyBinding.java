/*
 * Binds the course strategy layout, rooted at a RelativeLayout, to four typed children: an icon
 * container, the strategy icon and two text views. Both inflate methods produce a standalone root
 * and pass it to bind, while bind alone attaches this binding to a root inflated elsewhere. bind
 * requires all four children and throws naming the first missing one.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutCourseInfoStrategyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; set once from the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final VelmevexFontImageView strategyIcon;

  @NonNull
  public final TextView strategySpinner;

  @NonNull
  public final TextView tvStrategyTitle;

  private LayoutCourseInfoStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull VelmevexFontImageView strategyIcon,
      @NonNull TextView strategySpinner, @NonNull TextView tvStrategyTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.strategyIcon = strategyIcon;
    this.strategySpinner = strategySpinner;
    this.tvStrategyTitle = tvStrategyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseInfoStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; attaching getRoot() to a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseInfoStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.layout_course_info_strategy, parent, false);
    // Attaches manually after inflation, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseInfoStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on the missing view
    // so the error path can report it.
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.strategyIcon;
      VelmevexFontImageView strategyIcon = ViewBindings.findChildViewById(rootView, id);
      if (strategyIcon == null) {
        break missingId;
      }

      id = R.id.strategySpinner;
      TextView strategySpinner = ViewBindings.findChildViewById(rootView, id);
      if (strategySpinner == null) {
        break missingId;
      }

      id = R.id.tvStrategyTitle;
      TextView tvStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTitle == null) {
        break missingId;
      }

      // The cast happens only after all four views are found, so a non-RelativeLayout root fails
      // here with ClassCastException.
      return new LayoutCourseInfoStrategyBinding((RelativeLayout) rootView, iconContainer,
          strategyIcon, strategySpinner, tvStrategyTitle);
    }
    // For example, a missing tvStrategyTitle leaves id at R.id.tvStrategyTitle, whose full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
