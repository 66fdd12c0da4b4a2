/*
 * Shows the student list for one extra study session, passed in as JSON through the intent, and
 * lets the teacher mark and save each student's attendance. loadData picks one of two endpoints by
 * the session's type: type 2 loads a meeting report whose entries become rows, and any other type
 * loads attendees plus attendance flags that drive updateAttendanceInfo. The shared userStudyTimes
 * list backs the adapter, is changed in place by row clicks and is sent as a whole by
 * saveAttendance. The isChangingAttendance flag, toggled by the button, decides whether rows show
 * all three status icons for editing or only the current one.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.AttendanceStatus;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MGetMeetingStudentsResult;
import com.velmevex.sebit.Model.StudentMeetingStatusInfo;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MUserStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MUserStudyTimeListResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetMeetingStudentsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUserStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for one session's attendee list, with a button that switches between viewing and editing
 * attendance.
 */
public class ExtraStudyAttendanceListActivity extends BaseActivity implements View.OnClickListener {

    private MStudyTimeList studyTimeList;
    /**
     * Backs the adapter and is sent as a whole on save, so row edits and reloads must go through
     * this same instance; it is cleared and refilled, never replaced.
     */
    private final ArrayList<MUserStudyTimeList> userStudyTimes = new ArrayList<>();
    private final ArrayList<StudentMeetingStatusInfo> studentMeetingStatusInfo = new ArrayList<>();
    private AttendeeAdapter adapter;

    private TextView changeAttendanceButton;

