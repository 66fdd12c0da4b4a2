/*
 * Shows one section course's exam result in detail: the exam header, question counts, net score
 * and four achievement percentages. Both the exam and the course arrive as JSON extras written by
 * show and read back in getIntentData. onCreate stops before initViews if either extra could not
 * be read. The school and class comparison rows are hidden unless AppPrefManager.isUserCorp()
 * returns true.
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
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class TrailExamNetAndPercentageOfHitDetailActivity extends BaseActivity {

    private MCommonExamApplication examApplication;
    private MSectionCourse sectionCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_exam_net_and_percentage_of_hit_detail);
        showBackButton();

        getIntentData();
        // Activity is already finishing when the extras could not be read
        if (examApplication == null || sectionCourse == null)
            return;
        initViews();

        // The title is set from the parsed exam, which the guard above guarantees is non-null at
        // this point.
        setTitle(examApplication.title);
    }

    @Override
    protected void initViews() {
        CommonExamHeaderView commonExamHeaderView = findViewById(R.id.commonExamHeaderView);

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView totalQuestionCountTextView = findViewById(R.id.totalQuestionCountTextView);
        TextView correctQuestionCountTextView = findViewById(R.id.correctQuestionCountTextView);
        TextView wrongQuestionCountTextView = findViewById(R.id.wrongQuestionCountTextView);
        TextView emptyQuestionCountTextView = findViewById(R.id.emptyQuestionCountTextView);
        TextView netCountTextView = findViewById(R.id.netCountTextView);
        TextView countryAchPercTextView = findViewById(R.id.countryAchPercTextView);
        TextView schoolAchPercTextView = findViewById(R.id.schoolAchPercTextView);
        TextView groupAchPercTextView = findViewById(R.id.groupAchPercTextView);
        TextView achPercTextView = findViewById(R.id.achPercTextView);

        // The arrow icon is hidden because this screen offers no further navigation from the
        // result row.
        findViewById(R.id.iconArrow).setVisibility(View.GONE);

        commonExamHeaderView.update(examApplication);

        titleTextView.setText(sectionCourse.getCourseName());
        totalQuestionCountTextView.setText(String.valueOf(sectionCourse.questionCount));
        correctQuestionCountTextView.setText(String.valueOf(sectionCourse.correctCount));
        wrongQuestionCountTextView.setText(String.valueOf(sectionCourse.wrongCount));
        emptyQuestionCountTextView.setText(String.valueOf(sectionCourse.getEmptyQuestionCount()));

        // Same calculation and comma formatting as the list row, so the two screens show matching
        // net values.
        float net = Utils.calculateNet(sectionCourse.correctCount, sectionCourse.wrongCount);
        netCountTextView.setText(String.format("%.2f", net).replace(".", ","));

        // Percentages below 1, including 0, are shown as "-". Otherwise the value gets a "%"
        // prefix, two decimals and a comma separator; for example, 45.678 becomes "%45,68", while
        // 0.5 becomes "-".
        countryAchPercTextView.setText(sectionCourse.countryAchievementPercentage < 1 ? "-" : "%" + String.format("%.2f", sectionCourse.countryAchievementPercentage).replace(".", ","));
        schoolAchPercTextView.setText(sectionCourse.schoolAchievementPercentage < 1 ? "-" : "%" + String.format("%.2f", sectionCourse.schoolAchievementPercentage).replace(".", ","));
        groupAchPercTextView.setText(sectionCourse.groupAchievementPercentage < 1 ? "-" : "%" + String.format("%.2f", sectionCourse.groupAchievementPercentage).replace(".", ","));
        achPercTextView.setText(sectionCourse.achievementPercentage < 1 ? "-" : "%" + String.format("%.2f", sectionCourse.achievementPercentage).replace(".", ","));

        // The school and class values are still written into their text views above; only their
        // containers are hidden for non-corporate users.
        if (!AppPrefManager.isUserCorp()) {
            findViewById(R.id.laySchoolContainer).setVisibility(View.GONE); //Okul gizlendi
            findViewById(R.id.layGroupContainer).setVisibility(View.GONE); //Sınıf gizlendi
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Both extras are required. If either key is missing, nothing is parsed and both fields
        // stay null.
        if (intent != null && intent.hasExtra("examApplication") && intent.hasExtra("sectionCourse")) {
            try {
                // If the first parse succeeds and the second throws, examApplication is set but
                // sectionCourse stays null, which the check below still catches.
                examApplication = GsonManager.parse(intent.getStringExtra("examApplication"), MCommonExamApplication.class);
                sectionCourse = GsonManager.parse(intent.getStringExtra("sectionCourse"), MSectionCourse.class);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Finishing here is paired with the null check in onCreate, which skips initViews for the
        // same condition.
        if (examApplication == null || sectionCourse == null) {
            finish();
            ToastManager.show("Bir hata meydana geldi. Hata Kodu 112", ToastType.ERROR);
        }
    }

    /**
     * The extra keys and the Gson serialisation must match what getIntentData reads back.
     */
    public static void show(Context context, MCommonExamApplication examApplication, MSectionCourse sectionCourse) {
        Intent intent = new Intent(context, TrailExamNetAndPercentageOfHitDetailActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        intent.putExtra("sectionCourse", GsonManager.manager().toJson(sectionCourse));
        context.startActivity(intent);
    }
}
