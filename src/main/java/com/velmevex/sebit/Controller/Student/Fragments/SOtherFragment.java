/*
 * Shows the student's other-options menu under a header with the user's avatar and name, and opens
 * the matching screen when an entry or the header is tapped. onCreateView inflates the layout
 * once, fills the menu from the same generateItemsForStudentOther list that ExtrasFragment uses,
 * and registers a badge receiver that onDestroy releases. Menu taps route at once, with no delay
 * and no tab switching, to activities, dialogs, the onboarding flow, the tablet UI switch or
 * logout. onResume reloads the avatar and name each time the fragment comes back to the
 * foreground.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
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
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class SOtherFragment extends BaseFragment implements ListMenuLinearLayout.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * Read once when the fragment is constructed, so the logout target stays fixed for this
     * instance even if the config changes later.
     */
    private final boolean isAdes = AppConfig.isAdes();
    /**
     * Both header views are found in initViews and refreshed in onResume.
     */
    private CircleImageView profileImageView;
    private TextView userNameTextView;

    /**
     * Gives the fragment an empty arguments bundle; it needs no parameters.
     */
    public static SOtherFragment newInstance() {
        SOtherFragment fragment = new SOtherFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so setup and receiver registration happen once per
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sother, container, false);
            initViews();
            registerBroadCast();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs after onCreateView, so it overwrites the header set in initViews. The name
        // here is built from the stored first and last names with a space between, e.g. "A" and
        // "B" give "A B".
        Glide.with(this)
                .load(AppDelegate.getSession().getUserAvatarPath())
                .placeholder(R.drawable.ic_svg_user)
                .into(profileImageView);
        userNameTextView.setText(AppPrefManager.getUserFirstName() + " " + AppPrefManager.getUserLastName());
    }

    private void initViews() {

        // The menu view stays a local, because nothing else in this class uses it after setup.
        ListMenuLinearLayout navigationSubMenu = rootView.findViewById(R.id.listMenu);
        navigationSubMenu.setListener(this);
        navigationSubMenu.setMenuItems(MenuType.generateItemsForStudentOther());

        profileImageView = rootView.findViewById(R.id.profileImageView);
        userNameTextView = rootView.findViewById(R.id.userNameTextView);

        // The whole user-info block is the tap target that onClick sends to the profile screen.
        rootView.findViewById(R.id.layUserInfo).setOnClickListener(this);

        // Glide shows the placeholder while the avatar path loads into the round image view.
        Glide.with(this)
                .load(AppDelegate.getSession().getUserAvatarPath())
                .placeholder(R.drawable.ic_svg_user)
                .into(profileImageView);
        // The first header text comes from the session's full name; onResume then replaces it with
        // the stored first and last names.
        userNameTextView.setText(AppDelegate.getSession().getUserFullname());

    }

    @Override
    public void onMenuItemSelected(MenuType item) {
        // Returns without doing anything when detached from a BaseActivity. Unlike ExtrasFragment,
        // routing happens at once and no bottom tab is switched.
        final BaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }
        // Entries with no case, such as PROFILE or the tab entries, do nothing here; the profile
        // is reached through the header.
        switch (item) {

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
                // The just-cleared step data is sent with an empty callback, so neither success
                // nor failure is acted on, and onboarding opens without waiting for the reply.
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
            case TABLETUI:
                // The tablet UI preference is saved first, then navigateToSplash is called on the
                // host.
                AppPrefManager.changeUIToTablet();
                activity.navigateToSplash();
                break;
            case LOGOUT:
                activity.showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout),
                        LovelyDialogType.warning, getString(R.string.okay), "İptal", new LovelyDialogOnClickListener() {
                            @Override
                            public void onClick(int tag) {
                                // Only tag 1 logs out; any other tag leaves the session as is.
                                if (tag == 1) {
                                    // Clears the stored preferences and the session, opens the
                                    // login screen chosen by the isAdes value captured at
                                    // construction, then finishes the host activity.
                                    AppPrefManager.logout();
                                    AppDelegate.getSession().logout();

                                    if (isAdes)
                                        startActivity(new Intent(activity, AdesLoginActivity.class));
                                    else
                                        startActivity(new Intent(activity, LoginActivity.class));

                                    activity.finish();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A detached fragment ignores the click.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Only the user-info block is handled; any other view id has no effect.
        switch (v.getId()) {
            case R.id.layUserInfo:
                startActivity(new Intent(activity, StudentProfileActivity.class));
                break;
        }
    }

    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        public void onReceive(final Context context, Intent intent) {
        }
    };

    private void registerBroadCast() {
        // Called once per instance from onCreateView and undone in onDestroy, so the fragment
        // holds one registration at a time.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }
}
