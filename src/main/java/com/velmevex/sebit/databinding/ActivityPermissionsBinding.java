/*
 * Binds the activity_permissions layout: a RelativeLayout root, also exposed as activityContainer,
 * and five required views beneath it, namely a LinearLayout, a ScrollView and three TextViews. The
 * inflate overloads create the tree and pass it to bind. Bind checks the five ids in order and
 * throws NullPointerException naming the first one that is missing, so a returned binding never
 * has a null field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  /**
   * This view is found under R.id.buttomLayout, spelled that way in the layout resources; the
   * lookup in bind uses that exact constant.
   */
  @NonNull
  public final LinearLayout buttomLayout;

  /**
   * confirmButton and denyButton are plain TextViews, and this class attaches no click handling to
   * them, so that falls to the caller.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView denyButton;

  @NonNull
  public final TextView permissionsTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Several TextView parameters share one type, so an argument mix-up in bind would still compile
   * and could, for example, swap confirmButton with denyButton.
   */
  private ActivityPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull LinearLayout buttomLayout,
      @NonNull TextView confirmButton, @NonNull TextView denyButton,
      @NonNull TextView permissionsTextView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.buttomLayout = buttomLayout;
    this.confirmButton = confirmButton;
    this.denyButton = denyButton;
    this.permissionsTextView = permissionsTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // The root view doubles as the activity container.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.buttomLayout;
      LinearLayout buttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.denyButton;
      TextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.permissionsTextView;
      TextView permissionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This is the last of the five lookups, so reaching the return below means every earlier
      // check passed.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityPermissionsBinding((RelativeLayout) rootView, activityContainer,
          buttomLayout, confirmButton, denyButton, permissionsTextView, scrollView);
    }
    // Maps the failing id back to its name for the message; for example, a missing denyButton
    // reports id/denyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
