/*
 * Shows one group's competency report for a subject as a pie chart of student counts by level and
 * a list of students with their competency codes. The subject ID and the group, serialized with
 * Gson, arrive in the arguments and are parsed back in onCreate. The root view is built once and
 * then reused, and building it registers the "teacherReportFilterDidChange" receiver and starts
 * the first request. A broadcast with a different subject ID reloads the data only while the
 * fragment is visible. Each successful load replaces the list, copies five counts into the group
 * object and redraws the chart.
 */
package com.velmevex.sebit.Controller.Teacher.Report.StudentSufficient;

import android.content.BroadcastReceiver;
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

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.TeacherReportPieChart;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetency;
import com.velmevex.sebit.Model.Teacher.Report.MSingleGroupCompetencyReportResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSingleGroupCompetencyReportResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherReportStudentSufficientLevelDetailFragment extends BaseFragment {

    /**
     * This public list backs the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference throughout.
     */
    public ArrayList<MSingleGroupCompetencyReportResult.MUserCompetency> userCompetencies = new ArrayList<>();

    private ReportAdapter adapter;
    /**
     * The group is parsed from the arguments, and its count fields are overwritten after every
     * successful load. The chart is redrawn from this same object.
     */
    private MGroupCompetency mGroupCompetency;
    private String subjectID;
    private TeacherReportPieChart teacherReportPieChart;

    /**
     * A Bundle cannot hold the group object directly, so it travels as a JSON string. The parse in
     * onCreate yields a separate object from the caller's instance.
     */
    public static TeacherReportStudentSufficientLevelDetailFragment newInstance(String subjectID, MGroupCompetency mGroupCompetency) {
        TeacherReportStudentSufficientLevelDetailFragment fragment = new TeacherReportStudentSufficientLevelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectID", subjectID);
        bundle.putString("mGroupCompetency", GsonManager.manager().toJson(mGroupCompetency));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both the group and the subject ID stay null.
        if (getArguments() != null) {
            this.mGroupCompetency = GsonManager.parse(getArguments().getString("mGroupCompetency"), MGroupCompetency.class);
            this.subjectID = getArguments().getString("subjectID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (this.rootView == null) {
            // Only the first onCreateView call inflates. Later calls return the same view, so
            // registration and the first load happen once per instance.
            this.rootView = inflater.inflate(R.layout.fragment_teacher_report_student_sufficient_level_detail, container, false);
            this.registerBroadcast();
            this.initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreateView. Because it runs in onDestroy rather
        // than onDestroyView, the receiver stays registered while the view is detached and the
        // fragment still exists.
        this.unregisterBroadcast();
        super.onDestroy();
    }

    private void initViews() {
        this.teacherReportPieChart = rootView.findViewById(R.id.teacherReportPieChart);
        // The chart first draws with the counts carried in the arguments, before the request
        // returns.
        this.teacherReportPieChart.updateView(this.mGroupCompetency);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter must be assigned before loadData runs, because the success callback calls
        // notifyDataSetChanged on it.
        recyclerView.setAdapter(this.adapter = new ReportAdapter());
        this.loadData();
    }

    /**
     * The receiver acts only when no subject is set yet or the incoming ID differs from the
     * current one. It stores the new ID even when the fragment is hidden, so a hidden fragment
     * skips the request now and uses that ID on its next load, such as a retry.
     */
    private final BroadcastReceiver filterDidChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String subjectID = intent.getStringExtra("subjectID");
            if (TeacherReportStudentSufficientLevelDetailFragment.this.subjectID == null || !subjectID.equals(TeacherReportStudentSufficientLevelDetailFragment.this.subjectID)) {
                TeacherReportStudentSufficientLevelDetailFragment.this.subjectID = subjectID;
                // isVisible is false while the fragment is hidden or detached, so no request runs
                // in that state.
                if (TeacherReportStudentSufficientLevelDetailFragment.this.isVisible()) {
                    TeacherReportStudentSufficientLevelDetailFragment.this.loadData();
                }
            }
        }
    };

    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), this.filterDidChangeReceiver, "teacherReportFilterDidChange");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(this.filterDidChangeReceiver);
    }

    /**
     * The request uses the current subjectID and the group's id. Each call shows the in-page
     * progress view, and both callbacks dismiss it.
     */
    private void loadData() {
        this.showInPageProgressView();
        TeacherAPI.getSingleGroupsCompetencyReport(this.subjectID, this.mGroupCompetency.group.id, new OnSingleGroupCompetencyReportResultListener() {
            @Override
            public void onGetData(MSingleGroupCompetencyReportResult reportResult) {
                TeacherReportStudentSufficientLevelDetailFragment.this.dismissInPageProgressView();

                TeacherReportStudentSufficientLevelDetailFragment.this.userCompetencies.clear();
                TeacherReportStudentSufficientLevelDetailFragment.this.userCompetencies.addAll(reportResult.userCompetencies);
                TeacherReportStudentSufficientLevelDetailFragment.this.adapter.notifyDataSetChanged();

                // Copies the five level counts from the report into the shared group so the redraw
                // below uses fresh numbers. For example, a report with 3 upper and 2 not-started
                // students changes those two slices.
                TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency.subBaseStudentCount = reportResult.subBaseStudentCount;
                TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency.competenceStudentCount = reportResult.competenceStudentCount;
                TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency.basisStudentCount = reportResult.basisStudentCount;
                TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency.upperStudentCount = reportResult.upperStudentCount;
                TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency.notStartedStudentCount = reportResult.notStartedStudentCount;

                TeacherReportStudentSufficientLevelDetailFragment.this.teacherReportPieChart.updateView(TeacherReportStudentSufficientLevelDetailFragment.this.mGroupCompetency);

            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                TeacherReportStudentSufficientLevelDetailFragment.this.dismissInPageProgressView();
                // On failure an error view offers a retry, which runs the same request again with
                // whatever subjectID is current at that moment.
                TeacherReportStudentSufficientLevelDetailFragment.this.showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        TeacherReportStudentSufficientLevelDetailFragment.this.loadData();
                    }
                });
            }
        });
    }

    /**
     * This is a raw adapter, so onBindViewHolder casts the holder back to ReportViewHolder.
     */
    private class ReportAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(TeacherReportStudentSufficientLevelDetailFragment.this.getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(TeacherReportStudentSufficientLevelDetailFragment.this.getContext(), R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_student_sufficient_single_group_report_item, parent, false));
        }

        /**
         * Picks a row color by position parity: even positions such as 0 use lightColor and odd
         * positions such as 1 use darkColor. The same color fills both the name cell and the
         * competency cell.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ReportViewHolder) holder).updateView(TeacherReportStudentSufficientLevelDetailFragment.this.userCompetencies.get(position), position % 2 == 0 ? this.lightColor : this.darkColor);
        }

        @Override
        public int getItemCount() {
            return TeacherReportStudentSufficientLevelDetailFragment.this.userCompetencies.size();
        }

        private class ReportViewHolder extends RecyclerView.ViewHolder {
            private final TextView userNameTextView;
            private final TextView userCompetencyTextView;
            private final View layName;
            private final View layCompetency;

            public ReportViewHolder(@NonNull View itemView) {
                super(itemView);
                this.userNameTextView = itemView.findViewById(R.id.userNameTextView);
                this.userCompetencyTextView = itemView.findViewById(R.id.userCompetencyTextView);
                this.layName = itemView.findViewById(R.id.layName);
                this.layCompetency = itemView.findViewById(R.id.layCompetency);
            }

            /**
             * The "NS" code displays as empty text but still gets its own background, and every
             * other code is shown as it is. Codes outside the switch cases set no background here.
             */
            private void updateView(MSingleGroupCompetencyReportResult.MUserCompetency userCompetency, int color) {
                this.userNameTextView.setText(userCompetency.getFullName());
                this.userCompetencyTextView.setText(userCompetency.userCompetency.equals("NS") ? "" : userCompetency.userCompetency);

                this.layCompetency.setBackgroundColor(color);
                this.layName.setBackgroundColor(color);

                switch (userCompetency.userCompetency) {
                    case "NS":
                        this.userCompetencyTextView.setBackgroundResource(R.drawable.competency_bg_ns);
                        break;
                    case "T":
                        this.userCompetencyTextView.setBackgroundResource(R.drawable.competency_bg_t);
                        break;
                    case "TA":
                        this.userCompetencyTextView.setBackgroundResource(R.drawable.competency_bg_ta);
                        break;
                    case "Y":
                        this.userCompetencyTextView.setBackgroundResource(R.drawable.competency_bg_y);
                        break;
                    case "i":
                    case "İ":
                    case "I":
                        this.userCompetencyTextView.setBackgroundResource(R.drawable.competency_bg_i);
                        break;
                }

            }

        }

    }

}
