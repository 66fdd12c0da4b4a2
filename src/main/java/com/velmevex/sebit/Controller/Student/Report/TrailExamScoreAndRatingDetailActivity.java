/*
 * Displays one score entry's full ranking breakdown (country, school and group rank, each shown
 * against its total) for the exam that was passed in. show() puts both the exam application and
 * the entry into the intent as Gson JSON extras. onCreate parses them, fills every view in
 * initViews and then sets the title. No network call is made; everything shown comes from the two
 * extras.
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
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MTrailExamRankDetailResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

public class TrailExamScoreAndRatingDetailActivity extends BaseActivity {

    private MCommonExamApplication examApplication;

    /**
     * Parsed from the "userTrialExam" extra and read by every rank and point field in initViews.
     */
    private MTrailExamRankDetailResult.MUserTrialExam userTrialExam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_exam_score_and_rating_detail);
        showBackButton();
        getIntentData();
        initViews();
        // The title comes from examApplication and is set after the views are filled.
        setTitle(examApplication.title);
        if (AppConfig.isAppAdes()) {
            // Ades builds hide the country order block, which matches the hidden rating column on
            // the list screen.
            findViewById(R.id.layCountryOrder).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        CommonExamHeaderView commonExamHeaderView = findViewById(R.id.commonExamHeaderView);
        TextView groupRankTextView = findViewById(R.id.groupRankTextView);
        TextView schoolRankTextView = findViewById(R.id.schoolRankTextView);
        TextView countryRankTextView = findViewById(R.id.countryRankTextView);
        TextView groupCountTextView = findViewById(R.id.groupCountTextView);
        TextView schoolCountTextView = findViewById(R.id.schoolCountTextView);
        TextView countryCountTextView = findViewById(R.id.countryCountTextView);
        TextView pointTextView = findViewById(R.id.pointTextView);
        TextView pointTypeTextView = findViewById(R.id.pointTypeTextView);

        commonExamHeaderView.update(examApplication);
        // Uses the same rule as the list screen: a point below 1 shows "-", and 87.5 becomes
        // "87,50".
        pointTextView.setText(userTrialExam.getPoint() < 1 ? "-" : String.format("%.2f", userTrialExam.getPoint()).replace(".",","));
        pointTypeTextView.setText(userTrialExam.getPointTypeName());

        // Each rank ends with " / " and its total goes in a separate view, giving for example "3 /
        // 120". A value of 0 or below shows "-".
        countryRankTextView.setText((userTrialExam.getCountryRank() < 1 ? "- / " : userTrialExam.getCountryRank() + " / "));
        countryCountTextView.setText((userTrialExam.getCountryCount() < 1 ? "-" : userTrialExam.getCountryCount()+""));

        groupRankTextView.setText((userTrialExam.getGroupRank() < 1 ? "- / " : userTrialExam.getGroupRank() + " / "));
        groupCountTextView.setText((userTrialExam.getGroupCount() < 1 ? "-" : userTrialExam.getGroupCount()+""));

        schoolRankTextView.setText((userTrialExam.getSchoolRank() < 1 ? "- / " : userTrialExam.getSchoolRank() + " / "));
        schoolCountTextView.setText((userTrialExam.getSchoolCount() < 1 ? "-" : userTrialExam.getSchoolCount()+""));

        // Only corporate users see school and group ranks; every other user sees only the country
        // block.
        if (!AppPrefManager.isUserCorp()) {
            findViewById(R.id.laySchoolContainer).setVisibility(View.GONE);
            findViewById(R.id.layGroupContainer).setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Both extras must be present before either one is parsed. A parse exception is recorded
        // to Crashlytics.
        if (intent != null && intent.hasExtra("examApplication") && intent.hasExtra("userTrialExam")) {
            try {
                examApplication = GsonManager.parse(intent.getStringExtra("examApplication"), MCommonExamApplication.class);
                userTrialExam = GsonManager.parse(intent.getStringExtra("userTrialExam"), MTrailExamRankDetailResult.MUserTrialExam.class);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (examApplication == null) {
            finish();
            ToastManager.show("Bir hata meydana geldi. Hata Kodu 112", ToastType.ERROR);
        }
    }

    /**
     * The keys "examApplication" and "userTrialExam" must match the keys that getIntentData reads.
     */
    public static void show(Context context, MCommonExamApplication examApplication, MTrailExamRankDetailResult.MUserTrialExam userTrialExam) {
        Intent intent = new Intent(context, TrailExamScoreAndRatingDetailActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        intent.putExtra("userTrialExam", GsonManager.manager().toJson(userTrialExam));
        context.startActivity(intent);
    }
}
