/*
 * Shows a student's extra study sessions in a vertical list, with a spinner that chooses which set
 * of sessions to request. Picking a spinner entry sets a study type, and loadData clears the
 * shared studyTimeLists, shows a progress view and calls UserAPI.getExtraStudy. Its callback
 * refills the list with the kept and prepared items and notifies StudyAdapter, or else shows an
 * info or error view. StudyAdapter reads studyTimeLists directly, and each StudyViewHolder binds
 * one item and starts a meeting flow from its class button. initViews must run before loadData or
 * onResume, since both use adapter.
 */
package com.velmevex.sebit.Controller.Student.School;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class ExtraStudyFragment extends BaseFragment {
    /**
     * Properties
     */
    private int studyType = 1;
    private StudyAdapter adapter;
    /**
     * Shared by the fragment and StudyAdapter: loadData fills it and the adapter takes its size
     * and items from it, so each change is followed by notifyDataSetChanged.
     */
    public ArrayList<MStudyTimeList> studyTimeLists = new ArrayList<>();
    /**
     * Initialize
     */
    public static ExtraStudyFragment newInstance() {
        // The fragment is created with an empty arguments bundle, so no values are passed in.
        ExtraStudyFragment fragmentFirst = new ExtraStudyFragment();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated and initViews runs
        // once per fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_extra_study, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row makes updateView compare the server time again, so the class
        // button's alpha follows the current time when the fragment comes back.
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        Spinner extraStudySpinnerType = rootView.findViewById(R.id.extraStudySpinnerType);
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("Aktif Etütler");
        arrayList.add("Bütün Etütler");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        extraStudySpinnerType.setAdapter(dataAdapter);
        extraStudySpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to type 1 and position 1 to type 2. No other code calls
                // loadData, so the first load comes from the spinner reporting its initial
                // selection.
                studyType = position + 1;
                loadData(studyType);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // The adapter field is assigned here, before a selection callback can run loadData, which
        // uses it.
        recyclerView.setAdapter(adapter = new StudyAdapter());
    }
    /**
     * Fetch Data
     */
    private void loadData(int studyType) {
        // The list is cleared and redrawn before the request, so rows from the previous type are
        // not shown while waiting.
        studyTimeLists.clear();
        adapter.notifyDataSetChanged();
        hideErrorView();
        showInPageProgressView();
        UserAPI.getExtraStudy(studyType, new OnStudyTimeListResultListener() {
            @Override
            public void onGetData(MStudyTimeListResult studyTimeListResult) {
                dismissInPageProgressView();
                // The list is cleared again, so that it holds only this response's items.
                studyTimeLists.clear();
                // Only items whose type is 1 are kept. For example, a response with types 1, 2 and
                // 1 leaves two items.
                for(int i = 0; i < studyTimeListResult.studyTimeLists.size(); i++){
                    if(studyTimeListResult.studyTimeLists.get(i).type == 1){
                        studyTimeLists.add(studyTimeListResult.studyTimeLists.get(i));
                    }
                }
                for (MStudyTimeList studyTimeList : studyTimeLists) {
                    // Each kept item is prepared before the adapter is notified, so the rows bind
                    // prepared values.
                    studyTimeList.prepareData();
                }
                adapter.notifyDataSetChanged();

                // An empty list after filtering shows the same info message as a noItemFound
                // failure.
                if (studyTimeLists.size() == 0) {
                    showInfoView(R.id.laySubContainer, "Etüt bulunamadı.");
                }
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissInPageProgressView();
                // noItemFound is treated as an empty result rather than an error, so no retry is
                // offered.
                if (httpStatusCode == HTTPStatusCode.noItemFound)
                    showInfoView(R.id.laySubContainer, "Etüt bulunamadı.");
                else {
                    showErrorView(R.id.laySubContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz.", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            // The loadData parameter shadows the field, so the qualified name is
                            // needed here to re-send the type last chosen on the spinner.
                            loadData(ExtraStudyFragment.this.studyType);
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds rows straight from the fragment's studyTimeLists, so the item count always equals the
     * list's current size.
     */
    public class StudyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item_student, parent, false));
        }

        /**
         * Position indexes studyTimeLists, which is valid because the list and getItemCount share
         * the same source.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((StudyViewHolder) holder).updateView(studyTimeLists.get(position));
        }

        @Override
        public int getItemCount() {
            return studyTimeLists.size();
        }

        private class StudyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Item bound last. onClick reads it, so a recycled holder acts on its current row.
             */
            private MStudyTimeList studyTimeList;
            private final TextView titleTextView;
            private final TextView dateTextView;
            private final TextView subjectTextView;
            private final TextView courseNameTextView;
            private final TextView locationTextView;
            private final TextView ownerNameTextView;
            private final TextView lengthTextView;
            private final TextView tvAttendanceStatus;
            private final TextView startVirtualClassButton;

            public StudyViewHolder(View itemView) {
                super(itemView);
                // The row and the class button share this listener. onClick acts only on the
                // button's id, so a tap on the row itself does nothing.
                itemView.setOnClickListener(this);

                dateTextView = itemView.findViewById(R.id.tvDate);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectTextView = itemView.findViewById(R.id.subjectTextView);
                lengthTextView = itemView.findViewById(R.id.lengthTextView);
                locationTextView = itemView.findViewById(R.id.locationTextView);
                VelmevexFontImageView openOptionButton = itemView.findViewById(R.id.openOptionButton);
                ownerNameTextView = itemView.findViewById(R.id.ownerNameTextView);
                tvAttendanceStatus = itemView.findViewById(R.id.tvAttendanceStatus);
                startVirtualClassButton = itemView.findViewById(R.id.startVirtualClassButton);
                startVirtualClassButton.setOnClickListener(this);
            }

            private void updateView(MStudyTimeList studyTimeList) {
                this.studyTimeList = studyTimeList;

                // Title, subject and owner name are parsed as HTML, while date, course name and
                // location are set as plain text.
                titleTextView.setText(Html.fromHtml(studyTimeList.title));
                dateTextView.setText(studyTimeList.stStartDate);
                subjectTextView.setText(Html.fromHtml(studyTimeList.subjectTitle));
                courseNameTextView.setText(studyTimeList.fullCrsName);
                locationTextView.setText(studyTimeList.htmlFreeLocation);
                // Length in minutes with an apostrophe suffix, so 45 shows as 45'.
                lengthTextView.setText(String.valueOf(studyTimeList.lengthMin) + "'");
                ownerNameTextView.setText(Html.fromHtml(studyTimeList.ownerFullName));
                // An attendance of 0 gives the not-attended text and any other value gives the
                // attended text. A NotOpened status replaces both.
                tvAttendanceStatus.setText(studyTimeList.attendance == 0 ? "Katılmadın" : "Katıldın");
                if(studyTimeList.status == FavouriteListItemState.NotOpened){
                    tvAttendanceStatus.setText("Başlamadı");
                }

                // Only type 2 items show the class button, and for them the location text is
                // replaced.
                if (studyTimeList.type == 2) {
                    startVirtualClassButton.setVisibility(View.VISIBLE);
                    locationTextView.setText("Canlı Sınıf");

                    // The button is fully opaque from start to end inclusive for students, and
                    // from 15 minutes (1000 * 60 * 15) before the start for teachers. For example,
                    // a teacher's session starting at 10:00 turns opaque at 9:45.
                    if (AppPrefManager.getServerTime() >= (studyTimeList.startDate - (AppPrefManager.isUserTeacher() ? (1000 * 60 * 15) : 0)) && AppPrefManager.getServerTime() <= studyTimeList.endDate)
                        startVirtualClassButton.setAlpha(1);
                    else
                        startVirtualClassButton.setAlpha(.5f);
                }else {
                    startVirtualClassButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.startVirtualClassButton){
                    // In debug mode the meeting flow starts without checking the time window.
                    if(AppPrefManager.getDebugMode()){
                        new StartMeetingFlow(studyTimeList.title, studyTimeList.id, getBaseActivity());
                        return;
                    }
                    // A tap starts the flow only from the allowed start (15 minutes earlier for
                    // teachers) up to, but not including, endDate. Outside that window it does
                    // nothing.
                    if (AppPrefManager.getServerTime() >= (studyTimeList.startDate - (AppPrefManager.isUserTeacher() ? (1000 * 60 * 15) : 0)) && AppPrefManager.getServerTime() < studyTimeList.endDate)
                        new StartMeetingFlow(studyTimeList.title, studyTimeList.id, getBaseActivity());
                }
            }
        }
    }

}
