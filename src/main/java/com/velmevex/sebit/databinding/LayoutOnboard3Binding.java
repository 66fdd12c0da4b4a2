/*
 * Binds the layout_onboard_3 view tree and exposes thirteen of its child views as final fields:
 * text views, three linear layouts, two recycler views and a relative layout. inflate builds the
 * tree without attaching it, optionally adds it to a parent, then passes it to bind. bind resolves
 * every child by id and either returns a fully populated binding or throws naming the first
 * missing id. Unlike LayoutOnboard5Binding, bottomActions here is held as a plain LinearLayout.
 * okayButton and skipV1Button are found directly under the root rather than through a nested
 * binding.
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

public final class LayoutOnboard3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container view is kept. Any buttons it holds are reached through their own fields,
   * not through a LayoutOnboardBottomActionButtonsBinding.
   */
  @NonNull
  public final LinearLayout bottomActions;

  @NonNull
  public final TextView captionPointName1TextView;

  @NonNull
  public final TextView captionPointName2TextView;

  @NonNull
  public final LinearLayout dersLayout;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout netLayout;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final RecyclerView recyclerViewDers;

  @NonNull
  public final RecyclerView recyclerViewNet;

  @NonNull
  public final TextView skipV1Button;

  @NonNull
  public final RelativeLayout touchDisableLayout;

  @NonNull
  public final TextView typeButton;

  private LayoutOnboard3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomActions, @NonNull TextView captionPointName1TextView,
      @NonNull TextView captionPointName2TextView, @NonNull LinearLayout dersLayout,
      @NonNull LinearLayout infoLay, @NonNull TextView infoTextView,
      @NonNull LinearLayout netLayout, @NonNull TextView okayButton,
      @NonNull RecyclerView recyclerViewDers, @NonNull RecyclerView recyclerViewNet,
      @NonNull TextView skipV1Button, @NonNull RelativeLayout touchDisableLayout,
      @NonNull TextView typeButton) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.captionPointName1TextView = captionPointName1TextView;
    this.captionPointName2TextView = captionPointName2TextView;
    this.dersLayout = dersLayout;
    this.infoLay = infoLay;
    this.infoTextView = infoTextView;
    this.netLayout = netLayout;
    this.okayButton = okayButton;
    this.recyclerViewDers = recyclerViewDers;
    this.recyclerViewNet = recyclerViewNet;
    this.skipV1Button = skipV1Button;
    this.touchDisableLayout = touchDisableLayout;
    this.typeButton = typeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboard3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root. If attach were true, the
    // inflater would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_onboard_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null. The parameter is only annotated as
      // nullable and is not checked before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboard3Binding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in a fixed order, and each one updates id before it searches. If,
    // say, both okayButton and typeButton are absent, the break after okayButton fires first, so
    // only okayButton is named in the error.
    missingId: {
      id = R.id.bottomActions;
      LinearLayout bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }

      id = R.id.captionPointName1TextView;
      TextView captionPointName1TextView = ViewBindings.findChildViewById(rootView, id);
      if (captionPointName1TextView == null) {
        break missingId;
      }

      id = R.id.captionPointName2TextView;
      TextView captionPointName2TextView = ViewBindings.findChildViewById(rootView, id);
      if (captionPointName2TextView == null) {
        break missingId;
      }

      id = R.id.dersLayout;
      LinearLayout dersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dersLayout == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.netLayout;
      LinearLayout netLayout = ViewBindings.findChildViewById(rootView, id);
      if (netLayout == null) {
        break missingId;
      }

      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewDers;
      RecyclerView recyclerViewDers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDers == null) {
        break missingId;
      }

      id = R.id.recyclerViewNet;
      RecyclerView recyclerViewNet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNet == null) {
        break missingId;
      }

      id = R.id.skipV1Button;
      TextView skipV1Button = ViewBindings.findChildViewById(rootView, id);
      if (skipV1Button == null) {
        break missingId;
      }

      id = R.id.touchDisableLayout;
      RelativeLayout touchDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchDisableLayout == null) {
        break missingId;
      }

      id = R.id.typeButton;
      TextView typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Passing any other view to bind
      // would throw ClassCastException once every child lookup has succeeded.
      return new LayoutOnboard3Binding((RelativeLayout) rootView, bottomActions,
          captionPointName1TextView, captionPointName2TextView, dersLayout, infoLay, infoTextView,
          netLayout, okayButton, recyclerViewDers, recyclerViewNet, skipV1Button,
          touchDisableLayout, typeButton);
    }
    // getResourceName turns the int id into a readable resource name, and it is wrapped in a
    // NullPointerException to match the null lookup that caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
