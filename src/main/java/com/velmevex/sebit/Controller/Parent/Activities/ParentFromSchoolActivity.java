/*
 * Presents two swipeable pages for the parent's school items: homework on the first page and extra
 * studies and live classes on the second. Both pages are built by the inner adapter for the
 * default student ID stored in AppPrefManager. That ID is read when each fragment is created
 * rather than passed in by intent.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Parent.Fragments.ParentExtraStudyFragment;
import com.velmevex.sebit.Controller.Parent.Fragments.ParentHwFragment;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

public class ParentFromSchoolActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_from_school);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(R.string.from_school_parent);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen moves to the resumed
        // state, and the other page stays started.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 2, so the pager only asks for positions 0 and 1, and the null
            // return is reached only outside that range.
            switch (position) {
                case 0:
                    return ParentHwFragment.newInstance(AppPrefManager.getDefaultStudentID());
                case 1:
                    return ParentExtraStudyFragment.newInstance(AppPrefManager.getDefaultStudentID());
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the positions used in getItem: 0 pairs with the homework fragment and
            // 1 with the extra-study fragment.
            switch (position) {
                case 0:
                    return "Ödevler";
                case 1:
                    return "Etüt ve Canlı Sınıflar";
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
