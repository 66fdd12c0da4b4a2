/*
 * Bottom-sheet dialog that shows a privacy statement bundled in the app's assets inside a WebView,
 * with agree and disagree buttons. onCreate sets the layout, wires the buttons, configures the
 * WebView, loads the page for the current locale and stretches the window to the display size.
 * Agree notifies the listener and saves a flag in preferences, which isPrivacyAgreed reads later.
 * Disagree only notifies the listener. Both then close the dialog, unless the host activity is
 * missing or finishing.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrozo.videobox.util.PreferenceUtil;

import java.util.Locale;

import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.utils.ZmSecurityUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.videomeetings.R;

public class PrivacyDeclareDialog extends Dialog implements
		View.OnClickListener {

	public interface PrivacyDeclareListener {

		void onAgree();

		void onDisagree();
	}

	private WebView privacyWebView;
	private PrivacyDeclareListener listener;

	public PrivacyDeclareDialog(Context context) {
		super(context, R.style.SheetDialog);
	}

	/**
	 * A URL is chosen only when the locale language is non-empty. After trimming and lower-casing,
	 * "zh" selects the Chinese page and any other language, for example "fr", falls back to the
	 * English page.
	 */
	protected void loadPrivacyPage() {
		String privacyUrl = null;
		Locale locale = ZmLocaleUtils.getLocalDefault();
		String lan = locale.getLanguage();
		if (!ZmStringUtils.isEmptyOrNull(lan)) {
			lan = lan.trim().toLowerCase();
			switch (lan) {
			case "zh":
				privacyUrl = "file:///android_asset/privacy_declare/zh/index.html";
				break;
			case "en":
				privacyUrl = "file:///android_asset/privacy_declare/en/index.html";
				break;
			default:
				privacyUrl = "file:///android_asset/privacy_declare/en/index.html";
				break;
			}
		}
		
		if (privacyWebView != null) {
			privacyWebView.loadUrl(privacyUrl);
		}
	}

	protected void initViews() {
		findViewById(R.id.btnAgree).setOnClickListener(this);
		findViewById(R.id.btnDisagree).setOnClickListener(this);
		privacyWebView = (WebView) findViewById(R.id.webiewPage);
		configureWebView(privacyWebView);
	}

	@Override
	public void dismiss() {
		// Closing is skipped when no host activity is found or it is already finishing.
		Activity activity = ZmUIUtils.getActivityFromDialog(this);
		if (activity != null && !activity.isFinishing()) {
			super.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnAgree) {
			if (listener != null) {
				// The listener is called before the flag is saved and the dialog closes.
				listener.onAgree();
			}
			// Same file and key that isPrivacyAgreed reads.
			PreferenceUtil.saveBooleanValue("zoom_phone",
					"privacy_declare_agree_key", true);
			dismiss();
		} else if (v.getId() == R.id.btnDisagree) {
			if (listener != null) {
				listener.onDisagree();
			}
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zm_dialog_privacy_declare);
		initViews();
		loadPrivacyPage();
		// Taps outside the sheet do not close it, so a choice comes through the buttons.
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.ZMBaseBottomDialogAnimation);
			WindowManager.LayoutParams params = window.getAttributes();
			// Window size is set to the full display width and height in pixels.
			params.width = getContext().getResources().getDisplayMetrics().widthPixels;
			params.height = getContext().getResources().getDisplayMetrics().heightPixels;
			params.dimAmount = 0.6f;
			window.setAttributes(params);
		}
	}
	
	 private void configureWebView(WebView zmWebview) {
	    	if (zmWebview == null) {
	    		return;
	    	}
			// Starts from the shared settings of ZmSecurityUtils and then turns off
			// content-provider access. A plain WebViewClient makes links open inside this WebView
			// rather than in another app.
			WebSettings webSettings = ZmSecurityUtils.configWebSettings(zmWebview.getSettings());
			webSettings.setAllowContentAccess(false);
			webSettings.setSupportZoom(true);
			webSettings.setLoadsImagesAutomatically(true);
	        zmWebview.setWebViewClient(new WebViewClient());	
	    }

	/**
	 * Returns false until agree has been tapped at least once. The context parameter is not read.
	 */
	public static boolean isPrivacyAgreed(Context context) {
		boolean isAgredPrivacy = PreferenceUtil.readBooleanValue("zoom_phone",
				"privacy_declare_agree_key", false);
		return isAgredPrivacy;
	}

	public void setListener(PrivacyDeclareListener listener) {
		this.listener = listener;
	}
}
