/*
 * Lists students' point-based trial exam results for a teacher and opens a detail page for the
 * tapped student. When the view is first built, a chain of cached lookups runs in a fixed order:
 * seen trial exams, then point types for the chosen exam's package and type, then shared groups.
 * Each step takes the first item and starts the next, and only then is the report requested, since
 * it needs all three ids. Tapping the info bar opens a filter dialog with the current choices, and
 * its callback replaces them and repeats just the report request.
 */
package com.velmevex.sebit.Controller.Teacher.Report.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Teacher.Report.TeacherTrialExamReportFilterDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.Exam.MExamNameTypeList;
import com.velmevex.sebit.Model.Teacher.Exam.MExamTrailExamReportUser;
import com.velmevex.sebit.Model.Teacher.Exam.MExamTrailExamReportUserListResult;
import com.velmevex.sebit.Model.Teacher.Exam.MSeenExamListResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnExamTrailExamReportUserListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSeenExamListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherTrialPointReportStudentListFragment extends BaseFragment implements View.OnClickListener, TeacherTrialExamReportFilterDialog.TeacherTrialExamReportFilterDialogListener {

    public static TeacherTrialPointReportStudentListFragment newInstance() {
        TeacherTrialPointReportStudentListFragment fragment = new TeacherTrialPointReportStudentListFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private ReportAdapter adapter;
    private TextView filterInfoTextView;
    /**
     * These selections start null and are set by the load chain or by onFilter; updateFilterText
     * reads all three and is called only from the report callbacks, after all have been set.
     */
    private MExamNameTypeList examNameTypeList;
    private MListGuidanceParametersResult.MPointType pointType;
    private MSharedGroup sharedGroup;

    /**
     * The list is final and is cleared and refilled in place, because ReportAdapter reads it
     * directly for its count and rows.
     */
    private final ArrayList<MExamTrailExamReportUser> examTrailExamReportUsers = new ArrayList<>();

    public TeacherTrialPointReportStudentListFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_trial_point_report_student_list, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        filterInfoTextView = rootView.findViewById(R.id.filterInfoTextView);

        // The whole info bar, not only its text, opens the filter dialog through onClick.
        rootView.findViewById(R.id.layInfoBar).setOnClickListener(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ReportAdapter());

        // Loading starts inside the once-only view creation, so it runs when the view is first
        // built and not when a cached rootView is returned.
        loadTrialExams();
    }

    @Override
    public void onClick(View v) {
        TeacherTrialExamReportFilterDialog.show(getBaseActivity(), examNameTypeList, pointType, sharedGroup, this);
    }

    /**
     * This is the first step of the chain, and every retry button in the chain calls it, so a
     * failure at a later step restarts from the seen exams rather than from the failed step.
     */
    private void loadTrialExams() {
        showInPageProgressView();
        hideErrorView();
        CacheManager.getManager().getSeenTrialExams(new OnSeenExamListResultListener() {
            @Override
            public void onGetData(MSeenExamListResult result) {
                dismissInPageProgressView();
                // The first exam becomes the default selection; another can be picked through the
                // filter dialog.
                examNameTypeList = result.examNameTypeLists.get(0);
                loadPointTypeNames();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                // noItemFound is shown as an empty state with an info message and no retry; other
                // status codes show an error view whose retry reruns this method.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showInfoView("Henüz raporlanacak deneme sınavı bulunmamaktadır.");
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadTrialExams();
                        }
                    });
                }
            }
        });
    }
    

    private void loadPointTypeNames() {
        // The point types depend on the selected exam's package type and exam type, which is why
        // this step waits for the exam list.
        CacheManager.getManager().getPointTypeByPointName(examNameTypeList.examPackageType, examNameTypeList.examType, new OnPointTypeListResultListener() {
                    @Override
                    public void onGetData(MPointTypeListResult result) {
                        pointType = result.pointTypes.get(0);
                        loadSharedGroup();
                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                            @Override
                            public void tryAgain() {
                                loadTrialExams();
                            }
                        });
                    }
                });
    }

    private void loadSharedGroup() {
        // The group is loaded last, so the report call that follows has the exam, point type and
        // group ids all set.
        CacheManager.getManager().getSharedGroups(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> result) {
                sharedGroup = result.get(0);
                loadPointBasedTrialExamReport();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadTrialExams();
                    }
                });
            }
        });
    }

    /**
     * This runs at the end of the initial chain and from onFilter; it clears any earlier error
     * view and shows progress, which both callbacks dismiss.
     */
    private void loadPointBasedTrialExamReport() {
        hideErrorView();
        showInPageProgressView();
        TeacherAPI.getPointBasedTrialExamReport(pointType.id, examNameTypeList.parentID, examNameTypeList.examType, examNameTypeList.examPackageType, sharedGroup.id, new OnExamTrailExamReportUserListResultListener() {
            @Override
            public void onGetData(MExamTrailExamReportUserListResult result) {
                // Rows are replaced, not appended, so switching filters does not mix students from
                // two reports.
                examTrailExamReportUsers.clear();
                examTrailExamReportUsers.addAll(result.examTrailExamReportUsers);
                // The result carries one past-exam participant count for the whole report; copying
                // it onto each user lets the detail fragment, which receives a single user, show
                // it.
                for (MExamTrailExamReportUser index: examTrailExamReportUsers) {
                    index.countByPastExamData = result.countByPastExamData;
                }
                dismissInPageProgressView();
                adapter.notifyDataSetChanged();
                // The filter text is refreshed after the data so it names the selections the rows
                // belong to; on failure it is refreshed as well, naming the filters that gave no
                // rows.
                updateFilterText();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                updateFilterText();
                if (statusCode == HTTPStatusCode.noItemFound) {
                    // The previous filter's rows go, so the info view shows alone.
                    examTrailExamReportUsers.clear();
                    adapter.notifyDataSetChanged();
                    showInfoView(R.id.subContainer, "Veri bulunmamaktadır.");
                } else {
                    // Retry restarts the chain from loadTrialExams, which resets every selection
                    // to the first item and drops choices made in the dialog.
                    showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadTrialExams();
                        }
                    });
                }
            }
        });
    }

    /**
     * Joins the exam, point type and group names with commas ahead of a fixed Turkish suffix.
     */
    private void updateFilterText() {
        filterInfoTextView.setText(examNameTypeList.name + ", " + pointType.name + ", " + sharedGroup.name + " filtrelerine göre listeleniyor.");
    }

    @Override
    public void onFilter(MExamNameTypeList examNameTypeList, MListGuidanceParametersResult.MPointType pointType, MSharedGroup sharedGroup) {
        this.examNameTypeList = examNameTypeList;
        this.pointType = pointType;
        this.sharedGroup = sharedGroup;
        loadPointBasedTrialExamReport();
    }

    @Override
    public void onFilter(MExamNameTypeList examNameTypeList, MSectionCourse examPackage, MSectionCourse examCourse) {

    }

    private class ReportAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_trial_point_report_student_item, parent, false));
        }

        /**
         * Rows alternate by position parity: positions 0, 2 and 4 get lightColor, and 1, 3 and 5
         * get darkColor.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ReportViewHolder) holder).updateView(examTrailExamReportUsers.get(position), position % 2 == 0 ? lightColor : darkColor);
        }

        @Override
        public int getItemCount() {
            return examTrailExamReportUsers.size();
        }

        private class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final View layName, layPoint, layDetail;
            private final TextView pointTextView, userNameTextView;
            /**
             * The holder's user is replaced on each bind, so a recycled row opens the student it
             * currently shows.
             */
            private MExamTrailExamReportUser mExamTrailExamReportUser;

            public ReportViewHolder(@NonNull View itemView) {
                super(itemView);
                layName = itemView.findViewById(R.id.layName);
                layPoint = itemView.findViewById(R.id.layPoint);
                layDetail = itemView.findViewById(R.id.layDetail);
                pointTextView = itemView.findViewById(R.id.pointTextView);
                userNameTextView = itemView.findViewById(R.id.userNameTextView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The null check skips navigation when no BaseActivity is available.
                BaseActivity baseActivity = getBaseActivity();
                if (baseActivity != null) {
                    baseActivity.navigateToFragment(TeacherTrialPointReportStudentDetailFragment.newInstance(mExamTrailExamReportUser), TeacherTrialPointReportStudentDetailFragment.class.getSimpleName());
                }
            }

            private void updateView(MExamTrailExamReportUser mExamTrailExamReportUser, int color) {
                this.mExamTrailExamReportUser = mExamTrailExamReportUser;
                layName.setBackgroundColor(color);
                layPoint.setBackgroundColor(color);
                layDetail.setBackgroundColor(color);
                userNameTextView.setText(mExamTrailExamReportUser.username);
                // This uses the same five-decimal, default-locale format as the detail page, so
                // the score reads the same in both places.
                pointTextView.setText(String.format("%.5f", mExamTrailExamReportUser.point));
            }
        }
    }
}
