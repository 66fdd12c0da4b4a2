/*
 * A shared base for the app's activities. Before any view exists it applies the stored theme and a
 * Turkish default locale, and it clamps a non-default font scale. It also offers helpers for
 * action-bar titles, one reused progress dialog, an in-layout error view and fragment
 * transactions. navigateUser reads the session user on the main thread and picks the next screen
 * by role and by pending agreements, sometimes fetching bundles first through getUserBundles,
 * which caches bundle ids in AppPrefManager. processExam, processFinalExam, processExamForTT and
 * openExam decide whether an exam opens, shows its directive dialog or is blocked with a warning.
 * The isDead flag, set in onStop and onDestroy and cleared in onResume, gates dialogs and fragment
 * commits.
 */
package com.velmevex.sebit.Bases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velmevex.sebit.Controller.Common.ChooseUIActivity;
import com.velmevex.sebit.Controller.Common.DeviceAppInfoActivity;
import com.velmevex.sebit.Controller.Common.LiveExamActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.Ades.AdesLoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ContractActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ForgotPasswordActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.KVKKActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.PermissionsActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.PrepAppActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity;
import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingActivity;
import com.velmevex.sebit.Controller.Dialogs.ChangePointTypeDialog;
import com.velmevex.sebit.Controller.Dialogs.CommonExamInfoDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Dialogs.SummerSchoolInfoDialog;
import com.velmevex.sebit.Controller.Parent.Activities.ParentMainActivity;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Controller.Student.Activities.LandingPageActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Activities.TTStudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Activities.UserLastTrialExamReportActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherTabbarActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.DesignableElements.CircularProgressDialog;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Model.Enums.CommonExamStatus;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.TermType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamDirectiveResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Theme;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Model.User.MUserBundle;
import com.velmevex.sebit.Model.User.MUserBundles;
import com.velmevex.sebit.Model.User.MUserLastTrialExamResult;
import com.velmevex.sebit.Model.User.MUserRole;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamDirectiveResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnBaseSuccessListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserBundlesResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserLastTrailExamResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Tablet.TabletMainActivity;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import dagger.hilt.android.AndroidEntryPoint;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

@AndroidEntryPoint
public abstract class BaseActivity extends Hilt_BaseActivity {
    /**
     * True from onStop or onDestroy until the next onResume; showProgressDialog and
     * isSavedInstanceSafe read it, so no spinner is shown and no guarded fragment transaction is
     * committed while the activity is in the background.
     */
    private boolean isDead;

    /**
     * Found lazily by checkContainerLayout, and only if the view with id activityContainer is a
     * RelativeLayout; while it is null, an error view requested with layout id 0 is not attached
     * anywhere.
     */
    private RelativeLayout activityContainer;

    /**
     * Set only by setUpTitleSubTitleBar or setUpCustomBarTT. While titleTextView is null, setTitle
     * falls back to the platform title. While subTitleTextView is null, setSubTitle does nothing.
     */
    private TextView titleTextView, subTitleTextView;
    /**
     * Created once and reused: each showErrorView detaches it and attaches it again, so the same
     * instance can move between containers.
     */
    private ErrorView errorView;

    /**
     * Created on the first showProgressDialog call and reused afterwards, so an activity has a
     * single spinner whose cancel settings are overwritten by each call.
     */
    private CircularProgressDialog progressDialog;

    protected abstract void initViews();

    /**
     * Assigned by subclasses when they build their menu; updateBadgeCount only touches it when it
     * is non-null.
     */
    public MenuItem notificationMenuItem;
    public MenuItem filterMenuItem;
    /**
     * Copied from AppConfig in attachBaseContext, so it is already set when onCreate and subclass
     * code run.
     */
    public boolean isVelmevex;
    /**
     * Filled from the "notResourceID" intent extra by checkNotResourceID; it stays null until that
     * method runs with the extra present.
     */
    public String notResourceID;
    /**
     * Tri-state cache for isTablet(): -1 means not checked yet, 1 means tablet, 0 means not a
     * tablet.
     */
    public int isTablet = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that every view inflated afterwards uses
        // it. The stored preference value is cast to int and used as an index into Theme.values(),
        // so it must be a valid ordinal of that enum.
        if (isThemeNeed()) {
            Theme theme = Theme.values()[(int) AppPrefManager.getAppTheme()];
            setTheme(theme.getThemeId());
            // Saves whether the applied theme is light so other code can read it from preferences
            // instead of resolving the theme itself.
            AppPrefManager.setThemeLight(theme.isLight());
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the flag is read here to be ready for
        // everything later in the lifecycle.
        isVelmevex = AppConfig.isVelmevex();
        try {
            // Locale.setDefault is process-wide, so Turkish becomes the default for formatting and
            // case conversion in every class, not just this activity.
            Locale.setDefault(new Locale("tr"));

            Configuration configuration = newBase.getResources().getConfiguration();

            try {
                // Any scale other than exactly 1, larger or smaller, is replaced by 0.95. For
                // example, a system scale of 1.3 on a display with density 3.0 gives scaledDensity
                // 0.95 × 3.0 = 2.85. densityDpi is set from the horizontal dpi, and a failure in
                // this block is swallowed so the activity still starts.
                if (configuration.fontScale != 1) {
                    configuration.fontScale = (float) 0.95;
                    DisplayMetrics metrics = new DisplayMetrics();
                    metrics.setTo(newBase.getResources().getDisplayMetrics());
                    metrics.scaledDensity = configuration.fontScale * metrics.density;
                    configuration.densityDpi = (int) newBase.getResources().getDisplayMetrics().xdpi;
                    newBase.getResources().updateConfiguration(configuration, metrics);
                }
            } catch (Exception e) {
            }
            // Wrapping the context with ViewPump lets its inflation interceptors act on every view
            // this activity inflates.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } catch (Exception e) {
            // If anything above throws, the plain context is attached so the activity can still be
            // created, only without the ViewPump wrapper.
            super.attachBaseContext(newBase);
        }

    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Requires a support action bar; the arrow it shows leads to onSupportNavigateUp.
     */
    public void showBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }

    /**
     * True while the activity is neither marked dead nor finishing. Unlike isSavedInstanceSafe, it
     * does not check isDestroyed.
     */
    private synchronized boolean isSaveInstanceSafe() {
        return !(isDead || isFinishing());
    }

