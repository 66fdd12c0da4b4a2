/*
 * Reads the two bundle labels from optional intent extras before initViews shows them beside a
 * greeting built from the session user's name. Each card records the chosen bundle type in
 * preferences first, then either starts onboarding or switches the package, depending on that
 * bundle's welcome-page flag on the same session user.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingActivity;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

/**
 * Lets the student pick the Velmevex bundle or the trial exam bundle. A bundle whose welcome page is
 * not yet seen opens onboarding instead of switching.
 */
public class LandingPageActivity extends BaseActivity {

    /**
     * Stays empty when the extra is absent, so the label shows blank text rather than null.
     */
    private String velmevexBundleClassroom = "";
    private String velmevexBundleUserPointTypeName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        // Must run before initViews, which copies these fields into the labels.
        getIntentData();
        initViews();
        setUpCustomBarTT();
        setTitle("");
        setSubTitle("");
    }

    @Override
    protected void initViews() {
        CardView cvVelmevex = findViewById(R.id.cvVelmevex);
        CardView cvDenemeSinavlari = findViewById(R.id.cvDenemeSinavlari);
        TextView tvWelcomeText = findViewById(R.id.tvWelcomeText);
        TextView tvUserClassroom = findViewById(R.id.tvUserClassroom);
        TextView tvUserVelmevexPackage = findViewById(R.id.tvUserVelmevexPackage);

        tvWelcomeText.setText("Merhaba " + AppDelegate.getSession().user.name);
        tvUserClassroom.setText(velmevexBundleClassroom);
        tvUserVelmevexPackage.setText(velmevexBundleUserPointTypeName);

        // The user is read once here and captured by both click lambdas, so they test the flags as
        // they were when the views were set up.
        MUser user = AppDelegate.getSession().user;

        cvVelmevex.setOnClickListener(v -> {
            // The preference is written before the branch, so it is set even when onboarding opens
            // instead of the package switch.
            AppPrefManager.setStudentUsingVelmevexBundleType(true);
            if (!user.welcomePage) {
                startActivity(new Intent(LandingPageActivity.this, OnBoardingActivity.class));
            } else {
                changeUserPackageTo(BundleType.Velmevex);
            }
        });

        cvDenemeSinavlari.setOnClickListener(v -> {
            AppPrefManager.setStudentUsingVelmevexBundleType(false);
            // The trial exam bundle checks its own welcome-page flag, separate from the one used
            // by the other card.
            if (!user.trialExamPackageWelcomePage) {
                startActivity(new Intent(LandingPageActivity.this, OnBoardingActivity.class));
            } else {
                changeUserPackageTo(BundleType.TTDenemePaketi);
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // hasExtra is checked so that an absent extra keeps the empty-string default.
        if (intent != null && intent.hasExtra("velmevexBundleClassroom")) {
            velmevexBundleClassroom = intent.getStringExtra("velmevexBundleClassroom");
        }
        if (intent != null && intent.hasExtra("velmevexBundleUserPointTypeName")) {
            velmevexBundleUserPointTypeName = intent.getStringExtra("velmevexBundleUserPointTypeName");
        }
    }
}
