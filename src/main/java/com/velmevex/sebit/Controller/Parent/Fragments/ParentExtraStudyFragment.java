/*
 * Lists a student's extra study sessions, filtered by a status value the user picks from a dialog.
 * The student ID comes from the fragment arguments, and status starts at 2. loadData sends the
 * student ID and current status to UserAPI.getExtraStudy and, on success, fills studyTimeLists,
 * which backs the adapter. Tapping the filter bar opens the filter dialog; a chosen status is
 * stored and loadData runs again, so status is the only state that drives which sessions are
 * fetched.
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
import com.velmevex.sebit.Controller.Parent.Dialogs.ParentExtraStudyFilterDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class ParentExtraStudyFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_studentID = "studentID";

    /**
     * Backing list for StudyAdapter, cleared and refilled on each successful response.
     */
    public ArrayList<MStudyTimeList> studyTimeLists = new ArrayList<>();

    private StudyAdapter adapter;

    private String studentID;
    /**
     * Sent to the API as the filter and also picks the label shown in filterInfoTextView.
     */
    private int status = 2;

    private TextView filterInfoTextView;

    public static ParentExtraStudyFragment newInstance(String studentID) {
        ParentExtraStudyFragment fragment = new ParentExtraStudyFragment();
        Bundle args = new Bundle();

        args.putString(ARG_studentID, studentID);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments can be null only when the fragment is built without newInstance; studentID
        // then stays null and is sent as is.
        if (getArguments() != null) {
            studentID = getArguments().getString(ARG_studentID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_parent_extra_study, container, false);

            initViews();
        }

        return rootView;
    }

    private void initViews() {
        filterInfoTextView = rootView.findViewById(R.id.filterInfoTextView);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new StudyAdapter());

        rootView.findViewById(R.id.filterInfoBar).setOnClickListener(this);

        loadData();
    }

    private void updateFilterTextView() {
        // Only 2 and 1 have their own labels; any other status, such as 0, falls through to the
        // last text.
        if (status == 2) {
            filterInfoTextView.setText("Tüm Etütler");
        } else if (status == 1) {
            filterInfoTextView.setText("Aktif Etütler");
        } else {
            filterInfoTextView.setText("Geçmiş Etütler");
        }

    }

    private void loadData() {
        // Any earlier error or info view is hidden before reloading, so a retry or filter change
        // does not leave a stale message above fresh results.
        hideErrorView();

        showProgressDialog(false);
        // The label is updated before the request, so it shows the new filter even if the request
        // fails.
        updateFilterTextView();

        UserAPI.getExtraStudy(studentID, status, new OnStudyTimeListResultListener() {
            @Override
            public void onGetData(MStudyTimeListResult result) {
                dismissProgressDialog();

                studyTimeLists.clear();
                studyTimeLists.addAll(result.studyTimeLists);

                // prepareData runs on every item before the adapter is notified, so each row is
                // bound from an item that has already been prepared.
                for (MStudyTimeList item : studyTimeLists) {
                    item.prepareData();
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();

                // noItemFound is shown as an info message with no retry, while any other failure
                // gets an error view whose retry button calls loadData with the same status.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showInfoView(R.id.subContainer, "Etüt bulunamadı.");
                } else {
                    showErrorView(R.id.subContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dialog is given the current status; only its onFilter callback changes status and
        // triggers a reload.
        ParentExtraStudyFilterDialog.show(getBaseActivity(), status, new ParentExtraStudyFilterDialog.ParentExtraStudyFilterListener() {
            @Override
            public void onFilter(int newStatus) {
                status = newStatus;

                loadData();
            }
        });
    }

    public class StudyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item_student, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StudyViewHolder homeworkViewHolder = (StudyViewHolder) holder;

            homeworkViewHolder.updateView(studyTimeLists.get(position));
        }

        @Override
        public int getItemCount() {
            return studyTimeLists.size();
        }

        private class StudyViewHolder extends RecyclerView.ViewHolder {
            private final TextView dateTextView;
            private final TextView titleTextView;
            private final TextView courseNameTextView;
            private final TextView subjectTextView;
            private final TextView lengthTextView;
            private final TextView locationTextView;
            private final TextView ownerNameTextView;
            private final TextView tvAttendanceStatus;

            public StudyViewHolder(@NonNull View itemView) {
                super(itemView);

                dateTextView = itemView.findViewById(R.id.tvDate);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectTextView = itemView.findViewById(R.id.subjectTextView);
                lengthTextView = itemView.findViewById(R.id.lengthTextView);
                locationTextView = itemView.findViewById(R.id.locationTextView);
                final VelmevexFontImageView openOptionButton = itemView.findViewById(R.id.openOptionButton);
                ownerNameTextView = itemView.findViewById(R.id.ownerNameTextView);
                tvAttendanceStatus = itemView.findViewById(R.id.tvAttendanceStatus);

                // The virtual class start button in the shared item layout is hidden for every row
                // in this list.
                itemView.findViewById(R.id.startVirtualClassButton).setVisibility(View.GONE);
            }

            private void updateView(MStudyTimeList item) {
                titleTextView.setText(item.title);
                dateTextView.setText(item.stStartDate);
                subjectTextView.setText(item.subjectTitle);
                courseNameTextView.setText(item.fullCrsName);

                // Items of type 2 show a fixed label in place of their location; all other types
                // show htmlFreeLocation.
                if (item.type == 2) {
                    locationTextView.setText("Canlı Sınıf");
                } else {
                    locationTextView.setText(item.htmlFreeLocation);
                }

                // Length is shown as minutes followed by an apostrophe, for example 45 becomes
                // "45'".
                lengthTextView.setText(String.valueOf(item.lengthMin) + "'");
                ownerNameTextView.setText(item.ownerFullName);

                // Only an attendance value of 0 shows the first text; any other value, including
                // negatives, shows the second.
                tvAttendanceStatus.setText(item.attendance == 0 ? "Katılmadı" : "Katıldı");
            }
        }
    }
}
