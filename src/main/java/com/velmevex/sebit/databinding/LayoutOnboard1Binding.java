/*
 * Binds the first onboarding layout, whose root is a RelativeLayout, exposing its avatar image,
 * checkboxes, OBP input and photo buttons as typed fields. The inflate overloads create the layout
 * with no parent or with a given parent, add it to that parent only when asked, and then pass the
 * new root to bind. bind searches beneath that root for each required ID in a fixed order and
 * throws at the first one missing, naming it. The bottom action buttons are wrapped in their own
 * nested binding, and the root is cast to RelativeLayout only after every lookup has succeeded.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, so every field is filled with a view that was actually present
 * beneath the root.
 */
public final class LayoutOnboard1Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives; getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * A nested binding created from the view under the bottomActions ID, giving access to that
   * sub-layout's own views through one field.
   */
  @NonNull
  public final LayoutOnboardBottomActionButtonsBinding bottomActions;

  @NonNull
  public final RelativeLayout btnDinKulturu;

  @NonNull
  public final RelativeLayout btnLastYearPlaced;

  @NonNull
  public final CheckBox dinKulturuCheckBox;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView infoTextViewContainer;

  @NonNull
  public final CheckBox lastYearPlacedCheckBox;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final LinearLayout layOBP;

  @NonNull
  public final EditText obpEditText;

  @NonNull
  public final TextView obpTextView;

  @NonNull
  public final TextView picCameraButton;

  @NonNull
  public final TextView picGalleryButton;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  /**
   * Private, so the only caller is bind, which has already verified every argument.
   */
  private LayoutOnboard1Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView,
      @NonNull LayoutOnboardBottomActionButtonsBinding bottomActions,
      @NonNull RelativeLayout btnDinKulturu, @NonNull RelativeLayout btnLastYearPlaced,
      @NonNull CheckBox dinKulturuCheckBox, @NonNull TextView infoTextView,
      @NonNull TextView infoTextViewContainer, @NonNull CheckBox lastYearPlacedCheckBox,
      @NonNull RelativeLayout layContainer, @NonNull LinearLayout layOBP,
      @NonNull EditText obpEditText, @NonNull TextView obpTextView,
      @NonNull TextView picCameraButton, @NonNull TextView picGalleryButton,
      @NonNull RelativeLayout touchDisableLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.bottomActions = bottomActions;
    this.btnDinKulturu = btnDinKulturu;
    this.btnLastYearPlaced = btnLastYearPlaced;
    this.dinKulturuCheckBox = dinKulturuCheckBox;
    this.infoTextView = infoTextView;
    this.infoTextViewContainer = infoTextViewContainer;
    this.lastYearPlacedCheckBox = lastYearPlacedCheckBox;
    this.layContainer = layContainer;
    this.layOBP = layOBP;
    this.obpEditText = obpEditText;
    this.obpTextView = obpTextView;
    this.picCameraButton = picCameraButton;
    this.picGalleryButton = picGalleryButton;
    this.touchDisableLayout = touchDisableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Overrides the ViewBinding method with the narrower RelativeLayout type, letting callers use
    // it without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout_ attributes on the layout's root
    // element, so the returned root has no parent-specific layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that parent, when given, only supplies layout
    // parameters; attaching is done separately below so the inflated root, not parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.layout_onboard_1, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root whether or not it was attached, so the fields refer to the
    // new views rather than to anything else in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path after it can still read the ID whose
    // lookup failed.
    int id;
    // Any missing view breaks out of this block, skipping the remaining lookups and the
    // constructor and falling through to the exception.
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches beneath rootView and does not test rootView itself against the
      // ID.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bottomActions;
      // Found as a plain View because typed access to its contents comes from the nested binding
      // built next.
      View bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what gets stored in the bottomActions field.
      LayoutOnboardBottomActionButtonsBinding binding_bottomActions = LayoutOnboardBottomActionButtonsBinding.bind(bottomActions);

      id = R.id.btnDinKulturu;
      RelativeLayout btnDinKulturu = ViewBindings.findChildViewById(rootView, id);
      if (btnDinKulturu == null) {
        break missingId;
      }

      id = R.id.btnLastYearPlaced;
      RelativeLayout btnLastYearPlaced = ViewBindings.findChildViewById(rootView, id);
      if (btnLastYearPlaced == null) {
        break missingId;
      }

      id = R.id.dinKulturuCheckBox;
      CheckBox dinKulturuCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dinKulturuCheckBox == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.infoTextViewContainer;
      TextView infoTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextViewContainer == null) {
        break missingId;
      }

      id = R.id.lastYearPlacedCheckBox;
      CheckBox lastYearPlacedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lastYearPlacedCheckBox == null) {
        break missingId;
      }

      id = R.id.layContainer;
      RelativeLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layOBP;
      LinearLayout layOBP = ViewBindings.findChildViewById(rootView, id);
      if (layOBP == null) {
        break missingId;
      }

      id = R.id.obpEditText;
      EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
      if (obpEditText == null) {
        break missingId;
      }

      id = R.id.obpTextView;
      TextView obpTextView = ViewBindings.findChildViewById(rootView, id);
      if (obpTextView == null) {
        break missingId;
      }

      id = R.id.picCameraButton;
      TextView picCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (picCameraButton == null) {
        break missingId;
      }

      id = R.id.picGalleryButton;
      TextView picGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (picGalleryButton == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // passes every check and then fails here with a ClassCastException rather than the
      // missing-view message.
      return new LayoutOnboard1Binding((RelativeLayout) rootView, avatarImageView,
          binding_bottomActions, btnDinKulturu, btnLastYearPlaced, dinKulturuCheckBox, infoTextView,
          infoTextViewContainer, lastYearPlacedCheckBox, layContainer, layOBP, obpEditText,
          obpTextView, picCameraButton, picGalleryButton, touchDisableLayout);
    }
    // For example, if avatarImageView is found but bottomActions is not, id still holds the
    // bottomActions ID and the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
