/*
 * Binds the ten child views of R.layout.layout_module_course_content_header_o, plus its
 * RelativeLayout root, to typed fields. inflate builds the tree and passes it to bind, which looks
 * each id up in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutModuleCourseContentHeaderOBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout satisfies the
   * assignment; the other fields need their exact class or a subclass.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final RelativeLayout layContents;

  @NonNull
  public final LinearLayout layIndex;

  @NonNull
  public final LinearLayout layNotch;

  @NonNull
  public final LinearLayout layProgressIndex;

  @NonNull
  public final LinearLayout layStrategy;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The layout's view with this id must be a TextSwitcher or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextSwitcher strategyFilterSwitcher;

  @NonNull
  public final TextView tvCurrentItemIndex;

  @NonNull
  public final TextView tvNumberTotalItem;

  private LayoutModuleCourseContentHeaderOBinding(@NonNull RelativeLayout rootView,
      @NonNull View gradientView, @NonNull RelativeLayout layContents,
      @NonNull LinearLayout layIndex, @NonNull LinearLayout layNotch,
      @NonNull LinearLayout layProgressIndex, @NonNull LinearLayout layStrategy,
      @NonNull RelativeLayout relativeLayout, @NonNull TextSwitcher strategyFilterSwitcher,
      @NonNull TextView tvCurrentItemIndex, @NonNull TextView tvNumberTotalItem) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.layContents = layContents;
    this.layIndex = layIndex;
    this.layNotch = layNotch;
    this.layProgressIndex = layProgressIndex;
    this.layStrategy = layStrategy;
    this.relativeLayout = relativeLayout;
    this.strategyFilterSwitcher = strategyFilterSwitcher;
    this.tvCurrentItemIndex = tvCurrentItemIndex;
    this.tvNumberTotalItem = tvNumberTotalItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleCourseContentHeaderOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleCourseContentHeaderOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it, so the inflater returns the
    // root itself; attaching follows only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_module_course_content_header_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleCourseContentHeaderOBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A null lookup breaks out to the throw with id still set to that lookup's id; if layStrategy
    // is missing, the checks from gradientView through layProgressIndex have passed and the
    // message names layStrategy.
    missingId: {
      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.layContents;
      RelativeLayout layContents = ViewBindings.findChildViewById(rootView, id);
      if (layContents == null) {
        break missingId;
      }

      id = R.id.layIndex;
      LinearLayout layIndex = ViewBindings.findChildViewById(rootView, id);
      if (layIndex == null) {
        break missingId;
      }

      id = R.id.layNotch;
      LinearLayout layNotch = ViewBindings.findChildViewById(rootView, id);
      if (layNotch == null) {
        break missingId;
      }

      id = R.id.layProgressIndex;
      LinearLayout layProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (layProgressIndex == null) {
        break missingId;
      }

      id = R.id.layStrategy;
      LinearLayout layStrategy = ViewBindings.findChildViewById(rootView, id);
      if (layStrategy == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.strategyFilterSwitcher;
      TextSwitcher strategyFilterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (strategyFilterSwitcher == null) {
        break missingId;
      }

      id = R.id.tvCurrentItemIndex;
      TextView tvCurrentItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentItemIndex == null) {
        break missingId;
      }

      id = R.id.tvNumberTotalItem;
      TextView tvNumberTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTotalItem == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all ten lookups succeed, so a missing view is
      // reported before a wrongly typed root would be.
      return new LayoutModuleCourseContentHeaderOBinding((RelativeLayout) rootView, gradientView,
          layContents, layIndex, layNotch, layProgressIndex, layStrategy, relativeLayout,
          strategyFilterSwitcher, tvCurrentItemIndex, tvNumberTotalItem);
    }
    // getResourceName turns the int id into its package:type/name form for the message and runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
