/*
 * Shows a parent a student's trial exam results as a vertical list, one row per score entry, and
 * opens a per-exam report when a row's report button is tapped. show() starts the activity with
 * the student ID as an extra, and onCreate reads it back before initViews wires the RecyclerView
 * and calls loadData. loadData fetches a nested result through TeacherAPI, flattens it into the
 * shared trialExamDetails list and notifies the adapter, which reads that same list for its count
 * and rows. On failure the list is replaced by an error view, with a retry that calls loadData
 * again except when the server reports no items.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Report.TrialExamReportLandingActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.Teacher.Exam.MUserExamPointList;
import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamDetail;
import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentTrialExamDetailListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;

import java.util.ArrayList;

public class ParentTrialExamReportsActivity extends BaseActivity {

    private String studentID;
    private TrialExamAdapter adapter;
    /**
     * Flat list backing the adapter; it is cleared and refilled on each successful load, so a
     * retry never stacks a second copy of the rows.
     */
    public ArrayList<MUserExamPointList> trialExamDetails = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_trial_exam_reports);
        // Must be read before initViews, because loadData sends this ID in its request and onClick
        // passes it on to the report screen.
        studentID = getIntent().getStringExtra("studentID");
        initViews();

    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(R.string.trial_exam_reports);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter field is assigned here, before loadData runs, so the network callback can
        // notify it.
        recyclerView.setAdapter(adapter = new TrialExamAdapter());
        loadData();
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void show(Context context, String studentID) {
        Intent intent = new Intent(context, ParentTrialExamReportsActivity.class);
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    class TrialExamAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, inflated without attaching it to the parent as
            // RecyclerView requires.
            return new TrialExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_user_trial_exam_detail_item,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TrialExamViewHolder)holder).updateView(trialExamDetails.get(position));
        }

        @Override
        public int getItemCount() {
            return trialExamDetails.size();
        }

        class TrialExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView tvExamName,tvExamDate,tvPoint,tvSchoolOrder,tvSchoolParticipantCount,tvCountryOrder,tvCountryParticipantCount,tvLastYearYKSOrder,tvLastYearYKSParticipantCount;

            private MUserExamPointList userTrialExamDetail;

            public TrialExamViewHolder(View itemView) {
                super(itemView);
                TextView tvLastYearCaption = itemView.findViewById(R.id.tvLastYearCaption);
                tvLastYearYKSParticipantCount = itemView.findViewById(R.id.tvLastYearYKSParticipantCount);
                tvLastYearYKSOrder = itemView.findViewById(R.id.tvLastYearYKSOrder);
                tvCountryParticipantCount = itemView.findViewById(R.id.tvCountryParticipantCount);
                tvCountryOrder = itemView.findViewById(R.id.tvCountryOrder);
                tvSchoolParticipantCount = itemView.findViewById(R.id.tvSchoolParticipantCount);
                tvSchoolOrder = itemView.findViewById(R.id.tvSchoolOrder);
                tvPoint = itemView.findViewById(R.id.tvPoint);
                tvExamDate = itemView.findViewById(R.id.tvExamDate);
                tvExamName = itemView.findViewById(R.id.tvExamName);
                // Under this app configuration the country rank block is hidden in every row,
                // although updateView still fills its texts.
                if (AppConfig.isAppAdes()){
                    View layCountryOrder = itemView.findViewById(R.id.layCountryOrder);
                    layCountryOrder.setVisibility(View.GONE);
                }
                itemView.findViewById(R.id.btnReport).setOnClickListener(this);

            }

            /**
             * Keeps the item for onClick, then fills each text with a value or a dash; bind always
             * runs before a row can be clicked.
             */
            public void updateView(MUserExamPointList userTrialExamDetail) {
                this.userTrialExamDetail = userTrialExamDetail;
                tvExamDate.setText(userTrialExamDetail.examDate);
                tvExamName.setText(userTrialExamDetail.trialExamName);
                // A point of exactly -1 shows a dash before the point name; otherwise %.2f uses
                // the default locale, so point 412.5 with name X gives "412.50 (X)", or "412,50
                // (X)" under a Turkish default locale.
                if (userTrialExamDetail.point == -1){
                    tvPoint.setText(" - " + String.format("(%s)", userTrialExamDetail.pointName));
                }else {
                    tvPoint.setText(String.format("%.2f ", userTrialExamDetail.point) + String.format("(%s)", userTrialExamDetail.pointName));
                }

                // The past-exam rank shows a dash for zero or any negative value, while the
                // participant counts below treat only exactly -1 as missing.
                if (userTrialExamDetail.rankByPastExamData <= 0){
                    tvLastYearYKSOrder.setText("-");
                }else{
                    tvLastYearYKSOrder.setText(String.valueOf(userTrialExamDetail.rankByPastExamData));
                }


                if (userTrialExamDetail.countByPastExamData == -1){
                    tvLastYearYKSParticipantCount.setText(" / -");
                }else {
                    tvLastYearYKSParticipantCount.setText(" /" + String.valueOf(userTrialExamDetail.countByPastExamData));
                }
                // School and country ranks show a dash only for exactly 0.
                if (userTrialExamDetail.schoolOrder == 0){
                    tvSchoolOrder.setText("-");
                }else {
                    tvSchoolOrder.setText(String.valueOf(userTrialExamDetail.schoolOrder));
                }

                if (userTrialExamDetail.schoolParticipant == -1){
                    tvSchoolParticipantCount.setText(" / -");
                }else {
                    tvSchoolParticipantCount.setText(" /" + String.valueOf(userTrialExamDetail.schoolParticipant));
                }

                if (userTrialExamDetail.countryOrder == 0){
                    tvCountryOrder.setText("-");
                }else {
                    tvCountryOrder.setText(String.valueOf(userTrialExamDetail.countryOrder));
                }

                if (userTrialExamDetail.countryParticipant == -1){
                    tvCountryParticipantCount.setText(" / -");
                }else {
                    tvCountryParticipantCount.setText(" /" + String.valueOf(userTrialExamDetail.countryParticipant));
                }

            }

            @Override
            public void onClick(View v) {
                // Wraps the bound row's entry for the landing report and passes the same student
                // ID along.
                MCommonExamApplication mExamApplication = new MCommonExamApplication(userTrialExamDetail);
                TrialExamReportLandingActivity.show(ParentTrialExamReportsActivity.this, mExamApplication,studentID);
            }
        }
    }

    private void loadData() {
        // Both callbacks dismiss this dialog before doing anything else.
        showProgressDialog(false);
        TeacherAPI.getStudentTrialExamDetail(studentID, new OnStudentTrialExamDetailListener() {
            @Override
            public void onGetData(MUserTrialExamResult userTrialExamResult) {
                dismissProgressDialog();
                trialExamDetails.clear();
                // Each top-level detail holds inner details; only the inner ones' point lists
                // become rows, in the order the server returns them.
                for (MUserTrialExamDetail mUserTrialExamDetail : userTrialExamResult.trialExamDetails){
                    for (MUserTrialExamDetail trialExamDetail : mUserTrialExamDetail.trialExamDetails ){
                        // prepareData is called on each inner detail before its userExamPointList
                        // is read.
                        trialExamDetail.prepareData();
                        for (MUserExamPointList userExamPointList : trialExamDetail.userExamPointList){
                            // Each score entry gets its parent detail's exam type ID.
                            userExamPointList.typeID = trialExamDetail.examTypeId;
                        }

                        trialExamDetails.addAll(trialExamDetail.userExamPointList);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissProgressDialog();
                // No items yields a message without retry; any other status shows a message, the
                // status value and a retry that reloads.
                if (httpStatusCode == HTTPStatusCode.noItemFound){
                    showErrorView("Gösterilecek deneme sınavı yok.");
                }else {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            }
        });
    }
}
