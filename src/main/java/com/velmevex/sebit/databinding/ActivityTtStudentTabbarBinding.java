/*
 * Binds the activity_tt_student_tabbar layout, a CoordinatorLayout root holding a
 * BottomNavigationView and a SwipeDisabledViewPager. inflate builds the layout and passes its root
 * to bind, which looks up both children by id, the navigation bar first. The binding is
 * constructed only when both are found; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.CustomControl.SwipeDisabledViewPager;
import com.velmevex.sebit.R;

public final class ActivityTtStudentTabbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView navigationBottomBar;

  /**
   * Held with its own type, so callers can use its methods without a cast.
   */
  @NonNull
  public final SwipeDisabledViewPager viewPager;

  private ActivityTtStudentTabbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView navigationBottomBar,
      @NonNull SwipeDisabledViewPager viewPager) {
    this.rootView = rootView;
    this.navigationBottomBar = navigationBottomBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtStudentTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params stay unset until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtStudentTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CoordinatorLayout root as the return value; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_tt_student_tabbar, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtStudentTabbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.navigationBottomBar;
      // If this lookup fails, the pager is never checked, so the message names only
      // navigationBottomBar.
      BottomNavigationView navigationBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeDisabledViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new ActivityTtStudentTabbarBinding((CoordinatorLayout) rootView, navigationBottomBar,
          viewPager);
    }
    // The numeric id becomes its resource name, for example one ending in id/viewPager, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
