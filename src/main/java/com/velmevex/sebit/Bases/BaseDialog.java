/*
 * Dialog fragment base that styles its window when started and can close itself after a delay.
 * onStart applies the dialog animation, a half-strength dim behind the dialog, an optional
 * screen-relative width and an optional transparent background. The public fullWidth and
 * transparentBg flags choose those options and are read each time onStart runs. startTimer
 * schedules an automatic dismiss after timerTime milliseconds, and onDismiss cancels the stored
 * timer so it does not fire after the dialog has closed.
 */
package com.velmevex.sebit.Bases;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.Utils;

public class BaseDialog extends DialogFragment {
    public BaseActivity activity;
    public View rootView;
    private CountDownTimer timer = null;

    /**
     * Countdown length in milliseconds, read when startTimer builds the timer; changing it affects
     * only timers started afterwards.
     */
    public long timerTime = 5000;
    public boolean fullWidth = false;
    public boolean transparentBg = false;

    @Override
    public void onDismiss(DialogInterface dialog) {
        cancelTimer();
        super.onDismiss(dialog);
    }

    public void startTimer() {
        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish acts. The
        // new timer replaces the stored reference that cancelTimer uses.
        timer = new CountDownTimer(timerTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Any exception from dismiss is discarded, so the timer running out never
                // propagates an error.
                try {
                    dismiss();
                } catch (Exception ignored) {
                }
            }
        }.start();

    }

    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (AppPrefManager.getDebugMode()) {
            Log.i("tag_debug", " " + getClass());
        }

        // With no dialog there is no window to style, so all of the window setup below is skipped.
        if (getDialog() == null) {
            return;
        }

        Window dialogWindow = getDialog().getWindow();

        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        //dim background such as main page
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            // Half-strength dimming; FLAG_DIM_BEHIND has to be set as well, or dimAmount is
            // ignored.
            lp.dimAmount = 0.5f;
            lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getDialog().getWindow().setAttributes(lp);
        }
        if (fullWidth) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (Utils.isTablet()) {
                // Example: on a 1080 px wide screen, tablets get 540 px (50%) and other devices
                // 1026 px (95%).
                int myPercentage = (int) (DimentionManager.getScreenWidth() * .5);
                params.width = myPercentage;
            } else {
                params.width = (int) (DimentionManager.getScreenWidth() * .95);
            }
            getDialog().getWindow().setAttributes(params);
        }

        if (transparentBg) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        }

    }

    /**
     * Returns null when the host activity is not a BaseActivity.
     */
    protected ActionBar getSupportActionBar() {
        if (getActivity() instanceof BaseActivity)
            return ((BaseActivity) getActivity()).getSupportActionBar();
        return null;
    }

}
