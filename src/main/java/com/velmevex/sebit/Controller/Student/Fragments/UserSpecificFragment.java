/*
 * Builds a student dashboard as a vertical stack of widget views, whose order comes from a stored
 * preference list and whose presence depends on per-widget enable flags, the session term type and
 * user role checks. Each created widget is kept in a field, and reloadData asks every non-null one
 * to load; this runs on each resume, on pull-to-refresh after the user-specific cache is cleared,
 * and whenever a widget calls onRefreshData. Widgets that get this fragment as listener switch
 * pull-to-refresh off while they scroll. A receiver registered with the first view and removed in
 * onDestroy pushes the active study time to the banner when badge counts change.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.UserSpecific.BadgeWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.BannerWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.CourseStatusWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.GuidanceWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.OnWidgetItemScrollListener;
import com.velmevex.sebit.CustomControl.UserSpecific.RateAppView;
import com.velmevex.sebit.CustomControl.UserSpecific.ScheduleWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.StatsWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TargetWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TodayLessonPlanWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TrialsWidgetView;
import com.velmevex.sebit.Model.Enums.TermType;
import com.velmevex.sebit.Model.Enums.WidgetType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;

public class UserSpecificFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnWidgetItemScrollListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each widget field stays null unless initViews created that widget, and reloadData and the
     * receiver use that null check to skip widgets that are turned off.
     */
    private TargetWidgetView targetWidgetView;
    private BadgeWidgetView badgeWidgetView;
    private GuidanceWidgetView guidanceWidgetView;
    private ScheduleWidgetView scheduleWidgetView;
    private TodayLessonPlanWidgetView todayLessonPlanWidgetView;
    private CourseStatusWidgetView courseStatusWidgetView;
    private BannerWidgetView bannerView;
    private TrialsWidgetView trialsWidgetView;
    private StatsWidgetView statsWidgetView;


    /**
     * Arguments are an empty Bundle, so the fragment carries no per-instance parameters.
     */
    public static UserSpecificFragment newInstance() {
        UserSpecificFragment fragment = new UserSpecificFragment();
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
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, widgets load again each time the fragment comes back
        // to the foreground, not only once after creation.
        reloadData();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super so it is gone by the time the fragment is torn
        // down; it was registered only once, with the first view.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated rootView is reused when the view is created again, so initViews and the
        // broadcast registration run once per fragment instance and widgets are not added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_specific, container, false);
            initViews();

            // Listen for badge count updates to refresh the study time banner
            registerBroadCast();

        }
        return rootView;
    }

    private void initViews() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        Context context = getContext();
        LinearLayout widgetContainer = rootView.findViewById(R.id.widgetContainer);

        // Widgets are added in the stored order, so reordering that list reorders the dashboard; a
        // type absent from the list gets no view even if its enable flag is set.
        for (WidgetType type : AppPrefManager.getDashboardWidgetOrder()) {

            switch (type) {
                case stats:
                    if (AppPrefManager.getdashboardStatsEnable()) {
                        // Only the stats widget is built with the base activity as its context;
                        // the others use getContext().
                        statsWidgetView = new StatsWidgetView(getBaseActivity());
                        widgetContainer.addView(statsWidgetView);
                        statsWidgetView.setListener(this);
                    }
                    break;
                // This case adds no view; the trials widget is created only in the banner case
                // below.
                case trials:
                    AppPrefManager.getdashboardStatsEnable();
                    break;
                case courseStats:
                    if (AppPrefManager.getdashboardCourseStatusEnable()) {
                        courseStatusWidgetView = new CourseStatusWidgetView(context);
                        widgetContainer.addView(courseStatusWidgetView);
                        courseStatusWidgetView.setListener(this);
                    }
                    break;
                case lessonPlan:
                    if (AppPrefManager.getdashboardTodayLessonPlanEnable()) {
                        todayLessonPlanWidgetView = new TodayLessonPlanWidgetView(context);
                        todayLessonPlanWidgetView.setBackgroundResource(R.drawable.gradient_left_to_right);
                        widgetContainer.addView(todayLessonPlanWidgetView);
                        todayLessonPlanWidgetView.setListener(this);
                    }
                    break;
                case guidence:
                    if (AppPrefManager.getdashboardGuidenceEnable()) {
                        guidanceWidgetView = new GuidanceWidgetView(context);
                        guidanceWidgetView.setBackgroundResource(R.drawable.gradient_left_to_right);
                        // For SDS users the guidance widget is still created and stored but not
                        // attached, so reloadData still calls loadData on it.
                        if(!AppPrefManager.isUserSDS()) widgetContainer.addView(guidanceWidgetView);
                    }
                    break;
                case target:
                    if (AppPrefManager.getdashboardTargetEnable()) {
                        targetWidgetView = new TargetWidgetView(context);
                        widgetContainer.addView(targetWidgetView);
                    }
                    break;
                case schedule:
                    if (AppPrefManager.getdashboardScheduleEnable()) {
                        scheduleWidgetView = new ScheduleWidgetView(context);
                        scheduleWidgetView.setBackgroundResource(R.drawable.gradient_left_to_right);
                        widgetContainer.addView(scheduleWidgetView);
                    }
                    break;
                case badge:
                    if (AppPrefManager.getdashboardBadgeEnable()) {
                        badgeWidgetView = new BadgeWidgetView(context);
                        widgetContainer.addView(badgeWidgetView);
                    }
                    break;
                case banner:
                    // The banner slot chooses one of two layouts: a term type other than the
                    // YazOkulu value plus the ROLE_MINI_DENEME auth gives only the trials widget;
                    // otherwise the banner is added if enabled, followed by the rate-app view. For
                    // example, a YazOkulu user with that role gets the banner branch.
                    if (AppDelegate.getSession().getUserTermType() != TermType.YazOkulu.getValue() && AppPrefManager.getAuthValue("ROLE_MINI_DENEME")) {
                        trialsWidgetView = new TrialsWidgetView(context);
                        widgetContainer.addView(trialsWidgetView);
                        trialsWidgetView.setListener(this);
                    } else {
                        if (AppPrefManager.getdashboardBannerEnable()) {
                            bannerView = new BannerWidgetView(context);
                            widgetContainer.addView(bannerView);
                            bannerView.setListener(this);
                        }
                        // The rate-app view is not kept in a field, so reloadData and the badge
                        // receiver never reach it; it is added even when the banner is disabled.
                        RateAppView rateAppView = new RateAppView(context);
                        widgetContainer.addView(rateAppView);
                    }

                    break;
            }
        }

        // Runs after all widgets are attached; the activity null check covers a fragment not
        // attached to a BaseActivity.
        if (AppPrefManager.isUserStudent()) {
            BaseActivity act = getBaseActivity();
            if (act != null) {
                act.checkAndShowSummerSchoolInfo();
            }
        }
    }


    @Override
    public void onRefresh() {
        // The spinner is hidden at once, not when the widget loads finish.
        swipeRefreshLayout.setRefreshing(false);
        // The user-specific cache is emptied first, so the loads started by reloadData run after
        // it has been cleared.
        CacheManager.getManager().clearDataForUserSpecific();
        reloadData();
    }

    /**
     * Widgets are asked to load in a fixed order, independent of their display order, and each
     * with the same false argument; any widget that was never created is skipped.
     */
    public void reloadData() {
        if (bannerView != null) {
            bannerView.loadData(false);
        }
        if (trialsWidgetView != null) {
            trialsWidgetView.loadData(false);
        }
        if (courseStatusWidgetView != null) {
            courseStatusWidgetView.loadData(false);
        }
        if (todayLessonPlanWidgetView != null) {
            todayLessonPlanWidgetView.loadData(false);
        }
        if (badgeWidgetView != null) {
            badgeWidgetView.loadData(false);
        }
        if (scheduleWidgetView != null) {
            scheduleWidgetView.loadData(false);
        }
        if (targetWidgetView != null) {
            targetWidgetView.loadData(false);
        }
        if (guidanceWidgetView != null) {
            guidanceWidgetView.loadData(false);
        }
        if (statsWidgetView != null) {
            statsWidgetView.loadData(false);
        }
    }

    @Override
    public void scrollStateChange(boolean isScrolling) {
        if (isScrolling) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        reloadData();
    }

    private void registerBroadCast() {
        // Listens for the "badgeCountUpdated" action, using the context the fragment had when its
        // view was first built.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }

    /**
     * A final field so that register and unregister receive the same receiver instance.
     */
    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bannerView != null) {
                // Only the banner reacts; if the trials widget took the banner slot, bannerView is
                // null and the broadcast is ignored.
                bannerView.showStudyTimeBanner(BadgeCountManager.getManager().activeStudyTime);
            }
        }
    };
}
