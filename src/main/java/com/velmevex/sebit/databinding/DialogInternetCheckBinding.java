/*
 * Binds the dialog_internet_check layout: a RelativeLayout root with an ImageView and four
 * TextViews, btnAraVer and tvTimer among them. bind resolves the five ids in a fixed order and
 * builds the object only when all are present; otherwise it throws naming the first missing id.
 * Both inflate overloads produce their tree and pass it to bind.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogInternetCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so the layout may place a TextView or a subclass such as Button under this id.
   */
  @NonNull
  public final TextView btnAraVer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private; bind passes the views in its lookup order, and only after all five were found, which
   * keeps every field non-null.
   */
  private DialogInternetCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAraVer, @NonNull ImageView iconImage,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnAraVer = btnAraVer;
    this.iconImage = iconImage;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflate, so the layout's own root, not parent, is returned
    // and bound. addView handles attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_internet_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnAraVer and a later view are both missing, only btnAraVer is reported.
      id = R.id.btnAraVer;
      TextView btnAraVer = ViewBindings.findChildViewById(rootView, id);
      if (btnAraVer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      // The generic lookup casts to ImageView, so the view under iconImage must be an ImageView or
      // a subclass.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new DialogInternetCheckBinding((RelativeLayout) rootView, btnAraVer, iconImage,
          messageTextView, titleTextView, tvTimer);
    }
    // Example: if four views are found but tvTimer is absent, id is R.id.tvTimer and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
