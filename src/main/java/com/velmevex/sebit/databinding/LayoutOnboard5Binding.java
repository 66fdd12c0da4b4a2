/*
 * Binds the layout_onboard_5 view tree. The bottomActions child is wrapped in a nested
 * LayoutOnboardBottomActionButtonsBinding, and four other children are held as plain views.
 * inflate builds the tree detached, optionally adds it to parent, and passes it to bind. bind
 * resolves the children in order; the nested bind runs as part of that sequence, so any exception
 * from it, or from a missing outer view, stops creation. A returned binding always has every
 * field, including both inner buttons, set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutOnboard5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The bottom action bar's buttons are reached as bottomActions.okayButton and
   * bottomActions.skipV1Button rather than as fields of this class.
   */
  @NonNull
  public final LayoutOnboardBottomActionButtonsBinding bottomActions;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  private LayoutOnboard5Binding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOnboardBottomActionButtonsBinding bottomActions,
      @NonNull TextView infoTextView, @NonNull LinearLayout layContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout touchDisableLayout) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.infoTextView = infoTextView;
    this.layContainer = layContainer;
    this.recyclerView = recyclerView;
    this.touchDisableLayout = touchDisableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboard5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means root is the inflated RelativeLayout, which the cast at the end of
    // bind requires.
    View root = inflater.inflate(R.layout.layout_onboard_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard5Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the error after the block names whichever lookup
    // broke out first.
    missingId: {
      id = R.id.bottomActions;
      View bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }
      // If the included view lacks one of its two buttons, or its root is not a LinearLayout, the
      // exception comes from the nested bind. It names the inner id, and it is thrown before
      // infoTextView or the later views are checked.
      LayoutOnboardBottomActionButtonsBinding binding_bottomActions = LayoutOnboardBottomActionButtonsBinding.bind(bottomActions);

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      return new LayoutOnboard5Binding((RelativeLayout) rootView, binding_bottomActions,
          infoTextView, layContainer, recyclerView, touchDisableLayout);
    }
    // Reached only through a break. At that point id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
