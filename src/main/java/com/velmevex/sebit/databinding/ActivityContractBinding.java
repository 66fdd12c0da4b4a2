/*
 * Holds typed references to the views of the activity_contract layout: a confirm button, a text
 * view, a ScrollView and a WebView, all under a RelativeLayout root. inflate inflates the layout
 * and passes the root to bind. bind checks for each required child and throws NullPointerException
 * with the resource name of the first one missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView confirmContractButton;

  @NonNull
  public final TextView contractTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  private ActivityContractBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView confirmContractButton,
      @NonNull TextView contractTextView, @NonNull ScrollView scrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.confirmContractButton = confirmContractButton;
    this.contractTextView = contractTextView;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching by hand after inflating with attachToRoot false means bind always receives the
   * layout root. Passing attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs first. A root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // Assigning id before each lookup lets the code after the block report exactly which view
      // was absent.
      id = R.id.confirmContractButton;
      TextView confirmContractButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmContractButton == null) {
        break missingId;
      }

      id = R.id.contractTextView;
      TextView contractTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityContainer.
      return new ActivityContractBinding((RelativeLayout) rootView, activityContainer,
          confirmContractButton, contractTextView, scrollView, webView);
    }
    // Turns the stored id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
