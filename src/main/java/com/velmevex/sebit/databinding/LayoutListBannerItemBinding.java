/*
 * Binds the banner list item layout to a holder exposing nine child views under a RelativeLayout
 * root: a ButtonWithFontIcon, a VelmevexFontImageView, a FrameLayout, a LinearLayout and five
 * TextViews. Both inflate overloads produce the view tree and pass it to bind. bind checks the
 * nine ids one by one in a fixed order and calls the private constructor only after all are found,
 * so no public field of a returned binding is null. A failed lookup ends in a NullPointerException
 * naming that id, and nothing is built.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonWithFontIcon actionButton;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView btnPassCourses;

  @NonNull
  public final TextView btnStudyCourses;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final VelmevexFontImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout layPassCourseActions;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind; all nine references are stored as passed.
   */
  private LayoutListBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonWithFontIcon actionButton, @NonNull TextView actionTextView,
      @NonNull TextView btnPassCourses, @NonNull TextView btnStudyCourses,
      @NonNull TextView explanationTextView, @NonNull VelmevexFontImageView icon,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout layPassCourseActions,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTextView = actionTextView;
    this.btnPassCourses = btnPassCourses;
    this.btnStudyCourses = btnStudyCourses;
    this.explanationTextView = explanationTextView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.layPassCourseActions = layPassCourseActions;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; with no parent, no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs.
    // Attaching is done separately and throws NullPointerException if requested with a null
    // parent.
    View root = inflater.inflate(R.layout.layout_list_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order from actionButton to titleTextView, each preceded by setting
      // id, so the reported id is always the first one not found.
      id = R.id.actionButton;
      ButtonWithFontIcon actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.btnPassCourses;
      TextView btnPassCourses = ViewBindings.findChildViewById(rootView, id);
      if (btnPassCourses == null) {
        break missingId;
      }

      id = R.id.btnStudyCourses;
      TextView btnStudyCourses = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyCourses == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      // Besides a null result, a view under R.id.icon whose class is not VelmevexFontImageView
      // fails with ClassCastException on this assignment rather than via the missing-view message.
      VelmevexFontImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.layPassCourseActions;
      LinearLayout layPassCourseActions = ViewBindings.findChildViewById(rootView, id);
      if (layPassCourseActions == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutListBannerItemBinding((RelativeLayout) rootView, actionButton, actionTextView,
          btnPassCourses, btnStudyCourses, explanationTextView, icon, iconContainer,
          layPassCourseActions, titleTextView);
    }
    // Example: if only titleTextView is absent, eight checks pass and the ninth breaks with id set
    // to R.id.titleTextView. The message then names it in package:id/titleTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
