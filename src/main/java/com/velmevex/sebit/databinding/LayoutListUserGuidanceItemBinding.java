/*
 * Binds a list item with a LinearLayout root to nine typed children: two VelmevexFontImageView
 * buttons, two nested LinearLayouts and five text views. bind, called directly or from either
 * inflate method, looks up each id below the root in a fixed order. Only when all nine are found
 * does it build an instance whose public final fields stay set for its lifetime. A
 * NullPointerException naming the first id that is absent is thrown otherwise.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListUserGuidanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView addRemoveButton;

  @NonNull
  public final VelmevexFontImageView infoIconButton;

  @NonNull
  public final LinearLayout layAction;

  @NonNull
  public final LinearLayout layPointInfo;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  @NonNull
  public final TextView programNameTextView;

  @NonNull
  public final TextView universityNameTextView;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups.
   */
  private LayoutListUserGuidanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView addRemoveButton, @NonNull VelmevexFontImageView infoIconButton,
      @NonNull LinearLayout layAction, @NonNull LinearLayout layPointInfo,
      @NonNull TextView orderTextView, @NonNull TextView pointTextView,
      @NonNull TextView pointTypeTextView, @NonNull TextView programNameTextView,
      @NonNull TextView universityNameTextView) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.infoIconButton = infoIconButton;
    this.layAction = layAction;
    this.layPointInfo = layPointInfo;
    this.orderTextView = orderTextView;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
    this.programNameTextView = programNameTextView;
    this.universityNameTextView = universityNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListUserGuidanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and the view is added afterwards with addView, so
   * getRoot returns the item and not parent. A non-null parent is required when attachToParent is
   * true.
   */
  @NonNull
  public static LayoutListUserGuidanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_user_guidance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose descendants carry these ids can be bound, for example an item view being
   * reused. The root itself must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutListUserGuidanceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labeled block so that the code after it can still read the id
    // that failed. For example, when only programNameTextView is absent, seven lookups succeed,
    // the eighth breaks, and its name is reported.
    missingId: {
      id = R.id.addRemoveButton;
      // The result is cast to VelmevexFontImageView on assignment. A view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      VelmevexFontImageView addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      // This id must also resolve to a VelmevexFontImageView; the same cast rule as for
      // addRemoveButton applies.
      id = R.id.infoIconButton;
      VelmevexFontImageView infoIconButton = ViewBindings.findChildViewById(rootView, id);
      if (infoIconButton == null) {
        break missingId;
      }

      id = R.id.layAction;
      LinearLayout layAction = ViewBindings.findChildViewById(rootView, id);
      if (layAction == null) {
        break missingId;
      }

      id = R.id.layPointInfo;
      LinearLayout layPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (layPointInfo == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      id = R.id.programNameTextView;
      TextView programNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (programNameTextView == null) {
        break missingId;
      }

      id = R.id.universityNameTextView;
      TextView universityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (universityNameTextView == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups returned a view.
      return new LayoutListUserGuidanceItemBinding((LinearLayout) rootView, addRemoveButton,
          infoIconButton, layAction, layPointInfo, orderTextView, pointTextView, pointTypeTextView,
          programNameTextView, universityNameTextView);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
