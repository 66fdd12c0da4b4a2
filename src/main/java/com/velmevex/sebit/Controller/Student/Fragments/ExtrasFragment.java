/*
 * Shows the student's secondary menu as a list and acts on the entry the user taps. onCreateView
 * inflates the layout once, fills the menu, reports a page count to the creator and registers two
 * broadcast receivers, which onDestroy releases. A tap calls the host's setBottomSheetState, waits
 * about 300 ms, then routePage either switches the host's bottom tab or opens a screen, dialog or
 * flow. The highlighted entry is kept in menuItem: it starts from AppDelegate's menuItem and
 * changes on tab routes and on the navigationItemUpdated broadcast. The host must be a
 * StudentTabbarActivity, because tap handling casts to it.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Common.DeviceAppInfoActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.Ades.AdesLoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.NotificationActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Activities.HallOfFameActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity;
import com.velmevex.sebit.Controller.Student.Badge.BadgeListActivity;
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListActivity;
import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardActivity;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateActivity;
import com.velmevex.sebit.Controller.Student.Report.ReportActivity;
import com.velmevex.sebit.Controller.Student.Review.ReviewActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;

import java.util.ArrayList;

public class ExtrasFragment extends BaseFragment implements ListMenuLinearLayout.OnItemSelectedListener {

    /**
     * The list menu is found in initViews, and both broadcast receivers use it to refresh badges
     * or the highlighted entry.
     */
    private ListMenuLinearLayout navigationSubMenu;

    /**
     * Tells the creator how many menu pages there are; onLoadMenu gets the item count divided by
     * five.
     */
    public interface OnNavigationMenuLoadListener {
        public void onLoadMenu(int pageCount);
    }

    /**
     * Only newInstance sets this, and it is a plain field, not part of the arguments bundle, so an
     * instance built any other way has null here and initViews skips the callback.
     */
    private ExtrasFragment.OnNavigationMenuLoadListener listener;

    /**
     * The highlighted entry: set from AppDelegate in initViews, then replaced when routePage
     * switches a tab or a navigationItemUpdated broadcast arrives.
     */
    public MenuType menuItem;

    /**
     * Gives the fragment an empty arguments bundle and attaches the page-count listener directly.
     */
    public static ExtrasFragment newInstance(ExtrasFragment.OnNavigationMenuLoadListener listener) {
        ExtrasFragment fragment = new ExtrasFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerBroadCast in onCreateView; since rootView is reused, each runs once
        // per fragment instance.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept between view creations, so inflating, menu setup and receiver
        // registration happen only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_extras, container, false);
            initViews();

            registerBroadCast();
        }

        return rootView;
    }

    private void initViews() {
        navigationSubMenu = rootView.findViewById(R.id.navigationSubMenu);
        navigationSubMenu.setListener(this);
        ArrayList<MenuType> items = MenuType.generateItemsForStudentOther();

        if (listener != null) {
            // Integer division counts only full pages of five, e.g. 12 items give 2 and 4 items
            // give 0; any remainder is dropped.
            listener.onLoadMenu(Integer.valueOf(items.size() / 5));
        }
        navigationSubMenu.setNavigationBottomMenuItems(items);
        // getIntValue is called on this value with no null check, so AppDelegate's menuItem must
        // be set before the view is built.
        menuItem = AppDelegate.getAppDelegate().menuItem;
        navigationSubMenu.setItemChangeBackground(menuItem.getIntValue(), true);
    }

    @Override
    public void onMenuItemSelected(MenuType item) {
        // Does nothing once the fragment is no longer attached to a BaseActivity.
        final BaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }

        ((StudentTabbarActivity) activity).setBottomSheetState();

        // This is a one-shot 300 ms timer whose interval equals its length, so onTick does no
        // work; routing runs in onFinish with the activity captured at tap time.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                routePage(activity, item);
            }
        }.start();
    }

    /**
     * Tab entries (HOME, LESSONS, TESTS, SCHOOl, and TRIALS for non-corporate users) switch the
     * host's bottom tab and become menuItem. Other handled entries open a screen, dialog or flow
     * and leave menuItem unchanged. Entries with no case do nothing.
     */
    private void routePage(final BaseActivity activity, MenuType item) {
        switch (item) {
            case HOME:
            case LESSONS:
            case TESTS:
            case SCHOOl:
                ((StudentTabbarActivity) activity).changeItemTabToBottomMenu(item);

                menuItem = item;

                break;
            case TRIALS:

                // Corporate users get the standalone trials screen; everyone else gets TRIALS as a
                // bottom tab.
                if (AppPrefManager.isUserCorp()) {
                    startActivity(new Intent(activity, TrialsActivity.class));
                } else {
                    ((StudentTabbarActivity) activity).changeItemTabToBottomMenu(item);
                    menuItem = item;
                }

                break;
            case REVIEW:
                startActivity(new Intent(activity, ReviewActivity.class));
                break;

            case DEVICEINFO:
                startActivity(new Intent(activity, DeviceAppInfoActivity.class));
                break;
            case TARGETS:
                startActivity(new Intent(activity, TargetListActivity.class));
                break;
            case BADGES:
                startActivity(new Intent(activity, BadgeListActivity.class));
                break;
            case PREFERENCE_LIST:

                // The app variant decides which guidance screen opens.
                if (AppConfig.isAppAdes()) {
                    startActivity(new Intent(activity, GuidanceListActivity.class));
                } else {
                    startActivity(new Intent(activity, GuidanceActivity.class));
                }

                break;
            case CALCULATE_SCORE:
                startActivity(new Intent(activity, PointCalculateActivity.class));
                break;
            case NOTIFICATIONS:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case LOGIN_STEPS:
                /**
                 * bilgileri sıfılamak için
                 */
                AppDelegate.getSession().user.userStep.clearData();
                // The cleared step data goes through UserAPI.updateUserStep with an empty
                // callback, so its result, failure included, is ignored, and onboarding opens at
                // once without waiting for the reply.
                UserAPI.updateUserStep(AppDelegate.getSession().user.userStep, new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                    }
                });

                PersonalizationOnBoardActivity.newInstance(activity);
                break;
            case HALLOFFAME:
                HallOfFameActivity.show(activity);
                break;

            case HOMEWORKS:
                startActivity(new Intent(activity, FavoriteListActivity.class));
                break;
            case MESSAGES:
                startActivity(new Intent(activity, MessagesActivity.class));
                break;
            case FEEDBACK:
                FeedbackDialog.show(getBaseActivity(), true);
                break;
            case CALENDAR:
                startActivity(new Intent(activity, CalendarActivityVtwo.class));
                break;
            case REPORTS:
                startActivity(new Intent(activity, ReportActivity.class));
                break;
            case PROFILE:
                startActivity(new Intent(activity, StudentProfileActivity.class));
                break;
            case TABLETUI:
                // The tablet preference is saved first, then navigateToSplash is called on the
                // host.
                AppPrefManager.changeUIToTablet();
                activity.navigateToSplash();
                break;
            case LOGOUT:
                activity.showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout),
                        LovelyDialogType.warning, getString(R.string.okay), "İptal", new LovelyDialogOnClickListener() {
                            @Override
                            public void onClick(int tag) {
                                // Only tag 1 logs out; any other tag leaves the session untouched.
                                if (tag == 1) {
                                    // Clears the stored preferences and the in-memory session,
                                    // opens the login screen chosen by AppConfig.isAdes() at this
                                    // moment, then finishes the host activity.
                                    AppPrefManager.logout();
                                    AppDelegate.getSession().logout();

                                    if (AppConfig.isAdes())
                                        startActivity(new Intent(activity, AdesLoginActivity.class));
                                    else
                                        startActivity(new Intent(activity, LoginActivity.class));

                                    activity.finish();
                                }
                            }
                        });
                break;
            case DENEMEPAKETI:

                // Switches the user's package to BundleType.TTDenemePaketi through the currently
                // attached BaseActivity.
                getBaseActivity().changeUserPackageTo( BundleType.TTDenemePaketi);

                break;
        }
    }

    // broadcast

    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        public void onReceive(final Context context, Intent intent) {
            // navigationSubMenu is assigned in initViews before this receiver is registered.
            navigationSubMenu.updateBottomNavigationBadge();
        }
    };

    private final BroadcastReceiver navigationItemUpdatedReceiver = new BroadcastReceiver() {
        public void onReceive(final Context context, Intent intent) {
            // The entry is read from the broadcast intent; the highlight and menuItem change only
            // once the menu view exists.
            MenuType currentMenuType = MenuType.detachFrom(intent);

            if (navigationSubMenu != null) {

                navigationSubMenu.setItemChangeBackground(currentMenuType.getIntValue(), true);
                menuItem = currentMenuType;
            }
        }
    };

    private void registerBroadCast() {
        // Each action name must match the string its senders broadcast. Each receiver is
        // registered once per instance and removed in onDestroy.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
        BroadcastManager.register(getContext(), navigationItemUpdatedReceiver, "navigationItemUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
        BroadcastManager.unregister(navigationItemUpdatedReceiver);
    }
}
