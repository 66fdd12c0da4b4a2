/*
 * Binds the LinearLayout root of R.layout.layout_list_node_with_performance_graph_item to a
 * LinearLayout buttonOption, a CourseSufficientReportGraphView and a TextView title. inflate
 * creates the layout and passes the root to bind, which finds the three children by ID in order. A
 * binding is returned only when all three are found and the root is a LinearLayout; otherwise bind
 * throws.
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

import com.velmevex.sebit.CustomControl.CourseSufficientReportGraphView;
import com.velmevex.sebit.R;

public final class LayoutListNodeWithPerformanceGraphItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button, so any click handling for it is set on this container
   * view.
   */
  @NonNull
  public final LinearLayout buttonOption;

  @NonNull
  public final CourseSufficientReportGraphView graphView;

  @NonNull
  public final TextView titleTextView;

  private LayoutListNodeWithPerformanceGraphItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonOption, @NonNull CourseSufficientReportGraphView graphView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.graphView = graphView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNodeWithPerformanceGraphItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNodeWithPerformanceGraphItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation while still taking layout params from parent;
    // the addView call below attaches it on request.
    View root = inflater.inflate(R.layout.layout_list_node_with_performance_graph_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNodeWithPerformanceGraphItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonOption;
      LinearLayout buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.graphView;
      // The found view is cast to CourseSufficientReportGraphView on assignment, so another class
      // under graphView throws ClassCastException rather than the missing-view exception.
      CourseSufficientReportGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutListNodeWithPerformanceGraphItemBinding((LinearLayout) rootView, buttonOption,
          graphView, titleTextView);
    }
    // Reports the first absent view; with buttonOption present and graphView missing, the message
    // names graphView and titleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
