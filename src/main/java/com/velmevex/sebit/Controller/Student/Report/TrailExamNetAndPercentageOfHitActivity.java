/*
 * Shows a student's per-course results for one exam: a header, then a list that mixes course-name
 * headings with section-course rows showing question counts and the net score. The exam arrives as
 * JSON in the intent written by show and is parsed in getIntentData. Its typeID picks the ExamType
 * that is sent to ExamAPI together with examID and studentID. The response is flattened into
 * items, where String entries become headings and MSectionCourse entries become rows. Tapping a
 * row opens the detail activity with the same exam and that course. A failed load shows an error
 * view, and its retry calls loadData again.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MTrailExamDetailResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamDetailResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class TrailExamNetAndPercentageOfHitActivity extends BaseActivity implements ErrorView.OnTryAgainListener {

    /**
     * Mixed list in which a String is a section heading and an MSectionCourse is a result row.
     * getItemViewType and onBindViewHolder both dispatch on these two runtime types, so adding
     * another type needs changes in both.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Stays an empty string when the extra is absent, and is passed to the API as it is.
     */
    private String studentID = "";
    /**
     * Stays null until parsed. A null value makes getIntentData finish the activity.
     */
    private MCommonExamApplication examApplication;
    private ResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_exam_net_and_percentage_of_hit);
        showBackButton();

        // getIntentData must come first, because initViews and loadData both read examApplication.
        getIntentData();
        initViews();
        loadData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A parse failure is reported to Crashlytics and leaves examApplication null, which the
        // check below handles.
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
            // finish only schedules the activity to close, so the error toast on the next line is
            // still shown.
            finish();
            ToastManager.show("Bir hata meydana geldi. Hata Kodu 112", ToastType.ERROR);
        }
    }

    @Override
    protected void initViews() {
        CommonExamHeaderView commonExamHeaderView = findViewById(R.id.commonExamHeaderView);
        commonExamHeaderView.update(examApplication);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ResultAdapter());
    }

    private void loadData() {
        // Starts as null, so if getByValue throws, the method falls through to the early return
        // below.
        ExamType examType = null;
        try {
            examType = ExamType.getByValue(examApplication.typeID);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Without a usable exam type no request is made and no progress dialog appears, so the
        // list stays empty.
        if (examType == null || examType == ExamType.NONE)
            return;


        showProgressDialog(false);
        ExamAPI.getStudentExamDetail(examApplication.examID, examType.toString(), studentID, new OnTrailExamDetailResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // noItemFound shows a message with code 0 and no retry listener. Any other failure
                // passes the HTTP status value and this activity as the listener, so tryAgain
                // reruns loadData.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Kayıt bulunamadı.", 0, null);
                } else {
                    showErrorView("Bir hata meydana geldi.", statusCode.getValue(), TrailExamNetAndPercentageOfHitActivity.this);
                }
            }

            @Override
            public void onGetData(MTrailExamDetailResult result) {
                dismissProgressDialog();
                items.clear();
                // A single top-level section is unwrapped: its children become the headings, each
                // followed by its own children. For example, one root with children A(a1,a2) and
                // B(b1) gives [A, a1, a2, B, b1]. With two roots R1(x) and R2(y), the roots
                // themselves are the headings: [R1, x, R2, y].
                if (result.sectionCourses.size() == 1) {
                    for (MSectionCourse sectionCourse : result.sectionCourses.get(0).childSectionCourseList) {
                        items.add(sectionCourse.getCourseName());
                        items.addAll(sectionCourse.childSectionCourseList);
                    }
                } else {
                    for (MSectionCourse sectionCourse : result.sectionCourses) {
                        items.add(sectionCourse.getCourseName());
                        items.addAll(sectionCourse.childSectionCourseList);
                    }
                }
                // The whole list was rebuilt, so a full refresh is used instead of item-level
                // notifications.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void tryAgain() {
        loadData();
    }

    /**
     * Starts this screen with the exam serialised to JSON by the same Gson manager that
     * getIntentData parses with. The extra keys here must match the ones read there.
     */
    public static void show(Context context, MCommonExamApplication examApplication, String studentID) {
        Intent intent = new Intent(context, TrailExamNetAndPercentageOfHitActivity.class);
        intent.putExtra("examApplication", GsonManager.manager().toJson(examApplication));
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    private class ResultAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 1 means a heading and any other value means a result row; this must agree with
            // getItemViewType.
            if (viewType == 1) {
                return new ResultSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_net_and_perc_section, parent, false));
            } else {
                return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_net_and_perc_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder class matches the item type, because getItemViewType chose the layout
            // from the same position.
            if (holder instanceof ResultSectionViewHolder) {
                ((ResultSectionViewHolder) holder).updateView((String) items.get(position));
            } else {
                ((ResultViewHolder) holder).updateView((MSectionCourse) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof String) return 1;
            else return 2;
        }

        private class ResultSectionViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleTextView;

            public ResultSectionViewHolder(@NonNull View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(String title) {
                titleTextView.setText(title);
            }
        }

        /**
         * Result row that keeps the bound course so that a tap can open its detail screen.
         */
        private class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView titleTextView;
            private final TextView totalQuestionCountTextView;
            private final TextView correctQuestionCountTextView;
            private final TextView wrongQuestionCountTextView;
            private final TextView emptyQuestionCountTextView;
            private final TextView netCountTextView;
            /**
             * Replaced on every updateView, so a recycled row opens the course it currently shows,
             * not the one it was first bound to.
             */
            private MSectionCourse sectionCourse;

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                totalQuestionCountTextView = itemView.findViewById(R.id.totalQuestionCountTextView);
                correctQuestionCountTextView = itemView.findViewById(R.id.correctQuestionCountTextView);
                wrongQuestionCountTextView = itemView.findViewById(R.id.wrongQuestionCountTextView);
                emptyQuestionCountTextView = itemView.findViewById(R.id.emptyQuestionCountTextView);
                netCountTextView = itemView.findViewById(R.id.netCountTextView);
                itemView.setOnClickListener(this);
            }

            private void updateView(MSectionCourse sectionCourse) {
                this.sectionCourse = sectionCourse;

                if (sectionCourse != null) {
                    titleTextView.setText(sectionCourse.getCourseName());
                    totalQuestionCountTextView.setText(String.valueOf(sectionCourse.questionCount));
                    correctQuestionCountTextView.setText(String.valueOf(sectionCourse.correctCount));
                    wrongQuestionCountTextView.setText(String.valueOf(sectionCourse.wrongCount));
                    emptyQuestionCountTextView.setText(String.valueOf(sectionCourse.getEmptyQuestionCount()));

                    // The net comes from Utils.calculateNet using only the correct and wrong
                    // counts. It is formatted to two decimals with '.' turned into ','; for
                    // example, 12.5 becomes "12.50" and then "12,50".
                    float net = Utils.calculateNet(sectionCourse.correctCount, sectionCourse.wrongCount);
                    netCountTextView.setText(String.format("%.2f", net).replace(".", ","));
                }
            }

            @Override
            public void onClick(View v) {
                TrailExamNetAndPercentageOfHitDetailActivity.show(TrailExamNetAndPercentageOfHitActivity.this, examApplication, sectionCourse);
            }
        }
    }
}
