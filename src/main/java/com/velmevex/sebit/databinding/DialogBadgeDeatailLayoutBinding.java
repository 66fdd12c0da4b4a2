/*
 * Binds the dialog_badge_deatail_layout: a LinearLayout root with a badge icon view, title,
 * description, criteria and addressing texts, a success icon, and a text view paired with an icon
 * view. bind resolves all eight children by id in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. The first missing id ends
 * the lookups and is reported in a NullPointerException by its resource name. The two inflate
 * overloads both route through bind.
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

import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class DialogBadgeDeatailLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; all eight fields below are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressingTextView;

  /**
   * A custom view class; the layout must declare this class or a subclass under badgeIconView.
   */
  @NonNull
  public final BadgeIconView badgeIconView;

  @NonNull
  public final TextView criteriaTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Uses the same custom image view type as the icon beside navigateBadgeScreenTextView.
   */
  @NonNull
  public final VelmevexFontImageView ivSuccess;

  @NonNull
  public final TextView navigateBadgeScreenTextView;

  @NonNull
  public final VelmevexFontImageView navigateBadgeScreenTextViewIcon;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogBadgeDeatailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressingTextView, @NonNull BadgeIconView badgeIconView,
      @NonNull TextView criteriaTextView, @NonNull TextView descriptionTextView,
      @NonNull VelmevexFontImageView ivSuccess, @NonNull TextView navigateBadgeScreenTextView,
      @NonNull VelmevexFontImageView navigateBadgeScreenTextViewIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressingTextView = addressingTextView;
    this.badgeIconView = badgeIconView;
    this.criteriaTextView = criteriaTextView;
    this.descriptionTextView = descriptionTextView;
    this.ivSuccess = ivSuccess;
    this.navigateBadgeScreenTextView = navigateBadgeScreenTextView;
    this.navigateBadgeScreenTextViewIcon = navigateBadgeScreenTextViewIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeDeatailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeDeatailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of the parent; attaching is done
    // after inflation, only on request.
    View root = inflater.inflate(R.layout.dialog_badge_deatail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeDeatailLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the missing view's id in it for the
    // message below.
    int id;
    missingId: {
      // Checks run in field order: with both addressingTextView and titleTextView missing, only
      // addressingTextView is reported.
      id = R.id.addressingTextView;
      TextView addressingTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressingTextView == null) {
        break missingId;
      }

      id = R.id.badgeIconView;
      BadgeIconView badgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconView == null) {
        break missingId;
      }

      id = R.id.criteriaTextView;
      TextView criteriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (criteriaTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Failure here means all five earlier views were found and ivSuccess was not.
      id = R.id.ivSuccess;
      VelmevexFontImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.navigateBadgeScreenTextView;
      TextView navigateBadgeScreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigateBadgeScreenTextView == null) {
        break missingId;
      }

      // navigateBadgeScreenTextViewIcon is a VelmevexFontImageView, not a TextView, despite sharing
      // the text view's name prefix; the assignment type is what findChildViewById casts to.
      id = R.id.navigateBadgeScreenTextViewIcon;
      VelmevexFontImageView navigateBadgeScreenTextViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigateBadgeScreenTextViewIcon == null) {
        break missingId;
      }

      // Last check; reaching the return below means all eight children exist.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBadgeDeatailLayoutBinding((LinearLayout) rootView, addressingTextView,
          badgeIconView, criteriaTextView, descriptionTextView, ivSuccess,
          navigateBadgeScreenTextView, navigateBadgeScreenTextViewIcon, titleTextView);
    }
    // Example: a layout without criteriaTextView yields "Missing required view with ID:
    // package:id/criteriaTextView", with the app's resource package in place of package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
