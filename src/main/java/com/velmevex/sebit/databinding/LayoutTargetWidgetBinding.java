/*
 * Wraps the target widget layout and exposes its children as final fields: a RelativeLayout root,
 * two LinearLayouts, two TextViews, a RecyclerView and an included refresh layout. Both inflate
 * overloads produce a root view and pass it to bind. bind looks up every child by id and wraps the
 * included layout in its own binding. It then builds the instance through the private constructor,
 * or throws naming the first id it could not find.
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

public final class LayoutTargetWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final TextView nextTargetTextView;

  @NonNull
  public final LinearLayout openDetailButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included refresh layout is held as its own binding rather than as a View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView targetTitleTextView;

  private LayoutTargetWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layContainer, @NonNull TextView nextTargetTextView,
      @NonNull LinearLayout openDetailButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutWidgetRefreshBinding refreshLayout, @NonNull TextView targetTitleTextView) {
    this.rootView = rootView;
    this.layContainer = layContainer;
    this.nextTargetTextView = nextTargetTextView;
    this.openDetailButton = openDetailButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.targetTitleTextView = targetTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against; use the three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTargetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so the same detached root is bound in both cases. attachToParent true needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_target_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTargetWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // set to the absent view; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.layContainer;
      LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.nextTargetTextView;
      TextView nextTargetTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTargetTextView == null) {
        break missingId;
      }

      id = R.id.openDetailButton;
      LinearLayout openDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (openDetailButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the included view and can throw for a view
      // missing there.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.targetTitleTextView;
      TextView targetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleTextView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTargetWidgetBinding((RelativeLayout) rootView, layContainer,
          nextTargetTextView, openDetailButton, recyclerView, binding_refreshLayout,
          targetTitleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
