/*
 * Keeps a non-cancellable dialog open while the server can't be reached, polls it, and reports the
 * outcome to an OnInternetCheckListener. A 30-second countdown runs first, and checkInternet calls
 * the server-time endpoint about every ten seconds and again when the countdown ends. A 60-second
 * countdown follows, which shows the break button and polls the same way; its end makes a final
 * check that may give up. Any successful response calls onThereIsInternet and closes the dialog,
 * and the break button calls takeABreak. The timer field holds the running countdown, so
 * finishDialog, onClick and onDestroyView cancel whichever phase is active.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class NoInternetConnectionDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvTimer;
    private TextView messageTextView;
    private TextView btnAraVer;
    /**
     * Replaced when the 60-second phase starts; cancelling it stops both the display updates and
     * the periodic checks.
     */
    private CountDownTimer timer;
    /**
     * Called without null checks, so show must be given a non-null listener.
     */
    private OnInternetCheckListener listener;

    public NoInternetConnectionDialog() {
    }

    /**
     * Returns without showing when the activity is null, already destroyed or has saved its
     * state. Listener and activity are assigned directly on the new instance before show.
     */
    public static void show(BaseActivity activity, OnInternetCheckListener listener) {
        if (activity == null || activity.isDestroyed()
                || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        final NoInternetConnectionDialog noInternetConnectionDialog = new NoInternetConnectionDialog();
        noInternetConnectionDialog.listener = listener;
        noInternetConnectionDialog.activity = activity;
        noInternetConnectionDialog.show(activity.getSupportFragmentManager(), "NoInternetConnectionDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_internet_check, container, false);

        initView();

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches can't close the dialog; it ends only through a check
        // result or the break button.
        setCancelable(false);

        return rootView;
    }

    private void initView() {
        tvTimer = rootView.findViewById(R.id.tvTimer);
        messageTextView = rootView.findViewById(R.id.messageTextView);

        btnAraVer = rootView.findViewById(R.id.btnAraVer);
        btnAraVer.setOnClickListener(this);

        start30SecTimer();
    }

    private void start30SecTimer() {
        btnAraVer.setVisibility(View.GONE);
        messageTextView.setText("Lütfen internet bağlantını kontrol et.\nAşağıdaki süre sonunda bağlantı sağlanırsa, sınava kaldığın yerden devam edebilirsin.");
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setUpTime(millisUntilFinished);

                // Checks when the whole seconds left are a multiple of ten: 20999 ms gives 20 and
                // checks, while 19800 ms gives 19 and skips. Ticks are about a second apart, so
                // this fires roughly every ten seconds.
                if ((millisUntilFinished / 1000) % 10 == 0) {
                    activity.runOnUiThread(() -> {
                        checkInternet(false);
                    });
                }
            }

            @Override
            public void onFinish() {
                // A failed check here can't finish the dialog because finishAfter is false, and
                // the 60-second phase starts right away without waiting for the response.
                checkInternet(false);
                start60SecTimer();
            }
        };

        timer.start();
    }

    private void setUpTime(long milli) {
        activity.runOnUiThread(() -> tvTimer.setText(Utils.convertMilliSecondsToString(milli)));
    }

    private void start60SecTimer() {
        // The break button is hidden during the first phase and is offered only once the problem
        // has lasted 30 seconds.
        btnAraVer.setVisibility(View.VISIBLE);

        final String message = "İnternet bağlantın ile ilgili sorun devam ediyor. Sorunu giderdiğinde sınava kaldığın yerden devam edebilirsin.\nTekrar deneniyor...";
        messageTextView.setText(message);

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setUpTime(millisUntilFinished);

                if ((millisUntilFinished / 1000) % 10 == 0) {
                    activity.runOnUiThread(() -> {
                        checkInternet(false);
                    });
                }
            }

            @Override
            public void onFinish() {
                // Only this last check may give up: a noInternetError makes it call
                // onCanNotConnectToInternet and close. Other failures are ignored, and no further
                // timer is started.
                checkInternet(true);
            }
        };

        timer.start();

    }

    private void checkInternet(boolean finishAfter) {
        APIManager.connectForSIDSrverTime(new OnGetResponseListener() {

            @Override
            public void onGetResponse(boolean success, String errorText, int statusCode) {
                if (success) {
                    listener.onThereIsInternet();
                    finishDialog();
                } else if (statusCode == HTTPStatusCode.noInternetError.getValue() && finishAfter) {
                    listener.onCanNotConnectToInternet();
                    finishDialog();
                }
            }
        });

    }

    private void finishDialog() {
        if (timer != null)
            timer.cancel();

        // A check that returns after the dialog has gone or after the activity saved its state
        // only cancels the timer and doesn't dismiss again.
        if (!isRemoving() && isVisible()
                && isAdded() && !isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelled first so no further check fires between the listener call and the dismissal.
        timer.cancel();
        listener.takeABreak();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from updating tvTimer or posting checks once the views are gone.
        if (timer != null)
            timer.cancel();
        super.onDestroyView();
    }

    public interface OnInternetCheckListener {
        void onThereIsInternet();

        void onCanNotConnectToInternet();

        void takeABreak();
    }

}
