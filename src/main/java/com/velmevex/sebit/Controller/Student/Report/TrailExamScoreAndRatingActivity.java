/*
 * Shows a student's trial-exam scores and country ranks, one row per score type, fetched from the
 * exam API. show() puts the exam application into the intent as Gson JSON. onCreate reads it back,
 * builds the header and list, and then requests rank details for the exam ID, exam type and
 * student ID. Each successful response replaces the contents of the shared userTrialExams list,
 * which the nested adapter reads. Tapping a row opens the detail screen for that row's entry. A
 * failed request shows an error view whose retry calls tryAgain, which runs loadData again.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MTrailExamRankDetailResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamRankDetailResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class TrailExamScoreAndRatingActivity extends BaseActivity implements ErrorView.OnTryAgainListener{

    /**
     * Assigned in initViews and notified from loadData's success callback, so initViews must run
     * before any request is made.
     */
    private ScoreRatingAdapter adapter;

    private MCommonExamApplication examApplication;

    /**
     * Backing list for the adapter. It is final so the adapter always reads the same instance;
     * responses clear and refill it instead of replacing it.
     */
    private final ArrayList<MTrailExamRankDetailResult.MUserTrialExam> userTrialExams = new ArrayList<>();

    /**
     * Stays the empty string when the intent has no "studentID" extra, and is then passed to the
     * API as-is.
     */
    private String studentID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_exam_score_and_rating);
        showBackButton();
        // getIntentData must run before initViews, because the header is filled from
        // examApplication. initViews must run before loadData, because the response callback uses
        // the adapter.
        getIntentData();
        initViews();
        loadData();
    }

    /**
     * The extra keys "examApplication" (Gson JSON) and "studentID" must match the keys that
     * getIntentData reads.
     */
    public static void show(Context context, MCommonExamApplication examApplication, String studentID) {
        Intent intent = new Intent(context, TrailExamScoreAndRatingActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        CommonExamHeaderView commonExamHeaderView= findViewById(R.id.commonExamHeaderView);
        commonExamHeaderView.update(examApplication);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new ScoreRatingAdapter());
        // On Ades builds the order caption is hidden. updateView hides each row's rating layout in
        // the same case, so the header and the rows stay consistent.
        if (AppConfig.isAppAdes()) {
            findViewById(R.id.tvCaptionOrder).setVisibility(View.GONE);
        }
    }
    private void loadData() {
        // If ExamType.getByValue throws, the exception is recorded and type stays null. The method
        // then returns without a request, a progress dialog or an error view.
        ExamType type = null;
        try {
            type = ExamType.getByValue(examApplication.typeID);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (type == null || type == ExamType.NONE)
            return;
        // Both the failure callback and the success callback dismiss this dialog.
        showProgressDialog(false);
        ExamAPI.getStudentTrailExamRankDetail(
                examApplication.examID,
                type.toString(),
                studentID,
                new OnTrailExamRankDetailResultListener() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        dismissProgressDialog();
                        // noItemFound shows a message with no retry listener. Any other status
                        // passes its value and this activity as the OnTryAgainListener, so the
                        // error view can call tryAgain.
                        if (statusCode == HTTPStatusCode.noItemFound)
                            showErrorView("Kayıt bulunamadı!");
                        else
                            showErrorView("Bir hata meydana geldi.", statusCode.getValue(), TrailExamScoreAndRatingActivity.this);
                    }

                    @Override
                    public void onGetData(MTrailExamRankDetailResult trailExamRankDetailResult) {
                        dismissProgressDialog();
                        // Clearing first keeps a retried or repeated load from appending duplicate
                        // rows.
                        userTrialExams.clear();
                        userTrialExams.addAll(trailExamRankDetailResult.getUserTrialExamList());
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void tryAgain() {
        loadData();
    }

    /**
     * A parse exception is recorded and leaves examApplication null. The activity then finishes
     * and shows an error toast.
     */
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

    /**
     * Uses a single view type. Each adapter position indexes directly into userTrialExams.
     */
    private class ScoreRatingAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScoreAndRatingViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_list_score_and_rating_item, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ScoreAndRatingViewHolder) holder).updateView(userTrialExams.get(position));
        }

        @Override
        public int getItemCount() {
            return userTrialExams.size();
        }

        private class ScoreAndRatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView pointTypeTextView;
            private final TextView pointTextView;
            private final TextView ratingTextView;
            private MTrailExamRankDetailResult.MUserTrialExam userTrialExam;

            private final TextView countryCountTextView;


            public ScoreAndRatingViewHolder(View itemView) {
                super(itemView);

                pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);
                pointTextView = itemView.findViewById(R.id.pointTextView);
                ratingTextView = itemView.findViewById(R.id.ratingTextView);

                countryCountTextView = itemView.findViewById(R.id.countryCountTextView);


                itemView.setOnClickListener(this);
            }

            /**
             * The entry is stored on the holder so onClick opens the entry that was bound most
             * recently, because recycled holders are rebound to other positions.
             */
            private void updateView(MTrailExamRankDetailResult.MUserTrialExam userTrialExam) {
                this.userTrialExam = userTrialExam;
                // A point below 1 shows "-". Otherwise the value is formatted to two decimals and
                // any '.' becomes ',', so 123.456 becomes "123.46" and then "123,46".
                pointTextView.setText(userTrialExam.getPoint() < 1 ? "-" : String.format("%.2f", userTrialExam.getPoint()).replace(".",","));
                pointTypeTextView.setText(userTrialExam.getPointTypeName());
                // The rank ends with " / " and the total goes in countryCountTextView, so a row
                // reads "15 / 2000". A rank or count below 1 is shown as "-".
                ratingTextView.setText(
                        (userTrialExam.getCountryRank() < 1 ? "- / " : userTrialExam.getCountryRank() + " / "));
                countryCountTextView.setText((userTrialExam.getCountryCount() < 1 ? "-" : userTrialExam.getCountryCount()+""));
                if (AppConfig.isAppAdes()) {
                    itemView.findViewById(R.id.ratingLayout).setVisibility(View.GONE);
                }
            }


            @Override
            public void onClick(View v) {
                // On Ades builds the rows do not open the detail screen.
                if (AppConfig.isAppAdes())
                    return;
                TrailExamScoreAndRatingDetailActivity.show(TrailExamScoreAndRatingActivity.this, examApplication, userTrialExam);
            }
        }
    }
}