    /**
     * Same clamping as attachBaseContext but to 0.85, applied to the resources of a running
     * activity. With density 3.0, scaledDensity becomes 0.85 × 3.0 = 2.55. Metrics come from the
     * default display, and nothing happens when the system scale is exactly 1.
     */
    public void setUpMetrics() {
        Configuration configuration = getResources().getConfiguration();

        try {
            if (configuration.fontScale != 1) {
                configuration.fontScale = (float) 0.85;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                configuration.densityDpi = (int) getResources().getDisplayMetrics().xdpi;
                getBaseContext().getResources().updateConfiguration(configuration, metrics);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the action bar title area with a custom view holding a title and a subtitle. After
     * this call, setTitle and setSubTitle write into that view. A support action bar must be
     * present, or the first call on actionBar throws.
     */
    public void setUpTitleSubTitleBar() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_actionbar_custom_view_with_subtitle, null);
        titleTextView = view.findViewById(R.id.titleTextView);
        subTitleTextView = view.findViewById(R.id.subTitleTextView);
        actionBar.setCustomView(view);
    }

    /**
     * Same as setUpTitleSubTitleBar but with a different layout. Both store into the same two
     * fields, so whichever ran last is the one setTitle and setSubTitle update.
     */
    public void setUpCustomBarTT() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_actionbar_custom_view_tt, null);
        titleTextView = view.findViewById(R.id.titleTextView);
        subTitleTextView = view.findViewById(R.id.subTitleTextView);
        actionBar.setCustomView(view);
    }

    @Override
    public void onResume() {
        // When the stored theme differs from the applied one, recreate() rebuilds the activity so
        // onCreate applies the new theme. The rest of onResume still runs for this instance first.
        if (checkThemeForRecreate()) {
            Log.e("BaseActivity", "onResume: THIS IS NOT FATAL ERROR, JUST CHECK IF THE ACTIVITY(" + this.getClass().getSimpleName() + ") NEEDS TO APPLY THEME");
            recreate();
        }

        if (AppPrefManager.getDebugMode())
            Log.i("tag_dev", " " + this.getClass());
        // Clears the flag set in onStop so dialogs and guarded fragment commits work again once
        // the activity is visible.
        isDead = false;
        // Publishes this activity as the app's current one, so code outside the activity can reach
        // whichever screen resumed last.
        AppDelegate.getAppDelegate().currentActivity = this;
        super.onResume();

        boolean tabBar = this instanceof StudentTabbarActivity;

    }

    /**
     * Compares the stored theme index with the themeOrdinal attribute of the theme actually
     * applied. It is false for the screens excluded by isThemeNeed, so those never recreate for a
     * theme change.
     */
    public boolean checkThemeForRecreate() {
        return isThemeNeed() && AppPrefManager.getAppTheme() != getCurrentThemeOrdinal();
    }

    private boolean isThemeNeed() {
        // Splash, login, forgot-password and tablet main screens keep the theme set for them
        // outside this class and skip both theme application and theme-driven recreation.
        return !(this instanceof SplashActivity) && !(this instanceof LoginActivity) && !(this instanceof ForgotPasswordActivity) && !(this instanceof TabletMainActivity);
    }

    /**
     * Resolves the themeOrdinal attribute of the current theme as a string and parses it. Every
     * theme applied here must define it as an integer string, because a missing or non-numeric
     * value makes parsing throw. For example, a theme declaring "2" returns 2, and with a stored
     * theme of 2 no recreation happens.
     */
    private int getCurrentThemeOrdinal() {
        TypedValue value = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.themeOrdinal, value, true);
        return Integer.parseInt(value.string.toString());
    }

    /**
     * Each setTitle overload writes into the custom title view once one of the custom bars is
     * installed, and otherwise uses the platform action bar title.
     */
    public void setTitle(String title) {
        if (titleTextView == null) {
            super.setTitle(title);
        } else
            titleTextView.setText(title);
    }

    public void setTitle(Spannable title) {
        if (titleTextView == null) {
            super.setTitle(title);
        } else
            titleTextView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (titleTextView == null) {
            super.setTitle(titleId);
        } else
            titleTextView.setText(titleId);
    }

    /**
     * A null or empty subtitle hides the view with GONE so the title is not pushed aside by a
     * blank line; any other text makes it VISIBLE.
     */
    public void setSubTitle(String subTitle) {
        if (subTitleTextView != null) {
            subTitleTextView.setText(subTitle);
            if (subTitle != null && !subTitle.isEmpty())
                subTitleTextView.setVisibility(View.VISIBLE);
            else
                subTitleTextView.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    public void setSubTitle(Spannable subTitle) {
        if (subTitleTextView != null) {
            subTitleTextView.setText(subTitle);
            subTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    public void setSubTitle(int resourceId) {
        // Also always makes the subtitle visible; the resource id must refer to a string.
        if (subTitleTextView != null) {
            subTitleTextView.setText(resourceId);
            subTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before dismissing so that no late showProgressDialog call reopens the
        // dialog on a destroyed window.
        isDead = true;
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Marks the activity dead as soon as it stops, so background callbacks skip showing the
        // spinner and skip fragment transactions guarded by isSavedInstanceSafe.
        isDead = true;
        super.onStop();
    }

    /**
     * AppConfig.isAdes() chooses between the two login screens. With clearStackActivities the
     * flags start a fresh task that holds only the login screen; without it, earlier activities
     * stay below. This activity finishes in both cases.
     */
    public void navigateToLogin(boolean clearStackActivities) {

        Intent intent;
        if (!AppConfig.isAdes())
            intent = new Intent(this, LoginActivity.class);
        else
            intent = new Intent(this, AdesLoginActivity.class);
        if (clearStackActivities) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }

    public void navigateToSplash() {
        // Restarts the app at the splash screen with an emptied task, so no earlier screen can be
        // reached with back; role and bundle changes use this to reload from scratch.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void navigateToChooseUI() {

        // Clears the task the same way navigateToSplash does, leaving the choose-UI screen as the
        // only activity.
        Intent intent = new Intent(this, ChooseUIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void navigateToDeviceInfo() {
        // Pushed on top without finishing, so back returns to this activity.
        startActivity(new Intent(this, DeviceAppInfoActivity.class));
    }

    /**
     * Reuses the single dialog, and shows it only when it is not already showing and the activity
     * is alive, so repeated calls never stack spinners. A non-cancelable spinner keeps whatever
     * cancel listener an earlier call set, but back cannot cancel it anyway.
     */
    public void showProgressDialog(boolean cancelable) {
        if (progressDialog == null)
            progressDialog = new CircularProgressDialog(this);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing() && !isDestroyed() && !isDead)
            progressDialog.show();

        // A cancelable spinner without a listener drops the listener from any earlier call, so a
        // stale callback cannot run when the user cancels this one.
        if (cancelable)
            progressDialog.setOnCancelListener(null);
    }

    /**
     * The listener is attached only when cancelable is true; with false the spinner cannot be
     * cancelled and the listener argument is ignored.
     */
    public void showProgressDialog(boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (progressDialog == null)
            progressDialog = new CircularProgressDialog(this);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing() && !isDestroyed() && !isDead)
            progressDialog.show();

        if (cancelable)
            progressDialog.setOnCancelListener(cancelListener);

    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so callers may call it
     * whether or not a spinner is up.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showErrorView(String message) {
        // Shows the message with error code 0 and no retry listener.
        showErrorView(message, 0, null);
    }

    /**
     * The lookup repeats on every call while the field is null, and caches the view only when it
     * is a RelativeLayout.
     */
    public void checkContainerLayout() {
        if (activityContainer == null) {
            if (findViewById(R.id.activityContainer) instanceof RelativeLayout)
                activityContainer = findViewById(R.id.activityContainer);
        }
    }

    public void createErrorView() {
        createErrorViewInLayout(0);
    }

    /**
     * A layoutID of 0 means the activity container; any other value is the id of a ViewGroup in
     * the current layout. The view is attached only when it has no parent, so it is never added
     * twice.
     */
    public void createErrorViewInLayout(int layoutID) {
        if (errorView == null) {
            errorView = new ErrorView(this);
            errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (errorView != null && errorView.getParent() == null) {
            checkContainerLayout();
            if (activityContainer != null && layoutID == 0)
                activityContainer.addView(errorView);
            else if (layoutID != 0) {
                // The id must name a view that exists and is a ViewGroup; a missing view makes
                // addView throw on null, and another view type fails the cast.
                ViewGroup viewGroup = findViewById(layoutID);
                viewGroup.addView(errorView);
            }

        }
    }

    public void showInfoView(String message) {
        // The info view is the error view with code 0 and no retry listener, so only the message
        // shows.
        createErrorViewInLayout(0);
        if (errorView != null) {
            showErrorView(message, 0, null);
        }
    }

    public void showInfoView(int layoutID, String message) {
        createErrorViewInLayout(layoutID);
        if (errorView != null) {
            showErrorView(message, 0, null);
        }
    }

    /**
     * The icon is set after showInfoView has created and filled the error view, which is therefore
     * never null here.
     */
    public void showInfoView(String message, @DrawableRes int drawableRes) {
        showInfoView(message);
        errorView.setIcon(drawableRes);
    }

    public void showErrorView(ErrorView.OnTryAgainListener listener) {
        // Uses the generic error text from resources, with code 0 and the given retry action.
        showErrorView(getResources().getString(R.string.something_went_wrong), 0, listener);
    }

    public void showErrorView(int errorCode, ErrorView.OnTryAgainListener listener) {
        // Generic error text plus the given code, which the error view displays alongside the
        // message.
        showErrorView(getResources().getString(R.string.something_went_wrong), errorCode, listener);
    }

    public void showErrorView(String message, ErrorView.OnTryAgainListener listener) {
        showErrorView(message, 0, listener);
    }

    public void showErrorView(String message, int errorCode, ErrorView.OnTryAgainListener listener) {
        showErrorView(0, message, errorCode, listener);
    }

    /**
     * Central overload that every other showErrorView and showInfoView call ends in. The view is
     * detached first so it can be re-attached into the requested container (0 means the activity
     * container). The spinner is dismissed so it does not cover the error, and then the message,
     * code and retry listener are set.
     */
    public void showErrorView(int layoutID, String message, int errorCode, ErrorView.OnTryAgainListener listener) {
        hideErrorView();
        createErrorViewInLayout(layoutID);
        dismissProgressDialog();

        if (errorView != null) {
            errorView.setMessageAndErrorCode(message, errorCode);
            errorView.setListener(listener);
            errorView.setVisibility(View.VISIBLE);

            // The prep-app screen gets the splash background so the error fills the screen in the
            // same look.
            if (this instanceof PrepAppActivity) {
                errorView.setBackgroundResource(R.drawable.splash_background);
            }
        }
    }

    /**
     * Removes the view instead of hiding it; the next showErrorView attaches it again.
     */
    public void hideErrorView() {
        if (errorView != null)
            errorView.removeFromParent();
    }


    /**
     * Runs a pending deep link once with this activity as context, then clears it so later calls
     * on other screens do not replay it.
     */
    public void checkAndRunDeepLink() {
        if (AppDelegate.getAppDelegate().deepLink != null) {
            AppDelegate.getAppDelegate().deepLink.run(BaseActivity.this);
            AppDelegate.getAppDelegate().deepLink = null;
        }
    }

    /**
     * False after onStop, while finishing, or after destroy; fragment transactions and posted pops
     * check it before touching the fragment manager.
     */
    public boolean isSavedInstanceSafe() {
        return !isDead && !isFinishing() && !isDestroyed();
    }

    /**
     * Checks liveness now and again when the posted runnable runs, because the activity may stop
     * between posting and running. popBackStack with a null name and INCLUSIVE pops every
     * back-stack entry, leaving only fragments committed without addToBackStack. The no-argument
     * Handler uses the calling thread's looper, so callers must be on a looper thread, normally
     * the main one.
     */
    public void popToFirst() {
        if (isSavedInstanceSafe()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isSavedInstanceSafe()) {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            };

            Handler handler = new Handler();
            handler.post(runnable);
        }
    }

    //pop the latest fragment from the fragment backstack
    public void popFragment() {
        // Same two-step liveness check as popToFirst, but pops only the top back-stack entry.
        if (isSavedInstanceSafe()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isSavedInstanceSafe()) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            };

            Handler handler = new Handler();
            handler.post(runnable);
        }
    }

    //add fragment to our container. by passing false to second param, you can prevent
    //adding fragment to backstack
    public void navigateToFragment(Fragment fragment, boolean addToBackStack) {
        // Uses R.id.fragment_container, so the subclass layout must contain a view with that id.
        navigateToFragment(R.id.fragment_container, fragment, addToBackStack);
    }

    public void navigateToFragment(Fragment fragment, String tag) {
        // Same default container; the tag names the back-stack entry.
        navigateToFragment(R.id.fragment_container, fragment, tag);
    }

    /**
     * Replaces whatever is in the container. commitAllowingStateLoss avoids an exception when
     * state was already saved, and the liveness check skips the transaction entirely once the
     * activity has stopped. Without the back stack, pressing back leaves the activity instead of
     * restoring the previous fragment.
     */
    public void navigateToFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        if (isSavedInstanceSafe()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerId, fragment);
            if (addToBackStack)
                fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Always adds to the back stack under the given name, which popBackStack(name, flags) can
     * target. Unlike the boolean overload it does not consult isSavedInstanceSafe before
     * committing.
     */
    public void navigateToFragment(int containerId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void openTeacherActivity() {
        // Finishes this activity, so back from the teacher screen does not return here.
        Intent intent = new Intent(this, TeacherTabbarActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * @param velmevexPlayerUrl : velmevex player url
     */
    public void openLiveExamWebView(String velmevexPlayerUrl) {
        // The URL travels under the extra key "velmevexPlayerUrl", and this activity finishes so
        // back does not return to it.
        Intent intent = new Intent(BaseActivity.this, LiveExamActivity.class);
        intent.putExtra("velmevexPlayerUrl", velmevexPlayerUrl);
        startActivity(intent);
        finish();
    }

    /**
     * Navigates the user according to role and status, and shows alerts
     */
    public void navigateUser() {

        // Posting to the main looper lets network callbacks call this from any thread. The session
        // user is read when the post runs, not when navigateUser is called, and it must be
        // non-null then. The checks form one priority chain, and at most one screen or dialog
        // results from each call.
        new Handler(Looper.getMainLooper()).post(() -> {
            MUser _user = AppDelegate.getSession().user;


            // A first login outside AppConfig.isVelmevex() builds shows only the point type
            // dialog; nothing else is opened in this call.
            if (!AppConfig.isVelmevex() && _user.firstLogin) {
                ChangePointTypeDialog.show(BaseActivity.this, _user.pointTypeName, true);
            } else {
                // OPEN CHANGE PASSWORD PAGE IF SHOULD UPDATE PASS IS TRUE
                if (_user.shouldUpdatePass) {
                    Intent intent = new Intent(BaseActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("showOldPassword", true);
                    intent.putExtra("canNavigateBack", false);
                    startActivity(intent);
                }
                // CHECK IF ROLE IS STUDENT
                else if (_user.role == UserRole.Student) {

                    // OPEN PREP APP SCREEN IF USERCASE == 0
                    if (_user.userCase == 0) {
                        Intent intent = new Intent(BaseActivity.this, PrepAppActivity.class);
                        startActivity(intent);
                    }
                    // OPEN CONTRACT PAGE IF AGREEMENT IS MISSING
                    else if (!_user.agreementPermission && (!AppConfig.isVelmevex()
                            || _user.userCategory == UserCategory.Corporate)) {
                        Intent intent = new Intent(BaseActivity.this, ContractActivity.class);
                        startActivity(intent);
                    }
                    // OPEN KVKK PAGE IF KVKK AGREEMENT IS MISSING
                    else if (!_user.agreementKVKK) {
                        Intent intent = new Intent(BaseActivity.this, KVKKActivity.class);
                        startActivity(intent);
                    }
                    // OPEN PERMISSIONS PAGE IF IYS PERMISSION IS MISSING IN VELMEVEX APP
                    else if (!_user.iysPermission && AppConfig.isVelmevex()) {
                        Intent intent = new Intent(BaseActivity.this, PermissionsActivity.class);
                        startActivity(intent);
                    }
                    // OPEN LANDING PAGE IF LANDING PAGE EQ TRUE
                    else if (_user.landingPage) {

                        // The landing page needs the cached classroom id and point type name. When
                        // either is missing, getUserBundles fetches the bundles and stores them in
                        // preferences first, which is why the callback reads preferences again
                        // instead of using local values.
                        if (AppPrefManager.getVelmevexBundleClassroom() != null && AppPrefManager.getVelmevexBundleUserPointTypeName() != null) {
                            Intent intent = new Intent(BaseActivity.this, LandingPageActivity.class);
                            intent.putExtra("velmevexBundleClassroom", AppPrefManager.getVelmevexBundleClassroom());
                            intent.putExtra("velmevexBundleUserPointTypeName", AppPrefManager.getVelmevexBundleUserPointTypeName());
                            startActivity(intent);
                        } else {
                            getUserBundles((OnBaseSuccessListener) success -> {
                                        Intent intent = new Intent(BaseActivity.this, LandingPageActivity.class);
                                        intent.putExtra("velmevexBundleClassroom", AppPrefManager.getVelmevexBundleClassroom());
                                        intent.putExtra("velmevexBundleUserPointTypeName", AppPrefManager.getVelmevexBundleUserPointTypeName());
                                        startActivity(intent);
                                    }
                            );
                        }
                    }
                    // OPEN TRIAL EXAM WELCOME PAGE OR TT TABBAR IF TRIAL PAGE EQ TRUE
                    else if (_user.trialExamPage) {
                        // The trial path marks the student as not using the Velmevex bundle, and the
                        // Velmevex path below marks it as using it. processExam reads this flag to
                        // choose between the TT flow and the school-operations flow.
                        AppPrefManager.setStudentUsingVelmevexBundleType(false);

                        // A cached trial bundle id lets navigation go straight on; otherwise the
                        // bundles are fetched first. The welcome-page flag then chooses onboarding
                        // or the TT tab bar in both branches.
                        if (AppPrefManager.getStudentUsingTTDenemePaketiBundleTypeID() != null) {
                            if (!_user.trialExamPackageWelcomePage) {
                                startActivity(new Intent(BaseActivity.this, OnBoardingActivity.class));
                            } else {
                                startActivity(new Intent(BaseActivity.this, TTStudentTabbarActivity.class));
                            }
                        } else {
                            getUserBundles((OnBaseSuccessListener) success -> {
                                if (!_user.trialExamPackageWelcomePage) {
                                    startActivity(new Intent(BaseActivity.this, OnBoardingActivity.class));
                                } else {
                                    startActivity(new Intent(BaseActivity.this, TTStudentTabbarActivity.class));
                                }
                            });
                        }


                    }

                    // OPEN WELCOME PAGE OR TABBAR IN VELMEVEX APP
                    else if (AppConfig.isVelmevex()) {

                        // Mirrors the trial branch with the Velmevex bundle id, the welcomePage
                        // flag and the regular student tab bar.
                        AppPrefManager.setStudentUsingVelmevexBundleType(true);
                        if (AppPrefManager.getStudentUsingVelmevexBundleTypeID() != null) {
                            if (!_user.welcomePage) {
                                startActivity(new Intent(BaseActivity.this, OnBoardingActivity.class));
                            } else {
                                startActivity(new Intent(BaseActivity.this, StudentTabbarActivity.class));
                            }
                        } else {
                            getUserBundles((OnBaseSuccessListener) success -> {
                                if (!_user.welcomePage) {
                                    startActivity(new Intent(BaseActivity.this, OnBoardingActivity.class));
                                } else {
                                    startActivity(new Intent(BaseActivity.this, StudentTabbarActivity.class));
                                }
                            });
                        }


                    }
                    // OPEN ONBOARDING IF WELCOME PAGE IS NOT SEEN
                    else if (!_user.welcomePage) {
                        startActivity(new Intent(BaseActivity.this, OnBoardingActivity.class));
                    }
                    // OPEN TABBAR
                    else {
                        startActivity(new Intent(BaseActivity.this, StudentTabbarActivity.class));
                    }
                }
                // CHECK IF ROLE IS TEACHER OR MANAGER
                else if (_user.role == UserRole.Teacher ||
                        _user.role == UserRole.SCManager) {
                    // Teachers and managers need the contract only when Corporate, in every build;
                    // then KVKK; then the IYS permission only when AppConfig.isVelmevex() is true;
                    // and finally the teacher tab bar.
                    if (!_user.agreementPermission && _user.userCategory == UserCategory.Corporate) {
                        Intent intent = new Intent(BaseActivity.this, ContractActivity.class);
                        startActivity(intent);
                    } else if (!_user.agreementKVKK) {
                        Intent intent = new Intent(BaseActivity.this, KVKKActivity.class);
                        startActivity(intent);
                    } else if (!_user.iysPermission && AppConfig.isVelmevex()) {
                        Intent intent = new Intent(BaseActivity.this, PermissionsActivity.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(BaseActivity.this, TeacherTabbarActivity.class));
                    }
                }
                // CHECK IF ROLE IS PARENT, OPEN PARENT APP DATA
                else if (_user.role == UserRole.Parent) {
                    // Parents skip all agreement checks and open their main screen directly.
                    startActivity(new Intent(BaseActivity.this, ParentMainActivity.class));
                }
                // UNKNOWN ROLE
                else {

                    // For any other role, the first entry in userRoleList whose id is the Teacher
                    // or Parent numeric type triggers a role switch. The return leaves the posted
                    // lambda so nothing else runs. The list order decides which role wins when
                    // both are present.
                    if (_user.userRoleList != null && _user.userRoleList.size() > 0) {
                        for (MUserRole userRole : _user.userRoleList) {
                            if (userRole.id == UserRole.Teacher.getNumericType() || userRole.id == UserRole.Parent.getNumericType()) {
                                changeRoleAndNavigate(userRole.id);
                                return;
                            }
                        }
                    }

                    if (_user.role == UserRole.SCManager) {
                        Utils.showAlertWithOkay(BaseActivity.this, "Yönetici işlemleri için lütfen www.portal.example'u kullanınız.", (dialogInterface, i) -> finish());
                    }
                }
            }
        });
    }




    /**
     * Shows a non-cancelable spinner and stores the ids of the Velmevex and TTDenemePaketi bundles.
     * If several bundles share a type, the last one in the list wins. The listener is called only
     * for a non-empty list; an empty list or a failure shows an error view whose retry calls this
     * method again with the same listener.
     */
    private void getUserBundles(OnBaseSuccessListener listener) {
        showProgressDialog(false);
        UserAPI.getUserBundles(new OnUserBundlesResultListener() {
            @Override
            public void onGetData(MUserBundles data) {
                // The spinner is dismissed before branching, so the error view or the listener's
                // next screen is not covered by it.
                dismissProgressDialog();
                if (data.mUserBundles.size() > 0) {
                    boolean isTrialBundleExist = false , isVelmevexBundleExist = false;
                    for (MUserBundle bundle : data.mUserBundles) {
                        // Bundles whose type id maps to neither Velmevex nor TTDenemePaketi are
                        // skipped without touching any preference.
                        if (BundleType.getBundleType(bundle.type.id) == BundleType.Velmevex) {
                            AppPrefManager.setVelmevexBundleClassroom(String.valueOf(bundle.classroomData.id));
                            AppPrefManager.setVelmevexBundleUserPointTypeName(String.valueOf(bundle.pointType.name));
                            AppPrefManager.setStudentUsingVelmevexBundleTypeID(bundle.id);
                            isVelmevexBundleExist = true;

                        } else if (BundleType.getBundleType(bundle.type.id) == BundleType.TTDenemePaketi) {
                            AppPrefManager.setStudentUsingTTDenemePaketiBundleTypeID(bundle.id);
                            isTrialBundleExist = true;
                        }
                    }
                    // The flag is true only when both kinds appear in this response. For example,
                    // one Velmevex and one TTDenemePaketi bundle give true, while two Velmevex
                    // bundles give false.
                    if (isVelmevexBundleExist && isTrialBundleExist) {
                        AppPrefManager.setTrialAndVelmevexPackageExist(true);
                    }else {
                        AppPrefManager.setTrialAndVelmevexPackageExist(false);
                    }

                    listener.onSuccessed(true);
                } else {
                    // Retrying from the error view re-enters getUserBundles with the same
                    // listener, so the screen the caller planned still opens after a later
                    // success.
                    showErrorView(getString(R.string.an_error_occured_try_again_later), 0, () -> getUserBundles(listener));
                }

            }

            @Override
            public void onFail(HTTPStatusCode error) {
                dismissProgressDialog();
                // The HTTP status value becomes the error code shown in the error view.
                showErrorView(getString(R.string.an_error_occured_try_again_later), error.getValue(), () -> getUserBundles(listener));
            }
        });
    }




    /**
     * # notification manager
     */


    /**
     * @param cl                   : recieve an activty
     * @param notificationRecourse : get a string
     *                             will recieve a unity to be activity and recieve notificationrecourse string
     */
    public void openActivityWithNotificationRecourseID(Class cl, String notificationRecourse) {

        Intent intent = new Intent(this, cl);
        intent.putExtra("notResourceID", notificationRecourse);
        startActivity(intent);
    }

    /**
     * Leaves notResourceID unchanged when the intent has no such extra.
     */
    public void checkNotResourceID() {

        Intent intent = getIntent();
        if (intent.hasExtra("notResourceID")) {
            notResourceID = intent.getStringExtra("notResourceID");
        }
    }


    /**
     * APPLICATION MAIN FLOW #
     * Exam Directive check
     */

    private void getCommonExamDirectiveAndOpenPopUp(MCommonExamApplication examApplication) {

        showProgressDialog(false);
        ExamAPI.getCommonExamDirective(examApplication.examID, examApplication.parentID, new OnCommonExamDirectiveResultListener() {
            @Override
            public void onFail(HTTPStatusCode error) {
                dismissProgressDialog();
                ToastManager.showErrorStatusCode(error);
            }

            @Override
            public void onGetData(MCommonExamDirectiveResult mCommonExamDirectiveResult) {
                dismissProgressDialog();
                CommonExamInfoDialog.show(BaseActivity.this, examApplication, mCommonExamDirectiveResult);
            }
        });
    }

    /**
     * Velmevex builds use the bundle directive endpoint, and other builds use the common one. Both
     * paths show the same dialog.
     */
    private void getCommonExamDirectiveAndOpenPopUpForBundle(MCommonExamApplication examApplication) {

        showProgressDialog(false);

        // The two request paths differ only in the endpoint method called; the spinner, the
        // failure toast and the info dialog are the same.
        if (AppConfig.isVelmevex()) {
            ExamAPI.getCommonExamDirectiveForBundle(examApplication.examID, examApplication.parentID, new OnCommonExamDirectiveResultListener() {
                @Override
                public void onFail(HTTPStatusCode error) {
                    dismissProgressDialog();
                    ToastManager.showErrorStatusCode(error);
                }

                @Override
                public void onGetData(MCommonExamDirectiveResult mCommonExamDirectiveResult) {
                    dismissProgressDialog();
                    CommonExamInfoDialog.show(BaseActivity.this, examApplication, mCommonExamDirectiveResult);
                }
            });
        } else {
            ExamAPI.getCommonExamDirective(examApplication.examID, examApplication.parentID, new OnCommonExamDirectiveResultListener() {
                @Override
                public void onFail(HTTPStatusCode error) {
                    dismissProgressDialog();
                    ToastManager.showErrorStatusCode(error);
                }

                @Override
                public void onGetData(MCommonExamDirectiveResult mCommonExamDirectiveResult) {
                    dismissProgressDialog();
                    CommonExamInfoDialog.show(BaseActivity.this, examApplication, mCommonExamDirectiveResult);
                }
            });
        }
    }

    /**
     * Users for whom isUserCorp() is false, and corporate users whose exam has corpIsActive set,
     * go straight to openExam. Only the remaining corporate cases are checked here by exam state,
     * report status, time limit, lock and dates.
     */
    public void processFinalExam(MCommonExamApplication examApplication) {
        if (AppPrefManager.isUserCorp()) {
            if (examApplication.corpIsActive) {
                openExam(examApplication);
            } else {
                // For a completed exam, only a Published report opens the exam holder. Statuses
                // still being calculated or prepared ask the student to wait for the school,
                // NoData picks its message by timeLimited, and null or any other status shows the
                // not-published text.
                if (examApplication.examFrontEndObject.getExamState() == ExamState.Completed) {
                    if (examApplication.reportStatus == CommonExamStatus.Published)
                        new MainExamHolder(examApplication, this, success -> dismissProgressDialog());
                    else if (examApplication.reportStatus == CommonExamStatus.NoCalcuation ||
                            examApplication.reportStatus == CommonExamStatus.DataPreparing ||
                            examApplication.reportStatus == CommonExamStatus.ReadyToPublished)
                        showLovelyDialog("Sınavını tamamladın.\nOkulun raporunu yayımlarsa görebileceksin.");
                    else if (examApplication.reportStatus == CommonExamStatus.NoData) {
                        if (examApplication.timeLimited)
                            showLovelyDialog("Sınav sonuçları henüz yüklenmemiş.");
                        else
                            showLovelyDialog("Sınav sonuçları henüz yayınlanmamış.");
                    } else if (examApplication.reportStatus == null) {
                        showLovelyDialog("Sınav sonuçları henüz yayınlanmamış.");
                    }

                    else {
                        showLovelyDialog("Sınav sonuçları henüz yayınlanmamış.");
                    }
                } else {

                    // A corporate exam that is not completed and not time-limited cannot be taken
                    // in the app, so only the school-only warning is shown.
                    if (!examApplication.timeLimited) {

                        showLovelyDialog("Bu sınava sadece okulda girebilirsiniz.");

                    }

                    else {

                        // The lock is checked before the exam state, so a locked exam shows the
                        // lock message whatever its state.
                        if (examApplication.examlocked) {

                            showLovelyDialog("Bu sınav okulun tarafından canlı uygulamaya kapatılmıştır.");

                        } else if (examApplication.examFrontEndObject.getExamState() == ExamState.NotAttempted) {
                            // For a not-attempted exam past its endDate, HBT exams report that
                            // access has ended, corporate trials report non-attendance, and others
                            // show endDateForOnline formatted as dd.MM.yyyy, or a generic online
                            // message when it is 0. Before endDate the exam opens.
                            if (AppPrefManager.getServerTime() > examApplication.endDate) {
                                if (examApplication.getExamType() == ExamType.HBT)
                                    showLovelyDialog("Bu sınava erişiminiz sonlanmıştır.");
                                else {
                                    if (examApplication.corpTrial) {
                                        showLovelyDialog("Bu sınava katılmadın.");
                                    } else {
                                        if (examApplication.endDateForOnline != 0) {
                                            String finalExamActiveDateForOnline = DateManager.convertDoubleDateTo(examApplication.endDateForOnline, "dd.MM.yyyy");
                                            showLovelyDialog("Sınavı " + finalExamActiveDateForOnline + " tarihinden itibaren başlatabilirsin.");
                                        } else {
                                            showLovelyDialog("Online olarak açıldığında bu sınava girebilirsin.");
                                        }
                                    }
                                }
                            } else
                                openExam(examApplication);
                        } else if (examApplication.examFrontEndObject.getExamState() == ExamState.Incompleted) {
                            openExam(examApplication);
                        } else
                            openExam(examApplication);
                    }
                }
            }
        } else {
            openExam(examApplication);
        }
    }

    /**
     * Users not on the Velmevex bundle take the TT flow. Velmevex users who have a pending school
     * operation see it first. After the dialog is acknowledged, the operation is reported to the
     * server and cleared locally, so the next call to this method goes straight on.
     */
    public void processExam(MCommonExamApplication examApplication) {
        if (!AppPrefManager.getStudentUsingVelmevexBundleType()) {
            processExamForTT(examApplication);
        } else {
            if (examApplication.commonExamOperationDetails != null) {
                // each operation defined by the school is shown to the student before continuing
                switch (examApplication.commonExamOperationDetails.conditionId) {
                    // The %d placeholder takes additionalTime, so 15 gives a 15-minute message. On
                    // acknowledgment the operation is reported by application id and the details
                    // are nulled, so a repeated processExam skips the switch and openExam runs
                    // directly.
                    case 1:
                        showLovelyDialogWithListener("Bilgi", String.format("Okulun tarafından sınavına %d dk ek süre tanımlanmıştır. \nBaşarılar dileriz.", examApplication.commonExamOperationDetails.additionalTime), LovelyDialogType.info, dialog -> {
                            ExamAPI.updateCommonExamOperations(examApplication.commonExamOperationDetails.applicationId);
                            examApplication.commonExamOperationDetails = null;
                            openExam(examApplication);
                        });

                        break;

                    // Conditions 2 and 4 share one message about a retake with extra minutes, and
                    // then follow the same report, clear and open steps as case 1.
                    case 2:
                    case 4:
                        showLovelyDialogWithListener("Bilgi", String.format("Okulun tarafından sınavına %d dk ek süreyle tekrar katılma hakkı tanımlanmıştır.", examApplication.commonExamOperationDetails.additionalTime), LovelyDialogType.info, dialog -> {
                            ExamAPI.updateCommonExamOperations(examApplication.commonExamOperationDetails.applicationId);
                            examApplication.commonExamOperationDetails = null;
                            openExam(examApplication);
                        });
                        break;

                    // A retake without extra time; the text has no placeholder, and the follow-up
                    // matches case 1.
                    case 3:
                        showLovelyDialogWithListener("Bilgi", "Okulun tarafından sınavına tekrar katılma hakkı tanımlanmıştır.", LovelyDialogType.info, dialog -> {
                            ExamAPI.updateCommonExamOperations(examApplication.commonExamOperationDetails.applicationId);
                            examApplication.commonExamOperationDetails = null;
                            openExam(examApplication);
                        });

                        break;

                    // The exam ended by the school leads to processFinalExam. This case neither
                    // reports nor clears the operation, so each call to processExam shows this
                    // dialog again.
                    case 5:
                        showLovelyDialogWithListener("Bilgi", "Sınavın okulun tarafından sonlandırılmıştır. Okulun raporunu yayımlarsa görebileceksin.", LovelyDialogType.info, dialog -> {
                            processFinalExam(examApplication);
                        });
                        break;
                    // Informational only: acknowledging does nothing and the exam is not opened. A
                    // conditionId outside 1 to 6 matches no case, so nothing is shown and the exam
                    // does not open.
                    case 6:
                        showLovelyDialogWithListener("Bilgi", "Sınavını zamanında tamamlamadığın için okulun tarafından raporlara dahil edilmeyeceksin.", LovelyDialogType.info, dialog -> {

                        });
                        break;
                }
            } else {
                processFinalExam(examApplication);
            }
        }
    }

    /**
     * An exam with an available directive that is not completed gets the directive dialog through
     * the bundle-aware request; any other exam goes straight to the exam holder, whose callback
     * only dismisses the spinner.
     */
    public void processExamForTT(MCommonExamApplication examApplication) {
        if (examApplication.canGetDirective() && !examApplication.isCompleted()) {
            getCommonExamDirectiveAndOpenPopUpForBundle(examApplication);
        } else {
            new MainExamHolder(examApplication, this, success -> dismissProgressDialog());
        }
    }

    /**
     * A single okay button with id 1, the warning type, the localized warning title and no click
     * listener.
     */
    public void showLovelyDialog(String message) {
        ArrayList<LovelyDialogButton> list = new ArrayList<>();
        list.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
        LovelyDialog.show(this, LovelyDialogType.warning, getString(R.string.warning), message, list, null);
    }

    /**
     * Same single okay button and warning type, with a caller-supplied title.
     */
    public void showLovelyDialog(String title, String message) {
        ArrayList<LovelyDialogButton> list = new ArrayList<>();
        list.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
        LovelyDialog.show(this, LovelyDialogType.warning, title, message, list, null);
    }

    /**
     * The caller picks the dialog type, and okButtonListener receives the click of the single okay
     * button, which has id 1.
     */
    public void showLovelyDialogWithListener(String title, String message, LovelyDialogType dialogType, LovelyDialogOnClickListener okButtonListener) {
        ArrayList<LovelyDialogButton> list = new ArrayList<>();
        list.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
        LovelyDialog.show(this, dialogType, title, message, list, okButtonListener);
    }

    /**
     * Two buttons: the positive one with id 1 on a filled background and the negative one with id
     * 2 bordered. The same listener receives clicks from both.
     */
    public void showLovelyDialogWithListener(String title, String message, LovelyDialogType dialogType, String positiveTitle, String negativeTitle, LovelyDialogOnClickListener buttonListener) {
        ArrayList<LovelyDialogButton> list = new ArrayList<>();
        list.add(new LovelyDialogButton(positiveTitle, R.drawable.blue_button_background, 1));
        list.add(new LovelyDialogButton(negativeTitle, R.drawable.blue_button_bordered, 2));
        LovelyDialog.show(this, dialogType, title, message, list, buttonListener);
    }

    /**
     * A locked exam stops here with a warning. Otherwise there are three outcomes: a directive
     * that is available for an unfinished exam is fetched and shown; an unfinished exam without a
     * directive starts through MainExamHolder; and a completed exam also goes to MainExamHolder,
     * with a callback that only dismisses the spinner.
     */
    private void openExam(MCommonExamApplication examApplication) {
        if (examApplication.examlocked) {
            showLovelyDialog("Bu sınav kurumunuz tarafından canlı uygulamaya kapatılmıştır.");
        } else {
            AppPrefManager.getServerTime();
            if (examApplication.canGetDirective() && !examApplication.isCompleted()) {
                getCommonExamDirectiveAndOpenPopUp(examApplication);
            } else if (!examApplication.canGetDirective() && !examApplication.isCompleted()) {
                // On success the app-wide holder is marked time-limited only when the exam is
                // timeLimited and corpIsActive is false; for example timeLimited true with
                // corpIsActive true gives false. On failure the app-wide holder is cleared.
                new MainExamHolder(examApplication, this, new MainExamHolder.OnExamStartListener() {
                    @Override
                    public void onSuccess(boolean success) {
                        dismissProgressDialog();
                        if (success)
                            AppDelegate.getAppDelegate().mainExamHolder.isTimeLimited = examApplication.timeLimited && !examApplication.corpIsActive;
                        else
                            AppDelegate.getAppDelegate().mainExamHolder = null;
                    }
                });
            } else {
                new MainExamHolder(examApplication, this, success -> dismissProgressDialog());
            }
        }
    }

    /**
     * userCase 4 opens the report screen and userCase 2 opens the prep screen, both without a
     * request. Other cases fetch the last trial exam. An unseen result is handed over through the
     * static savedUserTrailExam field before the report opens, and corporate users see it only
     * when pointCalculation is true. Failures are ignored and nothing opens.
     */
    public void checkLastTrailExamReport() {
        if (AppDelegate.getSession().user != null && AppDelegate.getSession().user.userCase == 4) {
            startActivity(new Intent(this, UserLastTrialExamReportActivity.class));
        } else if (AppDelegate.getSession().user != null && AppDelegate.getSession().user.userCase == 2) {
            startActivity(new Intent(this, PrepAppActivity.class));
        } else {
            UserAPI.getUserLastTrailExam(new OnUserLastTrailExamResultListener() {

                @Override
                public void onGetData(MUserLastTrialExamResult result) {
                    if (!result.userLastTrialExam.seen) {

                        if (AppPrefManager.isUserCorp()) {

                            if (result.userLastTrialExam.pointCalculation) {
                                UserLastTrialExamReportActivity.savedUserTrailExam = result.userLastTrialExam;
                                startActivity(new Intent(BaseActivity.this, UserLastTrialExamReportActivity.class));
                            }
                        } else {

                            UserLastTrialExamReportActivity.savedUserTrailExam = result.userLastTrialExam;
                            startActivity(new Intent(BaseActivity.this, UserLastTrialExamReportActivity.class));
                        }
                    }
                }

                @Override
                public void onFail(HTTPStatusCode error) {

                }
            });
        }
    }

    /**
     * Shows the active notification icon when the count is above 0 and the plain icon otherwise;
     * nothing changes before a subclass has set notificationMenuItem.
     */
    public void updateBadgeCount() {
        BadgeCountManager badgeCountManager = BadgeCountManager.getManager();

        if (notificationMenuItem != null) {
            if (badgeCountManager.getNotificationCount() > 0)
                notificationMenuItem.setIcon(R.drawable.ic_notification_active_v1);
            else
                notificationMenuItem.setIcon(R.drawable.ic_svg_notification);
        }

    }

    public void checkUpdate() {
        // Shown only when Utils reports an update is needed; the first button opens the app update
        // page through Utils.openAppUpdate.
        if (Utils.checkIfNeedToUpdateApp()) {
            Utils.showAlertWithOkay(this, "Uygulamanız güncel değil.",
                    "Uygulamanın yeni güncel versiyonu mevcut. Lütfen güncelleyiniz.",
                    "GÜNCELLE", (dialogInterface, i) -> Utils.openAppUpdate(this),
                    "SONRA HATIRLAT", (dialogInterface, i) -> AppPrefManager.getBool(AppPrefManager.getFireBaseAppVersion(), true));
        }
    }

    /**
     * A non-cancelable spinner covers the request. On success, user info is requested without a
     * listener and the app restarts at the splash screen without waiting for that reply; on
     * failure an error toast is shown.
     */
    public void changeRoleAndNavigate(int roleID) {
        showProgressDialog(false);
        UserAPI.changeUserRole(roleID, new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean status) {
                dismissProgressDialog();
                if (status) {
                    UserAPI.getUserInfo(null);
                    navigateToSplash();
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", ToastType.ERROR);
                }
            }
        });
    }

    /**
     * Detected once per activity instance and cached in the field. The result is also written to
     * preferences as "YES" or "NO" under "isTablet_For_Real" on that first check.
     */
    public boolean isTablet() {
        if (isTablet == -1) {
            if (Utils.isTabletV1(this)) {
                isTablet = 1;
                AppPrefManager.setString("isTablet_For_Real", "YES");
            } else {
                AppPrefManager.setString("isTablet_For_Real", "NO");
                isTablet = 0;
            }
        }
        return isTablet == 1;
    }

    public void checkAndShowSummerSchoolInfo() {
        // Requires a session user; the dialog appears only in the summer term, and only while the
        // user's isSummerTermPopUpSeen flag is false.
        if (AppDelegate.getSession().getUserTermType() == TermType.YazOkulu.getValue()
                && !AppDelegate.getSession().user.isSummerTermPopUpSeen) {
            SummerSchoolInfoDialog.show(this);
        }
    }

    /**
     * The bundle id comes from the values cached by getUserBundles. When it is not cached yet, the
     * bundles are fetched and this method runs again with the same type, if the user holds a
     * bundle of that type (otherwise the error toast is shown). On success the app
     * restarts from the splash screen, so the new package is loaded from scratch.
     */
    public void changeUserPackageTo(BundleType type) {
        showProgressDialog(false);
        // Velmevex maps to the Velmevex bundle id and every other type maps to the TTDenemePaketi
        // id.
        String userBundleID = type == BundleType.Velmevex ?
                AppPrefManager.getStudentUsingVelmevexBundleTypeID() :
                AppPrefManager.getStudentUsingTTDenemePaketiBundleTypeID();
        if (userBundleID == null) {
            getUserBundles((OnBaseSuccessListener) success -> {
                // The id is checked again after the fetch before recursing, so the method calls
                // itself only when the id is now cached; the second run then takes the request
                // branch and does not fetch again.
                if ((type == BundleType.Velmevex ? AppPrefManager.getStudentUsingVelmevexBundleTypeID() : AppPrefManager.getStudentUsingTTDenemePaketiBundleTypeID()) != null) {
                    changeUserPackageTo(type);
                } else {
                    dismissProgressDialog();
                    ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", ToastType.ERROR);
                }
            });
        } else {
            // The spinner from the start of the call stays up until this reply arrives, whatever
            // the result.
            UserAPI.changeUserBundle(userBundleID, (MBaseResult result) -> {
                dismissProgressDialog();
                if (result.success) {
                    UserAPI.getUserInfo(null);
                    navigateToSplash();
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", ToastType.ERROR);
                }
            });
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the keyboard using the window token
     * of the focused view.
     */
    public void dismissKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getApplicationWindowToken(),
                    0);
    }


    /**
     * Returns the activity itself for callers that need a Context from a BaseActivity reference.
     */
    public Context getContext() {
        return this;
    }


}
