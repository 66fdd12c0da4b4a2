/*
 * Shows a lesson-based trial exam report as one row per group, led by a whole-school row, with
 * each row drawn as a bar split into four percentage segments. On start it chains four requests,
 * each begun from the previous one's success: seen trial exams, an exam package, a course, then
 * the report. The first result of each step becomes the default filter. The three selections live
 * in fields read by updateInfoText and the filter dialog, and onFilter replaces all three and
 * reruns only the report request. A failed step shows an error view whose retry repeats just that
 * step.
 */
package com.velmevex.sebit.Controller.Teacher.Report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.Exam.MExamNameTypeList;
import com.velmevex.sebit.Model.Teacher.Exam.MSeenExamListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetency;
import com.velmevex.sebit.Model.Teacher.Report.MGroupReportPointType;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSeenExamListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTrialExamLessonBasedReportResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class TeacherTrialCourseReportActivity extends BaseActivity implements View.OnClickListener, TeacherTrialExamReportFilterDialog.TeacherTrialExamReportFilterDialogListener {
    /**
     * Rows for the adapter: the synthetic totals row followed by the server's groups. The list is
     * cleared and refilled in place, so the adapter keeps reading the same object.
     */
    private final ArrayList<MGroupCompetency> competencies = new ArrayList<>();
    private TextView filterInfoTextView;
    /**
     * Current filter selection. These three fields are set step by step by the loading chain or
     * all at once by onFilter, and updateInfoText dereferences each of them.
     */
    private MExamNameTypeList examNameTypeList;
    private MSectionCourse examPackage;
    private MSectionCourse examCourse;
    private ReportAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_trial_course_report);
        initViews();

    }

    @Override
    protected void initViews() {
        showBackButton();
        filterInfoTextView = findViewById(R.id.filterInfoTextView);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReportAdapter();
        recyclerView.setAdapter(adapter);

        // A tap anywhere on the info bar goes to onClick, which opens the filter dialog.
        findViewById(R.id.layInfoBar).setOnClickListener(this);

        loadTrialExams();
    }

    private void loadTrialExams() {
        showProgressDialog(false);
        CacheManager.getManager().getSeenTrialExams(new OnSeenExamListResultListener() {
            @Override
            public void onGetData(MSeenExamListResult result) {
                // The first seen exam becomes the initial filter. get(0) throws on an empty list,
                // and only onFail leads to the error view.
                examNameTypeList = result.examNameTypeLists.get(0);
                loadExamPackage();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Retry reruns only this step; the later steps then follow from its success as
                // before.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> {
                    loadTrialExams();
                });
            }
        });
    }

    private void loadExamPackage() {
        showProgressDialog(false);
        CacheManager.getManager().getExamPackage(examNameTypeList.examPackageType,
                examNameTypeList.examType,
                new OnSectionCourseResultListener() {
                    @Override
                    public void onGetData(MSectionCourseResult result) {
                        // The package is looked up by the chosen exam's package type and exam
                        // type, and the first one returned is taken.
                        examPackage = result.sectionCourse.get(0);
                        loadExamCourse();
                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> {
                            loadExamPackage();
                        });
                    }
                });
    }

    private void loadExamCourse() {
        showProgressDialog(false);
        CacheManager.getManager().getExamCourse(examPackage.id,
                new OnSectionCourseResultListener() {
                    @Override
                    public void onGetData(MSectionCourseResult result) {
                        // The course request needs the package id, so it can only start once
                        // examPackage has been set by the previous step.
                        examCourse = result.sectionCourse.get(0);
                        loadExamReport();
                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> {
                            loadExamCourse();
                        });
                    }
                });
    }

    private void loadExamReport() {
        showProgressDialog(false);
        // The label is refreshed before the request is sent, so it names the new filters while the
        // report is still loading.
        updateInfoText();
        TeacherAPI.getLessonBasedTrialExamReport(examCourse.id,
                examNameTypeList.examPackageType,
                examNameTypeList.parentID,
                new OnTrialExamLessonBasedReportResultListener() {
                    @Override
                    public void onGetData(MGroupReportPointType data) {
                        // The progress dialog is dismissed here, on success of the final request.
                        dismissProgressDialog();

                        // The whole-school row copies the four totals from the response. It has no
                        // group set, so the row view falls back to its name.
                        final MGroupCompetency mainGroup = new MGroupCompetency();
                        mainGroup.name = "Okul\nGeneli";
                        mainGroup.basisPercentage = data.basisPercentage;
                        mainGroup.competencePercentage = data.competencePercentage;
                        mainGroup.subBasePercentage = data.subBasePercentage;
                        mainGroup.upperPercentage = data.upperPercentage;

                        // Okul geneli satırı grupların önüne ekleniyor
                        competencies.clear();
                        // When groupCompetencies is null the list stays empty, so not even the
                        // whole-school row is shown.
                        if (data.groupCompetencies != null) {
                            competencies.add(mainGroup);
                            competencies.addAll(data.groupCompetencies);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> {
                            loadExamReport();
                        });
                    }
                });
    }

    /**
     * Joins the exam name, the package's course name and the course name into the filter line. It
     * may only run once all three fields are set.
     */
    private void updateInfoText() {
        filterInfoTextView.setText(examNameTypeList.name + ", " +
                examPackage.getCourseName() + ", " +
                examCourse.name + " filtrelerine göre listeleniyor.");
    }

    @Override
    public void onClick(View v) {
        // Passes the current selections so the dialog can start from them; this activity, as
        // listener, receives the result in onFilter.
        TeacherTrialExamReportFilterDialog.show(this, examNameTypeList, examPackage, examCourse, this);
    }

    @Override
    public void onFilter(MExamNameTypeList examNameTypeList, MSectionCourse examPackage, MSectionCourse examCourse) {
        // The dialog supplies exam, package and course together, so the earlier loading steps are
        // skipped and only the report is requested again.
        this.examNameTypeList = examNameTypeList;
        this.examPackage = examPackage;
        this.examCourse = examCourse;
        loadExamReport();
        updateInfoText();
    }

    @Override
    public void onFilter(MExamNameTypeList examNameTypeList, MListGuidanceParametersResult.MPointType pointType, MSharedGroup sharedGroup) {
        //NOP
    }

    /**
     * Draws one bar row per entry in competencies, in list order, so the whole-school row comes
     * first.
     */
    private class ReportAdapter
            extends RecyclerView.Adapter {
        private final int darkColor = ContextCompat.getColor(TeacherTrialCourseReportActivity.this, R.color.colorListItemDark);
        private final int lightColor = ContextCompat.getColor(TeacherTrialCourseReportActivity.this, R.color.colorListItemLight);

        public ReportAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_trial_exam_course_based_report_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ReportViewHolder) holder).updateView(competencies.get(position), position % 2 == 0 ? lightColor : darkColor);
        }

        @Override
        public int getItemCount() {
            return competencies.size();
        }

        private class ReportViewHolder
                extends RecyclerView.ViewHolder {
            private final TextView groupNameTextView;
            private final TextView competencyTATextView;
            private final TextView competencyTTextView;
            private final TextView competencyYTextView;
            private final TextView competencyITextView;
            private final LinearLayout layCompetencyTA;
            private final LinearLayout layCompetencyT;
            private final LinearLayout layCompetencyY;
            private final LinearLayout layCompetencyI;

            public ReportViewHolder(View itemView) {
                super(itemView);
                groupNameTextView = itemView.findViewById(R.id.groupNameTextView);
                competencyTATextView = itemView.findViewById(R.id.competencyTATextView);
                competencyTTextView = itemView.findViewById(R.id.competencyTTextView);
                competencyYTextView = itemView.findViewById(R.id.competencyYTextView);
                competencyITextView = itemView.findViewById(R.id.competencyITextView);

                layCompetencyTA = itemView.findViewById(R.id.layCompetencyTA);
                layCompetencyT = itemView.findViewById(R.id.layCompetencyT);
                layCompetencyY = itemView.findViewById(R.id.layCompetencyY);
                layCompetencyI = itemView.findViewById(R.id.layCompetencyI);
            }

            private void updateView(MGroupCompetency competency, int color) {
                // Group rows take their name from the attached group; the totals row has no group
                // and shows its own name instead.
                if (competency.group != null)
                    groupNameTextView.setText(competency.group.name);
                else
                    groupNameTextView.setText(competency.name);

                if (competency.subBasePercentage > 0) {
                    layCompetencyTA.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, competency.subBasePercentage));
                    // "%.0f" rounds to a whole number, and the percent sign is placed before it.
                    competencyTATextView.setText("%" + String.format("%.0f", competency.subBasePercentage));
                    layCompetencyTA.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a hidden segment takes no width. Visibility
                    // is set on both branches because a recycled holder may carry a hidden segment
                    // from an earlier row.
                    layCompetencyTA.setVisibility(View.GONE);
                }
                if (competency.competencePercentage > 0) {
                    layCompetencyY.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, competency.competencePercentage));
                    competencyYTextView.setText("%" + String.format("%.0f", competency.competencePercentage));
                    layCompetencyY.setVisibility(View.VISIBLE);
                } else {
                    layCompetencyY.setVisibility(View.GONE);
                }

                if (competency.upperPercentage > 0) {
                    layCompetencyI.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, competency.upperPercentage));
                    competencyITextView.setText("%" + String.format("%.0f", competency.upperPercentage));
                    layCompetencyI.setVisibility(View.VISIBLE);
                } else {
                    layCompetencyI.setVisibility(View.GONE);
                }

                // The on-screen order of the segments comes from the row layout, not from the
                // order in which they are updated here.
                if (competency.basisPercentage > 0) {
                    layCompetencyT.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, competency.basisPercentage));
                    competencyTTextView.setText("%" + String.format("%.0f", competency.basisPercentage));
                    layCompetencyT.setVisibility(View.VISIBLE);
                } else {
                    layCompetencyT.setVisibility(View.GONE);
                }
            }
        }
    }
}
