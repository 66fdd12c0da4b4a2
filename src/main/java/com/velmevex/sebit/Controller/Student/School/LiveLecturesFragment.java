/*
 * Lists a student's live classes, either upcoming or past, as chosen by the spinner. Each loadData
 * call takes a new requestId, and a wrapping listener forwards a response to the fragment's own
 * onGetData or onFail only if it belongs to the latest request. Upcoming lessons are prepared at
 * once. For past lessons a second request fetches the past meeting report, and its lesson list is
 * passed to each entity's prepare before the list is redrawn. StudyAdapter reads entityList, which
 * onGetData replaces wholesale, and each row shows the timing and a button that starts a meeting
 * flow.
 */
package com.velmevex.sebit.Controller.Student.School;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MeetingItemState;
import com.velmevex.sebit.Model.MPastMeetingsReportResult;
import com.velmevex.sebit.Model.Teacher.Entity;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetPastMeetingsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnLiveLessonsListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

/**
 * The fragment's handlers serve both the upcoming and the past lesson requests. That is why the
 * response handlers check showOnlyActiveStudies. A listener drops responses to superseded requests.
 */
public class LiveLecturesFragment extends BaseFragment implements OnLiveLessonsListResultListener {
    private StudyAdapter adapter;
    private final int studyType = 2;
    /**
     * onGetData replaces this by reference. The adapter reads the field on every call, so it
     * always sees the current list.
     */
    public ArrayList<Entity> entityList = new ArrayList<>();
    /**
     * Which list is shown. onFail and onGetData read it to choose the messages and whether to
     * fetch the report, so the spinner sets it before calling loadData.
     */
    private boolean showOnlyActiveStudies = true;
    /**
     * Counter raised once per loadData. Callbacks capture its value and compare it with the field
     * to find out whether they are still current.
     */
    private int requestId;

    /**
     * Initialize
     */
    public static LiveLecturesFragment newInstance() {
        LiveLecturesFragment fragmentFirst = new LiveLecturesFragment();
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
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_lectures, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row makes updateView compare the server time again, so the button state
        // and status text follow the current time.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        Spinner extraStudySpinnerType = rootView.findViewById(R.id.liveLectureSpinnerType);
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("Aktif Canlı Sınıflar");
        arrayList.add("Geçmiş Canlı Sınıflar");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        extraStudySpinnerType.setAdapter(dataAdapter);
        extraStudySpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects upcoming lessons and any other position selects past lessons.
                if (position == 0)
                    showOnlyActiveStudies = true;
                else
                    showOnlyActiveStudies = false;
                loadData(showOnlyActiveStudies);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The adapter is assigned before the spinner's selection callback can run loadData, which
        // uses it.
        recyclerView.setAdapter(adapter = new StudyAdapter());
    }

    /**
     * Fetch Data
     */
    private void loadData(boolean onlyActiveStudies) {
        entityList.clear();
        adapter.notifyDataSetChanged();
        hideErrorView();
        showInPageProgressView();

        // Each call takes a new id. For example, if the user picks past (id 1) and then active (id
        // 2), a late reply to id 1 fails request == requestId and is dropped.
        final int request = ++requestId;
        OnLiveLessonsListResultListener listener = new OnLiveLessonsListResultListener() {
            @Override
            public void onGetData(MLiveLessonListResult mLiveLessonListResult) {
                if (request == requestId)
                    LiveLecturesFragment.this.onGetData(mLiveLessonListResult);
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                if (request == requestId)
                    LiveLecturesFragment.this.onFail(httpStatusCode);
            }
        };
        // The endpoint follows the parameter while the handlers read the field. The spinner and
        // retry both pass the field, so the two agree.
        if (onlyActiveStudies) {
            TeacherAPI.getUpcomingLiveLessons(listener);
        } else {
            TeacherAPI.getPastLiveLessons(listener);
        }
    }

    @Override
    public void onFail(HTTPStatusCode httpStatusCode) {
        dismissInPageProgressView();
        // The first else belongs to the inner if and the second to the outer one. noItemFound
        // shows a message with code 0 and no retry, its text chosen by list kind, while other
        // failures show the status value with a retry that reloads the current kind.
        if (httpStatusCode == HTTPStatusCode.noItemFound)
            if (showOnlyActiveStudies)
                showErrorView(R.id.laySubContainer, "Kayıtlı aktif canlı sınıf yok.", 0, null);
            else
                showErrorView(R.id.laySubContainer, "Kayıtlı süresi geçmiş canlı sınıf bulunmamaktadır!", 0, null);
        else
            showErrorView(R.id.laySubContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                @Override
                public void tryAgain() {
                    loadData(showOnlyActiveStudies);
                }
            });
        // Redraws the list so the rows cleared in loadData show as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetData(MLiveLessonListResult mLiveLessonListResult) {
        entityList.clear();
        // The response's list replaces the field, so the rows show it after the next notify.
        entityList = mLiveLessonListResult.getEntities();

