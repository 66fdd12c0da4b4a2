/*
 * Binds the layout_video_tag_view_o_v1 hierarchy, whose root is a CardView, to typed fields for
 * seven child views plus the root itself exposed again as cardView. inflate builds the views
 * detached, optionally adds the root to a parent, and calls bind. bind casts the root first, then
 * finds container, equlizerImageView, flow, layIcon, statusIcon, tapButton and webView in that
 * order. A child that is not found stops the sequence and becomes a NullPointerException naming
 * its resource id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutVideoTagViewOV1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child card: bind fills it with the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  /**
   * Typed as FlexboxLayout from the flexbox library; a view of another class under the flow id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final FlexboxLayout flow;

  @NonNull
  public final RelativeLayout layIcon;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final RelativeLayout tapButton;

  @NonNull
  public final CookieWebView webView;

  private LayoutVideoTagViewOV1Binding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull EqulizerImageView equlizerImageView,
      @NonNull FlexboxLayout flow, @NonNull RelativeLayout layIcon,
      @NonNull VelmevexFontImageView statusIcon, @NonNull RelativeLayout tapButton,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.equlizerImageView = equlizerImageView;
    this.flow = flow;
    this.layIcon = layIcon;
    this.statusIcon = statusIcon;
    this.tapButton = tapButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTagViewOV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTagViewOV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts; with a
    // non-null parent the root still takes layout params from it.
    View root = inflater.inflate(R.layout.layout_video_tag_view_o_v1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTagViewOV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists, and the missing-view error is never
      // reached.
      CardView cardView = (CardView) rootView;
      // Order matters for the error: with both flow and webView absent, the message names flow,
      // the earlier lookup.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layIcon;
      RelativeLayout layIcon = ViewBindings.findChildViewById(rootView, id);
      if (layIcon == null) {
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

      // cardView and the cast rootView are one object, so getRoot() and the cardView field return
      // the same view.
      return new LayoutVideoTagViewOV1Binding((CardView) rootView, cardView, container,
          equlizerImageView, flow, layIcon, statusIcon, tapButton, webView);
    }
    // The message carries the full package:type/entry resource name, for example one ending in
    // ":id/layIcon" when layIcon was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
