/*
 * Shows a teacher's live lessons in a vertical RecyclerView, filtered by two spinners: own classes
 * or the whole school's, and active or past. A spinner selection stores its flag and calls
 * loadData, which clears the list, shows a progress view and asks TeacherAPI for upcoming or past
 * lessons, with this fragment as the listener. The answer comes back through onGetData, which
 * swaps in the new rows, or onFail, which shows an empty or error view. The inner adapter reads
 * entityList and the showOnlyMyStudies flag directly. Each row has a collapsible options panel
 * whose start-class button is gated by a window based on server time.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Fragments;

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
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.ExtraStudyAttendanceListActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.Teacher.Entity;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResultKt;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnLiveLessonsListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

/**
 * Implements the lesson-list listener so TeacherAPI reports results back here. The filter flags
 * and entity list are shared by the spinner handlers, the load and result callbacks, and the
 * adapter's row binding.
 */
public class TeacherLiveLecturesFragment extends BaseFragment implements OnLiveLessonsListResultListener {
    private final int studyType = 1;
    public ArrayList<MStudyTimeList> studyTimeLists = new ArrayList<>();
    /**
     * Backing list for the adapter. loadData clears it and onGetData replaces the reference with
     * the result's own list.
     */
    public ArrayList<Entity> entityList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ExtraStudyAdapter adapter;
    private Spinner coursesSpinner;
    private Spinner examTypeSpinner;
    /**
     * Both flags start true, matching position 0 of each spinner. loadData is only called from the
     * spinner listeners and the retry action, so the first load depends on the spinners reporting
     * their initial selection.
     */
    private boolean showOnlyMyStudies = true;
    private boolean showOnlyActiveStudies = true;

    /**
     * Attaches an empty Bundle so getArguments returns a non-null object.
     */
    public static TeacherLiveLecturesFragment newInstance() {
        TeacherLiveLecturesFragment fragment = new TeacherLiveLecturesFragment();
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // rootView is inherited from BaseFragment. If it is already set from an earlier call, the
        // same view tree is returned and setup is skipped, so the spinners and adapter are not
        // rebuilt. initViews must come first because the other two steps use the fields it
        // assigns.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_live_lectures, container, false);
            initViews();
            initSpinners();
            initRecyclerView();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row. Because updateView starts with closeOption, this also collapses any
        // open panel. The adapter exists by now because onCreateView runs before onResume.
        adapter.notifyDataSetChanged();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.findItem returns null when the item is absent, so this relies on the create item
        // already being in the menu.
        menu.findItem(R.id.menuActionCreate).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        coursesSpinner = rootView.findViewById(R.id.coursesSpinner);
        examTypeSpinner = rootView.findViewById(R.id.examTypeSpinner);
    }

