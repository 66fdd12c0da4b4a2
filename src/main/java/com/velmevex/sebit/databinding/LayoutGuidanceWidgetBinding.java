/*
 * Binds layout_guidance_widget: openDetailButton, recyclerView and thereIsNoGuidanceLayout as
 * views, and the refreshLayout child wrapped in its own LayoutWidgetRefreshBinding. inflate builds
 * the tree and hands it to bind. bind resolves the ids in order, binds the nested layout as soon
 * as its view is found, and throws a NullPointerException naming the first absent id. The root is
 * cast to RelativeLayout when the binding is built.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutGuidanceWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout openDetailButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding rather than the view, so the refresh child's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final LinearLayout thereIsNoGuidanceLayout;

  private LayoutGuidanceWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout openDetailButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutWidgetRefreshBinding refreshLayout,
      @NonNull LinearLayout thereIsNoGuidanceLayout) {
    this.rootView = rootView;
    this.openDetailButton = openDetailButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.thereIsNoGuidanceLayout = thereIsNoGuidanceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout parameters. The addView below
    // attaches when asked, and throws for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.layout_guidance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidanceWidgetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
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
      // Fetched as a plain View, since it only feeds the nested bind on the next line.
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Runs before thereIsNoGuidanceLayout is looked up, so anything the nested bind throws comes
      // out ahead of the check on that id.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.thereIsNoGuidanceLayout;
      LinearLayout thereIsNoGuidanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (thereIsNoGuidanceLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new LayoutGuidanceWidgetBinding((RelativeLayout) rootView, openDetailButton,
          recyclerView, binding_refreshLayout, thereIsNoGuidanceLayout);
    }
    // Reached only through a break, with id set to the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
