/*
 * Shows a parent the homework sets assigned to one student, fetched through UserAPI and listed in
 * a RecyclerView. The student id comes from the fragment arguments set by newInstance, and
 * onCreateView builds the view once and starts the first load. The filter state (selected course,
 * course id, display name, active-only flag) lives in fields shared by the filter dialog callback,
 * loadData and updateFilterText. Each filter change or retry reloads sorted by "createdate"
 * descending. loadData refills favouriteList, which the inner adapter reads by position, and then
 * notifies the adapter.
 */
package com.velmevex.sebit.Controller.Parent.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Parent.Dialogs.ParentHwFilterDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class ParentHwFragment extends BaseFragment implements ErrorView.OnTryAgainListener, View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the student id and onCreate reads it back.
     */
    private static final String ARG_STUDENT_ID = "studentID";
    private String studentID;
    private TextView filterInfoTextView;
    private FavouriteListAdapter adapter;
    private String mParam2;
    /**
     * Backing list read by the adapter. It is final so the adapter and the load callback share one
     * instance, and it is cleared and refilled only when a load succeeds.
     */
    private final ArrayList<MFavouriteListWithAssignmentSet> favouriteList = new ArrayList<>();
    /**
     * Passed back to the filter dialog so it opens with the current course already selected.
     */
    private MCourseResult.MCourse selectedCourse;
    /**
     * Label used in the filter text when no course is selected. It is reset to this value whenever
     * the dialog returns a null course.
     */
    private String courseName = "Tüm Dersler";
    /**
     * Course id passed to the API. It is set to empty when the dialog returns no course and to the
     * course id otherwise.
     */
    private String course = "";
    /**
     * When true, the results are filtered on the client to sets that are running at server time
     * and not yet complete.
     */
    private boolean isActiveHW = false;

    public ParentHwFragment() {
    }

    /**
     * Stores the student id in the arguments Bundle, so it comes back through getArguments after
     * the fragment is recreated.
     */
    public static ParentHwFragment newInstance(String studentID) {
        ParentHwFragment fragment = new ParentHwFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STUDENT_ID, studentID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was built without arguments, studentID stays null and is passed to the
        // API as is.
        if (getArguments() != null) {
            studentID = getArguments().getString(ARG_STUDENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // rootView is kept between view creations, so initViews and the first load run only
            // while it is still null. Later calls return the cached view.
            rootView = inflater.inflate(R.layout.fragment_parent_hw, container, false);

            initViews();
        }
        return rootView;
    }

    private void initViews() {
        setTitle(R.string.homeworks);
        filterInfoTextView = rootView.findViewById(R.id.filterInfoTextView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FavouriteListAdapter();
        recyclerView.setAdapter(adapter);

        // Must come after filterInfoTextView is assigned, because loadData calls updateFilterText,
        // which writes into that view.
        loadData(course, "createdate", "desc");

        rootView.findViewById(R.id.filterInfoBar).setOnClickListener(this);

    }

    /**
     * Shows progress, refreshes the filter text and hides any earlier error before the request.
     * Both callback outcomes dismiss the progress dialog.
     */
    private void loadData(String course, String orderTerm, String orderType) {
        showProgressDialog(false);
        updateFilterText();
        hideErrorView();
        UserAPI.getAssignedFavouriteListSetForStudent(studentID, course, orderTerm, orderType, new OnAssignedFavouriteListSetListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // noItemFound is treated as an empty result, shown as a message with no retry
                // listener. Any other status shows its code and routes retry to tryAgain.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Henüz bir ödev yok", 0, null);
                } else {
                    showErrorView("Bir hata meydana geldi!", statusCode.getValue(), ParentHwFragment.this);
                }
            }

            @Override
            public void onGetData(MAssignedFavouriteListResult assignedFavouriteListResult) {
                dismissProgressDialog();

                // Only reached on success, so a failed load leaves the previous items in the list.
                favouriteList.clear();

                if (isActiveHW) {

                    long serverTime = AppPrefManager.getServerTime();

                    for (MFavouriteListWithAssignmentSet item : assignedFavouriteListResult.favouriteListWithAssignmentSets) {
                        // Keeps sets whose window contains the server time, with both ends
                        // inclusive, and whose progress is below 100. For example, start 1000, end
                        // 2000, server 1500 and progress 80 is kept, while the same window at
                        // progress 100 is dropped.
                        if (item.startDate <= serverTime && item.endDate >= serverTime) {
                            if (item.progress < 100.0)
                                favouriteList.add(item);
                        }
                    }
                    // The info view is used only in active mode. In all-homework mode an empty
                    // list adds no message.
                    if(favouriteList.size()==0){
                        showInfoView(R.id.subContainer,"Aktif ödev bulunmamaktadır.");
                    }
                } else {
                    favouriteList.addAll(assignedFavouriteListResult.favouriteListWithAssignmentSets);
                }

                // prepareData runs after filtering, so only the items that will be displayed are
                // prepared, and it runs before the adapter is notified.
                for (MFavouriteListWithAssignmentSet item : favouriteList) {
                    item.prepareData();
                }

                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void tryAgain() {
        // Retries with the current course filter and active flag, which are still held in the
        // fields.
        loadData(course, "createdate", "desc");
    }

    /**
     * Has a single view type and binds directly from the outer favouriteList.
     */
    private class FavouriteListAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FavouriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_parent_favourite_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This cast holds because onCreateViewHolder only ever creates a FavouriteViewHolder.
            FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
            viewHolder.updateView(favouriteList.get(position));
        }

        @Override
        public int getItemCount() {
            return favouriteList.size();
        }

        class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView tvCourseName;
            private final TextView tvSubjectName;
            private final TextView tvStartDate;
            private final TextView tvEndDate;
            private final TextView tvSender;
            private final TextView tvStatus;
            private final TextView tvHwProgress;
            private final ParentProgressBar progressHw;
            private final View layExamPerformance;
            private final View tvThereIsNoExamInHw;
            private final ParentProgressBar progressExam;
            private final TextView tvExamProgress;

            public FavouriteViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCourseName = itemView.findViewById(R.id.tvCourseName);
                tvSubjectName = itemView.findViewById(R.id.tvSubjectName);
                tvStartDate = itemView.findViewById(R.id.tvStartDate);
                tvEndDate = itemView.findViewById(R.id.tvEndDate);
                tvSender = itemView.findViewById(R.id.tvSender);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvHwProgress = itemView.findViewById(R.id.tvHwProgress);
                progressHw = itemView.findViewById(R.id.progressHw);
                layExamPerformance = itemView.findViewById(R.id.layExamPerformance);
                tvThereIsNoExamInHw = itemView.findViewById(R.id.tvThereIsNoExamInHw);
                progressExam = itemView.findViewById(R.id.progressExam);
                tvExamProgress = itemView.findViewById(R.id.tvExamProgress);
            }

            /**
             * Status mapping: state 0 gives "Başlamadı". State 1 gives "Başlamadı" at progress 0
             * and "Başladı" above 0. State 2 gives "Yapmadı" at 0, "Eksik Yaptı" between 0 and
             * 100, and "Yaptı" at exactly 100. Any other combination leaves the text from the
             * holder's previous binding.
             */
            public void updateView(MFavouriteListWithAssignmentSet item) {
                tvCourseName.setText(item.fullCrsName);
                tvSender.setText(item.ownerName);
                tvSubjectName.setText(item.getHtmlFreeLectureName());
                tvStartDate.setText(item.stStartFullDate);
                tvEndDate.setText(item.stEndFullDate);

                // progress
                if (item.assignmentState == 0) { // inaktif(daha başlamadı)
                    tvStatus.setText("Başlamadı");
                } else if (item.assignmentState == 1 && item.progress == 0) {
                    tvStatus.setText("Başlamadı");
                } else if (item.assignmentState == 1 && item.progress > 0) {
                    tvStatus.setText("Başladı");
                } else if (item.assignmentState == 2 && item.progress == 0) {
                    tvStatus.setText("Yapmadı");
                } else if (item.assignmentState == 2 && item.progress > 0 && item.progress < 100) {
                    tvStatus.setText("Eksik Yaptı");
                } else if (item.assignmentState == 2 && item.progress == 100) {
                    tvStatus.setText("Yaptı");
                }

                // progress is a percentage from 0 to 100 and the bar takes a fraction, so 45.0
                // becomes 0.45. The label rounds with "%.0f", so 45.6 shows as "%46".
                progressHw.setProgress(item.progress / 100);
                tvHwProgress.setText("%" + String.format("%.0f", item.progress));

                // examProgress -1 hides both exam views. -2 shows only the notice that the
                // homework has no exam. Any value of 0 or more shows the percentage and the bar as
                // a fraction, as with progress.
                if (item.examProgress == -1) {
                    layExamPerformance.setVisibility(View.GONE);
                    tvThereIsNoExamInHw.setVisibility(View.GONE);
                } else if (item.examProgress == -2) {
                    layExamPerformance.setVisibility(View.GONE);
                    tvThereIsNoExamInHw.setVisibility(View.VISIBLE);
                } else if (item.examProgress >= 0) { // bir sınavı var sınav oranını göster
                    tvThereIsNoExamInHw.setVisibility(View.GONE);
                    layExamPerformance.setVisibility(View.VISIBLE);
                    tvExamProgress.setText("%" + String.format("%.0f", item.examProgress));
                    progressExam.setProgress(item.examProgress / 100);
                }

            }


            @Override
            public void onClick(View v) {

            }
        }

    }

    /**
     * Produces text such as "Tüm Dersler için Bütün Ödevler listeleniyor." and depends on
     * initViews having assigned filterInfoTextView.
     */
    public void updateFilterText() {
        filterInfoTextView.setText(courseName + " için " + (isActiveHW ? " Aktif Ödevler " : "Bütün Ödevler") + " listeleniyor.");
    }

    @Override
    public void onClick(View v) {
        // Triggered by taps on filterInfoBar. The dialog gets the current course and flag, and its
        // callback updates the fields before reloading.
        ParentHwFilterDialog.show(getBaseActivity(), selectedCourse, isActiveHW, new ParentHwFilterDialog.ParentHwFilterListener() {
            @Override
            public void onFilter(MCourseResult.MCourse course, boolean isActiveHW) {
                selectedCourse = course;
                ParentHwFragment.this.isActiveHW = isActiveHW;

                // A null course from the dialog means all courses, so both the id and the label
                // are reset.
                if (course == null) {
                    ParentHwFragment.this.course = "";
                    ParentHwFragment.this.courseName = "Tüm Dersler";
                } else {
                    ParentHwFragment.this.course = course.id;
                    ParentHwFragment.this.courseName = course.name;
                }

                loadData(ParentHwFragment.this.course, "createdate", "desc");
            }
        });
    }
}
