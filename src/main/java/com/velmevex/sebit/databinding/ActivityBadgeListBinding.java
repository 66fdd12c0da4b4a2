/*
 * Binds activity_badge_list, whose root RelativeLayout also serves as activityContainer, and looks
 * up its TabLayout and ViewPager children. bind checks the children in order, tab layout first and
 * then view pager. It stops at the first one missing and reports that id in a
 * NullPointerException. inflate loads the layout and attaches it to parent only when asked.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.R;

public final class ActivityBadgeListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout activityContainer;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private ActivityBadgeListBinding(RelativeLayout rootView,
      RelativeLayout activityContainer, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityBadgeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBadgeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBadgeListBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException rather than the missing-view error.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that it always names the view being checked. For
      // example, if tabLayout exists but viewPager does not, the error names R.id.viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBadgeListBinding((RelativeLayout) rootView, activityContainer, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
