/*
 * Application class that, on start, sets up APIManager, a new AppSessionManager and fonts, then
 * acts as a global holder whose public fields screens share through getAppDelegate. It registers
 * itself for every activity's lifecycle. Each time an activity other than SplashActivity resumes,
 * checkDeepLink reads that activity's launching intent. When the intent carries a bridgeUrl extra,
 * it replaces the stored credentials with a token or session id taken from the URL, copies the
 * course and node extras into its fields, marks the user logged in and opens SplashActivity.
 */
package com.velmevex.sebit.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Controller.Student.ReportAssistant.MVelmevexAssistantResult;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.MDeepLink;
import com.velmevex.sebit.Model.MRemoteNotification;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.APIManager.APIManager;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class AppDelegate extends Hilt_AppDelegate implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; before that assignment getAppDelegate returns null and getSession throws
     * NullPointerException.
     */
    private static AppDelegate appDelegate;

    public AppSessionManager appSessionManager;

    public MRemoteNotification remoteNotification;

    public MDeepLink deepLink;

    /**
     * This field and the node and course fields below are written only by checkDeepLink, all
     * together when a bridgeUrl extra arrives.
     */
    public String bridgeUrl;

    public String nodeId;

    public String course;

    public String nodeOriginId;

    public String nodeParentId;

    public String nodeName;

    public String courseName;

    public MenuType menuItem = MenuType.HOME;
    public MGroupStudentSelection groupStudentSelection;
    public MVelmevexAssistantResult mVelmevexAssistantResult;
    public MNewFavouriteContent newFavouriteContent;

    public BaseActivity currentActivity;
    public MainExamHolder mainExamHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before appDelegate is assigned, so code reached from here that calls getAppDelegate
        // would get null.
        APIManager.init(this);
        this.appSessionManager = new AppSessionManager();

        this.registerActivityLifecycleCallbacks(this);

        appDelegate = this;

        FontManager.initFont(this);
    }

    public static AppDelegate getAppDelegate() {
        return appDelegate;
    }

    /**
     * Recreates the session manager if the field has been set to null; since it dereferences
     * getAppDelegate, it must not run before onCreate.
     */
    public static AppSessionManager getSession() {
        if (AppDelegate.getAppDelegate().appSessionManager == null) {
            AppDelegate.getAppDelegate().appSessionManager = new AppSessionManager();
        }
        return AppDelegate.getAppDelegate().appSessionManager;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // SplashActivity is the screen checkDeepLink opens, and its own intent is never examined
        // here. Extras are read but not removed, so resuming the same activity with the same
        // intent repeats the whole handling.
        if (!(activity instanceof SplashActivity)) {
            checkDeepLink(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    // A bridge URL either carries an EBA token (custom scheme) or a session id; both reset the current login.
    private void checkDeepLink(Activity activity) {
        try {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }
            String bridgeUrl = intent.getStringExtra("bridgeUrl");
            String curriculumInfo = intent.getStringExtra("curriculumInfo");
            String grade = intent.getStringExtra("grade");
            String nodeId = intent.getStringExtra("nodeId");
            String course = intent.getStringExtra("course");
            String nodeOriginId = intent.getStringExtra("nodeOriginId");
            String nodeParentId = intent.getStringExtra("nodeParentId");
            String nodeName = intent.getStringExtra("nodeName");
            String courseName = intent.getStringExtra("courseName");

            // Fills a missing or empty courseName from the CoursePrefix constant whose name
            // exactly matches course; for an unmatched code valueOf throws, the error is logged
            // and courseName keeps its null or empty value.
            if (course != null && (courseName == null || courseName.equals(""))) {
                try {
                    CoursePrefix curriculum = CoursePrefix.valueOf(course);
                    courseName = curriculum.getFullName();
                } catch (IllegalArgumentException e) {
                    Log.e("TAG_BRIDGEURL", "AppDelegat -> unknown course: " + e);
                }
            }

            if (bridgeUrl != null) {

                Log.i("tag_bridge", "Bridge Url received");
                // Any occurrence of the substring switches the global beta flag on; nothing here
                // switches it back off.
                if (bridgeUrl.contains("sebittest")) {
                    GlobalVariables.isBeta = true;
                }
                Uri uri = Uri.parse(bridgeUrl);

                if (uri == null) {
                    return;
                }

                // The scheme is matched ignoring letter case; any other scheme, including none,
                // falls through to reading the sid parameter.
                if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("ebaAkademikDestek")) {
                    String ebaToken = uri.getQueryParameter("mToken");
                    // Without mToken nothing is cleared or stored, yet the fields below are still
                    // copied, the logged-in flag set and SplashActivity started.
                    if (ebaToken != null) {

                        AppDelegate.getSession().logout();
                        AppPrefManager.logout();
                        // The username is dropped only in this token branch; the sid branch keeps
                        // it.
                        AppPrefManager.setUsername(null);
                        AppPrefManager.setEBAToken(ebaToken);
                    }
                } else {
                    String SID = uri.getQueryParameter("sid");
                    if (SID != null) {
                        AppDelegate.getSession().logout();
                        AppPrefManager.logout();
                        AppPrefManager.setSID(SID);
                    }
                }

                // Overwrites every field even with null extras, so node values from an earlier
                // link do not survive.
                getAppDelegate().bridgeUrl = bridgeUrl;
                getAppDelegate().nodeId = nodeId;
                getAppDelegate().nodeOriginId = nodeOriginId;
                getAppDelegate().nodeParentId = nodeParentId;
                getAppDelegate().nodeName = nodeName;
                getAppDelegate().courseName = courseName;
                getAppDelegate().course = course;

                AppPrefManager.setIsUserLoggedIn(true);

                activity.startActivity(new Intent(activity, SplashActivity.class));

            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so steps already done, such as a logout, stay
            // in effect.
            Log.e("TAG_BRIDGEURL", "AppDelegat -> onActivityResumed Exception: " + e);
        }
    }
}
