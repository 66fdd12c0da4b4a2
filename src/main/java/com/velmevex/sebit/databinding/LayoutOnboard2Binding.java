/*
 * Wraps the layout_onboard_2 view tree so callers reach its six child views through final fields.
 * A caller either inflates the layout, which builds the tree and passes it to bind, or calls bind
 * on a tree that already exists. bind looks up every child and throws if one is absent, so a
 * returned binding never holds a null field. The root must be a RelativeLayout, because bind casts
 * it to one.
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

import com.velmevex.sebit.R;

public final class LayoutOnboard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseProgramButton;

  @NonNull
  public final TextView chooseUniButton;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView infoTextViewV1;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  private LayoutOnboard2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseProgramButton, @NonNull TextView chooseUniButton,
      @NonNull TextView infoTextView, @NonNull TextView infoTextViewV1,
      @NonNull LinearLayout layContainer, @NonNull RelativeLayout touchDisableLayout) {
    this.rootView = rootView;
    this.chooseProgramButton = chooseProgramButton;
    this.chooseUniButton = chooseUniButton;
    this.infoTextView = infoTextView;
    this.infoTextViewV1 = infoTextViewV1;
    this.layContainer = layContainer;
    this.touchDisableLayout = touchDisableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the new tree gets no parent layout params and stays
    // detached until the caller adds getRoot() to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent; attaching is done by hand below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a view is missing, the break leaves
    // id naming that view, and the code after the block reports it. Only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.chooseProgramButton;
      TextView chooseProgramButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProgramButton == null) {
        break missingId;
      }

      id = R.id.chooseUniButton;
      TextView chooseUniButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseUniButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.infoTextViewV1;
      TextView infoTextViewV1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextViewV1 == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      return new LayoutOnboard2Binding((RelativeLayout) rootView, chooseProgramButton,
          chooseUniButton, infoTextView, infoTextViewV1, layContainer, touchDisableLayout);
    }
    // The numeric id is turned into its resource name for the message, so a layout that lacks one
    // of the six views fails at bind time rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
