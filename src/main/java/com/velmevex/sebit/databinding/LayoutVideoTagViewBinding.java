/*
 * Binds the layout_video_tag_view hierarchy, rooted at a RelativeLayout, to typed fields for five
 * child views. inflate creates the views detached, adds the root to a parent only when asked, and
 * hands it to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when all five are found. The first absent id ends the lookups and is reported by resource name
 * in a NullPointerException, so ids after it are never checked.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutVideoTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final RelativeLayout tapButton;

  /**
   * Typed as CookieWebView; the lookup in bind assigns the found view to this type, so a view of
   * another class under the webView id throws ClassCastException there.
   */
  @NonNull
  public final CookieWebView webView;

  private LayoutVideoTagViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull EqulizerImageView equlizerImageView,
      @NonNull VelmevexFontImageView statusIcon, @NonNull RelativeLayout tapButton,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.equlizerImageView = equlizerImageView;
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
  public static LayoutVideoTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_tag_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTagViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both container and webView are missing, the exception
      // names container only.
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

      // Reached only after all five lookups succeed; the cast expects the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutVideoTagViewBinding((RelativeLayout) rootView, container, equlizerImageView,
          statusIcon, tapButton, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing webView produces a message
    // ending in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
