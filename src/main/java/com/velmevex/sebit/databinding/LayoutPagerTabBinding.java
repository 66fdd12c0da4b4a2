/*
 * Binds a tab layout whose root is itself a ViewPager that contains a TabLayout. bind finds the
 * TabLayout below the root and reuses the root as the viewPager field, so rootView and viewPager
 * always refer to the same object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.R;

public final class LayoutPagerTabBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LayoutPagerTabBinding(@NonNull ViewPager rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params during inflation, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the TabLayout needs a lookup, because findChildViewById searches beneath rootView and
      // could not match the root pager anyway.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      // The pager is the root view, so it is cast rather than searched. A root that is not a
      // ViewPager throws ClassCastException here, before construction.
      ViewPager viewPager = (ViewPager) rootView;

      return new LayoutPagerTabBinding((ViewPager) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
