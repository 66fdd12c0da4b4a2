/*
 * Binds the activity_personalization_onboard layout and exposes its RelativeLayout root as both
 * getRoot and activityContainer, together with an androidx ViewPager, the app's PageIndicator
 * control and a TextView named skipAll. The inflate overloads build the tree and defer to bind,
 * which resolves the three ids in order and throws on the first one that is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.R;

public final class ActivityPersonalizationOnboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  /**
   * This field is held next to viewPager, but this class does not connect the two, so any syncing
   * between the indicator and the pager is up to the caller.
   */
  @NonNull
  public final PageIndicator pageIndicatorView;

  @NonNull
  public final TextView skipAll;

  /**
   * The binding only locates the pager and attaches no adapter, so supplying pages is left to the
   * caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPersonalizationOnboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull PageIndicator pageIndicatorView,
      @NonNull TextView skipAll, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.pageIndicatorView = pageIndicatorView;
    this.skipAll = skipAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; with a true attachToParent the view is added
    // below, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_personalization_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationOnboardBinding bind(@NonNull View rootView) {
    // The root view doubles as the activity container.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.pageIndicatorView;
      // The assignment casts the found view to PageIndicator, so a view of a different class under
      // this id throws ClassCastException.
      PageIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.skipAll;
      TextView skipAll = ViewBindings.findChildViewById(rootView, id);
      if (skipAll == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPersonalizationOnboardBinding((RelativeLayout) rootView, activityContainer,
          pageIndicatorView, skipAll, viewPager);
    }
    // Reports the first missing id by resource name; for example, if pageIndicatorView is absent,
    // the later two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
