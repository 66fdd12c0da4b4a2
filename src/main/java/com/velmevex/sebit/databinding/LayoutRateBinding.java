/*
 * Binds the rate layout, a LinearLayout root holding six ButtonWithFontIcon buttons, three
 * LinearLayout groups and an app-name TextView, to typed fields. The two inflate overloads inflate
 * the layout detached, add it to a parent only when asked, and pass the new root to bind. bind can
 * also be called on a view inflated elsewhere. It looks up the ten children in a fixed order and
 * returns a holder only when all are present; otherwise it throws, naming the first missing id.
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

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class LayoutRateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the only cast is in bind, after
   * all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFontIcon btnDontGiveFeedBack;

  @NonNull
  public final ButtonWithFontIcon btnDontRate;

  @NonNull
  public final ButtonWithFontIcon btnGiveFeedBack;

  @NonNull
  public final ButtonWithFontIcon btnILike;

  @NonNull
  public final ButtonWithFontIcon btnIdontLike;

  @NonNull
  public final ButtonWithFontIcon btnRate;

  @NonNull
  public final LinearLayout layFeedBack;

  @NonNull
  public final LinearLayout layLoveApp;

  @NonNull
  public final LinearLayout layRateApp;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, with bind as its only caller; bind passes views already checked against null, so
   * every field stays non-null for the instance's lifetime.
   */
  private LayoutRateBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithFontIcon btnDontGiveFeedBack, @NonNull ButtonWithFontIcon btnDontRate,
      @NonNull ButtonWithFontIcon btnGiveFeedBack, @NonNull ButtonWithFontIcon btnILike,
      @NonNull ButtonWithFontIcon btnIdontLike, @NonNull ButtonWithFontIcon btnRate,
      @NonNull LinearLayout layFeedBack, @NonNull LinearLayout layLoveApp,
      @NonNull LinearLayout layRateApp, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnDontGiveFeedBack = btnDontGiveFeedBack;
    this.btnDontRate = btnDontRate;
    this.btnGiveFeedBack = btnGiveFeedBack;
    this.btnILike = btnILike;
    this.btnIdontLike = btnIdontLike;
    this.btnRate = btnRate;
    this.layFeedBack = layFeedBack;
    this.layLoveApp = layLoveApp;
    this.layRateApp = layRateApp;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach, yielding a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately by addView, so bind
    // receives the inflated root rather than the parent. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block on null, so the constructor call at its end is
    // reached only when all ten views exist. For instance, if layLoveApp is absent, the first
    // seven lookups succeed, id is R.id.layLoveApp, and the message names that view.
    missingId: {
      id = R.id.btnDontGiveFeedBack;
      ButtonWithFontIcon btnDontGiveFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDontGiveFeedBack == null) {
        break missingId;
      }

      id = R.id.btnDontRate;
      ButtonWithFontIcon btnDontRate = ViewBindings.findChildViewById(rootView, id);
      if (btnDontRate == null) {
        break missingId;
      }

      id = R.id.btnGiveFeedBack;
      ButtonWithFontIcon btnGiveFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveFeedBack == null) {
        break missingId;
      }

      id = R.id.btnILike;
      ButtonWithFontIcon btnILike = ViewBindings.findChildViewById(rootView, id);
      if (btnILike == null) {
        break missingId;
      }

      id = R.id.btnIdontLike;
      ButtonWithFontIcon btnIdontLike = ViewBindings.findChildViewById(rootView, id);
      if (btnIdontLike == null) {
        break missingId;
      }

      id = R.id.btnRate;
      ButtonWithFontIcon btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.layFeedBack;
      LinearLayout layFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (layFeedBack == null) {
        break missingId;
      }

      id = R.id.layLoveApp;
      LinearLayout layLoveApp = ViewBindings.findChildViewById(rootView, id);
      if (layLoveApp == null) {
        break missingId;
      }

      id = R.id.layRateApp;
      LinearLayout layRateApp = ViewBindings.findChildViewById(rootView, id);
      if (layRateApp == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type, which would
      // raise a ClassCastException.
      return new LayoutRateBinding((LinearLayout) rootView, btnDontGiveFeedBack, btnDontRate,
          btnGiveFeedBack, btnILike, btnIdontLike, btnRate, layFeedBack, layLoveApp, layRateApp,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
