/*
 * Binds the message-detail layout: a LinearLayout root with a caption TextView, a TagView of
 * receivers, a subject TextView and a WebView. bind looks up the four children by id in
 * declaration order and builds the binding only if each one is present; otherwise it throws,
 * naming the first absent id. The public messageDetail field is the root itself, so it and
 * getRoot() return the same view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.TagView;
import com.velmevex.sebit.R;

public final class LayoutMessageDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView captionToTextView;

  public final LinearLayout messageDetail;

  public final TagView receiversTagView;

  public final TextView subjectTextView;

  public final WebView webView;

  private LayoutMessageDetailBinding(LinearLayout rootView, TextView captionToTextView,
      LinearLayout messageDetail, TagView receiversTagView, TextView subjectTextView,
      WebView webView) {
    this.rootView = rootView;
    this.captionToTextView = captionToTextView;
    this.messageDetail = messageDetail;
    this.receiversTagView = receiversTagView;
    this.subjectTextView = subjectTextView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMessageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMessageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching. The addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMessageDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.captionToTextView;
      TextView captionToTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionToTextView == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a LinearLayout therefore
      // raises ClassCastException once captionToTextView has been found, before any later
      // missing-view check.
      LinearLayout messageDetail = (LinearLayout) rootView;

      id = R.id.receiversTagView;
      TagView receiversTagView = ViewBindings.findChildViewById(rootView, id);
      if (receiversTagView == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutMessageDetailBinding((LinearLayout) rootView, captionToTextView,
          messageDetail, receiversTagView, subjectTextView, webView);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
