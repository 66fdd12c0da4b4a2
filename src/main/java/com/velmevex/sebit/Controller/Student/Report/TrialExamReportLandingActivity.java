/*
 * Acts as the entry screen for a trial exam's report, with buttons for answers, scores and orders,
 * and nets and success. show() passes the exam application as Gson JSON and can also pass a
 * student ID. The score and nets screens receive that ID. initViews adjusts button text,
 * visibility and enabled state according to the app flavor, the user role and, for some corporate
 * sessions, the report status. The answers button hands the exam to MainExamHolder.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

public class TrialExamReportLandingActivity extends BaseActivity {

    private MCommonExamApplication examApplication;

    /**
     * Stays empty when the screen is opened through the one-argument show, and is forwarded
     * unchanged to the score and nets screens.
     */
    private String studentID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_exam_report_landing);
        showBackButton();
        getIntentData();
        initViews();
    }

    @Override
    protected void initViews() {
        CommonExamHeaderView commonExamHeaderView = findViewById(R.id.commonExamHeaderView);
        commonExamHeaderView.update(examApplication);
        TextView answersButton = findViewById(R.id.answersButton);
        TextView scoreAndOrdersButton = findViewById(R.id.scoreAndOrdersButton);
        TextView netsAndSuccessButton = findViewById(R.id.netsAndSuccessButton);
        TextView bottomBanner = findViewById(R.id.bottomBanner);

        if (AppConfig.isAppAdes()) {
            // On Ades builds only the caption changes; the click handler still opens the same
            // score screen.
            scoreAndOrdersButton.setText("PUANLAR");
        }

        // Parents and teachers never see the answers button.
        if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            answersButton.setVisibility(View.GONE);
        }

        // Report status is applied only for corporate sessions where corpIsActive is false and
        // reportStatus is non-null. In every other case the buttons keep their layout defaults.
        if (AppDelegate.getSession().getUserCategory() == UserCategory.Corporate && !examApplication.corpIsActive && examApplication.reportStatus != null) {
            switch (examApplication.reportStatus) {
                case Published:
                    answersButton.setEnabled(true);
                    scoreAndOrdersButton.setEnabled(true);
                    netsAndSuccessButton.setEnabled(true);
                    break;
                // NoData disables all three buttons, dims them to half opacity and shows the
                // no-data banner.
                case NoData:
                    answersButton.setEnabled(false);
                    scoreAndOrdersButton.setEnabled(false);
                    netsAndSuccessButton.setEnabled(false);
                    bottomBanner.setVisibility(View.VISIBLE);
                    bottomBanner.setText(R.string.common_exam_no_data);

                    netsAndSuccessButton.setAlpha(0.5f);
                    scoreAndOrdersButton.setAlpha(0.5f);
                    answersButton.setAlpha(0.5f);
                    break;
                // Any other status shows the no-report banner. It disables and dims only the score
                // and nets buttons, so the answers button stays usable.
                default:
                    bottomBanner.setVisibility(View.VISIBLE);
                    bottomBanner.setText(R.string.common_exam_no_report);

                    scoreAndOrdersButton.setEnabled(false);
                    netsAndSuccessButton.setEnabled(false);

                    netsAndSuccessButton.setAlpha(0.5f);
                    scoreAndOrdersButton.setAlpha(0.5f);

                    break;
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("examApplication")) {
            try {
                examApplication = GsonManager.parse(intent.getStringExtra("examApplication"), MCommonExamApplication.class);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (intent != null && intent.hasExtra("studentID")) {
            studentID = intent.getStringExtra("studentID");
        }

        if (examApplication == null) {
            finish();
            ToastManager.show("Bir hata meydana geldi. Hata Kodu 112", ToastType.ERROR);
        }
    }


    public void onClickScoreAndOrdersButton(View view) {
        TrailExamScoreAndRatingActivity.show(this, examApplication, studentID);
    }

    public void onClickNetsAndSuccessButton(View view) {
        TrailExamNetAndPercentageOfHitActivity.show(this, examApplication, studentID);
    }

    public void onClickAnswersButton(View view) {
        // The callback dismisses the progress dialog whether isSuccess is true or false.
        new MainExamHolder(examApplication, this, isSuccess -> {
            dismissProgressDialog();
        });
    }

    /**
     * This overload omits studentID, so the landing screen forwards an empty ID.
     */
    public static void show(Context context, MCommonExamApplication examApplication) {
        Intent intent = new Intent(context, TrialExamReportLandingActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        context.startActivity(intent);
    }

    public static void show(Context context, MCommonExamApplication examApplication, String studentID) {
        Intent intent = new Intent(context, TrialExamReportLandingActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }
}
