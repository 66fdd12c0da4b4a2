/*
 * Holds typed references to the views of the activity_student_tabbar layout: a coordinator root, a
 * bottom sheet with its fragment container, a bottom navigation bar and a swipe-disabled view
 * pager. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by ID and passes them all to the private constructor. A missing child ends
 * binding with a NullPointerException naming the first absent ID. The root also serves as
 * fragmentContainerTop, so those two references point to the same object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.CustomControl.SwipeDisabledViewPager;
import com.velmevex.sebit.R;

public final class ActivityStudentTabbarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomModalSheet;

  @NonNull
  public final FrameLayout bottomSheetFragmentContainer;

  /**
   * Not a separate child: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout fragmentContainerTop;

  @NonNull
  public final BottomNavigationView navigationBottomBar;

  @NonNull
  public final SwipeDisabledViewPager viewPager;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityStudentTabbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomModalSheet, @NonNull FrameLayout bottomSheetFragmentContainer,
      @NonNull CoordinatorLayout fragmentContainerTop,
      @NonNull BottomNavigationView navigationBottomBar,
      @NonNull SwipeDisabledViewPager viewPager) {
    this.rootView = rootView;
    this.bottomModalSheet = bottomModalSheet;
    this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
    this.fragmentContainerTop = fragmentContainerTop;
    this.navigationBottomBar = navigationBottomBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, and attaching is done separately below. When attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_student_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentTabbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomModalSheet;
      LinearLayout bottomModalSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomModalSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetFragmentContainer;
      FrameLayout bottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; it runs after
      // the first two lookups, so a missing bottomModalSheet is reported before a wrong root type.
      CoordinatorLayout fragmentContainerTop = (CoordinatorLayout) rootView;

      id = R.id.navigationBottomBar;
      BottomNavigationView navigationBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeDisabledViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityStudentTabbarBinding((CoordinatorLayout) rootView, bottomModalSheet,
          bottomSheetFragmentContainer, fragmentContainerTop, navigationBottomBar, viewPager);
    }
    // A resource name has the form package:type/entry. For example, com.velmevex.sebit:id/viewPager
    // is reported when only viewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
