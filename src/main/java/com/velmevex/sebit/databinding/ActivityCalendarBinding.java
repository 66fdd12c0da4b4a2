/*
 * Binds activity_calendar. The root RelativeLayout is kept as activityContainer. bind then looks
 * up four children in a fixed order: CalendarLayout, CalendarView, RecyclerView and the year-month
 * TextView. The first one absent ends the search, and its resource name goes into a
 * NullPointerException, so a call reports at most one missing view. inflate loads the layout
 * without attaching, adds it to parent when asked, and delegates to bind.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velmevex.sebit.R;

public final class ActivityCalendarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout activityContainer;

  public final CalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final RecyclerView recyclerView;

  public final TextView yearMonthTextView;

  private ActivityCalendarBinding(RelativeLayout rootView,
      RelativeLayout activityContainer, CalendarLayout calendarLayout,
      CalendarView calendarView, RecyclerView recyclerView,
      TextView yearMonthTextView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
    this.yearMonthTextView = yearMonthTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCalendarBinding bind(View rootView) {
    // The root is cast up front, so a root of another class throws ClassCastException before any
    // child lookup runs.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    // Each lookup stores its id first, so after a break id names the missing view. For example, a
    // layout lacking recyclerView stops at the third check with id equal to R.id.recyclerView, and
    // yearMonthTextView is never searched for.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yearMonthTextView;
      TextView yearMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthTextView == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((RelativeLayout) rootView, activityContainer, calendarLayout,
          calendarView, recyclerView, yearMonthTextView);
    }
    // Converts the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
