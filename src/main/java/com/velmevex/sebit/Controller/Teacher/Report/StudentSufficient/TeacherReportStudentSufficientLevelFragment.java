/*
 * Loads a group competency report for one subject from TeacherAPI and renders it as pie-chart
 * cards, at either the point-type level or the drill-down level. The subject comes from the
 * creation arguments or from a teacherReportFilterDidChange broadcast. Either path ends in
 * loadData, which refills the shared groupReportPointTypes list and refreshes the adapter. The
 * adapter reads that list together with pointTypeID to decide what each position shows. The
 * receiver is registered when the view is first built and unregistered in onDestroy.
 */
package com.velmevex.sebit.Controller.Teacher.Report.StudentSufficient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.GridSpacingItemDecoration;
import com.velmevex.sebit.CustomControl.TeacherReportPieChart;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetency;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetencyReportByPointTypeResult;
import com.velmevex.sebit.Model.Teacher.Report.MGroupReportPointType;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGroupCompetencyReportByPointTypeResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

/**
 * Shows the group competency report as a two-column grid of pie charts. With no pointTypeID there
 * is one card per point type that has competencies, showing that type's first competency. With a
 * pointTypeID there is one card per competency of the first point type returned. Tapping a card
 * drills down one level.
 */
public class TeacherReportStudentSufficientLevelFragment extends BaseFragment {

    /**
     * Set in initViews before registerBroadcast runs, so it is non-null whenever the receiver or a
     * load callback notifies it.
     */
    private ReportAdapter adapter;
    /**
     * Null means no report has been requested yet; initViews and the receiver both test for it.
     */
    private String subjectID = null;
    /**
     * Null selects the point-type level; non-null selects the drill-down and is sent to
     * getAllGroupsCompetencyReport.
     */
    private String pointTypeID;
    /**
     * loadData replaces its contents on each success, and the adapter reads it on every count and
     * bind.
     */
    public ArrayList<MGroupReportPointType> groupReportPointTypes=new ArrayList<>();
    /**
     * Set when the subject changed while the fragment was hidden; onResume consumes it so the
     * reload happens once, when the fragment shows again.
     */
    private boolean loadData=false;

    /**
     * Empty arguments leave subjectID null, so nothing loads until a filter broadcast supplies a
     * subject.
     */
    public static TeacherReportStudentSufficientLevelFragment newInstance() {
        TeacherReportStudentSufficientLevelFragment fragment = new TeacherReportStudentSufficientLevelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by onClick for the drill-down level; the Bundle keys must match the ones read in
     * onCreate.
     */
    public static TeacherReportStudentSufficientLevelFragment newInstance(String subjectID, String pointTypeID) {
        TeacherReportStudentSufficientLevelFragment fragment = new TeacherReportStudentSufficientLevelFragment();
        Bundle args = new Bundle();
        args.putString("pointTypeID", pointTypeID);
        args.putString("subjectID", subjectID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pointTypeID = getArguments().getString("pointTypeID");
            subjectID = getArguments().getString("subjectID");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading so a later onResume does not repeat the same request.
        if(loadData){
            loadData=false;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Setup and registration run only while rootView is null, so a later onCreateView returns
        // the same view without registering the receiver again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_report_student_sufficient_level, container, false);
            initViews();
            registerBroadcast();
        }

        return rootView;
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // spanCount below must stay equal to this column count so the decoration spaces the
        // columns the layout manager creates.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spanCount = 2;
        int spacing = DimentionManager.dpToPx(10);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerView.setAdapter(adapter = new ReportAdapter());
        // Only instances created with a subject load at once; the point-type level waits for the
        // receiver.
        if (subjectID != null) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), filterDidChangeReceiver, "teacherReportFilterDidChange");
    }

    private void unregisterBroadcast() {
        //The receiver must be removed when we are done, otherwise it keeps listening for broadcasts.
        BroadcastManager.unregister(filterDidChangeReceiver);
    }

