/*
 * Binds the activity_forgot_passoword layout: a username field, a captcha image with its input
 * field, and the LinearLayout that holds them. inflate creates the view tree and passes its root
 * to bind. bind looks up the four children and throws naming the first missing id. Unlike the
 * other bindings, it stores no separate container field, and the root is cast to RelativeLayout
 * only when the binding is constructed.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityForgotPassowordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final EditText usernameEditText;

  /**
   * The root is stored privately and reached only through getRoot; the other four views are
   * public.
   */
  private ActivityForgotPassowordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText captchaEditText, @NonNull ImageView captchaImageView,
      @NonNull LinearLayout layoutContainer, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.layoutContainer = layoutContainer;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassowordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassowordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps the spelling activity_forgot_passoword, matching the class name, so
    // both must change together.
    View root = inflater.inflate(R.layout.activity_forgot_passoword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassowordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No root cast precedes the lookups here, so a root that is not a RelativeLayout passes
      // every check and fails only at construction below.
      id = R.id.captchaEditText;
      EditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
      if (captchaEditText == null) {
        break missingId;
      }

      // captchaImageView and captchaEditText are checked separately, so a layout that has one but
      // not the other still fails bind.
      id = R.id.captchaImageView;
      ImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
      if (captchaImageView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, after all lookups succeed; a mismatched root throws
      // ClassCastException, not the missing-view error.
      return new ActivityForgotPassowordBinding((RelativeLayout) rootView, captchaEditText,
          captchaImageView, layoutContainer, usernameEditText);
    }
    // Reached only by a break, so id always names one of the four lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
