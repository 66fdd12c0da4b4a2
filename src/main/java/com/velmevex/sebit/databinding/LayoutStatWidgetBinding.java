/*
 * Builds a typed view holder for the stats widget layout, whose root must be a RelativeLayout. The
 * inflate overloads create the layout detached, optionally add it to a parent, and pass its root
 * to bind. bind looks up the six required children in order, wraps the refresh area in its own
 * nested binding and throws on the first missing id, so a returned binding has no null fields.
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

import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.R;

public final class LayoutStatWidgetBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout openDetailButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final LinearLayout statInfoLayout;

  @NonNull
  public final PageIndicator statPageIndicator;

  @NonNull
  public final TextView widgetTitle;

  private LayoutStatWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout openDetailButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutWidgetRefreshBinding refreshLayout, @NonNull LinearLayout statInfoLayout,
      @NonNull PageIndicator statPageIndicator, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.openDetailButton = openDetailButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statInfoLayout = statInfoLayout;
    this.statPageIndicator = statPageIndicator;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached convenience form: no parent, so layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from adopting the view here; the parent only supplies layout
    // params, and the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.layout_stat_widget, parent, false);
    // Attaching is a separate step so the root stays this layout's view either way; a true flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first absent view, for example
    // R.id.statInfoLayout if the three earlier lookups succeed.
    missingId: {
      id = R.id.openDetailButton;
      LinearLayout openDetailButton = ViewBindings.findChildViewById(rootView, R.id.openDetailButton);
      if (openDetailButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }
      // Resolves the refresh area's own children before the later lookups run.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.statInfoLayout;
      LinearLayout statInfoLayout = ViewBindings.findChildViewById(rootView, R.id.statInfoLayout);
      if (statInfoLayout == null) {
        break missingId;
      }

      id = R.id.statPageIndicator;
      PageIndicator statPageIndicator = ViewBindings.findChildViewById(rootView, R.id.statPageIndicator);
      if (statPageIndicator == null) {
        break missingId;
      }

      id = R.id.widgetTitle;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, R.id.widgetTitle);
      if (widgetTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type raises ClassCastException
      // here, after all lookups passed.
      return new LayoutStatWidgetBinding((RelativeLayout) rootView, openDetailButton, recyclerView,
          binding_refreshLayout, statInfoLayout, statPageIndicator, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
