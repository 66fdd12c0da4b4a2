/*
 * Lets the user choose the phone or tablet interface. Each button handler stores the choice
 * through AppPrefManager and then goes to the splash screen. The handlers are public and take a
 * View, the form a layout uses to wire clicks by method name.
 */
package com.velmevex.sebit.Controller.Common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

public class ChooseUIActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_u_i);
        hideActionBar();
    }


    @Override
    protected void initViews() {

    }

    public void onClickUsePhone(View view) {
        AppPrefManager.changeUIToPhone();
        navigateToSplash();
    }

    public void onClickUseTablet(View view) {
        AppPrefManager.changeUIToTablet();
        navigateToSplash();
    }
}
