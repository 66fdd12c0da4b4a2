/*
 * Binds the dialog_new_search_interactive_player layout: a LinearLayout root with a TextView
 * button, a close icon, a footer LinearLayout, a title TextView and a CookieWebView. bind resolves
 * these five ids in order and either constructs the binding or throws with the name of the first
 * missing id. inflate builds the tree and defers to bind for every lookup.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class DialogNewSearchInteractivePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allContentButton;

  @NonNull
  public final VelmevexFontImageView iconClose;

  @NonNull
  public final LinearLayout layFooterButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed CookieWebView rather than a plain WebView, so callers reach its own members directly.
   */
  @NonNull
  public final CookieWebView webView;

  /**
   * Private; every argument comes from bind after all five lookups succeed.
   */
  private DialogNewSearchInteractivePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allContentButton, @NonNull VelmevexFontImageView iconClose,
      @NonNull LinearLayout layFooterButton, @NonNull TextView titleTextView,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.allContentButton = allContentButton;
    this.iconClose = iconClose;
    this.layFooterButton = layFooterButton;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSearchInteractivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSearchInteractivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout's root; addView below attaches it,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_new_search_interactive_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSearchInteractivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides the message: if allContentButton is missing, the later views are never
      // looked up.
      id = R.id.allContentButton;
      TextView allContentButton = ViewBindings.findChildViewById(rootView, id);
      if (allContentButton == null) {
        break missingId;
      }

      id = R.id.iconClose;
      // The layout must declare this view as VelmevexFontImageView itself or a subclass. A plain
      // ImageView with this id throws ClassCastException here.
      VelmevexFontImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.layFooterButton;
      LinearLayout layFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (layFooterButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup casts to CookieWebView, so the view declared under webView must be that
      // type or a subclass.
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws ClassCastException.
      return new DialogNewSearchInteractivePlayerBinding((LinearLayout) rootView, allContentButton,
          iconClose, layFooterButton, titleTextView, webView);
    }
    // Example: if only webView is missing, the first four lookups pass, id ends as R.id.webView,
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
