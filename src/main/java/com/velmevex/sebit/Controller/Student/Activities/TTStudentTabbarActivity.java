/*
 * Runs the student's main screen: a bottom navigation bar switches among four fragment pages in a
 * view pager, and each switch also updates the bar's subtitle and broadcasts the chosen menu type.
 * onCreate inflates the layout, wires the views, starts FCM and registers two broadcast receivers,
 * which onDestroy unregisters. One receiver redraws the numeric badges on the navigation items.
 * The other opens the interactive learning player dialog after a short delay. Activity results are
 * passed on to the profile fragment.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.SearchGroup.Dialog.LearningInteractivePlayerDialog;
import com.velmevex.sebit.Controller.Student.Fragments.CourseSuccessFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TTStudentPointCalculateFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TTStudentProfileFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TrialExamsFragment;
import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.CustomControl.SwipeDisabledViewPager;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.FCMManager.FCMManager;

import java.util.List;

///////////////////////////////////////////////////////////////////////////////
//Öğrenci ana menü screen
///////////////////////////////////////////////////////////////////////////////
public class TTStudentTabbarActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ListMenuLinearLayout.OnItemSelectedListener, ViewPager.OnPageChangeListener {
    ///////////////////////////////////////////////////////////////////////////
    // View objects
    ///////////////////////////////////////////////////////////////////////////
    private BottomNavigationView navigationBottomBar;
    /**
     * Page indices 0 to 3 here must match the positions in TabbarAdapter.getItem, because
     * onBackPressed and onNavigationItemSelected move the pager by raw index.
     */
    private SwipeDisabledViewPager viewPager;

    //Life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setUpMetrics();
        setContentView(R.layout.activity_tt_student_tabbar);
        // initViews must run after setContentView, since findViewById only finds views once the
        // layout is inflated; the receivers are registered afterwards, so a badge broadcast
        // normally finds navigationBottomBar already assigned.
        initViews();
        FCMManager.init(); //FCM start
        registerBroadCast();
    }

    @Override
    protected void initViews(){
        setUpCustomBarTT();
        setSubTitle("Deneme Sınavları");

        viewPager = findViewById(R.id.viewPager);
        // A limit of 5 on each side is more than the 4 pages, so every page the pager has created
        // is kept, and switching tabs does not destroy fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        // With this behavior only the visible page's fragment is resumed; the other kept pages
        // stop at the started state.
        TabbarAdapter adapter = new TabbarAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);

        navigationBottomBar = findViewById(R.id.navigationBottomBar);
        navigationBottomBar.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onDestroy(){
        // Unregistering before super.onDestroy keeps the receivers from calling into a destroyed
        // activity.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to page 0 from any other page, and only leaves the screen from page
        // 0. setSelectedItemId fires onNavigationItemSelected, which resets the subtitle and
        // broadcasts DENEME_SINAVLARI; there it sets page 0 again, which does no harm.
        if (viewPager.getCurrentItem() != 0){
            viewPager.setCurrentItem(0);
            navigationBottomBar.setSelectedItemId(R.id.tabDenemeSinavlari);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    ///////////////////////////////////////////////////////////////////////
    //Tabbar menu items click
    ///////////////////////////////////////////////////////////////////////
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The menu order differs from the page order: tabDenemeSinavlari maps to page 0 and
        // tabDersBasarisi to page 1. Any other id skips the switch but still returns true, so the
        // bar marks it selected without moving the pager.
        switch (item.getItemId()) {
            case R.id.tabDersBasarisi:
                viewPager.setCurrentItem(1);
                setSubTitle(R.string.ders_basarisi);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.DERS_BASARISI);
                break;
            case R.id.tabDenemeSinavlari:
                viewPager.setCurrentItem(0);
                setSubTitle(R.string.deneme_sinavlari);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.DENEME_SINAVLARI);
                break;
            case R.id.tabPuanHesapla:
                viewPager.setCurrentItem(2);
                setSubTitle(R.string.puan_hesapla);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.CALCULATE_SCORE);
                break;
            case R.id.tabProfil:
                viewPager.setCurrentItem(3);
                setSubTitle(R.string.profile_and_settings);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.PROFILE);
                break;
        }
        return true;
    }
    ///////////////////////////////////////////////////////////////////////
    //Tabbed section menu item select
    ///////////////////////////////////////////////////////////////////////
    @Override
    public void onMenuItemSelected(MenuType item) {
    }
    // Paging fragmentPagerAdapter
    public class TabbarAdapter extends FragmentPagerAdapter {
        public TabbarAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        // for make a new fragment
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 3 fall through and return null; getCount keeps the pager from
            // asking for them.
            switch (position) {
                case 0:
                    return TrialExamsFragment.newInstance();
                case 1:
                    return CourseSuccessFragment.newInstance();
                case 2:
                    return TTStudentPointCalculateFragment.newInstance();
                case 3:
                    return TTStudentProfileFragment.newInstance();
            }
            return null;
        }
        // number of pages
        @Override
        public int getCount() {
            // This count must match the cases in getItem and the indices used in
            // onNavigationItemSelected.
            return 4;
        }
    }
    ///////////////////////////////////////////////////////////////////////
    //BroadCast operations
    ///////////////////////////////////////////////////////////////////////
    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each "badgeCountUpdated" broadcast and redraws all badges from the current
            // counts.
            updateBadgeCountInView();
        }
    };
    private final BroadcastReceiver openInteractiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only learningObjectId is required to open the player; title, subjectID and originID
            // are passed on as they are, even when null.
            final String learningObjectId = intent.getStringExtra("learningObjectId");
            final String title = intent.getStringExtra("title");
            final String subjectID = intent.getStringExtra("subjectID");
            final String originID = intent.getStringExtra("originID");
            if (learningObjectId != null){
                try {
                    // A timer whose length and interval are both 300 ms calls onFinish about 300
                    // ms later on the thread that created it, so the dialog opens after that
                    // delay. The catch covers only creating and starting the timer, not the later
                    // onFinish call.
                    new CountDownTimer(300, 300) {
                        @Override
                        public void onTick(long millisUntilFinished) {}
                        @Override
                        public void onFinish() {
                            LearningInteractivePlayerDialog.show(TTStudentTabbarActivity.this, title, learningObjectId, subjectID, originID);
                        }
                    }.start();
                } catch (Exception ignored){}
            }
        }
    };
    private void registerBroadCast(){
        // These action strings must match the ones the senders broadcast, or the receivers never
        // fire.
        BroadcastManager.register(this.getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
        BroadcastManager.register(this.getContext(), openInteractiveReceiver, "openLearningObjectInteraction");
    }
    private void unRegisterBroadCast(){
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
        BroadcastManager.unregister(openInteractiveReceiver);
    }

    /**
     * Calls the base updateBadgeCount first, then sets three navigation badges from
     * BadgeCountManager. Menu item 3 is updated only for corporate users; items 4 and 2 are always
     * updated. A count above zero shows a white-on-red badge with that number: for example,
     * getOtherCount() of 3 puts 3 on item 4. Zero or less clears the number and hides the badge.
     * For non-corporate users the badge on item 3 keeps whatever state it already had.
     */
    public void updateBadgeCountInView() {
        //First update badge count
        BadgeCountManager countManager = BadgeCountManager.getManager();
        this.updateBadgeCount();

        // Skips all badge work while the bar has not been assigned, so calling this before
        // initViews does nothing.
        if (navigationBottomBar != null) {
            //School messages
            if (AppPrefManager.isUserCorp()){
                if (countManager.getFromSchoolCount() > 0){
                    BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(3).getItemId());
                    badge.setVisible(true);
                    badge.setBadgeTextColor(Color.WHITE);
                    badge.setBackgroundColor(Color.RED);
                    badge.setNumber(countManager.getFromSchoolCount());
                } else {
                    BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(3).getItemId());
                    badge.clearNumber();
                    badge.setVisible(false);
                }
            }
            //Others
            if (countManager.getOtherCount() > 0){
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(4).getItemId());
                badge.setVisible(true);
                badge.setBadgeTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.RED);
                badge.setNumber(countManager.getOtherCount());
            } else {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(4).getItemId());
                badge.clearNumber();
                badge.setVisible(false);
            }
            //Active TrialExams
            if (countManager.getActiveTrialExamCount() > 0){
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(2).getItemId());
                badge.setVisible(true);
                badge.setBadgeTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.RED);
                badge.setNumber(countManager.getActiveTrialExamCount());
            } else {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(2).getItemId());
                badge.clearNumber();
                badge.setVisible(false);
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////
    //result messages
    ///////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only TTStudentProfileFragment instances get the result passed on; the other pages'
        // fragments are not called here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof TTStudentProfileFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    //// PageListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The page listener callbacks are empty. The subtitle and the menu-type broadcast change only
     * in onNavigationItemSelected, so moving the pager by any other route leaves them unchanged.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
