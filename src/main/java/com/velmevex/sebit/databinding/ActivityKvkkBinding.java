/*
 * Binds the activity_kvkk layout: a scrollable HtmlTextView, the age18CheckBox and its container,
 * confirmButton and dontConfirmButton, and a parent info section with name and phone EditTexts and
 * a sendInfoSmsButton. Both inflate overloads funnel into bind, which resolves each child by id in
 * a fixed order. bind throws naming the first absent id, so a returned binding has all thirteen
 * public fields set. Unlike most sibling bindings, the first step is a child lookup, and the root
 * is cast only after it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.R;

public final class ActivityKvkkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HtmlTextView KVKKTextView;

  /**
   * Same object as the root view, exposed under the layout's id without a lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final CheckBox age18CheckBox;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView dontConfirmButton;

  @NonNull
  public final ScrollView kvkkScroolView;

  @NonNull
  public final RelativeLayout layAge18CheckBox;

  @NonNull
  public final LinearLayout parentInfoLayout;

  @NonNull
  public final EditText parentNameTextView;

  @NonNull
  public final EditText parentPhoneNumberTextView;

  @NonNull
  public final TextView sendInfoSmsButton;

  private ActivityKvkkBinding(@NonNull RelativeLayout rootView,
      @NonNull HtmlTextView KVKKTextView, @NonNull RelativeLayout activityContainer,
      @NonNull CheckBox age18CheckBox, @NonNull LinearLayout bottomBar,
      @NonNull TextView confirmButton, @NonNull LinearLayout confirmLayout,
      @NonNull TextView dontConfirmButton, @NonNull ScrollView kvkkScroolView,
      @NonNull RelativeLayout layAge18CheckBox, @NonNull LinearLayout parentInfoLayout,
      @NonNull EditText parentNameTextView, @NonNull EditText parentPhoneNumberTextView,
      @NonNull TextView sendInfoSmsButton) {
    this.rootView = rootView;
    this.KVKKTextView = KVKKTextView;
    this.activityContainer = activityContainer;
    this.age18CheckBox = age18CheckBox;
    this.bottomBar = bottomBar;
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.dontConfirmButton = dontConfirmButton;
    this.kvkkScroolView = kvkkScroolView;
    this.layAge18CheckBox = layAge18CheckBox;
    this.parentInfoLayout = parentInfoLayout;
    this.parentNameTextView = parentNameTextView;
    this.parentPhoneNumberTextView = parentPhoneNumberTextView;
    this.sendInfoSmsButton = sendInfoSmsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKvkkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKvkkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached below by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kvkk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKvkkBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked before the root cast, so a missing KVKKTextView is reported as a missing id even
      // when the root is also of the wrong type.
      id = R.id.KVKKTextView;
      HtmlTextView KVKKTextView = ViewBindings.findChildViewById(rootView, id);
      if (KVKKTextView == null) {
        break missingId;
      }

      // The root doubles as activityContainer; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first lookup has passed.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.age18CheckBox;
      CheckBox age18CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (age18CheckBox == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.dontConfirmButton;
      TextView dontConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dontConfirmButton == null) {
        break missingId;
      }

      id = R.id.kvkkScroolView;
      ScrollView kvkkScroolView = ViewBindings.findChildViewById(rootView, id);
      if (kvkkScroolView == null) {
        break missingId;
      }

      id = R.id.layAge18CheckBox;
      RelativeLayout layAge18CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layAge18CheckBox == null) {
        break missingId;
      }

      id = R.id.parentInfoLayout;
      LinearLayout parentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentInfoLayout == null) {
        break missingId;
      }

      id = R.id.parentNameTextView;
      // Both parent fields are typed EditText despite the TextView in their ids, so the generic
      // lookup result is cast to EditText; a plain TextView under that id would throw
      // ClassCastException.
      EditText parentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentNameTextView == null) {
        break missingId;
      }

      id = R.id.parentPhoneNumberTextView;
      EditText parentPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.sendInfoSmsButton;
      TextView sendInfoSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInfoSmsButton == null) {
        break missingId;
      }

      // Reaching here means all twelve looked-up ids resolved, in the order the checks above run.
      return new ActivityKvkkBinding((RelativeLayout) rootView, KVKKTextView, activityContainer,
          age18CheckBox, bottomBar, confirmButton, confirmLayout, dontConfirmButton,
          kvkkScroolView, layAge18CheckBox, parentInfoLayout, parentNameTextView,
          parentPhoneNumberTextView, sendInfoSmsButton);
    }
    // Example: if age18CheckBox and sendInfoSmsButton are both absent, the block exits at
    // age18CheckBox, so only that id's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
