/*
 * Shows a two-tab pager of exam lists: tab 0 holds ExamListFragment and tab 1 holds
 * TrialExamListFragment, with tab titles taken from the adapter through setupWithViewPager. The
 * layout is inflated once and kept in rootView, so views and broadcast receivers are set up only
 * on that first inflation and the receivers are released in onDestroy. The "badgeCountUpdated"
 * broadcast refreshes a count badge on the second tab from BadgeCountManager. The
 * "testsTabbarSectionUpdated" broadcast, or a "section" argument, selects which tab is showing.
 */
package com.velmevex.sebit.Controller.Student.Exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam.TrialExamListFragment;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;

public class ExamFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static ExamFragment newInstance() {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The section is the pager index to open, so with getCount of 2 only 0 and 1 select a page.
     */
    public static ExamFragment newInstance(int section) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putInt("section", section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        unRegisterBroadCast();
        super.onDestroy();
    }

    // EVENTS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so setup and registration run once; running them
        // again would register the same receivers a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam, container, false);
            initViews();
            registerBroadCast();
        }
        // getInt returns 0 when there is no "section" key, so newInstance() opens the first tab.
        // This runs on every onCreateView, so each return to this fragment re-applies the
        // argument's tab.
        if (getArguments() != null) {
            int section = getArguments().getInt("section");
            if (viewPager != null)
                viewPager.setCurrentItem(section);
        }
        return rootView;
    }

    // METHODS
    private void initViews() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);

        // A limit of 2 with only two pages keeps both pages alive.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and
        // ExamListFragment reloads its data in onResume.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void registerBroadCast() {
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
        BroadcastManager.register(getContext(), tabbarSectionReceiver, "testsTabbarSectionUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
        BroadcastManager.unregister(tabbarSectionReceiver);
    }

    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadge();
        }
    };

    private final BroadcastReceiver tabbarSectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "section" extra falls back to 0, the first tab.
            int section = intent.getIntExtra("section", 0);
            if (viewPager != null)
                viewPager.setCurrentItem(section);
        }
    };

    private void updateBadge() {
        BadgeCountManager bdgMng = BadgeCountManager.getManager();
        // Index 1 is the trial exam tab that setupWithViewPager creates, so this needs initViews
        // to have run first. getOrCreateBadge reuses the same badge on later calls.
        BadgeDrawable tabBadge = tabLayout.getTabAt(1).getOrCreateBadge();

        // For example, a count of 3 shows a red badge with "3", and a count of 0 clears the number
        // and hides the badge.
        if (bdgMng.getActiveTrialExamCount() > 0) {
            tabBadge.setVisible(true);
            tabBadge.setBadgeTextColor(Color.WHITE);
            tabBadge.setBackgroundColor(Color.RED);
            tabBadge.setNumber(bdgMng.getActiveTrialExamCount());
        } else {
            tabBadge.clearNumber();
            tabBadge.setVisible(false);
        }
    }

    // PAGER ADAPTER
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions above 1 return null. getCount keeps the pager to positions 0 and 1.
            switch (position) {
                case 0: {
                    return ExamListFragment.newInstance();
                }
                case 1: {
                    return TrialExamListFragment.newInstance(false);
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Testler";
                case 1:
                    // isUserSDS is checked each time a title is requested, so the second tab's
                    // label follows the stored user flag.
                    return AppPrefManager.isUserSDS() ? "Süreç Değerlendirme Sınavları" : "Deneme Sınavları";
                default:
                    break;
            }
            return null;
        }
    }
}
