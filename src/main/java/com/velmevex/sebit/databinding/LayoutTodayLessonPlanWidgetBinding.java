/*
 * Binds today's lesson plan widget, whose views are inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. inflate attaches the layout under the parent
 * and then calls bind on it. bind finds a RelativeLayout info area, a page indicator, a
 * RecyclerView, an included refresh layout and two TextViews. It wraps the included layout in its
 * own binding and throws naming the first child id that is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.R;

public final class LayoutTodayLessonPlanWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because it holds whichever parent or view the caller
   * supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout lessonInfoLayout;

  @NonNull
  public final PageIndicator lessonPageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included refresh layout is held as its own binding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView thereIsNoCourseForToday;

  @NonNull
  public final TextView titleTextView;

  private LayoutTodayLessonPlanWidgetBinding(@NonNull View rootView,
      @NonNull RelativeLayout lessonInfoLayout, @NonNull PageIndicator lessonPageIndicator,
      @NonNull RecyclerView recyclerView, @NonNull LayoutWidgetRefreshBinding refreshLayout,
      @NonNull TextView thereIsNoCourseForToday, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.lessonInfoLayout = lessonInfoLayout;
    this.lessonPageIndicator = lessonPageIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.thereIsNoCourseForToday = thereIsNoCourseForToday;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayLessonPlanWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and repeated calls add further copies
    // of them under the same parent.
    inflater.inflate(R.layout.layout_today_lesson_plan_widget, parent);
    // Binding the parent works because the layout's views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTodayLessonPlanWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.lessonInfoLayout;
      RelativeLayout lessonInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonInfoLayout == null) {
        break missingId;
      }

      id = R.id.lessonPageIndicator;
      PageIndicator lessonPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lessonPageIndicator == null) {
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
      // The nested bind runs its own lookups inside the included view and can throw for a view
      // missing there.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.thereIsNoCourseForToday;
      TextView thereIsNoCourseForToday = ViewBindings.findChildViewById(rootView, id);
      if (thereIsNoCourseForToday == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutTodayLessonPlanWidgetBinding(rootView, lessonInfoLayout, lessonPageIndicator,
          recyclerView, binding_refreshLayout, thereIsNoCourseForToday, titleTextView);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
