/*
 * Shows a teacher report as an expandable list of curriculum nodes, where top-level rows open into
 * sub-rows that draw a competency graph. On first view it chains four loads: courses, then point
 * types for the chosen course, then shared groups for the chosen point type, then the node list.
 * Each step keeps the first entry as the default filter and stops without an error when its list
 * is empty. The filter dialog's onFilter callback replaces all three selections and reloads only
 * the node list. Expansion state lives on the node objects, and prepareList rebuilds the visible
 * list from the stored top-level nodes.
 */
package com.velmevex.sebit.Controller.Teacher.Report.CourseSufficent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.CourseSufficientReportGraphView;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.Report.MNodeWithPerformance;
import com.velmevex.sebit.Model.Teacher.Report.MTeacherNodeListResponse;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherNodeListResponseListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the info bar and as the filter dialog's listener, so both the
 * dialog and the load chain write the same three selection fields.
 */
public class TeacherReportCourseSufficientNodeListFragment extends BaseFragment implements View.OnClickListener, TeacherReportCourseSufficientFilterDialog.TeacherReportCourseSufficientFilterDialogListener {

    public static TeacherReportCourseSufficientNodeListFragment newInstance() {
        return new TeacherReportCourseSufficientNodeListFragment();
    }

    /**
     * Together with the next two fields, this holds the current filter; each stays null until its
     * step of the load chain succeeds with a non-empty list.
     */
    private MCourseResult.MCourse selectedCourse;
    private MListGuidanceParametersResult.MPointType selectedPointType;
    private MSharedGroup selectedSharedGroup;
    private NodeListAdapter adapter;
    /**
     * Flattened rows the adapter shows; positions passed to the adapter index into this list.
     */
    private final ArrayList<MNodeWithPerformance> items = new ArrayList<>();
    /**
     * Top-level nodes from the last response, kept apart from items so prepareList can rebuild the
     * flattened list after each expand or collapse.
     */
    private final ArrayList<MNodeWithPerformance> rawItems = new ArrayList<>();
    private TextView filterInfoTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept between calls, so inflation, listener setup and the initial load run
        // only the first time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_report_course_sufficient_node_list, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        rootView.findViewById(R.id.layInfoBar).setOnClickListener(this);
        filterInfoTextView = rootView.findViewById(R.id.filterInfoTextView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is stored because the load callbacks and prepareList call
        // notifyDataSetChanged on it.
        recyclerView.setAdapter(adapter = new NodeListAdapter());
        loadCourses();
    }

    @Override
    public void onClick(View v) {
        // Passes the current selections, which may still be null if the load chain stopped on an
        // empty list.
        TeacherReportCourseSufficientFilterDialog.show(getBaseActivity(), selectedCourse, selectedPointType, selectedSharedGroup, this);
    }

