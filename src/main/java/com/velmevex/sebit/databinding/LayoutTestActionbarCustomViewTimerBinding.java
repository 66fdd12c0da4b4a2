/*
 * Binds a timer header layout with a RelativeLayout root, a LinearLayout timer container holding
 * an icon view and a timer TextView, and a section title TextView. Both inflate overloads create a
 * root and hand it to bind. bind resolves the four children by id and returns the binding, or
 * throws naming the first id it could not find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutTestActionbarCustomViewTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layTimerContainer;

  @NonNull
  public final VelmevexFontImageView timeIcon;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleSectionTextView;

  private LayoutTestActionbarCustomViewTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layTimerContainer, @NonNull VelmevexFontImageView timeIcon,
      @NonNull TextView timerTextView, @NonNull TextView titleSectionTextView) {
    this.rootView = rootView;
    this.layTimerContainer = layTimerContainer;
    this.timeIcon = timeIcon;
    this.timerTextView = timerTextView;
    this.titleSectionTextView = titleSectionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestActionbarCustomViewTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes without a container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTestActionbarCustomViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only provides layout params and the root is added
    // by hand below. attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_test_actionbar_custom_view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTestActionbarCustomViewTimerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block reports the first missing
    // view in the order checked.
    missingId: {
      id = R.id.layTimerContainer;
      LinearLayout layTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layTimerContainer == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      VelmevexFontImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.titleSectionTextView;
      TextView titleSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionTextView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutTestActionbarCustomViewTimerBinding((RelativeLayout) rootView,
          layTimerContainer, timeIcon, timerTextView, titleSectionTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
