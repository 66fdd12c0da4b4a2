/*
 * Shows a teacher each student's results on one exam for a chosen group, and opens a student's
 * detailed performance on tap. The exam comes from the app-wide MainExamHolder. The group list
 * (MPerformance entries) and the first selected group ID come from the launching intent. onCreate
 * reads these, then initViews fills a group spinner, preselects the matching group and loads that
 * group's report; picking another group reloads it. Tapping a finished student asks the holder to
 * fetch that student's performance, then starts ExamDetailActivity.
 */
package com.velmevex.sebit.Controller.Teacher.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MPerformance;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Teacher.MUserReportModelList;
import com.velmevex.sebit.Model.Teacher.MUserReportModelListResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUserReportModelListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.Arrays;

public class TeacherExamReportDetailActivity extends BaseActivity {

    private ReportAdapter adapter;
    private MainExamHolder mainExamHolder;
    /**
     * Starts as an empty list so it is non-null without intent data; getData replaces it only when
     * the JSON array parses.
     */
    private ArrayList<MPerformance> mPerformances = new ArrayList<>();
    /**
     * ID of the group whose report is requested; set from the intent, then changed only by a
     * spinner pick that differs from it.
     */
    private String selectedGroupID;

    /**
     * Filled in place and never reassigned, because ReportAdapter reads this same instance for its
     * rows and count.
     */
    private final ArrayList<MUserReportModelList> students = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_report_detail);

        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;

        // Must run before initViews, since the spinner and the first request read mPerformances
        // and selectedGroupID.
        getData();

        if (mainExamHolder == null || mPerformances == null) {
            finish();
            return;
        }

        this.initViews();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including after ExamDetailActivity, so the holder's
        // per-student answers are reset first.
        if (mainExamHolder != null)
            mainExamHolder.resetAnswerForStudent();
        super.onResume();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A null result means the "performances" extra was missing or not a parsable
            // MPerformance array.
            MPerformance[] performances = GsonManager.parse(intent.getStringExtra("performances"), MPerformance[].class);

            if (performances != null) {
                mPerformances = new ArrayList<>(Arrays.asList(performances));
                selectedGroupID = intent.getStringExtra("selectedGroupID");
            } else {
                Log.d("performance", intent.getStringExtra("performances"));
                finish();
            }
        }
    }

    @Override
    protected void initViews() {

        showBackButton();
        setTitle(mainExamHolder.exam.title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ReportAdapter());

        Spinner spinner = findViewById(R.id.groupSpinner);

        // Names are added in mPerformances order, so spinner position i always refers to
        // mPerformances.get(i).
        ArrayList<String> array = new ArrayList<>();
        for(MPerformance performance: mPerformances){
            array.add(performance.groupName);
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);

        // Preselects the intent's group; if no groupID matches, the spinner stays at its default
        // position 0.
        for(int i=0; i<mPerformances.size();i++){
            if(mPerformances.get(i).groupID.equals(selectedGroupID)){
                spinner.setSelection(i);
                break;
            }
        }

        // The listener is attached after setSelection, and the ID check below skips the callback
        // for the group already loaded by the explicit loadData call at the end.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // If the intent's group was not found, the first callback reports position 0 with
                // a different ID. selectedGroupID then takes group 0's ID and a second load runs
                // for it.
                if(!selectedGroupID.equals(mPerformances.get(i).groupID)){
                    selectedGroupID = mPerformances.get(i).groupID;
                    loadData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        loadData();
    }

    /**
     * Each call shows a progress dialog and asks for the report of the holder's exam in
     * selectedGroupID. The error view's retry calls this method again.
     */
    private void loadData() {
        showProgressDialog(false);

        TeacherAPI.getExamPerformanceReport(mainExamHolder.exam.id, selectedGroupID, new OnUserReportModelListResultListener() {
            @Override
            public void onGetData(MUserReportModelListResult result) {
                // Clearing before addAll keeps only the newly loaded group's students in the list.
                students.clear();
                students.addAll(result.userReportModelLists);
                adapter.notifyDataSetChanged();
                dismissProgressDialog();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * The holder performs the request and reports only success or failure. ExamDetailActivity is
     * started without extras once the fetch succeeds.
     */
    private void loadStudentPerformance(MUserReportModelList userReportModel) {
        showProgressDialog(false);
        mainExamHolder.getStudentPerformance(userReportModel, new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean success) {
                dismissProgressDialog();
                if (success) {
                    startActivity(new Intent(TeacherExamReportDetailActivity.this, ExamDetailActivity.class));
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
                }
            }
        });
    }

    /**
     * Binds rows straight from the activity's students list, so loadData's notifyDataSetChanged is
     * what refreshes it.
     */
    private class ReportAdapter extends RecyclerView.Adapter {

        /**
         * Both row colors are read from the same theme attribute when the adapter is built in
         * initViews. onBindViewHolder still alternates them by position.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        public class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Kept so onClick acts on the student of the current bind, since holders are recycled
             * across rows.
             */
            private MUserReportModelList userReportModel;

            private final LinearLayout layName;
            private final LinearLayout layCorrect;
            private final LinearLayout layWrong;
            private final LinearLayout laySuccess;
            private final LinearLayout layEmpty;

            private final TextView nameTextView;
            private final TextView correctCountTextView;
            private final TextView wrongCountTextView;
            private final TextView emptyCountTextView;
            private final TextView successTextView;

            public ReportViewHolder(View itemView) {
                super(itemView);

                layName = itemView.findViewById(R.id.layName);
                layCorrect = itemView.findViewById(R.id.layCorrect);
                layWrong = itemView.findViewById(R.id.layWrong);
                layEmpty = itemView.findViewById(R.id.layEmpty);

                nameTextView = itemView.findViewById(R.id.nameTextView);
                correctCountTextView = itemView.findViewById(R.id.correctCountTextView);
                wrongCountTextView = itemView.findViewById(R.id.wrongCountTextView);
                laySuccess = itemView.findViewById(R.id.laySuccess);
                emptyCountTextView = itemView.findViewById(R.id.emptyCountTextView);
                successTextView = itemView.findViewById(R.id.successTextView);

                itemView.setOnClickListener(this);
            }

            private void updateView(MUserReportModelList userReportModel, int color) {
                this.userReportModel = userReportModel;

                layName.setBackgroundColor(color);
                layCorrect.setBackgroundColor(color);
                layWrong.setBackgroundColor(color);
                layEmpty.setBackgroundColor(color);

                nameTextView.setText(userReportModel.user.getUserFullName());

                correctCountTextView.setText(String.valueOf(userReportModel.applicationUser.perfCorrect));
                wrongCountTextView.setText(String.valueOf(userReportModel.applicationUser.perfWrong));
                emptyCountTextView.setText(String.valueOf(userReportModel.applicationUser.perfEmpty));

                // Zero correct, wrong and empty counts are shown as dashes rather than zeros.
                if (userReportModel.applicationUser.perfCorrect == 0 && userReportModel.applicationUser.perfWrong == 0 &&
                        userReportModel.applicationUser.perfEmpty == 0) {
                    correctCountTextView.setText("-");
                    wrongCountTextView.setText("-");
                    emptyCountTextView.setText("-");
                }

                // A zero success score shows "-" on the blank color only when all three counts are
                // also zero. For counts 0/3/1 it shows "%0" with the score color.
                if (userReportModel.applicationUser.perfSuccess == 0.0) {
                    successTextView.setText("-");
                    laySuccess.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorExamBlankText));

                    if (!(userReportModel.applicationUser.perfCorrect == 0 && userReportModel.applicationUser.perfWrong == 0 &&
                            userReportModel.applicationUser.perfEmpty == 0)) {

                        successTextView.setText("%" + String.format("%.0f", userReportModel.applicationUser.perfSuccess));
                        laySuccess.setBackgroundColor(Utils.getColorByScore(100, userReportModel.applicationUser.perfSuccess));
                    }
                } else {
                    // "%.0f" rounds to a whole percent, so 72.4 shows "%72". The background comes
                    // from Utils.getColorByScore with 100 as the maximum.
                    successTextView.setText("%" + String.format("%.0f", userReportModel.applicationUser.perfSuccess));
                    laySuccess.setBackgroundColor(Utils.getColorByScore(100, userReportModel.applicationUser.perfSuccess));
                }
            }

            @Override
            public void onClick(View v) {
                // Only students whose attempt is marked finished open the detail screen; taps on
                // other rows do nothing.
                if (userReportModel.applicationUser.isFinished)
                    loadStudentPerformance(userReportModel);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_teacher_exam_student_report_item, parent, false));
        }

        /**
         * Even positions get lightColor and odd positions get darkColor.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ReportViewHolder) holder).updateView(students.get(position), (position % 2 == 0 ? lightColor : darkColor));
        }

        @Override
        public int getItemCount() {
            return students.size();
        }
    }

}
