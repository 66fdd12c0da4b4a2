/*
 * Shows a non-cancelable disclaimer dialog whose title and HTML body come from a serialized
 * CustomizeInfo in the fragment arguments, with the body rendered in a WebView that has a loading
 * progress bar. The Agree and Cancel buttons report the choice and then close the dialog. The
 * choice goes to the login side or the conference side, chosen by the info's type. show() attaches
 * the dialog directly to an activity, while open() launches it through SimpleActivity with an
 * empty argument bundle.
 */
package com.belrozo.videobox.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.conference.helper.ConfActivityUtils;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.tracking.MeetingNumberRecorder;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmSecurityUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class PrivacyDisclaimerFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Argument key under which show() stores the CustomizeInfo and onCreateView reads it back.
     */
    public static final String EXTRA_CUSTOMIZE_INFO = "Listener";

    private WebView webView;
    private ProgressBar progressBar;
    private Button cancelButton, agreeButton;
    private TextView titleText;

    /**
     * Null when the arguments hold no CustomizeInfo, as with open(). In that case the title keeps
     * its layout text, no page is loaded and both buttons only close the dialog.
     */
    protected CustomizeInfo customizeInfo;

    /**
     * Driven by onPageStarted. Resetting to 0 keeps the bar from showing progress left over from
     * an earlier load.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    @Override
    public void dismiss() {
        // Both buttons end here, so the dialog closes through finishFragment(true) rather than the
        // plain dialog dismissal.
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // In each branch the choice is handled before dismiss(), so handleDisagree can still reach
        // the host activity to leave the conference.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            handleDisagree();
            dismiss();
        } else if (id == R.id.btnAgree) {
            handleAgree();
            dismiss();
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ZMDialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView also caches the info that onResume and both button handlers read later.
        customizeInfo = (CustomizeInfo) getArguments().getSerializable(EXTRA_CUSTOMIZE_INFO);

        View view = inflater.inflate(R.layout.zm_privacy_disclaimer, null);
        webView = (WebView) view.findViewById(R.id.webviewPage);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        agreeButton = (Button) view.findViewById(R.id.btnAgree);
        titleText = (TextView) view.findViewById(R.id.txtTitle);
        progressBar = (ProgressBar)view.findViewById(R.id.webLoadingProgress);

        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        // Stays hidden until the first onPageStarted makes it visible.
        progressBar.setVisibility(View.GONE);

        // isInEditMode is true only inside a layout preview, where the WebView settings are
        // skipped.
        if (!view.isInEditMode()) {
            WebSettings webSettings = ZmSecurityUtils.configWebSettings(webView.getSettings());
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setLoadsImagesAutomatically(true);
            // The page comes from an in-memory HTML string, so file access is turned off.
            webView.getSettings().setAllowFileAccess(false);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(view, newProgress);
            }
        });

        // The Back key first steps back through pages opened inside the disclaimer. Returning
        // false otherwise leaves the key to the dialog's normal handling.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
                return false;
            }
        });

        // Without a non-empty title, the title view keeps whatever text the layout gives it.
        if (customizeInfo != null
                && !ZmStringUtils.isEmptyOrNull(customizeInfo.getTitle())) {
            titleText.setText(customizeInfo.getTitle());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading happens in onResume, so the page is reloaded on each resume. The description is
        // treated as UTF-8 HTML with no base URL.
        if (customizeInfo != null && webView != null
                && !ZmStringUtils.isEmptyOrNull(customizeInfo.getDescription())) {
            webView.loadDataWithBaseURL(null, customizeInfo.getDescription(), "text/html", "utf-8", null);
        }
    }

    /**
     * Reports a refusal. For type 1 the refusal is logged and passed to PTApp. For type 2 ConfMgr
     * is told the disclaimer was declined, and the user also leaves the conference when the host
     * is a ConfActivity. Any other type, or missing info, does nothing.
     */
    private void handleDisagree() {
        if (customizeInfo != null) {
            // 1: login disclaimer, 2: join-meeting disclaimer
            switch (customizeInfo.type) {
                case 1:
                    // The tracking code is passed unchanged to the event tracker.
                    ZoomLogEventTracking.eventTrackHandleAppDisclaimer(47);
                    PTApp.getInstance().userDisagreeLoginDisclaimer();
                    break;
                case 2:
                    ConfMgr.getInstance().agreeJoinMeetingDisclaimer(false);
                    // Outside a ConfActivity only the refusal is reported, with no leave step.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ConfActivity) {
                        ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
                        ConfActivityUtils.leaveConf((ConfActivity) activity);
                    }
                    break;
            }
        }
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Puts the CustomizeInfo into the arguments and shows the dialog under its class-name tag,
     * unless ZMDialogFragment.shouldShow rejects that tag and those arguments.
     */
    public static void show(ZMActivity activity, CustomizeInfo listener) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CUSTOMIZE_INFO, listener);
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!ZMDialogFragment.shouldShow(fm, PrivacyDisclaimerFragment.class.getName(), args)) {
            return;
        }
        PrivacyDisclaimerFragment fragment = new PrivacyDisclaimerFragment();
        fragment.setArguments(args);
        // Tapping outside or pressing Back cannot close it, so the user must pick Agree or Cancel.
        fragment.setCancelable(false);
        // showNow commits the transaction at once instead of queueing it.
        fragment.showNow(fm, PrivacyDisclaimerFragment.class.getName());
    }

    /**
     * Opens the disclaimer as a full SimpleActivity screen with request code 0. A null caller is
     * ignored.
     */
    public static void open(Fragment from) {
        if (from == null) {
            return;
        }

        Bundle args = new Bundle();
        SimpleActivity.show(from, PrivacyDisclaimerFragment.class.getName(),
                args, 0);
    }

    /**
     * Values from 1 to 99 are shown as they are, while 0 and 100 both set the bar to 0. For
     * example, 100 leaves the bar empty, ready to be hidden by onPageFinished.
     */
    private void updateProgress(WebView view, int newProgress) {
        if (newProgress < 100 && newProgress > 0) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setProgress(0);
        }
    }

    /**
     * Reports acceptance. Type 1 logs the event, passes the acceptance to PTApp and clears the
     * login confirm flag in PTUI. Type 2 records the event and tells ConfMgr the join disclaimer
     * was accepted.
     */
    private void handleAgree() {
        if (customizeInfo != null) {
            // 1: login disclaimer, 2: join-meeting disclaimer
            switch (customizeInfo.type) {
                case 1:
                    ZoomLogEventTracking.eventTrackHandleAppDisclaimer(49);
                    PTApp.getInstance().userAgreeLoginDisclaimer();
                    PTUI.getInstance().ClearLoginDisclaimerConfirmFlag();
                    break;

                case 2:
                    MeetingNumberRecorder.recordEvent(49);
                    ConfMgr.getInstance().agreeJoinMeetingDisclaimer(true);
                    break;
            }
        }
    }
}
