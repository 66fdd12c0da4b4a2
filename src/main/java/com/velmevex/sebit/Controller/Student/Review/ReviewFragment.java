/*
 * Hosts a two-page tab pager and shows a numeric badge on each tab with the item count its page
 * fragment reports. Both page fragments get this host as their listener, and their load callbacks
 * either build the tab's custom view or update the badge already built. The pager is built only
 * when the root view is first inflated, and the "section" argument picks the shown page on every
 * onCreateView. A broadcast receiver registered with the pager lets other code switch pages by
 * sending a "section" extra, and onDestroy unregisters it.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;

public class ReviewFragment extends BaseFragment implements CourseReviewListFragment.CourseReviewServiceListener, CurrReviewListFragment.CurrReviewServiceListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Badge views stay null until the first count arrives for their tab, and the two callbacks
     * test this to choose between building the tab view and updating it.
     */
    private TextView tab1Badge;
    private TextView tab2Badge;

    public ReviewFragment() {

    }

    /**
     * The empty bundle makes getInt("section") return 0 later, so the first page is shown.
     */
    public static ReviewFragment newInstance() {
        ReviewFragment fragment = new ReviewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static ReviewFragment newInstance(int section) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putInt("section", section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_review, container, false);
            initViews();
            registerBroadCast();
        }
        // This runs on every view creation, so the argument's section is applied again each time
        // and replaces a page chosen by the user or by a broadcast.
        if (getArguments() != null) {
            int sectionNo = getArguments().getInt("section");
            if (viewPager != null) {
                viewPager.setCurrentItem(sectionNo);
            }
        }
        return rootView;
    }

    private void initViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both list fragments alive, so the second page
        // also loads and reports its count before the user opens it.
        viewPager.setOffscreenPageLimit(2);
        // Page fragments belong to the child fragment manager, so they are tied to this fragment;
        // this behaviour lets only the visible page reach the resumed state.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        unRegisterBroadCast();
        super.onDestroy();
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 reports through didCurrReviewLoadCompleted (tab 0 badge) and page 1 through
            // didCourseReviewLoadCompleted (tab 1 badge); getCount keeps any other position from
            // being asked for.
            switch (position) {
                case 0:
                    return CurrReviewListFragment.newInstance(ReviewFragment.this);
                case 1:
                    return CourseReviewListFragment.newInstance(ReviewFragment.this);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are drawn by the custom badge views
            return "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * Inflates a new badge layout, saves its badge TextView into tab1Badge for tabNo 0 or
     * tab2Badge for any other value, sets title and count, and replaces the tab's custom view. A
     * count of 0 uses INVISIBLE, so the badge keeps its space in the layout.
     */
    private void setTabBadge(int tabNo, String title, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabNo);
        View v = requireActivity().getLayoutInflater().inflate(R.layout.layout_pager_with_badge, tabLayout, false);
        v.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (tabNo == 0) {
            tab1Badge = (TextView) v.findViewById(R.id.badge);
            tab1Badge.setText(String.valueOf(count));
            if (count == 0) {
                tab1Badge.setVisibility(View.INVISIBLE);
            } else {
                tab1Badge.setVisibility(View.VISIBLE);
            }
        } else {
            tab2Badge = (TextView) v.findViewById(R.id.badge);
            tab2Badge.setText(String.valueOf(count));
            if (count == 0) {
                tab2Badge.setVisibility(View.INVISIBLE);
            } else {
                tab2Badge.setVisibility(View.VISIBLE);
            }
        }

        TextView tv = ((TextView) v.findViewById(R.id.titleTextView));
        tv.setText(title);
        tab.setCustomView(v);
    }

    @Override
    public void didCourseReviewLoadCompleted(int count) {
        if (tab2Badge != null) {
            if (count == 0) {
                tab2Badge.setVisibility(View.INVISIBLE);
            } else {
                tab2Badge.setVisibility(View.VISIBLE);
            }
            tab2Badge.setText(String.valueOf(count));
        } else {
            setTabBadge(1, AppPrefManager.isUserSDS() ? "SDS Eksikleri" : "Deneme Sınavı Eksikleri", count);
        }
    }

    @Override
    public void didCurrReviewLoadCompleted(int count) {
        if (tab1Badge != null) {
            if (count == 0) {
                tab1Badge.setVisibility(View.INVISIBLE);
            } else {
                tab1Badge.setVisibility(View.VISIBLE);
            }
            tab1Badge.setText(String.valueOf(count));
        } else {
            setTabBadge(0, "Ders Eksikleri", count);
        }
    }

    private void registerBroadCast() {
        // The receiver is registered under this action name and reads the "section" extra, which
        // defaults to page 0 when absent.
        BroadcastManager.register(getContext(), tabbarSectionReceiver, "rewiewTabbarSectionUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(tabbarSectionReceiver);
    }

    /**
     * Holding the receiver in a field means the same instance is given to register and unregister.
     */
    private final BroadcastReceiver tabbarSectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int selectTabNo = intent.getIntExtra("section", 0);
            if (viewPager != null) {
                viewPager.setCurrentItem(selectTabNo);
            }
        }
    };

}
