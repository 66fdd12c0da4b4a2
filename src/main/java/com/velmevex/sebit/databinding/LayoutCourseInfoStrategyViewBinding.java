/*
 * Binds four strategy views, an icon container, the strategy icon and two text views, whose layout
 * is inflated straight into a caller's container. inflate requires that container, adds the
 * contents to it, and binds the container itself as the root. bind can also be used directly on a
 * view already holding the four children and throws naming the first one it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutCourseInfoStrategyViewBinding implements ViewBinding {
  /**
   * A plain View with no cast in bind, so the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final VelmevexFontImageView strategyIcon;

  @NonNull
  public final TextView strategySpinner;

  @NonNull
  public final TextView tvStrategyTitle;

  private LayoutCourseInfoStrategyViewBinding(@NonNull View rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseInfoStrategyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time what @NonNull only documents; a null parent stops here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, so no addView call is needed here.
    inflater.inflate(R.layout.layout_course_info_strategy_view, parent);
    // Binds parent rather than a new view, so any earlier children of parent sharing one of these
    // IDs could be found instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutCourseInfoStrategyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four checks breaks to the shared throw on null, so reaching the return means
    // every view exists.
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

      return new LayoutCourseInfoStrategyViewBinding(rootView, iconContainer, strategyIcon,
          strategySpinner, tvStrategyTitle);
    }
    // Example: without strategySpinner the break happens while id is R.id.strategySpinner, and
    // that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
