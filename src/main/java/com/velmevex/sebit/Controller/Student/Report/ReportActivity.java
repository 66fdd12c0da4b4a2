/*
 * Hosts two report tabs in a ViewPager: the course overview grid, and the list of trial exams the
 * student has entered. The starting tab is tab 1 when notResourceID is set; otherwise it comes
 * from the "section" intent extra, which defaults to 0. When the tab-1 fragment is built,
 * notResourceID is handed to TrialExamListFragment's static field and cleared here, so it is
 * passed along only once.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam.TrialExamListFragment;
import com.velmevex.sebit.R;

public class ReportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Runs before initViews, which reads notResourceID to pick the starting tab.
        checkNotResourceID();

        showBackButton();
        initViews();
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // With only two pages, a limit of 2 keeps the other page retained, so switching tabs does
        // not rebuild it.
        viewPager.setOffscreenPageLimit(2);
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // page stays at most started.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        tabLayout.setupWithViewPager(viewPager);

        // A non-null notResourceID takes priority over the extra. For example, section=0 combined
        // with a set notResourceID still opens tab 1.
        if (notResourceID != null) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(getIntent().getIntExtra("section", 0));
        }
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return CourseListReportFragment.newInstance();
                case 1:
                    // Copies and then clears notResourceID. If this page is created again later,
                    // the static field receives null.
                    TrialExamListFragment.notResourceID = notResourceID;
                    notResourceID = null;
                    return TrialExamListFragment.newInstance(true);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the number of positions handled in getItem and getPageTitle.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Genel Durumum";
                case 1:
                    return "Girilen Deneme Sınavları";
                default:
                    return null;
            }
        }
    }
}
