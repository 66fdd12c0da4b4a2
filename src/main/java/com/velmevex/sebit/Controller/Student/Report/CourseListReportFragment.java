/*
 * Shows the student's dashboard courses as a two-column grid of graph cards. onCreateView inflates
 * the layout only once, builds the RecyclerView with the inner adapter and then starts a single
 * dashboard request. When the request returns a result that passes isValidForCourse, the shared
 * courses list is replaced and the adapter is told to redraw. The adapter and its view holder read
 * the same courses list that the callback fills, so every change to that list has to be followed
 * by notifyDataSetChanged.
 */
package com.velmevex.sebit.Controller.Student.Report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.GridSpacingItemDecoration;
import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class CourseListReportFragment extends BaseFragment {

    /**
     * Backing list shared by the fragment and the adapter. It is final and is only cleared and
     * refilled, so the adapter never needs a new reference.
     */
    private final ArrayList<MStudentDashboardResult.MDashboardCourse> courses = new ArrayList<>();
    /**
     * Kept as a field so the network callback in loadData can notify it after refilling courses.
     */
    private CourseReportAdapter adapter;

    /**
     * Factory that attaches an empty arguments Bundle, because the fragment needs no input and
     * loads everything itself.
     */
    public static CourseListReportFragment newInstance() {
        CourseListReportFragment fragment = new CourseListReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused whenever the view is requested again, so inflation, view setup and
        // the dashboard request run only the first time. Without this check, every recreation of
        // the view would rebuild the grid and fetch the data again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_list_report, container, false);
            initViews();
            loadData();
        }
        return rootView;
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // The span count 2 must match the first argument of the spacing decoration below, which
        // spaces items by 10 dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DimentionManager.dpToPx(10), true));
        // The adapter is stored in the same expression, and loadData's callback uses it, so
        // initViews must run before loadData.
        recyclerView.setAdapter(adapter = new CourseReportAdapter());
    }

    private void loadData() {
        // The in-page progress view is shown before the request, and each callback dismisses it
        // again.
        showInPageProgressView();
        FrontEndAPI.getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // On failure the list keeps its previous contents, which is empty on the first
                // load, and no error is shown.
                dismissInPageProgressView();
            }

            @Override
            public void onGetData(MStudentDashboardResult result) {
                dismissInPageProgressView();
                // A result that fails isValidForCourse leaves the current list and grid untouched.
                if (result.isValidForCourse()) {
                    // Clearing before addAll replaces the list rather than appending to it, so a
                    // repeated load does not duplicate courses.
                    courses.clear();
                    courses.addAll(result.courses);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Single-view-type adapter. Each position indexes directly into the courses list.
     */
    private class CourseReportAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_report_item, parent, false));
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates CourseReportViewHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CourseReportViewHolder) holder).updateView(courses.get(position));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        /**
         * Holds the one graph view of an item layout and hands the whole course object to it for
         * drawing.
         */
        private class CourseReportViewHolder extends RecyclerView.ViewHolder {

            private final OCourseInfoExtendedGraphView graphView;

            public CourseReportViewHolder(@NonNull View itemView) {
                super(itemView);
                graphView = itemView.findViewById(R.id.graphView);
            }

            public void updateView(MStudentDashboardResult.MDashboardCourse dashboardCourse) {
                graphView.updateView(dashboardCourse);
            }
        }

    }
}
