/*
 * Lists a teacher's extra study sessions in a RecyclerView, filtered by two spinners: own sessions
 * versus the school's, and active versus all. Each spinner change clears the list and calls one of
 * two TeacherAPI methods with this fragment as the result listener. onGetData keeps only entries
 * whose type equals studyType and refreshes the adapter. onFail shows an error view whose message
 * depends on the status and the current filters. The adapter and its view holders read the shared
 * studyTimeLists field and the two filter flags directly. Each row toggles between a collapsed
 * state with an option button and an expanded state whose action buttons depend on ownership,
 * status, type, exam presence and server time.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.CreateExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.ExtraStudyAttendanceListActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class TeacherExtraStudyFragment extends BaseFragment implements OnStudyTimeListResultListener {
    /**
     * onGetData keeps only entries whose type field equals this value.
     */
    private final int studyType = 1;
    /**
     * Backing list for ExtraStudyAdapter. loadData clears it, and onGetData refills it with the
     * filtered result.
     */
    public ArrayList<MStudyTimeList> studyTimeLists = new ArrayList<>();
    /**
     * Mirrors the spinner positions. The row binding also reads it to decide owner visibility and
     * which buttons an expanded row shows.
     */
    private boolean showOnlyMyStudies = true;
    private boolean showOnlyActiveStudies = true;
    private ExtraStudyAdapter adapter;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static TeacherExtraStudyFragment newInstance() {
        TeacherExtraStudyFragment fragment = new TeacherExtraStudyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // rootView is kept across view re-creation, so the spinners, their selection and the
        // adapter are set up only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_extra_study, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in initViews during onCreateView, which runs before onResume.
        // Rows are rebound each time the fragment comes back to the front.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Makes the create action visible while this fragment is shown.
        menu.findItem(R.id.menuActionCreate).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        Spinner coursesSpinner = rootView.findViewById(R.id.coursesSpinner);
        Spinner examTypeSpinner = rootView.findViewById(R.id.examTypeSpinner);
        ArrayList<String> courseDataList = new ArrayList<>();
        // Position 0 sets showOnlyMyStudies to true and position 1 sets it to false.
        courseDataList.add("Benim Etütlerim");
        courseDataList.add("Okulunuzdaki Etütler");
        ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, courseDataList);
        courseAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        coursesSpinner.setAdapter(courseAdapter);
        // Android normally calls onItemSelected for the initial selection as well. The first load
        // can therefore start here without an explicit call.
        coursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    showOnlyMyStudies = true;
                else
                    showOnlyMyStudies = false;
                // Passes both current flags, so changing one spinner keeps the other spinner's
                // filter.
                loadData(showOnlyMyStudies, showOnlyActiveStudies);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayList<String> examDataList = new ArrayList<>();
        // Position 0 keeps only active sessions, and position 1 requests all of them.
        examDataList.add("Aktif Etütler");
        examDataList.add("Bütün Etütler");
        ArrayAdapter<String> examTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, examDataList);
        examTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        examTypeSpinner.setAdapter(examTypeAdapter);
        examTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    showOnlyActiveStudies = true;
                else
                    showOnlyActiveStudies = false;
                loadData(showOnlyMyStudies, showOnlyActiveStudies);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // loadData calls adapter.notifyDataSetChanged, so the adapter must exist before any
        // spinner callback runs.
        adapter = new ExtraStudyAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadData(boolean showOnlyMyStudies, boolean showOnlyActiveStudies) {
        // Old rows are dropped before the request. The adapter is told at once, and again in
        // onGetData or onFail.
        studyTimeLists.clear();
        adapter.notifyDataSetChanged();
        // A previous error view is removed before the progress view appears, so no stale message
        // stays on screen.
        hideErrorView();
        showInPageProgressView();
        // The owner filter chooses the endpoint, and the active flag is passed to both. Either
        // call answers through onGetData or onFail.
        if (showOnlyMyStudies)
            TeacherAPI.getTeacherStudyTime(showOnlyActiveStudies, this);
        else
            TeacherAPI.getStudyTimesInSchool(showOnlyActiveStudies, this);
    }

    @Override
    public void onGetData(@NotNull MStudyTimeListResult result) {
        dismissInPageProgressView();
        // The list is cleared again here. If two requests overlap, the later response replaces the
        // rows instead of being appended to them.
        studyTimeLists.clear();
        for (int i=0; i<result.studyTimeLists.size(); i++) {
            // Filters by type. For example, a result with types 1, 2, 1 leaves two rows.
            if (result.studyTimeLists.get(i).type == studyType)
                studyTimeLists.add(result.studyTimeLists.get(i));
        }
        for (MStudyTimeList studyTimeList : studyTimeLists) {
            // Entries are prepared before notifyDataSetChanged, so the adapter binds them only
            // after prepareData has run.
            studyTimeList.prepareData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(@NotNull HTTPStatusCode status) {
        dismissInPageProgressView();

        // noItemFound gets an empty-state message chosen by the two flags, with no retry. Any
        // other status gets a generic message, the status value and a retry action.
        if (status == HTTPStatusCode.noItemFound) {
            if (showOnlyMyStudies) {
                if (showOnlyActiveStudies)
                    showErrorView(R.id.laySubContainer, "Kayıtlı etüdünüz yok. Sağ üstteki '+' düğmesine dokunarak, istediğiniz konuda, istediğiniz öğrencilerle etüt çalışması düzenleyebilirsiniz.", 0, null);
                else
                    showErrorView(R.id.laySubContainer, "Kayıtlı süresi geçmiş etüt bulunmamaktadır!", 0, null);
            } else {
                if (showOnlyActiveStudies)
                    showErrorView(R.id.laySubContainer, "Kayıtlı aktif etüt yok. Sağ üstteki '+' düğmesine dokunarak, istediğiniz konuda, istediğiniz öğrencilerle etüt çalışması düzenleyebilirsiniz.", 0, null);
                else
                    showErrorView(R.id.laySubContainer, "Kayıtlı süresi geçmiş etüt bulunmamaktadır!", 0, null);
            }
        } else
            showErrorView(R.id.laySubContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", status.getValue(), new ErrorView.OnTryAgainListener() {
                // The retry reads the fields at click time, so it repeats the request with the
                // filters then selected.
                @Override
                public void tryAgain() {
                    loadData(showOnlyMyStudies, showOnlyActiveStudies);
                }
            });
        // Refreshes the list, which loadData already emptied, so no old rows remain under the
        // error view.
        adapter.notifyDataSetChanged();
    }


    /**
     * Reads studyTimeLists from the outer fragment, so it always reflects the latest clear or
     * refill.
     */
    private class ExtraStudyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ExtraStudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ExtraStudyViewHolder) holder).updateView(studyTimeLists.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 while a request is in flight, because loadData clears the list first.
            return studyTimeLists.size();
        }

        /**
         * One listener serves the row itself and its five buttons, told apart by view id in
         * onClick.
         */
        private class ExtraStudyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView dateTextView;
            private final TextView titleTextView;
            private final TextView courseNameTextView;
            private final TextView subjectTextView;
            private final TextView participantNumberTextView;
            private final TextView lengthTextView;
            private final TextView locationTextView;
            private final VelmevexFontImageView openOptionButton;
            private final TextView ownerNameTextView;
            private final LinearLayout startVirtualClassButton;
            private final LinearLayout openTestButton;
            private final LinearLayout editButton;
            private final LinearLayout participantListButton;
            /**
             * Set in updateView. Every click action works on the entry that is bound at that
             * moment.
             */
            private MStudyTimeList studyTimeList;

            public ExtraStudyViewHolder(@NonNull View itemView) {
                super(itemView);
                // A tap on the row reaches onClick. As long as the row's id is none of the button
                // ids, it only collapses the options through closeOption.
                itemView.setOnClickListener(this);
                dateTextView = itemView.findViewById(R.id.tvDate);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectTextView = itemView.findViewById(R.id.subjectTextView);
                participantNumberTextView = itemView.findViewById(R.id.participantNumberTextView);
                lengthTextView = itemView.findViewById(R.id.lengthTextView);
                locationTextView = itemView.findViewById(R.id.locationTextView);
                openOptionButton = itemView.findViewById(R.id.openOptionButton);
                ownerNameTextView = itemView.findViewById(R.id.ownerNameTextView);
                startVirtualClassButton = itemView.findViewById(R.id.startVirtualClassButton);
                openOptionButton.setOnClickListener(this);
                openTestButton = itemView.findViewById(R.id.openTestButton);
                openTestButton.setOnClickListener(this);
                editButton = itemView.findViewById(R.id.editButton);
                startVirtualClassButton.setOnClickListener(this);
                editButton.setOnClickListener(this);
                participantListButton = itemView.findViewById(R.id.participantListButton);
                participantListButton.setOnClickListener(this);
            }

            /**
             * Holders are recycled. Calling closeOption first stops an expanded state from
             * carrying over to the new entry.
             */
            private void updateView(MStudyTimeList studyTimeList) {
                this.studyTimeList = studyTimeList;
                closeOption();
                titleTextView.setText(studyTimeList.title);
                dateTextView.setText(studyTimeList.stStartDate);
                // The subject is shown inside the course text instead, for example "Math->
                // Fractions".
                subjectTextView.setVisibility(View.GONE);
                courseNameTextView.setText(studyTimeList.fullCrsName + "-> " + studyTimeList.subjectTitle);
                locationTextView.setText(studyTimeList.htmlFreeLocation);
                // The length is shown in minutes with a trailing apostrophe, for example 45
                // becomes "45'".
                lengthTextView.setText(String.valueOf(studyTimeList.lengthMin) + "'");
                participantNumberTextView.setText(String.valueOf(studyTimeList.participantNumber));
                // The owner name is shown only for the school-wide list. INVISIBLE keeps its space
                // in the layout, so rows line up in both modes.
                if (showOnlyMyStudies)
                    ownerNameTextView.setVisibility(View.INVISIBLE);
                else {
                    ownerNameTextView.setVisibility(View.VISIBLE);
                    ownerNameTextView.setText(studyTimeList.ownerFullName);
                }
                // Type 2 entries show a fixed location label and never show the edit button.
                if (studyTimeList.type == 2) {
                    locationTextView.setText("Canlı Sınıf");
                    editButton.setVisibility(View.GONE);
                }
            }

            /**
             * Expands the row. Visibility is set in a fixed order, so later type-2 rules override
             * the earlier owner and status rules.
             */
            private void openOption() {
                if (showOnlyMyStudies) {
                    participantListButton.setVisibility(View.VISIBLE);
                    // Own sessions can be edited only while their status is NotOpened.
                    if (studyTimeList.status == FavouriteListItemState.NotOpened)
                        editButton.setVisibility(View.VISIBLE);
                    else
                        editButton.setVisibility(View.GONE);
                } else
                    participantListButton.setVisibility(View.VISIBLE);
                if (studyTimeList.type == 2) {
                    editButton.setVisibility(View.GONE);
                    // The live class can be started from 15 minutes before its start until its end
                    if (AppPrefManager.getServerTime() >= (studyTimeList.startDate - 1000 * 60 * 15)
                            && AppPrefManager.getServerTime() < studyTimeList.endDate) {
                        // The times are in milliseconds, so the lead is 900000. For a start of
                        // 1000000 and an end of 5000000, the button is shown for server times from
                        // 100000 up to 4999999.
                        startVirtualClassButton.setVisibility(View.VISIBLE);
                    } else {
                        startVirtualClassButton.setVisibility(View.GONE);
                        if (!AppPrefManager.canCreateVirtualClass())
                            editButton.setVisibility(View.GONE);
                        // In debug mode the start button is shown even outside the time window.
                        if (AppPrefManager.getDebugMode())
                            startVirtualClassButton.setVisibility(View.VISIBLE);
                    }
                } else
                    startVirtualClassButton.setVisibility(View.GONE);
                // closeOption hid the test button, so it shows only when the entry has an exam.
                if (studyTimeList.hasExam)
                    openTestButton.setVisibility(View.VISIBLE);
                // Hiding the option button marks the row as expanded. onClick checks this before
                // expanding again.
                openOptionButton.setVisibility(View.GONE);
            }

            /**
             * Collapsed state: every action is hidden and only the option button remains.
             */
            private void closeOption() {
                startVirtualClassButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                participantListButton.setVisibility(View.GONE);
                openTestButton.setVisibility(View.GONE);
                openOptionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.participantListButton:
                        ExtraStudyAttendanceListActivity.open(getBaseActivity(), studyTimeList);
                        break;
                    case R.id.openOptionButton:
                        if (openOptionButton.getVisibility() == View.VISIBLE)
                            openOption();
                        break;
                    case R.id.startVirtualClassButton:
                        // Debug mode starts the meeting with no time check and returns before the
                        // row is collapsed.
                        if (AppPrefManager.getDebugMode()) {
                            new StartMeetingFlow(null, studyTimeList.id, getBaseActivity());
                            return;
                        }
                        // The same window as in openOption is checked again at tap time, since
                        // server time moves on while a row stays expanded.
                        if (AppPrefManager.getServerTime() >= (studyTimeList.startDate - 1000 * 60 * 15)) {
                            if (AppPrefManager.getServerTime() < studyTimeList.endDate)
                                new StartMeetingFlow(null, studyTimeList.id, getBaseActivity());
                        }
                        break;
                    case R.id.editButton:
                        editExtraStudy(studyTimeList);
                        break;
                    case R.id.openTestButton:
                        // When the callback reports false, the shared mainExamHolder reference on
                        // AppDelegate is cleared.
                        new MainExamHolder(studyTimeList.examID, false, false, getBaseActivity(), (needToLoad) -> {
                            if (needToLoad == false)
                                AppDelegate.getAppDelegate().mainExamHolder = null;
                        });
                        break;
                }
                // Every action other than expanding collapses the row afterwards. This includes a
                // start tap outside the time window.
                if (view.getId() != R.id.openOptionButton)
                    closeOption();
            }
        }
    }

    /**
     * Resets the shared group selection on AppDelegate, then passes the entry as a Gson JSON
     * string under the key "MStudyTimeList".
     */
    private void editExtraStudy(MStudyTimeList studyTimeList) {
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
        Intent intent = new Intent(getBaseActivity(), CreateExtraStudyActivity.class);
        intent.putExtra("MStudyTimeList", GsonManager.manager().toJson(studyTimeList));
        startActivity(intent);
    }
}
