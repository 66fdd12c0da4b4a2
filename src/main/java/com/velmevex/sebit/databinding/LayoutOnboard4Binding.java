/*
 * Binds the layout_onboard_4 view tree to three fields: a nested
 * LayoutOnboardBottomActionButtonsBinding for the bottombar child, a StudentStudyPlanView and a
 * RelativeLayout. inflate builds the tree, optionally attaches it, and hands it to bind. bind
 * resolves the children in order and binds the included bottom bar as its own sub-binding, so
 * callers reach okayButton and skipV1Button through bottombar.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.StudentStudyPlanView;
import com.velmevex.sebit.R;

public final class LayoutOnboard4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a whole binding rather than a view, so the bottom bar's buttons are reached as
   * bottombar.okayButton and bottombar.skipV1Button.
   */
  @NonNull
  public final LayoutOnboardBottomActionButtonsBinding bottombar;

  @NonNull
  public final StudentStudyPlanView studyPlanView;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  private LayoutOnboard4Binding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOnboardBottomActionButtonsBinding bottombar,
      @NonNull StudentStudyPlanView studyPlanView, @NonNull RelativeLayout touchDisableLayout) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.studyPlanView = studyPlanView;
    this.touchDisableLayout = touchDisableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboard4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onboard_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottombar view is looked up as a plain View, because it is only handed on to the
      // nested binding's bind.
      id = R.id.bottombar;
      View bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }
      // The nested bind runs before studyPlanView is looked up, and it throws its own exception. A
      // bottom bar missing okayButton is reported by the inner id, not as bottombar, and is
      // reported before any problem found later in this method. Its root must also be a
      // LinearLayout for the inner cast.
      LayoutOnboardBottomActionButtonsBinding binding_bottombar = LayoutOnboardBottomActionButtonsBinding.bind(bottombar);

      id = R.id.studyPlanView;
      StudentStudyPlanView studyPlanView = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanView == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      // The outer root is cast to RelativeLayout only after all three children were found.
      return new LayoutOnboard4Binding((RelativeLayout) rootView, binding_bottombar, studyPlanView,
          touchDisableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