    private void loadCourses() {
        // Each step of the chain shows the progress dialog again; it is dismissed only on an empty
        // list, a failure, or once the node list arrives.
        showProgressDialog(false);
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult response) {
                // The first course becomes the default filter; with an empty list the chain stops
                // here.
                if (response.courses.isEmpty()) {
                    dismissProgressDialog();
                    return;
                }
                selectedCourse = response.courses.get(0);
                getPointTypes();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissProgressDialog();
                // Retry from this error view restarts the whole chain from the course list.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadCourses();
                    }
                });
            }
        });
    }

    private void getPointTypes() {
        showProgressDialog(false);
        // Needs selectedCourse to be set, which loadCourses does just before calling this.
        CacheManager.getManager().getPointTypeByCourse(selectedCourse.id, new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult result) {
                if (result.pointTypes.isEmpty()) {
                    dismissProgressDialog();
                    return;
                }
                selectedPointType = result.pointTypes.get(0);
                getSharedGroups();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // Retry repeats only this step, so the already chosen course is kept.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        getPointTypes();
                    }
                });
            }
        });
    }

    private void getSharedGroups() {
        showProgressDialog(false);
        // Needs selectedPointType, set by getPointTypes just before this call.
        CacheManager.getManager().getSharedGroupByPointType(selectedPointType.id, new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> sharedGroups) {
                if (sharedGroups.isEmpty()) {
                    dismissProgressDialog();
                    return;
                }
                selectedSharedGroup = sharedGroups.get(0);
                // The filter text is written here, not earlier, because it reads all three
                // selections and would fail on a null one.
                updateFilterInfoText();
                getNodeList();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        getSharedGroups();
                    }
                });
            }
        });
    }

    private void getNodeList() {
        showProgressDialog(false);
        // The request is built from all three selections plus the course's currNodeID and the
        // group's classroom, so it must not run before the chain has filled them.
        TeacherAPI.getNodeListTeacher(false, selectedPointType.id, selectedSharedGroup.id, selectedCourse.currNodeID, selectedSharedGroup.classroom, new OnTeacherNodeListResponseListener() {
            @Override
            public void onGetData(MTeacherNodeListResponse response) {
                // Both lists are replaced. Sub-items are not added here even when a node's
                // showSubItems is already true; they appear only once prepareList runs after a
                // tap. For example, a response with three top-level nodes gives three rows.
                items.clear();
                rawItems.clear();
                items.addAll(response.performance.nodeWithPerformances);
                rawItems.addAll(items);
                adapter.notifyDataSetChanged();
                dismissProgressDialog();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        // A retry here reloads only the node list, so the current filters are
                        // kept.
                        getNodeList();
                    }
                });
            }
        });
    }

    private void updateFilterInfoText() {
        // For a course named Math, a point type named Quiz and a group named A, the text reads
        // "Math, Quiz, A filtrelerine göre listeleniyor."
        filterInfoTextView.setText(selectedCourse.name + ", " + selectedPointType.name + ", " + selectedSharedGroup.name + " filtrelerine göre listeleniyor.");
    }

    @Override
    public void onFilter(MCourseResult.MCourse selectedCourse, MListGuidanceParametersResult.MPointType selectedPointType, MSharedGroup selectedSharedGroup) {
        this.selectedCourse = selectedCourse;
        this.selectedPointType = selectedPointType;
        this.selectedSharedGroup = selectedSharedGroup;
        // The text is updated right away, while the new node list is still loading.
        getNodeList();
        updateFilterInfoText();
    }

    /**
     * Uses two row kinds: type 1 for top-level nodes with an arrow, type 2 for sub-items with a
     * graph.
     */
    private class NodeListAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 1 gets the graph row, which matches getItemViewType returning
            // only 1 or 2.
            if (viewType == 1) {
                return new NodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_node_with_performance_item, parent, false));
            } else {
                return new NodeDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_node_with_performance_graph_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder class follows the view type, so the cast matches the row kind chosen in
            // getItemViewType.
            if (holder instanceof NodeViewHolder) {
                ((NodeViewHolder) holder).updateView(items.get(position));
            } else {
                ((NodeDetailViewHolder) holder).updateView(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // isSubItem is set to true by prepareList on children; top-level nodes keep whatever
            // value the response gave them.
            if (!items.get(position).isSubItem) {
                return 1;
            }
            return 2;
        }

        private class NodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MNodeWithPerformance nodeWithPerformance;
            private final TextView titleTextView;
            private final ImageView imgArrow;

            public NodeViewHolder(@NonNull View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                imgArrow = itemView.findViewById(R.id.imgArrow);
                itemView.setOnClickListener(this);
            }

            public void updateView(MNodeWithPerformance nodeWithPerformance) {
                this.nodeWithPerformance = nodeWithPerformance;
                titleTextView.setText(nodeWithPerformance.name);
                // The arrow points down (0°) when expanded and is turned -90° when collapsed.
                imgArrow.setRotation(nodeWithPerformance.showSubItems ? 0f : -90f);
            }

            @Override
            public void onClick(View v) {
                // The flag is toggled on the model, not the holder, so it survives view recycling
                // and every rebuild of the list.
                nodeWithPerformance.showSubItems = !nodeWithPerformance.showSubItems;
                prepareList();
            }
        }

        private class NodeDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MNodeWithPerformance nodeWithPerformance;
            private final TextView titleTextView;
            private final CourseSufficientReportGraphView graphView;
            private final View buttonOption;

            public NodeDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                // A tap on the row body opens the info dialog only when the host is
                // TeacherReportCourseSufficientActivity; otherwise it does nothing.
                itemView.setOnClickListener(itemView1 -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof TeacherReportCourseSufficientActivity) {
                        ((TeacherReportCourseSufficientActivity) activity).openInfoDialog();
                    }
                });
                titleTextView = itemView.findViewById(R.id.titleTextView);
                graphView = itemView.findViewById(R.id.graphView);
                buttonOption = itemView.findViewById(R.id.buttonOption);
                buttonOption.setOnClickListener(this);
            }

            public void updateView(MNodeWithPerformance nodeWithPerformance) {
                this.nodeWithPerformance = nodeWithPerformance;
                titleTextView.setText(nodeWithPerformance.name);
                // The graph is drawn from the node's groupCompetency values.
                graphView.updateView(nodeWithPerformance.groupCompetency);
            }

            @Override
            public void onClick(View v) {
                // Only clicks on the option button open the popup, since the row body has its own
                // listener.
                if (v.getId() == buttonOption.getId()) {
                    showOptionButton(buttonOption, nodeWithPerformance);
                }
            }
        }
    }

    private void prepareList() {
        // Rebuilt from rawItems on each toggle, so collapsing a node drops its children simply by
        // not adding them again.
        items.clear();
        // Expands only one level: a child's own children are never added. For example, with
        // rawItems [A, B] and A expanded with children a1 and a2, items becomes [A, a1, a2, B].
        for (MNodeWithPerformance nodeWithPerformance : rawItems) {
            items.add(nodeWithPerformance);
            if (nodeWithPerformance.showSubItems) {
                for (MNodeWithPerformance subItem : nodeWithPerformance.nodeWithPerformances) {
                    // Marks the child so getItemViewType gives it the graph row type.
                    subItem.isSubItem = true;
                    items.add(subItem);
                }
            }
        }
        // A full refresh is used because the number of rows and their positions can change
        // anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    private void showOptionButton(View v, MNodeWithPerformance nodeWithPerformance) {
        // The popup is anchored to the option button that was tapped, so it opens next to that
        // row.
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
        // The menu entries come from the menu resource and are inflated before the popup is shown.
        popupMenu.inflate(R.menu.menu_course_sufficient_report);
        popupMenu.show();
    }
}
