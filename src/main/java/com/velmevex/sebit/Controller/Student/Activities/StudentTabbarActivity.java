/*
 * Hosts the student's main screen: a non-swipeable four-page pager driven by a bottom navigation
 * bar, plus a bottom sheet holding an extras menu that is opened from the bar. Tab taps reach
 * onNavigationItemSelected, which moves the pager, sets the action-bar title and broadcasts the
 * chosen MenuType. Code that picks a tab itself calls navigationBottomBar.setSelectedItemId, which
 * routes back into that same handler. Broadcast receivers, registered in onCreate and released in
 * onDestroy, refresh tab badges and open interactive learning content. Each onResume re-runs a
 * chain of server calls that refreshes user data and may advance the user's case and first step.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.Controller.Common.NotificationActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Controller.Common.SearchGroup.Dialog.LearningInteractivePlayerDialog;
import com.velmevex.sebit.Controller.Common.SearchGroup.NewSearchActivity;
import com.velmevex.sebit.Controller.Student.Exam.ExamFragment;
import com.velmevex.sebit.Controller.Student.Exam.ExamListFragment;
import com.velmevex.sebit.Controller.Student.Fragments.ExtrasFragment;
import com.velmevex.sebit.Controller.Student.Fragments.ExtrasVtwoFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TrialExamsFragment;
import com.velmevex.sebit.Controller.Student.Fragments.UserSpecificFragment;
import com.velmevex.sebit.Controller.Student.Lesson.OLessonFragment;
import com.velmevex.sebit.Controller.Student.School.SchoolFragment;
import com.velmevex.sebit.CustomControl.DrawableText;
import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.CustomControl.SwipeDisabledViewPager;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MRemoteNotification;
import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnServerTimeListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.FCMManager.FCMManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.UtilsKotlin;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implements the bottom-bar, pager, extras-list and extras-menu-load callbacks, so the widgets and
 * fragments it creates report back to this one instance.
 */
@AndroidEntryPoint
public class StudentTabbarActivity extends Hilt_StudentTabbarActivity implements BottomNavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener, ListMenuLinearLayout.OnItemSelectedListener, ExtrasFragment.OnNavigationMenuLoadListener {

    /**
     * Bar items map to pager pages, and badges are addressed by item position, so reordering a
     * menu moves which tab shows which badge.
     */
    private BottomNavigationView navigationBottomBar;
    private SwipeDisabledViewPager viewPager;
    /**
     * Kept so that onSlide can read the menu item last chosen in the extras sheet.
     */
    private ExtrasVtwoFragment extrasFragment;
    /**
     * Controls the extras bottom sheet, which setBottomSheetState toggles between expanded and
     * collapsed.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Custom action-bar title view. It is null until initViews inflates it, and while it is null
     * setTitle falls back to the default title.
     */
    private TextView titleTextView;