    /**
     * Formatted date of the last saved attendance, set only when the server reports a positive
     * attendance date.
     */
    private String attendanceUpdateDate;
    /**
     * Edit mode: when true, rows show all three status icons and accept clicks; the adapter reads
     * it on every bind.
     */
    private boolean isChangingAttendance;
    /**
     * canUpdateAttendance means a record was already saved; canChangeAttendance comes from the
     * server and decides whether the attendance panel is shown at all. The type 2 branch sets
     * neither, so both keep their previous values there.
     */
    private boolean canUpdateAttendance, canChangeAttendance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_study_attendance_list);

        // Reads the JSON written by open under the same key; prepareData runs before initViews
        // reads title and course fields.
        this.studyTimeList = GsonManager.parse(getIntent().getStringExtra("studyTimeList"), MStudyTimeList.class);
        this.studyTimeList.prepareData();
        initViews();
    }

    /**
     * Starts this screen for the given session, serialized with GsonManager so onCreate can parse
     * it back.
     */
    public static void open(Context context, MStudyTimeList studyTimeList) {
        Intent intent = new Intent(context, ExtraStudyAttendanceListActivity.class);
        intent.putExtra("studyTimeList", GsonManager.manager().toJson(studyTimeList));
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        showBackButton();

        //Bindings
        changeAttendanceButton = findViewById(R.id.changeAttendanceButton);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TextView titleTextView = findViewById(R.id.extraStudyTitleTextView);
        TextView subjectTextView = findViewById(R.id.extraStudySubjectTextView);

        //Configurations
        titleTextView.setText(this.studyTimeList.title);
        subjectTextView.setText(this.studyTimeList.fullCrsName + " -> " + this.studyTimeList.subjectTitle);
        // The adapter is set before loadData, so the load callbacks always have an adapter to
        // notify.
        recyclerView.setAdapter(this.adapter = new AttendeeAdapter());
        loadData();

        //Listeners
        changeAttendanceButton.setOnClickListener(this);
    }

    /**
     * Maps the two flags to three panel states: no change allowed (notice shown, panel hidden), no
     * record yet ("take attendance"), or an existing record (update label plus saved date).
     */
    private void updateAttendanceInfo() {
        if (this.canChangeAttendance) {
            findViewById(R.id.cantChangeAttendanceTextView).setVisibility(View.GONE);
            findViewById(R.id.changeAttendanceLayout).setVisibility(View.VISIBLE);
            TextView changeAttendanceTextView = findViewById(R.id.changeAttendanceTextView);

            if (this.canUpdateAttendance) {
                changeAttendanceButton.setText("Yoklama Kaydını Güncelle");
                changeAttendanceTextView.setText("Yoklama kayıt tarihi: " + attendanceUpdateDate);
            } else {//Henüz yoklama kaydı alınmamış
                changeAttendanceButton.setText("Yoklama Al");
                changeAttendanceTextView.setText("Bu etüt için yoklama bilgisi kaydedilmemiş!");
            }

        } else {
            findViewById(R.id.cantChangeAttendanceTextView).setVisibility(View.VISIBLE);
            findViewById(R.id.changeAttendanceLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog and fetches rows; each callback dismisses it and either fills
     * userStudyTimes or shows an error view.
     */
    private void loadData() {
        showProgressDialog(false);

        // Type 2 sessions use a separate meeting report endpoint; this branch never calls
        // updateAttendanceInfo, so the attendance panel is not updated here.
        if (this.studyTimeList.type == 2) {
            //Bu kısım canlı etüt sınıfları için. Endpoint tamamen farklı.
            TeacherAPI.getMeetingStudentsReport(this.studyTimeList.id, new OnGetMeetingStudentsResultListener() {
                @Override
                public void onGetData(MGetMeetingStudentsResult result) {
                    dismissProgressDialog();
                    hideErrorView();

                    userStudyTimes.clear();
                    // Each meeting status entry is wrapped into a row model so the same adapter
                    // can display it.
                    for (StudentMeetingStatusInfo meetingStatusInfo : result.getStudentMeetingStatusInfoList()) {
                        MUserStudyTimeList userStudyTimeList = new MUserStudyTimeList(meetingStatusInfo);

                        userStudyTimes.add(userStudyTimeList);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismissProgressDialog();

                    // A missing report gets a plain message with no retry; any other failure shows
                    // an error view whose retry reruns loadData.
                    if (statusCode == HTTPStatusCode.noItemFound) {
                        showErrorView("Bu canlı sınıfın raporu henüz oluşmadı.\n Canlı sınıfların katılım raporlarını bir sonraki gün görebilirsiniz.");
                    } else {
                        showErrorView(R.id.activityContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                            @Override
                            public void tryAgain() {
                                loadData();
                            }
                        });
                    }
                }
            });

        } else {//Diğer tüm etütler için...
            TeacherAPI.getStudyTimeAttendees(this.studyTimeList.id, new OnUserStudyTimeListResultListener() {
                @Override
                public void onGetData(MUserStudyTimeListResult result) {
                    dismissProgressDialog();
                    hideErrorView();

                    // A date above zero means attendance was saved before; for example, 0 leaves
                    // this false and the button reads "Yoklama Al".
                    canUpdateAttendance = result.attendanceDate > 0;
                    canChangeAttendance = result.attendance;
                    userStudyTimes.clear();
                    userStudyTimes.addAll(result.userStudyTimes);
                    adapter.notifyDataSetChanged();

                    if (canUpdateAttendance) {
                        // Converted only when positive, so a zero date never reaches the
                        // formatter.
                        attendanceUpdateDate = DateManager.convertDoubleDateTo(result.attendanceDate, "dd.MM.yyyy, HH:mm");
                    }
                    // Called after the flags and date are set, since it reads all three.
                    updateAttendanceInfo();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismissProgressDialog();
                    showErrorView(R.id.activityContainer, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // First press enters edit mode and relabels the button; second press leaves edit mode and
        // saves. Row clicks have already written each choice into userStudyTimes, so nothing is
        // collected here.
        if (v.getId() == R.id.changeAttendanceButton) {
            if (this.isChangingAttendance) {
                this.isChangingAttendance = false;
                // Redrawn before the request, so rows show only the chosen status while the save
                // is in flight.
                adapter.notifyDataSetChanged();

                saveAttendance();
            } else {
                changeAttendanceButton.setText("Yoklama Bilgisini Kaydet");
                this.isChangingAttendance = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the full userStudyTimes list with its current statuses; edit mode is already off when
     * this runs.
     */
    private void saveAttendance() {
        showProgressDialog(false);
        TeacherAPI.saveAttendance(userStudyTimes, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();

                if (result.success) {
                    // After a successful save a record exists, so the button now offers an update.
                    changeAttendanceButton.setText("Yoklama Kaydını Güncelle");
                    ToastManager.show("Yoklama başarıyla kaydedildi.", ToastType.SUCCESS);
                } else {
                    // On failure the error is shown and the rows redraw read-only; the edited
                    // statuses remain in userStudyTimes.
                    ToastManager.showRequestError(result);
                    isChangingAttendance = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads userStudyTimes and isChangingAttendance straight from the activity, so every
     * notifyDataSetChanged call redraws rows under the current mode.
     */
    private class AttendeeAdapter extends RecyclerView.Adapter {

        //-Overrides-
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AttendanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_attendee_item, parent, false));
        }

        /**
         * Colors are resolved once, when the adapter is built in initViews, from theme attributes
         * and color resources; they are reused for every row.
         */
        private final
        int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1),
                lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1),

        attendedStatusColor = ContextCompat.getColor(ExtraStudyAttendanceListActivity.this, R.color.colorAttendanceStatusAttended),
                notAttendedStatusColor = ContextCompat.getColor(ExtraStudyAttendanceListActivity.this, R.color.colorAttendanceStatusNotAttended),
                unknownAttendedStatusColor = UtilsKotlin.Companion.getColorFromAttr(ExtraStudyAttendanceListActivity.this, R.attr.color_main_text_variant_1),
                notSelectedStatusColor = ContextCompat.getColor(ExtraStudyAttendanceListActivity.this, R.color.colorAttendanceStatusNotSelected);

        /**
         * Rows alternate background by index: even positions get darkColor, odd ones lightColor.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((AttendanceViewHolder) holder).updateView(userStudyTimes.get(position), position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount() {
            return userStudyTimes.size();
        }

        //-Classes-
        private class AttendanceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            //-Bindings-
            private final ImageView avatarImageView;
            private final TextView userNameTextView, userSharedGroupTextView;
            private final LinearLayout statusContainer, userInfoContainer;
            private final VelmevexFontImageView statusAttendedIcon, statusNotAttendedIcon, statusUnknownIcon;

            /**
             * The row's current model, replaced on every bind because holders are recycled; icon
             * clicks mutate this object directly.
             */
            private MUserStudyTimeList student;

            //-Constructor-
            public AttendanceViewHolder(View itemView) {
                super(itemView);
                avatarImageView = itemView.findViewById(R.id.avatarImageView);
                userNameTextView = itemView.findViewById(R.id.userNameTextView);
                userSharedGroupTextView = itemView.findViewById(R.id.userSharedGroupTextView);
                statusContainer = itemView.findViewById(R.id.statusContainer);
                userInfoContainer = itemView.findViewById(R.id.userInfoContainer);
                statusAttendedIcon = itemView.findViewById(R.id.statusAttendedIcon);
                statusNotAttendedIcon = itemView.findViewById(R.id.statusNotAttendedIcon);
                statusUnknownIcon = itemView.findViewById(R.id.statusUnknownIcon);

                // All three icons share this holder's onClick, which does nothing outside edit
                // mode.
                statusAttendedIcon.setOnClickListener(this);
                statusNotAttendedIcon.setOnClickListener(this);
                statusUnknownIcon.setOnClickListener(this);
            }

            private void updateView(MUserStudyTimeList student, int bgColor) {
                this.student = student;
                statusContainer.setBackgroundColor(bgColor);
                userInfoContainer.setBackgroundColor(bgColor);
                // A null surname becomes an empty string, so the row shows the first name with a
                // trailing space rather than "null".
                userNameTextView.setText(String.format(Locale.ROOT, "%s %s", student.userName, student.userSurname == null ? "" : student.userSurname));
                userSharedGroupTextView.setText(student.userGroup);
                // Glide loads the avatar tied to the activity's lifecycle and shows the user icon
                // until the image arrives.
                Glide
                        .with(ExtraStudyAttendanceListActivity.this)
                        .load(student.getFullAvatarPath())
                        .placeholder(R.drawable.ic_svg_user)
                        .into(avatarImageView);
                updateAttendanceStatus();
            }

            /**
             * Resets all three icons first, because a recycled holder may still show another
             * student's state. In edit mode all three stay visible, tinted grey and borderless;
             * otherwise they are hidden. The switch then highlights the current status with its
             * color and border and makes it visible.
             */
            private void updateAttendanceStatus() {
                if (isChangingAttendance) {
                    statusAttendedIcon.setVisibility(View.VISIBLE);
                    statusNotAttendedIcon.setVisibility(View.VISIBLE);
                    statusUnknownIcon.setVisibility(View.VISIBLE);
                    statusAttendedIcon.setTintStateList(ColorStateList.valueOf(notSelectedStatusColor));
                    statusNotAttendedIcon.setTintStateList(ColorStateList.valueOf(notSelectedStatusColor));
                    statusUnknownIcon.setTintStateList(ColorStateList.valueOf(notSelectedStatusColor));
                    statusAttendedIcon.setBackground(null);
                    statusNotAttendedIcon.setBackground(null);
                    statusUnknownIcon.setBackground(null);
                } else {
                    statusAttendedIcon.setVisibility(View.GONE);
                    statusNotAttendedIcon.setVisibility(View.GONE);
                    statusUnknownIcon.setVisibility(View.GONE);
                }

                // A status not matched by these cases leaves every icon hidden outside edit mode.
                switch (student.attendance) {
                    case Attended:
                        statusAttendedIcon.setTintStateList(ColorStateList.valueOf(attendedStatusColor));
                        statusAttendedIcon.setBackgroundResource(R.drawable.attendance_status_border);
                        statusAttendedIcon.setVisibility(View.VISIBLE);
                        break;
                    case NotAttended:
                        statusNotAttendedIcon.setTintStateList(ColorStateList.valueOf(notAttendedStatusColor));
                        statusNotAttendedIcon.setBackgroundResource(R.drawable.attendance_status_border);
                        statusNotAttendedIcon.setVisibility(View.VISIBLE);
                        break;
                    case Unknown:
                        statusUnknownIcon.setTintStateList(ColorStateList.valueOf(unknownAttendedStatusColor));
                        statusUnknownIcon.setBackgroundResource(R.drawable.attendance_status_border);
                        statusUnknownIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                // Only in edit mode: the tapped icon's status is written into the shared model,
                // which saveAttendance later sends, and only this row is redrawn.
                if (isChangingAttendance) {
                    int id = v.getId();
                    if (id == R.id.statusAttendedIcon) {
                        student.attendance = AttendanceStatus.Attended;
                    } else if (id == R.id.statusNotAttendedIcon) {
                        student.attendance = AttendanceStatus.NotAttended;
                    } else if (id == R.id.statusUnknownIcon) {
                        student.attendance = AttendanceStatus.Unknown;
                    }
                    updateAttendanceStatus();
                }
            }
        }
    }

}