    private void initSpinners() {
        // Entry order matters: the listener below maps position 0 to the teacher's own classes and
        // any other position to the school's.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("Canlı Sınıflarınız");
        strings.add("Okulunuzdaki Canlı Sınıflar");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, strings);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        coursesSpinner.setAdapter(arrayAdapter);
        coursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the flag, then reloads with both current flags. For example, choosing
                // position 1 while the other spinner is at 0 gives loadData(false, true), which
                // requests upcoming lessons.
                if (position == 0) {
                    showOnlyMyStudies = true;
                } else {
                    showOnlyMyStudies = false;
                }
                loadData(showOnlyMyStudies, showOnlyActiveStudies);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 means active (upcoming) classes and position 1 means past ones. This choice
        // decides which endpoint loadData calls.
        ArrayList<String> strings2 = new ArrayList<>();
        strings2.add("Aktif Canlı Sınıflar");
        strings2.add("Geçmiş Canlı Sınıflar");
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, strings2);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        examTypeSpinner.setAdapter(arrayAdapter2);
        examTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    showOnlyActiveStudies = true;
                } else {
                    showOnlyActiveStudies = false;
                }
                loadData(showOnlyMyStudies, showOnlyActiveStudies);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter must be assigned before any spinner callback runs loadData, because loadData
        // calls adapter.notifyDataSetChanged.
        adapter = new TeacherLiveLecturesFragment.ExtraStudyAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The parameters share names with the fields, and every caller passes the fields. Clearing and
     * notifying before the request removes stale rows while the progress view shows.
     */
    private void loadData(boolean showOnlyMyStudies, boolean showOnlyActiveStudies) {
        entityList.clear();
        adapter.notifyDataSetChanged();
        hideErrorView();
        showInPageProgressView();

        // Only the active/past flag changes the request: past lessons go to getPastLiveLessons and
        // active ones to getUpcomingLiveLessons. The mine/school flag affects only row display and
        // the empty-state text.
        if (!showOnlyActiveStudies) {
            if (showOnlyMyStudies) {
                TeacherAPI.getPastLiveLessons(this);
            } else {
                TeacherAPI.getPastLiveLessons(this);
            }
        } else {
            if (showOnlyMyStudies) {
                TeacherAPI.getUpcomingLiveLessons(this);
            } else {
                TeacherAPI.getUpcomingLiveLessons(this);
            }
        }
    }


    @Override
    public void onFail(HTTPStatusCode httpStatusCode) {
        dismissInPageProgressView();
        // noItemFound is an empty result, not an error. The message is chosen from the two flags,
        // and the view gets code 0 and no retry listener.
        if (httpStatusCode == HTTPStatusCode.noItemFound) {
            if (showOnlyMyStudies) {
                if (showOnlyActiveStudies) {
                    showErrorView(R.id.laySubContainer, "Kayıtlı canlı sınıf yok.", 0, null);
                } else {
                    showErrorView(R.id.laySubContainer, "Kayıtlı süresi geçmiş canlı sınıf bulunmamaktadır!", 0, null);
                }
            } else {
                if (showOnlyActiveStudies) {
                    showErrorView(R.id.laySubContainer, "Kayıtlı aktif canlı sınıf yok.", 0, null);
                } else {
                    showErrorView(R.id.laySubContainer, "Kayıtlı süresi geçmiş canlı sınıf bulunmamaktadır!", 0, null);
                }
            }

        } else {
            // Any other status shows a generic message with the numeric status code. Retry reloads
            // with the flags as they are when the user taps it, not as they were for the failed
            // request.
            showErrorView(R.id.laySubContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                @Override
                public void tryAgain() {
                    loadData(showOnlyMyStudies, showOnlyActiveStudies);
                }
            });
        }
        // loadData has already cleared the list, so the rows stay empty under the error view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetData(MLiveLessonListResult mLiveLessonListResult) {
        dismissInPageProgressView();
        entityList.clear();
        // The field now points at the result's own list, and the adapter reads the field on every
        // call, so it sees the new rows.
        entityList = mLiveLessonListResult.getEntities();

        // Each entity is prepared with a null argument before the adapter is notified, so every
        // bind sees prepared entities.
        for (Entity entity :
                entityList) {
            entity.prepare(null);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Has a single view type, which the cast in onBindViewHolder relies on. Row count and contents
     * come from the outer entityList at each call.
     */
    private class ExtraStudyAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ExtraStudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ExtraStudyViewHolder extraStudyViewHolder = (ExtraStudyViewHolder) holder;
            extraStudyViewHolder.updateView(entityList.get(position));
        }

        @Override
        public int getItemCount() {
            return entityList.size();
        }

        /**
         * One OnClickListener serves the row and all its buttons, switching on the view id. entity
         * is set on each bind and read by the click handlers.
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
            private Entity entity;
            private MLiveLessonListResultKt mLiveLessonListResultKt;

            public ExtraStudyViewHolder(@NonNull View itemView) {
                super(itemView);
                // Clicks on the row also go to onClick. Unless the row's id matches one of the
                // cases, such a click only collapses the options.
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
             * Holders are recycled, so closeOption runs first to stop an expanded panel from
             * carrying over to another lesson.
             */
            private void updateView(Entity entity) {
                this.entity = entity;
                closeOption();
                titleTextView.setText(entity.getTitle());
                dateTextView.setText(entity.getStartDate());
                subjectTextView.setVisibility(View.GONE);
                // Enum.valueOf needs the course code to match a CoursePrefix constant name
                // exactly; any other value throws IllegalArgumentException. Lengths show in
                // minutes with an apostrophe, for example 45 becomes "45'".
                courseNameTextView.setText(CoursePrefix.valueOf(entity.getCourse()).getFullName() + "-> " + entity.getCourseName());
                lengthTextView.setText(String.valueOf(entity.getLengthMin()) + "'");
                participantNumberTextView.setText(String.valueOf(entity.getUserCount()));
                // INVISIBLE keeps the owner-name space in the layout for the teacher's own list.
                // The school list shows the owner's name.
                if (showOnlyMyStudies) {
                    ownerNameTextView.setVisibility(View.INVISIBLE);
                } else {
                    ownerNameTextView.setVisibility(View.VISIBLE);
                    ownerNameTextView.setText(entity.getOwnerFullName());
                }
                // Only lessons of type 2 set the location text and hide the edit button here.
                if (entity.getTypeFk() == 2) {
                    locationTextView.setText("Canlı Sınıf");
                    editButton.setVisibility(View.GONE);
                }
            }

            /**
             * Called only while the open-option button is visible. It expands the panel and swaps
             * that button out.
             */
            private void openOption() {
                if (showOnlyMyStudies) {
                    participantListButton.setVisibility(View.VISIBLE);
                    if (entity.getStateLiveStudy() == FavouriteListItemState.NotOpened) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                    }
                } else {
                    participantListButton.setVisibility(View.VISIBLE);
                }

                editButton.setVisibility(View.GONE);

                // The start button shows while server time is in [start − 15 min, end), or in debug mode. 15 ×
                // 60 × 1000 = 900,000 ms, so a class starting at 10:00 can be joined from 09:45
                // until just before its end time.
                if (!(AppPrefManager.getServerTime() >= entity.getStartDateTime() - (15L * 60L * 1000L) && AppPrefManager.getServerTime() < entity.getEndDateTime())) {
                    startVirtualClassButton.setVisibility(View.GONE);
                    if (!AppPrefManager.canCreateVirtualClass()) {
                        editButton.setVisibility(View.GONE);
                    }
                    // Debug mode shows the start button even outside the window. onClick likewise
                    // skips the time check in debug mode.
                    if (AppPrefManager.getDebugMode()) {
                        startVirtualClassButton.setVisibility(View.VISIBLE);
                    }
                } else {
//                    Kullanıcılar sanal sınıfın 15 dk öncesinden erişebilirler.
                    startVirtualClassButton.setVisibility(View.VISIBLE);
                }
                // Hiding this button marks the panel as open. closeOption makes it visible again,
                // and onClick checks its visibility before expanding.
                openOptionButton.setVisibility(View.GONE);
            }

            /**
             * Puts a row back into its collapsed state: all action buttons hidden and only the
             * open-option button shown.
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
                    case R.id.participantListButton: {
                        // Builds the attendance screen's input from the lesson. Note that
                        // courseName receives the course code (getCourse), while
                        // curriculumNode.name receives the readable course name.
                        MStudyTimeList mStudyTimeList = new MStudyTimeList();

                        mStudyTimeList.id = entity.getId();
                        mStudyTimeList.title = entity.getTitle();
                        mStudyTimeList.curriculumNode = new MStudentDashboardResult.MActiveNode();
                        mStudyTimeList.curriculumNode.name = entity.getCourseName();

                        mStudyTimeList.courseName = entity.getCourse();

                        mStudyTimeList.type = 2;
                        ExtraStudyAttendanceListActivity.open(getBaseActivity(), mStudyTimeList);
                    }

                    break;

                    case R.id.startVirtualClassButton: {
                        // In debug mode the meeting starts with no time check. The return also
                        // skips closeOption, so the panel stays open.
                        if (AppPrefManager.getDebugMode()) {
                            new StartMeetingFlow(null, entity.getId(), getBaseActivity());
                            return;
                        }
                        // The window is checked again at click time because time may have passed
                        // since the panel opened. For example, with the end at 11:00, a click at
                        // exactly 11:00:00 fails the strict less-than and starts nothing.
                        if (AppPrefManager.getServerTime() >= entity.getStartDateTime() - (15L * 60L * 1000L) && AppPrefManager.getServerTime() < entity.getEndDateTime()) {
//                                    Kullanıcılar sanal sınıfın 15 dk öncesinden erişebilirler.
                            new StartMeetingFlow(null, entity.getId(), getBaseActivity());
                        }
                    }

                    break;

                    case R.id.openOptionButton: {
                        // Guards against expanding a panel that is already open.
                        if (openOptionButton.getVisibility() == View.VISIBLE) {
                            openOption();
                        }
                    }
                    break;
                }
                // Every click except the open-option button collapses the panel, including after a
                // meeting starts outside debug mode.
                if (view.getId() != R.id.openOptionButton) {
                    closeOption();
                }
            }
        }
    }
}