    /**
     * Only sliding is acted on; state changes are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int state) {
        }

        // Fires repeatedly while the sheet moves, each time selecting the bar item for the extras
        // fragment's current menuItem. Because selection runs onNavigationItemSelected, the pager
        // and title follow the sheet's choice. A type with no matching tab changes nothing.
        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
            changeItemTabToBottomMenu(extrasFragment.menuItem);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setUpMetrics runs before the layout is set. initViews must follow setContentView because
        // it looks views up in that layout.
        super.onCreate(savedInstanceState);
        setUpMetrics();

        setContentView(R.layout.activity_student_tabbar);
        initViews();

        // Both checks run once per creation, after the views exist.
        checkAndRunDeepLink();
        checkLastTrailExamReport();

        FCMManager.init();
        MRemoteNotification.processNotification(this);

        // The receivers stay registered from here until onDestroy.
        registerBroadCast();

        // Only corporate users trigger the book-listing check.
        if (AppPrefManager.isUserCorp())
            ExamAPI.checkCooperateCanListBooks();

        UserAPI.getUserInfo(null);

        // A pending course node stored on the app delegate opens its detail screen once. Both ids
        // are cleared afterwards, so a later creation of this activity does not reopen it;
        // courseName and nodeName are left as they are.
        if (AppDelegate.getAppDelegate().nodeId != null && AppDelegate.getAppDelegate().nodeOriginId != null) {
            OCourseDetailActivity.startActivity(StudentTabbarActivity.this, AppDelegate.getAppDelegate().nodeId, AppDelegate.getAppDelegate().nodeOriginId, AppDelegate.getAppDelegate().courseName, AppDelegate.getAppDelegate().nodeName);
            AppDelegate.getAppDelegate().nodeId = null;
            AppDelegate.getAppDelegate().nodeOriginId = null;
        }
    }

    @Override
    public void onDestroy() {
        // The receivers are released before the base teardown, pairing with their registration in
        // onCreate.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // From any page but the first, Back returns to page 0 and reselects the home item instead
        // of leaving. Reselecting fires the bar listener, which also resets the title and
        // broadcasts HOME. On page 0, default back handling applies.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            navigationBottomBar.setSelectedItemId(R.id.tabForMe);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        viewPager = (SwipeDisabledViewPager) findViewById(R.id.viewPager);
        // With four pages, a limit of 5 keeps every created page alive instead of rebuilding it
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        TabbarAdapter tabbarAdapter = new TabbarAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(tabbarAdapter);

        navigationBottomBar = (BottomNavigationView) findViewById(R.id.navigationBottomBar);
        navigationBottomBar.setOnNavigationItemSelectedListener(this);

        View bottomSheet = findViewById(R.id.bottomModalSheet);
        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior, so the layout must declare one on this view.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback);
        FrameLayout sheetFrameLayout = (FrameLayout) findViewById(R.id.bottomSheetFragmentContainer);

        extrasFragment = ExtrasVtwoFragment.newInstance();
        // The extras fragment is placed in the sheet's container; the field keeps a reference for
        // onSlide.
        navigateToFragment(R.id.bottomSheetFragmentContainer, extrasFragment, false);

        // Corporate users get a different bottom menu. The menu is cleared first because inflating
        // adds items to the existing ones.
        if (AppPrefManager.isUserCorp()) {
            navigationBottomBar.getMenu().clear();
            navigationBottomBar.inflateMenu(R.menu.bottom_tabbar_student_corp);
        }

        // This runs after any menu swap, so it applies to whichever menu is loaded. The fifth item
        // cannot show as checked, so tapping it leaves the current tab highlighted.
        navigationBottomBar.getMenu().getItem(4).setCheckable(false);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; this code assumes one
        // exists.
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent; setCustomView then attaches it to the action bar.
        View cView = inflator.inflate(R.layout.layout_actionbar_custom_view_with_logo, null);
        titleTextView = (TextView) cView.findViewById(R.id.titleTextView);
        actionBar.setCustomView(cView);

        // This runs after titleTextView is assigned, so the custom view is used rather than the
        // base title.
        setTitle(R.string.app_name);
    }

    /**
     * With the beta flag the text is set twice, the second time with a suffix. For example, a
     * resource resolving to "App" shows as "App-Beta".
     */
    public void setTitle(int titleID) {
        if (titleTextView != null) {
            titleTextView.setText(titleID);

            if (GlobalVariables.isBeta) {
                titleTextView.setText(this.getResources().getString(titleID) + "-Beta");
            }
        } else {
            super.setTitle(titleID);
        }
    }

    /**
     * This works like the resource version but takes literal text; for example, "Lessons" in beta
     * shows as "Lessons-Beta".
     */
    public void setTitle(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
            if (GlobalVariables.isBeta) {
                titleTextView.setText(title + "-Beta");
            }
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so the server chain
        // repeats each time the screen returns.
        check();
    }

