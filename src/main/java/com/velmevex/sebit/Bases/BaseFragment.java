/*
 * Fragment base that reports screen views to analytics, forwards title, subtitle, progress-dialog
 * and action-bar requests to the host BaseActivity, and manages two overlay views inside its
 * rootView. An ErrorView is created lazily and reused for both error and info messages, attached
 * either to rootView or to a child container found by id. An InPageProgress overlay is likewise
 * built once and added to rootView. Showing an error first detaches the current error view and
 * dismisses the in-page progress, so the error replaces the progress overlay. The overlay helpers
 * rely on rootView being assigned, and onDestroy clears it.
 */
package com.velmevex.sebit.Bases;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.InPageProgress;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

public class BaseFragment extends Hilt_BaseFragment {

    public View rootView;
    private ErrorView errorView;
    private InPageProgress inPageProgress;

    @Override
    public void onResume() {

        // In debug mode only the class is logged; otherwise an analytics screen-view event is
        // sent, using the concrete subclass's simple name as both the screen name and the screen
        // class.
        if (AppPrefManager.getDebugMode()) {
            Log.i("tag_debug", " " + getClass());
        }else{

            // Report page view to Analytics
            Bundle logBundle = new Bundle();
            logBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
            logBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW, logBundle);
        }

        super.onResume();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type, which is why
     * the delegating methods below check for null first.
     */
    public BaseActivity getBaseActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the root view reference so the destroyed fragment no longer holds its view
        // hierarchy.
        rootView = null;

    }


    public void setTitle(String title) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setTitle(title);
        }
    }

    /**
     * Unlike the String overload, this works with any host Activity, using the platform setTitle
     * with a resource id.
     */
    public void setTitle(int title) {
        Activity baseActivity = getActivity();
        if (baseActivity != null) {
            baseActivity.setTitle(title);
        }
    }

    public void setSubTitle(int title) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setSubTitle(title);
        }
    }

    public void setSubTitle(String title) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setSubTitle(title);
        }
    }

    public void setSubTitle(Spannable title) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setSubTitle(title);
        }
    }


    /**
     * A layoutId of 0 attaches the error view to rootView itself, but only when rootView is a
     * ViewGroup; a non-zero id attaches it to the view with that id inside rootView. The ErrorView
     * is built once and reused, and it is attached only while it has no parent, so repeated calls
     * do not add it twice. Any exception, such as the id not resolving, is logged and leaves the
     * view unattached.
     */
    public void createErrorViewInLayout(int layoutId) {

        try {
            if (errorView == null) {
                errorView = new ErrorView(getBaseActivity());
                errorView.setId(View.generateViewId());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                errorView.setLayoutParams(layoutParams);
            }


            if (errorView != null && errorView.getParent() == null) {
                if (rootView != null && rootView instanceof ViewGroup && layoutId == 0) {
                    ((ViewGroup) rootView).addView(errorView);
                } else if (layoutId != 0) {
                    ViewGroup layout = rootView.findViewById(layoutId);
                    layout.addView(errorView);
                }
            }

        } catch (Exception e) {
            Log.e("tag_error", "createErrorViewInLayout: ", e);
        }


    }

    public void showInfoView(String text) {
        // Reuses the error view as an info message, with error code 0 and no retry listener.
        createErrorViewInLayout(0);
        if (errorView != null) {
            showErrorView(text, 0, null);
        }
    }

    public void showInfoView(int layoutID, String text) {
        createErrorViewInLayout(layoutID);
        if (errorView != null) {
            showErrorView(text, 0, null);
        }
    }

    /**
     * The icon is applied after showInfoView has created and attached the shared error view.
     */
    public void showInfoView(String text, int drawableRes) {
        showInfoView(text);
        if (errorView != null) {
            errorView.setIcon(drawableRes);
        }
    }

    /**
     * True only while the fragment is visible and still attached to a context; asynchronous
     * callbacks can check this before touching views.
     */
    public boolean canSafeToRun() {
        if (!isVisible()) {
            return false;
        }

        return getContext() != null;
    }

    /**
     * The overloads below fill in the generic something_went_wrong text, error code 0 and layout
     * id 0 (rootView) as needed, and all of them end in the four-argument version.
     */
    public void showErrorView(ErrorView.OnTryAgainListener listener) {
        showErrorView(getResources().getString(R.string.something_went_wrong), 0, listener);
    }

    public void showErrorView(int errorCode, ErrorView.OnTryAgainListener listener) {
        showErrorView(getResources().getString(R.string.something_went_wrong), errorCode, listener);
    }

    public void showErrorView(String message, ErrorView.OnTryAgainListener listener) {
        showErrorView(message, 0, listener);
    }

    public void showErrorView(String message, int errorCode, ErrorView.OnTryAgainListener listener) {
        showErrorView(0, message, errorCode, listener);
    }

    /**
     * Order matters: hideErrorView runs first so the view has no parent and
     * createErrorViewInLayout can attach it to the container for layoutId. The in-page progress is
     * then dismissed so it does not stay on top of the error.
     */
    public void showErrorView(int layoutId, String message, int errorCode, ErrorView.OnTryAgainListener listener) {
        hideErrorView();
        createErrorViewInLayout(layoutId);
        dismissInPageProgressView();
        if (errorView != null) {
            errorView.setMessageAndErrorCode(message, errorCode);
            errorView.setListener(listener);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorView() {
        if (errorView != null)
            errorView.removeFromParent();
    }

    public void showInPageProgressView() {
        // Built and added to rootView only on the first call; later calls just show the existing
        // instance.
        if (inPageProgress == null) {
            inPageProgress = new InPageProgress(getContext());
            inPageProgress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (rootView != null)
                ((ViewGroup) rootView).addView(inPageProgress);
        }
        inPageProgress.show();
    }

    public void dismissInPageProgressView() {
        if (inPageProgress != null) {
            inPageProgress.dismiss();
        }
    }

    public void showProgressDialog(boolean white) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showProgressDialog(white);
        }
    }

    public void dismissProgressDialog() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.dismissProgressDialog();
        }
    }

    public void showActionBar(){
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getSupportActionBar().show();
        }
    }

    public void hideActionBar(){
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getSupportActionBar().hide();
        }
    }


    /**
     * Starts the exam through MainExamHolder with the host activity and passes false as the third
     * argument. On a failed start, the shared mainExamHolder reference on AppDelegate is cleared.
     */
    public void openExam(String examID, boolean examLandingData){

        new MainExamHolder(examID, examLandingData, false, getBaseActivity(), new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean success) {
                if(!success)
                    AppDelegate.getAppDelegate().mainExamHolder = null;
            }
        });

    }

}
