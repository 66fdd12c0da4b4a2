/*
 * Guides a student through up to three steps for one course: taking a gap exam, working through a
 * review list, and marking passable subjects as passed. On every resume it fetches the course's
 * pass-past-subjects info for classID, and processResult picks the current step into
 * missingPageType while keeping the previous step in completedPageType. animateViews then draws
 * the screen from those two fields. When the step has moved on, the finished step is first shown
 * with a large completion icon for 500 ms, and then the current step is drawn. Subjects the
 * student ticks are kept in selectedIds and sent as one comma-separated string.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Review.ReviewListActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MissingPageType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MPassPastSubjectsInfoResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetPassPastSubjectsInfoResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class CloseGapActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvExamInfo;
    private LinearLayout layExamInfo;
    private TextView tvEksiklerimInfo;
    private LinearLayout layEksiklerimInfo;
    private LinearLayout layCompleteInfo;
    private LinearLayout eksiklerimLayout;
    private RecyclerView completeRecyclerView;
    private LinearLayout completeCourseLayout;
    private LinearLayout examLayout;
    /**
     * Filled from the intent extras by getIntentData and shown in the exam info text.
     */
    private String courseName;
    private String classID;
    /**
     * Both counts default to 0 when the extra is missing; their difference minus one goes into the
     * exam info text.
     */
    private int subjectCountUntilNow;
    private int passedSubjectCount;
    private int uncompletedSubjectCount;
    /**
     * Reset to null on each processResult and set only when the result carries an exam, so the
     * exam and review buttons may receive null.
     */
    private String examID = null;
    /**
     * The step the student is on now, derived from the latest server result.
     */
    private MissingPageType missingPageType;
    /**
     * The step that was current before the latest result, kept only when it differs from the new
     * step; non-null means a completion animation is pending.
     */
    private MissingPageType completedPageType;
    /**
     * Owned by the activity rather than the adapter, so ticks survive when animateViews builds a
     * new adapter; toggling keeps each id in the list at most once.
     */
    private final ArrayList<String> selectedIds = new ArrayList<>();
    private VelmevexFontImageView iconExamLayoutComplete;
    private VelmevexFontImageView iconEksiklerimLayoutComplete;
    private VelmevexFontImageView iconCompleteCourseLayoutComplete;
    /**
     * Latest server result, read by SubjectAdapter for both item count and binding.
     */
    private MPassPastSubjectsInfoResult passPastSubjectsInfoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initViews, or every findViewById there returns null.
        setContentView(R.layout.activity_close_gap);
        hideActionBar();
        getIntentData();
        initViews();
    }

    /**
     * Convenience overload that unpacks a dashboard course into the four extras.
     */
    public static void show(Context context, MStudentDashboardResult.MDashboardCourse course) {
        show(context, course.name, course.classID, course.subjectCountUntilNow, course.passedSubjectCount);
    }

    public static void show(Context context, String courseName, String classID, int subjectCountUntilNow, int passedSubjectCount) {
        Intent intent = new Intent(context, CloseGapActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("classID", classID);
        intent.putExtra("subjectCountUntilNow", subjectCountUntilNow);
        intent.putExtra("passedSubjectCount", passedSubjectCount);
        context.startActivity(intent);
    }

    /**
     * A missing string extra leaves the field null and a missing int becomes 0; a null classID is
     * still passed on to the API in startCheck.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            courseName = intent.getStringExtra("courseName");
            classID = intent.getStringExtra("classID");
            subjectCountUntilNow = intent.getIntExtra("subjectCountUntilNow", 0);
            passedSubjectCount = intent.getIntExtra("passedSubjectCount", 0);
        }
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tvTitle);
        tvExamInfo = findViewById(R.id.tvExamInfo);
        tvEksiklerimInfo = findViewById(R.id.tvEksiklerimInfo);

        examLayout = findViewById(R.id.examLayout);
        LinearLayout examAlphaLayout = findViewById(R.id.examAlphaLayout);
        layExamInfo = findViewById(R.id.layExamInfo);

        eksiklerimLayout = findViewById(R.id.eksiklerimLayout);
        LinearLayout eksiklerimAlphaLayout = findViewById(R.id.eksiklerimAlphaLayout);
        layEksiklerimInfo = findViewById(R.id.layEksiklerimInfo);

        completeCourseLayout = findViewById(R.id.completeCourseLayout);

        iconExamLayoutComplete = findViewById(R.id.iconExamLayoutComplete);
        iconEksiklerimLayoutComplete = findViewById(R.id.iconEksiklerimLayoutComplete);
        TextView tvCompleteInfo = findViewById(R.id.tvCompleteInfo);
        LinearLayout completeCourseAlphaLayout = findViewById(R.id.completeCourseAlphaLayout);
        iconCompleteCourseLayoutComplete = findViewById(R.id.iconCompleteCourseLayoutComplete);
        completeRecyclerView = findViewById(R.id.completeRecyclerView);
        LinearLayout layCompleteCloseGap = findViewById(R.id.layCompleteCloseGap);
        layCompleteInfo = findViewById(R.id.layCompleteInfo);

        tvTitle = findViewById(R.id.tvTitle);
        // Vertical, non-reversed list for the passable subjects shown in the final step.
        completeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume lets the screen advance after the student returns from the
        // exam or the review list.
        startCheck();
    }

    public void startCheck() {
        showProgressDialog(false);
        // The progress dialog stays up until one of the two callbacks dismisses it.
        CourseAPI.getPassPastSubjectInfo(classID, new OnGetPassPastSubjectsInfoResult() {
            @Override
            public void onGetData(MPassPastSubjectsInfoResult result) {
                dismissProgressDialog();
                processResult(result);
            }

            @Override
            public void onFail(String desc, HTTPStatusCode statusCode) {
                ToastManager.show(desc, ToastType.ERROR);
                dismissProgressDialog();
                // On failure the error is shown and the screen closes, because no step can be
                // chosen without data.
                finish();
            }
        });
    }

    private void processResult(MPassPastSubjectsInfoResult result) {
        examID = null;
        passPastSubjectsInfoResult = result;
        // Saves the step shown before this fetch so a change can be animated as completed; on the
        // first load missingPageType is still null and completedPageType stays unchanged.
        if (this.missingPageType != null) {
            this.completedPageType = this.missingPageType;
        }

        // Any passable subjects send the student straight to the final step, whatever the exam
        // state; passableSubjects is expected to be non-null.
        if (result.passableSubjects.size() > 0) {
            // Devam listesinden konu geç
            this.missingPageType = MissingPageType.PassPassableSubject;
        } else {
            // Default when nothing is passable; the later else-if branch assigns the same value,
            // so every case that is not an open exam ends here.
            this.missingPageType = MissingPageType.OpenMissingPage;
            if (result.exam != null) {
                examID = result.exam.id;
            }
            // An exam that is not attempted or not completed takes priority over the review list.
            if (result.exam != null && (result.exam.getExamState() == ExamState.NotAttempted || result.exam.getExamState() == ExamState.Incompleted)) {
                // Ara kapatma sınavına gir
                this.missingPageType = MissingPageType.OpenSubjectExam;
                examID = result.exam.id;
            } else if (result.reviewListProgress >= 0.0 && result.reviewListProgress < 1.0) {
                // Eksiklerini kapat listesine git
                this.missingPageType = MissingPageType.OpenMissingPage;
            }
        }
        // If the step did not change (for example two resumes in a row on the exam step), there is
        // nothing to animate. Trace: exam step first, then after the exam completedPageType is
        // OpenSubjectExam and missingPageType is OpenMissingPage, so the exam icon animates.
        if (this.completedPageType == this.missingPageType) {
            this.completedPageType = null;
        }
        animateViews();
    }

    /**
     * Two modes: with no pending completion it lays out the current step, otherwise it shows the
     * finished step enlarged and lets animateCompleteIcon call back here once completedPageType is
     * cleared.
     */
    private void animateViews() {
        if (this.completedPageType == null) {
            // Collapses all three step rows first, so only the current step is expanded below.
            this.examLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.eksiklerimLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.completeCourseLayout.setOrientation(LinearLayout.HORIZONTAL);

            this.layExamInfo.setVisibility(View.GONE);

            if (this.missingPageType == MissingPageType.OpenSubjectExam) {
                this.eksiklerimLayout.setAlpha(0.5F);
                this.completeCourseLayout.setAlpha(0.5F);

                this.examLayout.setOrientation(LinearLayout.VERTICAL);
                this.layExamInfo.setVisibility(View.VISIBLE);
                // The count is subjectCountUntilNow minus passedSubjectCount minus one, e.g. 10
                // until now and 6 passed gives 3; the string is HTML-formatted with the course
                // name.
                this.tvExamInfo.setText(Html.fromHtml(String.format(getString(R.string.close_gap_exam_info), this.courseName, this.subjectCountUntilNow - this.passedSubjectCount - 1)));

                this.tvTitle.setText("Ara Kapatma Testini Al");
            } else if (this.missingPageType == MissingPageType.OpenMissingPage) {
                this.eksiklerimLayout.setAlpha(1.0F);

                this.examLayout.setOrientation(LinearLayout.HORIZONTAL);
                this.examLayout.setAlpha(1.0F);

                this.layExamInfo.setVisibility(View.GONE);
                // The exam step counts as done here, so its small completion icon is shown.
                this.iconExamLayoutComplete.setVisibility(View.VISIBLE);

                this.completeCourseLayout.setAlpha(0.5F);

                this.tvTitle.setText("Eksiklerini Kapat");

                this.layEksiklerimInfo.setVisibility(View.VISIBLE);
                this.eksiklerimLayout.setOrientation(LinearLayout.VERTICAL);
                this.tvEksiklerimInfo.setText(R.string.close_gap_eksiklerim_info);
            } else if (this.missingPageType == MissingPageType.PassPassableSubject) {
                this.examLayout.setOrientation(LinearLayout.HORIZONTAL);
                this.examLayout.setAlpha(1.0F);

                this.iconExamLayoutComplete.setVisibility(View.VISIBLE);
                this.layExamInfo.setVisibility(View.GONE);

                this.eksiklerimLayout.setOrientation(LinearLayout.HORIZONTAL);
                this.eksiklerimLayout.setAlpha(1.0F);
                this.iconEksiklerimLayoutComplete.setVisibility(View.VISIBLE);

                this.completeCourseLayout.setAlpha(1.0F);

                this.completeCourseLayout.setOrientation(LinearLayout.VERTICAL);
                this.layCompleteInfo.setOrientation(LinearLayout.VERTICAL);
                this.layCompleteInfo.setAlpha(1.0F);
                this.layCompleteInfo.setVisibility(View.VISIBLE);

                // A fresh adapter each time rebinds the list to the current
                // passPastSubjectsInfoResult, and selectedIds keeps earlier ticks checked.
                SubjectAdapter adapter = new SubjectAdapter();
                this.completeRecyclerView.setAdapter(adapter);
            }
        } else if (this.completedPageType != null) {
            if (this.completedPageType == MissingPageType.OpenSubjectExam) {
                this.examLayout.setOrientation(LinearLayout.VERTICAL);
                this.iconExamLayoutComplete.setVisibility(View.VISIBLE);
                // Enlarges the completion icon to 100 dp for the short animation;
                // animateCompleteIcon shrinks it back to 20 dp.
                this.iconExamLayoutComplete.setLayoutParams(new LinearLayout.LayoutParams(DimentionManager.convertDpToPixel(100f), DimentionManager.convertDpToPixel(100f)));

                this.eksiklerimLayout.setAlpha(0.5F);
                this.layExamInfo.setVisibility(View.GONE);

                this.completeCourseLayout.setAlpha(0.5F);
                // Later steps stay dimmed while the finished exam step is highlighted.
                animateCompleteIcon(this.examLayout, this.iconExamLayoutComplete);
            } else if (this.completedPageType == MissingPageType.OpenMissingPage) {
                this.layExamInfo.setVisibility(View.GONE);

                this.eksiklerimLayout.setOrientation(LinearLayout.VERTICAL);
                this.iconEksiklerimLayoutComplete.setVisibility(View.VISIBLE);
                this.iconEksiklerimLayoutComplete.setLayoutParams(new LinearLayout.LayoutParams(DimentionManager.convertDpToPixel(100f), DimentionManager.convertDpToPixel(100f)));

                this.examLayout.setAlpha(1.0F);
                this.completeCourseLayout.setAlpha(0.5F);

                this.layEksiklerimInfo.setVisibility(View.GONE);
                animateCompleteIcon(this.eksiklerimLayout, this.iconEksiklerimLayoutComplete);
            } else if (this.completedPageType == MissingPageType.PassPassableSubject) {
                this.layEksiklerimInfo.setVisibility(View.GONE);

                this.completeCourseLayout.setOrientation(LinearLayout.VERTICAL);
                this.iconCompleteCourseLayoutComplete.setVisibility(View.VISIBLE);
                this.iconCompleteCourseLayoutComplete.setLayoutParams(new LinearLayout.LayoutParams(DimentionManager.convertDpToPixel(100f), DimentionManager.convertDpToPixel(100f)));
                this.completeCourseLayout.setAlpha(1.0F);

                animateCompleteIcon(this.completeCourseLayout, this.iconCompleteCourseLayoutComplete);
            }
        }
    }

    /**
     * After 500 ms the parent row is collapsed, the icon shrinks to 20 dp, completedPageType is
     * cleared, and animateViews runs again in its first mode to draw the current step.
     */
    private void animateCompleteIcon(final LinearLayout parent, final View icon) {
        // Total and interval are both 500 ms, so only onFinish does any work.
        CountDownTimer timer = new CountDownTimer(500L, 500L) {
            public void onTick(long l) {
            }

            public void onFinish() {
                parent.setOrientation(LinearLayout.HORIZONTAL);
                icon.setLayoutParams(new LinearLayout.LayoutParams(DimentionManager.convertDpToPixel(20f), DimentionManager.convertDpToPixel(20f)));
                CloseGapActivity.this.completedPageType = null;
                CloseGapActivity.this.animateViews();
            }
        };
        timer.start();
    }

    /**
     * Starts the exam with the examID chosen by processResult; the start listener takes no action
     * on success.
     */
    public void onClickStartTest(View v) {
        new MainExamHolder(this.examID, true, false, this, new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean desc) {

            }
        });
    }

    public void onClickCompleteCourses(View v) {
        // At least one subject must be ticked; otherwise only an info toast appears and no request
        // is made.
        if (selectedIds.size() > 0) {
            showProgressDialog(false);
            // Drops the cached dashboard result before the request so the dashboard loads fresh
            // counts afterwards.
            CacheManager.getManager().removeData(MStudentDashboardResult.class);
            // Ids are joined with commas, e.g. ticks on 12 and 40 are sent as "12,40".
            CourseAPI.passPastSubjectInfo(TextUtils.join(",", selectedIds), new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    dismissProgressDialog();
                    // The screen closes only on success; on failure it stays open so the student
                    // can try again.
                    if (result.success) {
                        ToastManager.show("Se\u00e7ilen konular ge\u00e7ildi.", ToastType.SUCCESS);
                        finish();
                    } else {
                        ToastManager.showRequestError(result);
                    }
                }
            });
        } else {
            ToastManager.show("L\u00fctfen en az bir konu se\u00e7iniz!", ToastType.INFO);
        }
    }

    public void onClickEksikleriniGider(View v) {
        // Opens the review list for the examID captured in processResult, which is null when the
        // result had no exam.
        ReviewListActivity.openForExamID(this, examID);
    }

    /**
     * Raw adapter type, so onBindViewHolder casts the holder back to SubjectViewHolder.
     */
    private class SubjectAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_pass_subject_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SubjectViewHolder) holder).updateView(passPastSubjectsInfoResult.passableSubjects.get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the field directly, so the list reflects whichever result the last
            // processResult stored.
            return passPastSubjectsInfoResult.passableSubjects.size();
        }

        /**
         * A whole row toggles its checkbox, and the checkbox listener keeps selectedIds in step.
         */
        private class SubjectViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
            private final TextView courseNameTextView;
            private final CheckBox checkbox;
            MPassPastSubjectsInfoResult.MPassableSubject subject;

            public SubjectViewHolder(@NonNull View itemView) {
                super(itemView);
                this.courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                this.checkbox = itemView.findViewById(R.id.checkbox);
                // Tapping anywhere on the row flips the checkbox, which then fires
                // onCheckedChanged.
                itemView.setOnClickListener(this);
            }

            private void updateView(MPassPastSubjectsInfoResult.MPassableSubject subject) {
                this.subject = subject;
                // The listener is detached while the recycled checkbox is set from selectedIds;
                // otherwise binding would toggle the selection.
                this.checkbox.setOnCheckedChangeListener(null);
                this.checkbox.setChecked(selectedIds.contains(subject.id));
                this.courseNameTextView.setText(subject.name);
                this.checkbox.setOnCheckedChangeListener(this);
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles membership instead of reading isChecked; this stays correct because
                // updateView keeps the box and the list in sync before the listener is attached.
                if (selectedIds.contains(this.subject.id)) {
                    selectedIds.remove(this.subject.id);
                } else {
                    selectedIds.add(this.subject.id);
                }
            }

            @Override
            public void onClick(View v) {
                this.checkbox.setChecked(!this.checkbox.isChecked());
            }
        }
    }
}
