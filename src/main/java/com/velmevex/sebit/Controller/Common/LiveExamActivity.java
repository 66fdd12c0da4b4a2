package com.velmevex.sebit.Controller.Common;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

public class LiveExamActivity extends BaseActivity {



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_exam);
        hideActionBar();
        CookieWebView webView = findViewById(R.id.webView);
        // Opens redirectplayer on the site URL with the session id. redirectURL is the ISP URL,
        // the velmevexPlayerUrl extra and liveexam.html joined together. If the extra is absent, the
        // text null lands in that path.
        webView.loadUrl(AppPrefManager.getVelmevexSiteUrl() + "redirectplayer?sid="
                + AppPrefManager.getSID() +
                "&redirectURL=" +
                AppPrefManager.getISPUrl() + "/" + getIntent().getStringExtra("velmevexPlayerUrl") + "liveexam.html");
        showProgressDialog(false);

    }

    @Override
    protected void initViews() {

    }
}
