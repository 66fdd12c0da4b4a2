/*
 * Binds a layout whose views are inflated straight into a caller's container, so that container
 * becomes the binding's root. inflate attaches the layout to parent and then calls bind on parent.
 * bind finds openDetailButton, recyclerView, refreshLayout and textViewStatusInfo among parent's
 * descendants, stopping at the first missing one. The refreshLayout view is wrapped in its own
 * LayoutWidgetRefreshBinding, held as a nested binding field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseStatusWidgetBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's container rather than a view defined in this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout openDetailButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding over the view with ID refreshLayout; that view's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView textViewStatusInfo;

  private LayoutCourseStatusWidgetBinding(@NonNull View rootView,
      @NonNull LinearLayout openDetailButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutWidgetRefreshBinding refreshLayout, @NonNull TextView textViewStatusInfo) {
    this.rootView = rootView;
    this.openDetailButton = openDetailButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewStatusInfo = textViewStatusInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the two-argument inflate call attaches the layout's views to it.
   * Lookups then search all of parent, so a view already in parent with the same ID can be found
   * before the new one.
   */
  @NonNull
  public static LayoutCourseStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_course_status_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCourseStatusWidgetBinding bind(@NonNull View rootView) {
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
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Runs before textViewStatusInfo is checked, so the nested binding is created whenever the
      // first three lookups succeed.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.textViewStatusInfo;
      TextView textViewStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusInfo == null) {
        break missingId;
      }

      return new LayoutCourseStatusWidgetBinding(rootView, openDetailButton, recyclerView,
          binding_refreshLayout, textViewStatusInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
