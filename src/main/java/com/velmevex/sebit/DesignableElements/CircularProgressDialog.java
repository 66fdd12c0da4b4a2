/*
 * Shows a full-window progress dialog with no title bar, whose content is dialog_progress_layout
 * over a transparent window background. The one-argument constructor falls back to the platform
 * Theme_Black, and the other accepts any theme resource.
 */
package com.velmevex.sebit.DesignableElements;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velmevex.sebit.R;

public class CircularProgressDialog extends Dialog {

    private SpinKitView spinKit;

    public CircularProgressDialog(Context context) {
        super(context, android.R.style.Theme_Black);
    }

    public CircularProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The title feature has to be requested before setContentView, because Android throws once
       // content has been added to the window.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
       setContentView(R.layout.dialog_progress_layout);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }



}
