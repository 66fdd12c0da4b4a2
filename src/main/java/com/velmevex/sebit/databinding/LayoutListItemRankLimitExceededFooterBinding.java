/*
 * Lets a caller reach the views of the rank-limit-exceeded footer row without id lookups of its
 * own. inflate inflates layout_list_item_rank_limit_exceeded_footer and routes the root through
 * bind, which resolves hofToExamButton, iconWarning, lay, txtInfo and txtLimitExceedDescription in
 * that order. The first that is absent aborts with a NullPointerException carrying its resource
 * name; otherwise all five are stored in final fields beside the root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binding for the rank-limit-exceeded footer item: a ConstraintLayout root holding a
 * ButtonWithFontIcon, a VelmevexFontImageView, a LinearLayout and two text views.
 */
public final class LayoutListItemRankLimitExceededFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWithFontIcon hofToExamButton;

  @NonNull
  public final VelmevexFontImageView iconWarning;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLimitExceedDescription;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private LayoutListItemRankLimitExceededFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithFontIcon hofToExamButton, @NonNull VelmevexFontImageView iconWarning,
      @NonNull LinearLayout lay, @NonNull TextView txtInfo,
      @NonNull TextView txtLimitExceedDescription) {
    this.rootView = rootView;
    this.hofToExamButton = hofToExamButton;
    this.iconWarning = iconWarning;
    this.lay = lay;
    this.txtInfo = txtInfo;
    this.txtLimitExceedDescription = txtLimitExceedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemRankLimitExceededFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the footer comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemRankLimitExceededFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the footer root itself, which
    // bind needs, and addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.layout_list_item_rank_limit_exceeded_footer, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemRankLimitExceededFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the layout lacks only lay, hofToExamButton and iconWarning are found, the
    // third check breaks with id = R.id.lay, and the two views already found are dropped.
    missingId: {
      id = R.id.hofToExamButton;
      ButtonWithFontIcon hofToExamButton = ViewBindings.findChildViewById(rootView, id);
      if (hofToExamButton == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      VelmevexFontImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtLimitExceedDescription;
      TextView txtLimitExceedDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitExceedDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutListItemRankLimitExceededFooterBinding((ConstraintLayout) rootView,
          hofToExamButton, iconWarning, lay, txtInfo, txtLimitExceedDescription);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the id
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
