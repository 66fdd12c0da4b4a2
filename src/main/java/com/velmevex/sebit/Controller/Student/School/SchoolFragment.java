/*
 * Shows a tabbed screen whose view pager holds a favourites list, an extra-study page and, when
 * AppConfig.isVelmevex() is true, a live-lectures page. It also draws red count badges on the
 * tabs. The root view is inflated once and cached; view setup and receiver registration happen
 * only on that first inflation. Each "badgeCountUpdated" broadcast then makes updateBadge re-read
 * the counts from the shared BadgeCountManager. The receiver stays registered until onDestroy.
 */
package com.velmevex.sebit.Controller.Student.School;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListFragment;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;

public class SchoolFragment extends BaseFragment {

    /**
     * Set in initViews and used by updateBadge to reach each tab's badge.
     */
    private TabLayout tabLayout;

    /**
     * The arguments bundle is empty; it is attached only so getArguments() returns a non-null
     * bundle.
     */
    public static SchoolFragment newInstance() {
        SchoolFragment fragment = new SchoolFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not in onDestroyView, matches registration: it happens once per
        // fragment instance, and the cached root view outlives view recreation.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so later calls return the same view without
        // re-inflating, re-wiring the pager or registering the receiver a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school, container, false);
            initViews();
            registerBroadCast();
        }
        return rootView;
    }

    private void initViews() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        // With a limit of 2 and at most three pages, every page stays created once the pager has
        // laid them out, even while another tab is shown.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    private void registerBroadCast() {
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }

    /**
     * Held in a final field so the same instance is passed to both register and unregister.
     */
    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadge();
        }
    };

    /**
     * Applies the same rule to each tab: a positive count shows a white-on-red badge with that
     * number, and zero or less clears the number and hides the badge. For example, a homework
     * count of 3 gives tab 0 a badge reading 3, and a later count of 0 hides it.
     */
    private void updateBadge() {
        BadgeCountManager manager = BadgeCountManager.getManager();
        if (manager.getHwCount() > 0) {
            BadgeDrawable badgeDrawable = tabLayout.getTabAt(0).getOrCreateBadge();
            badgeDrawable.setVisible(true);
            badgeDrawable.setBadgeTextColor(Color.WHITE);
            badgeDrawable.setBackgroundColor(Color.RED);
            badgeDrawable.setNumber(manager.getHwCount());
        } else {
            BadgeDrawable badgeDrawable = tabLayout.getTabAt(0).getOrCreateBadge();
            badgeDrawable.clearNumber();
            badgeDrawable.setVisible(false);
        }
        // Tab 1 follows the extra-study count.
        if (manager.getExtraStudyCount() > 0) {
            BadgeDrawable badgeDrawable = tabLayout.getTabAt(1).getOrCreateBadge();
            badgeDrawable.setVisible(true);
            badgeDrawable.setBadgeTextColor(Color.WHITE);
            badgeDrawable.setBackgroundColor(Color.RED);
            badgeDrawable.setNumber(manager.getExtraStudyCount());
        } else {
            BadgeDrawable badgeDrawable = tabLayout.getTabAt(1).getOrCreateBadge();
            badgeDrawable.clearNumber();
            badgeDrawable.setVisible(false);
        }
        // The third tab exists only when the pager has three pages, so the live-lecture badge is
        // updated only then.
        if (tabLayout.getTabCount() > 2) {
            if (manager.getLiveLectureCount() > 0) {
                BadgeDrawable badgeDrawable = tabLayout.getTabAt(2).getOrCreateBadge();
                badgeDrawable.setVisible(true);
                badgeDrawable.setBadgeTextColor(Color.WHITE);
                badgeDrawable.setBackgroundColor(Color.RED);
                badgeDrawable.setNumber(manager.getLiveLectureCount());
            } else {
                BadgeDrawable badgeDrawable = tabLayout.getTabAt(2).getOrCreateBadge();
                badgeDrawable.clearNumber();
                badgeDrawable.setVisible(false);
            }
        }
    }


    /**
     * An inner class, so each adapter belongs to one SchoolFragment instance.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {

            // Position order here must match getPageTitle, and the badge indices in updateBadge,
            // so that each title and count sits on its own page.
            switch (position) {
                case 0:
                    return FavoriteListFragment.newInstance();
                case 1:
                    return ExtraStudyFragment.newInstance();
                case 2:
                    return LiveLecturesFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            // The live lectures page is added only when AppConfig.isVelmevex() is true; otherwise the
            // pager stops at two pages.
            if (AppConfig.isVelmevex())
                return 3;
            else
                return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Ödevler";
                case 1:
                    return "Etütler";
                case 2:
                    return "Canlı Sınıflar";
            }
            return null;
        }
    }
}
