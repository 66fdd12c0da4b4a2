/*
 * Builds a swipeable onboarding pager for the signed-in user, where the pages shown depend on
 * which steps in the user's step record are still unfinished, with a final page that is always
 * shown. initViews loads the session user from the server first when none is cached, then
 * preparePages fills the fragment list that both the page indicator and PagerAdapter read. Pages
 * move forward through skipToNext, either at once or after a delay, and moving past the last page
 * clears user-specific cached data and closes the screen. Results from launched activities are
 * forwarded to the first page's fragment when it exists.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.Model.MBannerResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class PersonalizationOnBoardActivity extends BaseActivity {

    private ViewPager viewPager;
    private PageIndicator pageIndicatorView;

    /**
     * Kept separately from the list only so onActivityResult can forward results to it; it stays
     * null when that page is not needed.
     */
    private PersonalizationOnBoard1Fragment fragment1;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Does not start this activity; it hands the context to the companion factory of
     * PersonalizationOnBoardVtwoActivity.
     */
    public static void newInstance(final Context context) {
        PersonalizationOnBoardVtwoActivity.Companion.newInstance(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalization_onboard);
        hideActionBar();
        initViews();
        CacheManager.getManager().removeData(MBannerResult.class);
    }

    public void onClickSkipAll(final View view) {
        CacheManager.getManager().clearDataForUserSpecific();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViews runs its setup only while viewPager is null, so this call has an effect only
        // if onCreate did not build the pager.
        initViews();
    }

    @Override
    protected void initViews() {
        if (viewPager == null) {
            pageIndicatorView = ((PageIndicator) findViewById(R.id.pageIndicatorView));
            // Placeholder count until preparePages sets the real number of pages.
            pageIndicatorView.setCount(5);

            viewPager = ((ViewPager) findViewById(R.id.viewPager));
            // A limit of 5 covers every page preparePages can add, so all built pages stay alive
            // while the user swipes.
            viewPager.setOffscreenPageLimit(5);
            this.fragments = new ArrayList<>();

            // With no cached user, the pages are built only after the user info request succeeds;
            // on failure the screen closes without showing any page.
            if (AppDelegate.getSession().user == null) {
                UserAPI.getUserInfo(new OnRequestStatusListener() {
                    @Override
                    public void onGetResponse(final boolean success) {
                        if (success) {
                            preparePages();
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                preparePages();
            }
        }
    }

    private void preparePages() {
        MUser user = AppDelegate.getSession().user;
        if (user != null) {
            // Each page is added only if at least one of the steps it covers is unfinished, so a
            // user who finished steps 1 to 6 gets just the final page and an indicator count of 1.
            // The second page is also skipped when AppPrefManager.isUserSDS() returns true.
            if (!user.userStep.step1 || !user.userStep.step6) {
                this.fragment1 = PersonalizationOnBoard1Fragment.newInstance();
                this.fragments.add(this.fragment1);
            }
            if (!user.userStep.step2 && !AppPrefManager.isUserSDS()) {
                this.fragments.add(PersonalizationOnBoard2Fragment.newInstance());
            }
            if (!user.userStep.step3 || !user.userStep.step4) {
                this.fragments.add(PersonalizationOnBoard3Fragment.newInstance());
            }
            if (!user.userStep.step5) {
                this.fragments.add(PersonalizationOnBoard4Fragment.newInstance());
            }
        }
        // Added on every path, including a null user, so the adapter never has zero pages.
        this.fragments.add(PersonalizationOnBoard5Fragment.newInstance());
        pageIndicatorView.setCount(this.fragments.size());
        // With this behavior only the visible fragment reaches the resumed state; the others stay
        // started.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int i, final float v, final int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                PersonalizationOnBoardActivity.this.pageIndicatorView.setCurrentIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(final int i) {

            }
        });
    }

    /**
     * The delay is in seconds; a delay of 0 advances at once.
     */
    public void skipToNext(final long delay) {
        if (delay == 0) {
            // Example: with 3 pages and the current index 2, 2 + 1 equals 3, so this is the last
            // page and the screen finishes instead of advancing.
            if (this.fragments.size() == this.viewPager.getCurrentItem() + 1) {
                CacheManager.getManager().clearDataForUserSpecific();
                finish();
            } else {
                this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
            }
        } else {
            // The timer ticks every second only to reach onFinish, which then advances with no
            // delay, so a delay of 3 advances after about three seconds.
            new CountDownTimer(delay * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    skipToNext(0);
                }
            }.start();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Passed on before the base handling so the first page's fragment sees results from
        // screens it launched.
        if (this.fragment1 != null) {
            this.fragment1.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves pages straight from the fragments list by index, so the list must be fully built
     * before this adapter is set.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(final FragmentManager fm, final int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return PersonalizationOnBoardActivity.this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return PersonalizationOnBoardActivity.this.fragments.size();
        }
    }


}
