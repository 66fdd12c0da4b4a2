/*
 * Fetches the student's badge collection and shows it in a two-page pager: earned badges, with
 * their count in the tab title, and all badges. onCreate starts the request and then looks up the
 * ViewPager; when the reply arrives the result's earned and full lists are stored in fields and a
 * new adapter is built from them. A failed request shows an error view whose retry repeats the
 * whole load.
 */
package com.velmevex.sebit.Controller.Student.Badge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Badge.MBadgeCollectionListResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.Apis.BadgeAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnBadgeListener;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class BadgeListActivity extends BaseActivity {

    /**
     * setUpAdapter needs this assigned by initViews before the reply is handled.
     */
    private ViewPager viewPager;
    private int badgeGivenCount = 0;
    /**
     * Object-typed so they can hold String headers next to MBadgeItem entries, which is how
     * BadgeListFragment reads them.
     */
    private ArrayList<Object> givenBadgeList = new ArrayList<>();
    private ArrayList<Object> allBadgeList = new ArrayList<>();
    private MBadgeCollectionListResult badgeCollectionListResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_list);

        showBackButton();

        loadData();
        initViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // With only two pages, a limit of 2 keeps both built once created.
        viewPager.setOffscreenPageLimit(2);
    }

    private void loadData() {
        // Progress is dismissed in both callbacks, and tryAgain calls loadData again, which shows
        // it anew.
        showProgressDialog(false);
        BadgeAPI.getBadgeList(new OnBadgeListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Rozetler alınırken bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }

            @Override
            public void onGetData(MBadgeCollectionListResult result) {
                dismissProgressDialog();
                badgeCollectionListResult = result;
                // Read before prepareData so the first tab title shows it; for example, 3 earned
                // badges give "Kazandıklarım (3)".
                badgeGivenCount = result.getNumberOfGivenBadges();
                prepareData();
            }
        });
    }

    private void prepareData() {

        givenBadgeList = badgeCollectionListResult.getGivenBadges();
        allBadgeList = badgeCollectionListResult.getAllBadgeAsList();

        setUpAdapter();
    }

    private void showThereIsNoItem() {

    }

    private void setUpAdapter() {
        // A new adapter on every successful load replaces the old one; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed.
        BadgeListActivity.PagerAdapter pagerAdapter = new BadgeListActivity.PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each page gets its own copy, so changes a fragment makes to its list do not
                    // reach the activity's fields.
                    return BadgeListFragment.newInstance(new ArrayList<>(givenBadgeList), true);
                case 1:
                    return BadgeListFragment.newInstance(new ArrayList<>(allBadgeList), false);
            }
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Kazandıklarım (" + badgeGivenCount + ")";
                case 1:
                    return "Tümü";
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the two positions that getItem and getPageTitle handle.
            return 2;
        }
    }

}