        // The field is read when the response arrives. Since stale responses are dropped and every
        // spinner change starts a new request, it matches the request that produced this data.
        if (showOnlyActiveStudies) {
            dismissInPageProgressView();
            for (Entity entity : entityList) {
                // Upcoming lessons are prepared without report data.
                entity.prepare(null);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Captures the current id so that a report arriving after a newer loadData is ignored.
            // The progress view stays until the report arrives or fails.
            final int request = requestId;
            TeacherAPI.getPastMeetingReport(new OnGetPastMeetingsResultListener() {
                @Override
                public void onGetData(MPastMeetingsReportResult report) {
                    if (request != requestId)
                        return;
                    dismissInPageProgressView();
                    for (Entity entity : entityList) {
                        // Each past entity is prepared with the report's meeting lesson list.
                        entity.prepare(report.getMeetingLessonList());
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode httpStatusCode) {
                    if (request != requestId)
                        return;
                    dismissInPageProgressView();
                    // If the report fails, the entities are still prepared without it, so the list
                    // is shown instead of staying in progress.
                    for (Entity entity : entityList) {
                        entity.prepare(null);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Binds rows from entityList through the field, so replacing the list in onGetData is picked
     * up on the next notify.
     */
    public class StudyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as the extra study list.
            return new StudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item_student, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((StudyViewHolder) holder).updateView(entityList.get(position));
        }

        @Override
        public int getItemCount() {
            return entityList.size();
        }

        private class StudyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            /**
             * Entity bound last. onClick uses its id, so a recycled holder starts the meeting for
             * its current row.
             */
            private Entity entity;

            public StudyViewHolder(View itemView) {
                super(itemView);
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

                LinearLayout locationLayout = itemView.findViewById(R.id.locationLayout);
                // INVISIBLE hides the location row but keeps its space. Its text is still set in
                // updateView.
                locationLayout.setVisibility(View.INVISIBLE);

                startVirtualClassButton.setOnClickListener(this);
            }

            private void updateView(Entity entity) {
                this.entity = entity;
                titleTextView.setText(entity.getTitle());
                dateTextView.setText(entity.getStartDate());
                subjectTextView.setText(entity.getCourseName());
                // CoursePrefix.valueOf needs the course string to match an enum constant name
                // exactly, or it throws IllegalArgumentException.
                courseNameTextView.setText(CoursePrefix.valueOf(entity.getCourse()).getFullName());
                lengthTextView.setText(String.valueOf(entity.getLengthMin()) + "'");
                ownerNameTextView.setText(entity.getOwnerFullName());
                // A null attendance status shows Unready's text. The time checks below can replace
                // it with the started or not-started text.
                if (entity.getAttandanceStatus() != null)
                    tvAttendanceStatus.setText(entity.getAttandanceStatus().toString());
                else
                    tvAttendanceStatus.setText(MeetingItemState.Unready.toString());

                locationTextView.setText("Canlı Sınıf");

                // Holders are recycled, so the button is reset to hidden and disabled before the
                // time checks. Otherwise a previous row could leave it visible and enabled.
                startVirtualClassButton.setVisibility(View.GONE);
                startVirtualClassButton.setEnabled(false);


                // Three cases by server time. At or after the end, the button is hidden. Within
                // start and end (end excluded), it is visible, enabled and opaque. Before the
                // start, it is visible at half alpha but stays disabled, so a disabled button
                // takes no taps.
                if (AppPrefManager.getServerTime() >= entity.getEndDateTime()) {
                    startVirtualClassButton.setVisibility(View.GONE);
                } else if (AppPrefManager.getServerTime() >= entity.getStartDateTime() && AppPrefManager.getServerTime() < entity.getEndDateTime()) {
                    startVirtualClassButton.setVisibility(View.VISIBLE);
                    startVirtualClassButton.setEnabled(true);
                    startVirtualClassButton.setAlpha(1);

                    tvAttendanceStatus.setText("Başladı");
                } else if (AppPrefManager.getServerTime() < entity.getStartDateTime()) {
                    tvAttendanceStatus.setText("Başlamadı");

                    startVirtualClassButton.setVisibility(View.VISIBLE);
                    startVirtualClassButton.setAlpha(.5f);
                }


                // When AppConfig.isAdes() is true, the button is hidden whatever the time.
                if (AppConfig.isAdes()) {
                    startVirtualClassButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.startVirtualClassButton) {
                    // The meeting flow gets a null title and the bound entity's id.
                    new StartMeetingFlow(null, entity.getId(), getBaseActivity());
                }
            }
        }
    }

}