    /**
     * Reloads the report when the report filter's subject changes.
     */
    private final BroadcastReceiver filterDidChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String subjectID = intent.getStringExtra("subjectID");
            if (TeacherReportStudentSufficientLevelFragment.this.subjectID == null || !subjectID.equals(TeacherReportStudentSufficientLevelFragment.this.subjectID)) {
                TeacherReportStudentSufficientLevelFragment.this.subjectID = subjectID;
                // A visible fragment reloads now; otherwise the old cards are cleared so none are
                // shown for the wrong subject, and the reload is left to onResume.
                if(isVisible()){
                    loadData();
                }else{
                    groupReportPointTypes.clear();
                    adapter.notifyDataSetChanged();
                    loadData=true;
                }
            }

        }
    };

    private void loadData() {
        showInPageProgressView();

        // pointTypeID picks the request: the report grouped by point type, or the report for one
        // point type.
        if (pointTypeID == null) {
            TeacherAPI.getGroupsCompetencyReportByPointType(subjectID, new OnGroupCompetencyReportByPointTypeResultListener() {
                @Override
                public void onGetData(MGroupCompetencyReportByPointTypeResult mGroupCompetencyReportByPointTypeResult) {
                    dismissInPageProgressView();
                    groupReportPointTypes.clear();
                    // A point type without competencies has no card to show.
                    for (MGroupReportPointType pointType : mGroupCompetencyReportByPointTypeResult.groupReportPointTypes) {
                        if (!pointType.groupCompetencies.isEmpty())
                            groupReportPointTypes.add(pointType);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismissInPageProgressView();
                    // Retry calls loadData again with the current subjectID and pointTypeID.
                    TeacherReportStudentSufficientLevelFragment.this.showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            });
        }
        else {
            TeacherAPI.getAllGroupsCompetencyReport(subjectID, pointTypeID, new OnGroupCompetencyReportByPointTypeResultListener() {
                @Override
                public void onGetData(MGroupCompetencyReportByPointTypeResult mGroupCompetencyReportByPointTypeResult) {
                    dismissInPageProgressView();
                    groupReportPointTypes.clear();
                    // No filter here: getItemCount guards an empty list, and binding reads only
                    // the first point type.
                    groupReportPointTypes.addAll(mGroupCompetencyReportByPointTypeResult.groupReportPointTypes);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismissInPageProgressView();
                    TeacherReportStudentSufficientLevelFragment.this.showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            });
        }
    }

    private class ReportAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_student_sufficient_group_report_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Example: at the drill-down level position 3 binds
            // groupReportPointTypes.get(0).groupCompetencies.get(3); point types after the first
            // are never shown.
            if (pointTypeID == null)
                ((ReportViewHolder) holder).updateView(groupReportPointTypes.get(position));
            else
                ((ReportViewHolder) holder).updateView(groupReportPointTypes.get(0).groupCompetencies.get(position));
        }

        @Override
        public int getItemCount() {
            if (pointTypeID == null)
                return groupReportPointTypes.size();
            else {
                // An empty list, as right after the receiver clears it, gives zero items, so
                // onBindViewHolder never reads get(0).
                if(groupReportPointTypes!=null && groupReportPointTypes.size()>0){
                    return groupReportPointTypes.get(0).groupCompetencies.size();
                }
                return 0;
            }

        }

        private class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * The whole item view is this chart, so the item layout's root must be a
             * TeacherReportPieChart or the cast in the constructor fails.
             */
            private final TeacherReportPieChart teacherReportPieChart;
            /**
             * Stored at bind time so onClick knows which competency the card shows; it changes
             * whenever the holder is rebound.
             */
            private MGroupCompetency mGroupCompetency;

            public ReportViewHolder(View itemView) {
                super(itemView);
                this.teacherReportPieChart = (TeacherReportPieChart) itemView;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                BaseActivity baseActivity = TeacherReportStudentSufficientLevelFragment.this.getBaseActivity();
                if (baseActivity == null)
                    return;
                if (pointTypeID == null) {
                    // The shown competency's id becomes the new instance's pointTypeID, and
                    // putting it in the tag gives each drill-down its own tag.
                    baseActivity.navigateToFragment(newInstance(subjectID, mGroupCompetency.id), "TeacherReportStudentSufficientLevelFragment_" + mGroupCompetency.id);
                } else {
                    baseActivity.navigateToFragment(TeacherReportStudentSufficientLevelDetailFragment.newInstance(subjectID, mGroupCompetency), "TeacherReportStudentSufficientLevelDetailFragment" + mGroupCompetency.id);
                }
            }

            private void updateView(MGroupReportPointType mGroupReportPointType) {
                // get(0) relies on loadData keeping only point types whose competency list is not
                // empty.
                this.mGroupCompetency = mGroupReportPointType.groupCompetencies.get(0);
                this.teacherReportPieChart.updateView(this.mGroupCompetency);
            }

            private void updateView(MGroupCompetency mGroupCompetency) {
                this.mGroupCompetency = mGroupCompetency;
                this.teacherReportPieChart.updateView(mGroupCompetency);
            }
        }

    }
}
