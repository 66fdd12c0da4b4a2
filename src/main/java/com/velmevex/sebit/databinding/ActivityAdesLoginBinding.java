/*
 * Wraps the activity_ades_login layout. inflate loads the layout, optionally adds it to a parent,
 * then passes the root to bind. bind finds the required WebView child and stores it with the root
 * RelativeLayout. If the child is missing, bind throws a NullPointerException that names its
 * resource.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityAdesLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final WebView adesLoginWebView;

  private ActivityAdesLoginBinding(RelativeLayout rootView,
      WebView adesLoginWebView) {
    this.rootView = rootView;
    this.adesLoginWebView = adesLoginWebView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAdesLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdesLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and addView below does it instead, so attaching is this
    // method's decision. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_ades_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdesLoginBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the lookup that failed, so the message
    // below can name that view.
    missingId: {
      id = R.id.adesLoginWebView;
      WebView adesLoginWebView = ViewBindings.findChildViewById(rootView, id);
      if (adesLoginWebView == null) {
        break missingId;
      }

      return new ActivityAdesLoginBinding((RelativeLayout) rootView, adesLoginWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
