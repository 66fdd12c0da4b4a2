/*
 * Binds the layout_video_tag_view_v1 hierarchy, rooted at a RelativeLayout, to typed fields for
 * seven child views. inflate creates the views without attaching them, optionally adds the root to
 * the given parent, and passes it to bind. bind looks up actionButtonContainer, container,
 * equlizerImageView, flow, statusIcon, tapButton and webView in that order and constructs the
 * binding only when every one is found. The first id that finds no view is turned into a
 * NullPointerException that names it, and the remaining ids are not checked.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutVideoTagViewV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout, separate from container, which in this layout is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  /**
   * Typed as FlexboxLayout; the lookup in bind assigns to this type, so a different view class
   * under the flow id throws ClassCastException there.
   */
  @NonNull
  public final FlexboxLayout flow;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final RelativeLayout tapButton;

  @NonNull
  public final CookieWebView webView;

  private LayoutVideoTagViewV1Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull LinearLayout container,
      @NonNull EqulizerImageView equlizerImageView, @NonNull FlexboxLayout flow,
      @NonNull VelmevexFontImageView statusIcon, @NonNull RelativeLayout tapButton,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.container = container;
    this.equlizerImageView = equlizerImageView;
    this.flow = flow;
    this.statusIcon = statusIcon;
    this.tapButton = tapButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTagViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTagViewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.layout_video_tag_view_v1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTagViewV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if actionButtonContainer and any later view are both absent, the error
      // names actionButtonContainer.
      id = R.id.actionButtonContainer;
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.equlizerImageView;
      EqulizerImageView equlizerImageView = ViewBindings.findChildViewById(rootView, id);
      if (equlizerImageView == null) {
        break missingId;
      }

      id = R.id.flow;
      FlexboxLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      VelmevexFontImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tapButton;
      RelativeLayout tapButton = ViewBindings.findChildViewById(rootView, id);
      if (tapButton == null) {
        break missingId;
      }

      id = R.id.webView;
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast expects a RelativeLayout root and
      // throws ClassCastException for any other type.
      return new LayoutVideoTagViewV1Binding((RelativeLayout) rootView, actionButtonContainer,
          container, equlizerImageView, flow, statusIcon, tapButton, webView);
    }
    // getResourceName returns package:type/entry, so a missing statusIcon gives a message ending
    // in ":id/statusIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