    /**
     * The calls are nested: each request starts only after the previous one returns, and a failure
     * at any step ends the chain without notice.
     */
    private void check() {
        checkUpdate();

        // Everything below waits for a successful server-time reply. A failure there skips the
        // user refresh and the badge fetch.
        FrontEndAPI.getServerTime(new OnServerTimeListener() {
            @Override
            public void onGetData(MServerTimeResult data) {
                // Once the user info is refreshed, badge counts are fetched and userCase is read
                // from the session.
                UserAPI.getUserInfo(data1 -> {
                                BadgeCountManager.getManager().fetchData();

                                // Only users in case 2 go through the steps: save the target
                                // stage, recalculate target nets, set case "1", then mark step1.
                                if (AppDelegate.getSession().user.userCase == 2) {
                                    UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                                        @Override
                                        public void onGetData(MUserTargetStageResult response) {
                                            // Each following step runs only when the previous
                                            // reply reports success.
                                            UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                                @Override
                                                public void onGetResponse(MBaseResult response) {
                                                    if (response.success) {
                                                        UserAPI.setUserCase("1", new OnGetMBaseResultListener() {
                                                            @Override
                                                            public void onGetResponse(MBaseResult response) {
                                                                if (response.success) {

                                                                    // step1 is set in the session before the update
                                                                    // call. Whatever updateUserStep returns, the local
                                                                    // flag stays true, so this block runs once per
                                                                    // session user.
                                                                    if (!AppDelegate.getSession().user.userStep.step1) {
                                                                        AppDelegate.getSession().user.userStep.step1 = true;

                                                                        UserAPI.updateUserStep(AppDelegate.getSession().user.userStep, new OnGetMBaseResultListener() {
                                                                            @Override
                                                                            public void onGetResponse(MBaseResult response) {

                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail(HTTPStatusCode httpStatusCode) {
                                        }
                                    });
                                }
                            }
                );
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }


        });


    }

    /**
     * Supplies the four pager pages. Positions must match the page indices used in
     * onNavigationItemSelected and the tab-change helpers.
     */
    public class TabbarAdapter extends FragmentPagerAdapter {

        public TabbarAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages 2 and 3 depend on the app configuration and the corporate flag, which are read
            // when each page is first created.
            switch (position) {
                case 0:
                    return UserSpecificFragment.newInstance();
                case 1:
                    return OLessonFragment.newInstance();
                case 2:
                    if (AppConfig.isVelmevex()) {
                        return ExamListFragment.newInstance();
                    } else {
                        return ExamFragment.newInstance();
                    }

                // Both the trials tab and the homework tab point at page 3; which fragment is
                // built depends on the corporate flag.
                case 3:
                    if (AppPrefManager.isUserCorp()) {
                        return SchoolFragment.newInstance();
                    } else {
                        return TrialExamsFragment.newInstance();
                    }
            }
            // Not reached while getCount returns 4.
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // filterMenuItem and notificationMenuItem are assigned here. Until the options menu is
        // built they are null, and showHideFilterButton skips its work.
        getMenuInflater().inflate(R.menu.menu_general_qr_search, menu);

        filterMenuItem = menu.findItem(R.id.menuActionFilter);
        notificationMenuItem = menu.findItem(R.id.menuActionNotification);

        showHideFilterButton(false);
        return true;
    }

    /**
     * The text is drawn as the icon, at size 25 in the theme's emphasis color. Null text leaves
     * the current icon in place.
     */
    public void setFontIcon(MenuItem menuItem, String text) {
        if (text != null) {
            DrawableText dt = new DrawableText(getContext());
            dt.setText(text);
            dt.setTextColor(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_primary_text_emphasis_variant_1));
            dt.setTextSize(25);

            menuItem.setIcon(dt);
        }
    }

    public void showHideFilterButton(boolean isShow) {
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled action only starts a screen. The item is still passed to the base class,
        // and its result is returned.
        switch (item.getItemId()) {
            case R.id.menuActionSearch: {
                Intent intent = new Intent(this, NewSearchActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.menuActionQr: {
                Intent intent = new Intent(this, QRCodeReaderActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.menuActionNotification: {
                Intent intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Pages are 0 for home, 1 for lessons, 2 for tests and 3 for trials or school. The
        // broadcast tells other components which tab is now active.
        switch (item.getItemId()) {
            case R.id.tabForMe:
                viewPager.setCurrentItem(0);
                setTitle(R.string.app_name);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.HOME);

                break;
            case R.id.tabTrials:
                viewPager.setCurrentItem(3);
                setTitle(R.string.deneme_sinavlari);

                BroadcastManager.broadcastTabbedItemIndex(MenuType.TRIALS);
                break;
            case R.id.tabLessons:
                viewPager.setCurrentItem(1);
                setTitle(R.string.tab_title_lesson);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.LESSONS);

                break;
            case R.id.tabTests:
                viewPager.setCurrentItem(2);
                setTitle(R.string.tab_title_tests);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.TESTS);

                break;
            case R.id.tabHomeWorks:
                viewPager.setCurrentItem(3);
                setTitle(R.string.from_school);
                BroadcastManager.broadcastTabbedItemIndex(MenuType.SCHOOl);

                break;

            // The extras item toggles the sheet without moving the pager or changing the title.
            case R.id.tabOthers:
                setBottomSheetState();
                break;

            default:
                break;
        }


        // Returning true lets the bar show the tapped item as selected, unless that item was made
        // non-checkable.
        return true;
    }

    /**
     * Any state other than expanded, including hidden, dragging or settling, leads to expanding.
     */
    public void setBottomSheetState() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Selecting an item triggers the bar's listener, so this also moves the pager, sets the title
     * and broadcasts. Types without a tab are ignored.
     */
    public void changeItemTabToBottomMenu(MenuType menuType) {
        switch (menuType) {
            case HOME:
                navigationBottomBar.setSelectedItemId(R.id.tabForMe);
                break;
            case LESSONS:
                navigationBottomBar.setSelectedItemId(R.id.tabLessons);
                break;
            case TESTS:
                navigationBottomBar.setSelectedItemId(R.id.tabTests);
                break;
            case SCHOOl:
                navigationBottomBar.setSelectedItemId(R.id.tabHomeWorks);
                break;
            case TRIALS:
                navigationBottomBar.setSelectedItemId(R.id.tabTrials);
                break;
            default:
                break;
        }
    }

    /**
     * The pager and title are set here and again by the listener that the selection fires; the end
     * result is the lessons page with its title.
     */
    public void changeTabToLessons() {
        viewPager.setCurrentItem(1);
        changeItemTabToBottomMenu(MenuType.LESSONS);
        setTitle(R.string.tab_title_lesson);

    }

    /**
     * Same pattern for the tests page, at index 2.
     */
    public void changeTabToTests() {
        viewPager.setCurrentItem(2);
        changeItemTabToBottomMenu(MenuType.TESTS);
        setTitle(R.string.tab_title_tests);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only the tests page, index 2, asks for the filter button.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            showHideFilterButton(true);
        } else {
            showHideFilterButton(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Choosing an entry in the extras list toggles the sheet. As the sheet slides, onSlide selects
     * the matching tab.
     */
    @Override
    public void onMenuItemSelected(MenuType menuType) {
        setBottomSheetState();
    }

    /**
     * Refreshes the tab badges whenever a badgeCountUpdated broadcast arrives.
     */
    private BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadgeCountInView();
        }

    };

    /**
     * Opens the interactive player for the learning object named in the broadcast extras.
     */
    private BroadcastReceiver openInteractiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String learningObjectId = intent.getStringExtra("learningObjectId");
            final String title = intent.getStringExtra("title");
            final String subjectID = intent.getStringExtra("subjectID");
            final String originID = intent.getStringExtra("originID");

            // Nothing happens without a learningObjectId; the other extras may be null and are
            // passed on as they are. Any exception while creating or starting the timer is
            // dropped.
            if (learningObjectId != null) {
                try {
                    // A 300 ms timer with one 300 ms interval acts as a one-shot delay, after
                    // which onFinish shows the dialog over this activity.
                    CountDownTimer countDownTimer = new CountDownTimer(300, 300) {
                        @Override
                        public void onTick(long millis) {

                        }

                        @Override
                        public void onFinish() {
                            LearningInteractivePlayerDialog.show(StudentTabbarActivity.this, title, learningObjectId,
                                    subjectID, originID);
                        }
                    };
                    countDownTimer.start();
                } catch (Exception e) {

                }
            }
        }

    };

    /**
     * Registers both receivers by action name. unRegisterBroadCast releases the same instances in
     * onDestroy.
     */
    private void registerBroadCast() {
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
        BroadcastManager.register(getContext(), openInteractiveReceiver, "openLearningObjectInteraction");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
        BroadcastManager.unregister(openInteractiveReceiver);
    }

    /**
     * Each badge is addressed by menu position: index 3 (corporate only) for the from-school
     * count, index 4 for the other count, and index 2 for active trial exams. A positive count
     * shows a red badge with a white number; zero or less clears and hides it. getOrCreateBadge
     * creates the badge on first use.
     */
    public void updateBadgeCountInView() {
        BadgeCountManager badgeCountManager = BadgeCountManager.getManager();

        updateBadgeCount();

        // This is skipped before the views are set up, though updateBadgeCount above still runs.
        if (navigationBottomBar != null) {
            if (AppPrefManager.isUserCorp()) {
                if (badgeCountManager.getFromSchoolCount() > 0) {
                    BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(3).getItemId());
                    badge.setVisible(true);
                    badge.setBadgeTextColor(Color.WHITE);
                    badge.setBackgroundColor(Color.RED);
                    badge.setNumber(badgeCountManager.getFromSchoolCount());
                } else {
                    BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(3).getItemId());
                    badge.clearNumber();
                    badge.setVisible(false);
                }
            }

            if ((badgeCountManager.getOtherCount()) > 0) {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(4).getItemId());
                badge.setVisible(true);
                badge.setBadgeTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.RED);
                badge.setNumber(badgeCountManager.getOtherCount());
            } else {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(4).getItemId());
                badge.clearNumber();
                badge.setVisible(false);
            }

            if (badgeCountManager.getActiveTrialExamCount() > 0) {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(2).getItemId());
                badge.setVisible(true);
                badge.setBadgeTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.RED);
                badge.setNumber(badgeCountManager.getActiveTrialExamCount());
            } else {
                BadgeDrawable badge = navigationBottomBar.getOrCreateBadge(navigationBottomBar.getMenu().getItem(2).getItemId());
                badge.clearNumber();
                badge.setVisible(false);
            }
        }
    }

    /**
     * Required by the extras-menu-load contract; the reported line count is not used here.
     */
    @Override
    public void onLoadMenu(int menuItemLineCount) {

    }
}
