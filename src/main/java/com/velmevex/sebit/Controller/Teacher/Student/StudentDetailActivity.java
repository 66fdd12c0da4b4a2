/*
 * Shows a detail screen for one student whose id comes from the launching intent. On creation it
 * starts two requests in parallel. The profile request fills the header and a vertical list of
 * per-course progress cards. The course-strategy request is only stored, then matched when a card
 * is tapped and passed to the lecture list. Action buttons open homework, trial exam, extra study,
 * guidance and target screens. The send-message button first loads a group selection into the
 * shared AppDelegate before opening the new-message screen.
 */
package com.velmevex.sebit.Controller.Teacher.Student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Messages.NewMessageActivity;
import com.velmevex.sebit.Controller.Parent.Activities.ParentExtraStudyActivity;
import com.velmevex.sebit.Controller.Parent.Activities.ParentHwActivity;
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity;
import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity;
import com.velmevex.sebit.Controller.Student.Lesson.LectureListActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.CreateExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.CustomControl.StudentDetailHeaderView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MCourseStrategiesResult;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MStudentCourse;
import com.velmevex.sebit.Model.Teacher.MStudentProfile;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseStrategiesResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class StudentDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The same id is passed to both API requests and to every child screen this activity opens.
     */
    private String studentID;
    private StudentDetailHeaderView studentDetailHeader;
    private View viewSeperator1;
    private LinearLayout seeGuidanceListBtn;


    private CourseAdapter adapter;
    private final ArrayList<MStudentCourse> courses = new ArrayList<>();
    /**
     * Filled only by the strategy request. It stays empty until that response arrives, and also if
     * the request fails, so a card tap then finds no matching strategy course.
     */
    private final ArrayList<MCourseResult.MCourse> coursesForStrategy = new ArrayList<>();

    /**
     * Null until the profile response arrives; set from the result before the header is updated.
     */
    private MStudentProfile student;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        // Read before initViews because initViews ends by calling loadData, which sends this id to
        // both APIs.
        studentID = getIntent().getStringExtra("studentID");
        initViews();
    }

    /**
     * Stores the id under the same "studentID" key that onCreate reads, so the two keys must
     * match.
     */
    public static void openActivity(Context context, String studentID){
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra("studentID", studentID);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        seeGuidanceListBtn = findViewById(R.id.seeGuidanceListBtn);
        viewSeperator1 = findViewById(R.id.viewSeperator1);

        studentDetailHeader = findViewById(R.id.studentDetailHeader);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new CourseAdapter();
        recyclerView.setAdapter(adapter);

        showBackButton();

        // Called last because the response callbacks use seeGuidanceListBtn, viewSeperator1 and
        // adapter, which must already be assigned.
        loadData();
    }

    private void updateViews() {
        // Passes this activity as the click listener; onClick reacts only to the sendMessageButton
        // id.
        studentDetailHeader.updateView(student, true, this);
    }

    private void loadData() {
        // Only the profile callbacks dismiss this dialog; the strategy request runs at the same
        // time and never touches it.
        showProgressDialog(false);

        TeacherAPI.getStudentProfile(studentID, new OnStudentProfileResultListener() {
            @Override
            public void onGetData(MStudentProfileResult result) {
                dismissProgressDialog();
                student = result.student;

                // Students in classroom 10 or lower lose the guidance button and its separator;
                // for example, classroom 10 hides both and classroom 11 keeps them.
                if (student.classroom < 11){
                    seeGuidanceListBtn.setVisibility(View.GONE);
                    viewSeperator1.setVisibility(View.GONE);
                }
                // Clearing first keeps a retry from appending the same courses a second time.
                courses.clear();
                courses.addAll(result.courses);
                adapter.notifyDataSetChanged();

                updateViews();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();

                // Retrying calls loadData again, which repeats both the profile request and the
                // strategy request.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });

        CourseAPI.getCourseStrategies(studentID, new OnCourseStrategiesResultListener() {
            @Override
            public void onGetData(MCourseStrategiesResult result) {
                for (MCourseResult.MCourse course : result.courses){
                    // None is replaced with SifirdanCalis before storing, so the stored list never
                    // holds a None strategy.
                    if (course.strategyType == StrategyType.None){
                        course.strategyType = StrategyType.SifirdanCalis;
                    }
                }
                coursesForStrategy.clear();
                coursesForStrategy.addAll(result.courses);
            }

            // Failure is ignored, so the list keeps its earlier contents, which are empty on the
            // first load.
            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sendMessageButton){
            sendMessageToUser("message");
        }
    }

    /**
     * Chooses the target screen by view id, and ids not listed here do nothing. Every branch
     * except trial exams passes this student's id.
     */
    public void onClickAction(View view){
        switch (view.getId()){
            case R.id.seeHwBtn:
                ParentHwActivity.show(this, studentID);
                break;

            case R.id.seeTrialExamsBtn:
                // No student id is put on this intent, unlike the other branches.
                startActivity(new Intent(this, TrialsActivity.class));
                break;

            case R.id.seeExtraStudyBtn:
                ParentExtraStudyActivity.show(this, studentID);
                break;

            case R.id.seeGuidanceListBtn:
                // The app config flag picks between two guidance screens; both receive the student
                // id.
                if (AppConfig.isAppAdes()) {
                    GuidanceListActivity.show(this, studentID);
                } else {
                    GuidanceActivity.Companion.show(this, studentID);
                }

                break;

            case R.id.layoutTargetSteps:
            {
                Intent intent = new Intent(this, TargetListActivity.class);
                intent.putExtra("studentID", studentID);
                startActivity(intent);

                break;
            }
        }
    }

    private void sendMessageToUser(String navigate){
        // Both fields are written on the global AppDelegate, so they replace whatever an earlier
        // screen left there.
        AppDelegate.getAppDelegate().newFavouriteContent = null;

        showProgressDialog(false);

        // A fresh selection for this student replaces any previous one before its groups are
        // fetched.
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection(studentID, true);
        AppDelegate.getAppDelegate().groupStudentSelection.fetchGroups(new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean success) {
                // The response can arrive after the activity has started finishing; in that case
                // the dialog and navigation are skipped.
                if (!isFinishing()){
                    dismissProgressDialog();

                    if (success){
                        // Supported values are "message", "hw" and "extraStudy". This activity
                        // only passes "message", and an unknown value does nothing after success.
                        if (navigate.equals("message")){
                            startActivity(new Intent(StudentDetailActivity.this, NewMessageActivity.class));
                        }
                        else if (navigate.equals("hw")){
                            startActivity(new Intent(StudentDetailActivity.this, CreateFavouriteActivity.class));
                        }
                        else if (navigate.equals("extraStudy")){
                            startActivity(new Intent(StudentDetailActivity.this, CreateExtraStudyActivity.class));
                        }
                    }else {

                        // On failure the shared selection is reset to null and an error toast is
                        // shown.
                        AppDelegate.getAppDelegate().groupStudentSelection = null;

                        ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
                    }
                }
            }
        });
    }

    /**
     * Reads the outer courses list directly, so any change to that list must be followed by a
     * notify call, as the profile callback does.
     */
    private class CourseAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_parent_course_status_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CourseViewHolder)holder).updateView(courses.get(position));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            private final TextView tvCourseName;
            private final TextView tvHwCompletedCount;
            private final TextView tvHwCount;
            private final TextView tvStudyCompletedCount;
            private final TextView tvStudyCount;
            private final TextView tvLessonCompletedCount;
            private final TextView tvLessonCount;
            private final TextView tvSolvedQuestionCount;

            private final ParentProgressBar hwProgressBar;
            private final ParentProgressBar studyProgressBar;
            private final ParentProgressBar lessonProgressBar;

            private final OCourseInfoExtendedGraphView graphView;

            private MStudentCourse course;

            public CourseViewHolder(@NonNull View itemView) {
                super(itemView);

                tvCourseName = itemView.findViewById(R.id.tvCourseName);
                tvHwCompletedCount = itemView.findViewById(R.id.tvHwCompletedCount);
                tvHwCount = itemView.findViewById(R.id.tvHwCount);
                tvStudyCompletedCount = itemView.findViewById(R.id.tvStudyCompletedCount);
                tvStudyCount = itemView.findViewById(R.id.tvStudyCount);
                tvLessonCompletedCount = itemView.findViewById(R.id.tvLessonCompletedCount);
                tvLessonCount = itemView.findViewById(R.id.tvLessonCount);
                tvSolvedQuestionCount = itemView.findViewById(R.id.tvSolvedQuestionCount);
                graphView = itemView.findViewById(R.id.graphView);
                hwProgressBar = itemView.findViewById(R.id.hwProgressBar);
                studyProgressBar = itemView.findViewById(R.id.studyProgressBar);
                lessonProgressBar = itemView.findViewById(R.id.lessonProgressBar);

                // Only the layCourseBtn area of the card opens the lecture list, not the whole
                // item.
                itemView.findViewById(R.id.layCourseBtn).setOnClickListener(CourseViewHolder.this);
            }

            public void updateView(MStudentCourse course){
                // The course is kept because holders are reused: onClick must use the course bound
                // most recently, not the first one.
                this.course = course;

                graphView.updateView(course);
                tvCourseName.setText(course.name);
                tvHwCompletedCount.setText(String.valueOf(course.completedHomeworkCount));
                // Shown beside the completed count; for example, 3 done of 4 reads as "3" and " /
                // 4".
                tvHwCount.setText(" / " + course.homeworkCount);
                // Ratio is from 0 to 1; for example, 3 of 4 gives 0.75. Zero homework gives 0
                // instead of NaN from a float divide by zero.
                hwProgressBar.setProgress(course.homeworkCount == 0 ? 0f : ((float)course.completedHomeworkCount / (float)course.homeworkCount));
                tvStudyCompletedCount.setText(String.valueOf(course.attendedStudyTimeCount));
                tvStudyCount.setText(" / " + course.studyTimeCount);
                // Same ratio rule for attended study times; for example, 2 of 8 gives 0.25, and 0
                // study times gives 0.
                studyProgressBar.setProgress(course.studyTimeCount == 0 ? 0f : ((float)course.attendedStudyTimeCount / (float)course.studyTimeCount));
                tvLessonCompletedCount.setText(String.valueOf(course.passedSubjectCount));
                tvLessonCount.setText(" / " + course.subjectCountUntilNow);
                // Same ratio rule for subjects passed against subjects due so far; for example, 5
                // of 10 gives 0.5.
                lessonProgressBar.setProgress(course.subjectCountUntilNow == 0 ? 0f : ((float)course.passedSubjectCount / (float)course.subjectCountUntilNow));
                tvSolvedQuestionCount.setText(String.valueOf(course.solvedQuestionCount));
            }

            @Override
            public void onClick(View v) {
                MCourseResult.MCourse candidateCourse = null;
                // Scans all strategy courses whose currNodeID equals this course id. There is no
                // break, so the last match wins, and candidateCourse stays null when none matches.
                for (MCourseResult.MCourse c : coursesForStrategy){
                    if (c.currNodeID.equals(course.id)){
                        candidateCourse = c;
                    }
                }
                // The matched strategy course, or null, is passed along with the student id and
                // the bound course.
                LectureListActivity.Companion.show(getContext(), studentID, course, candidateCourse);
            }
        }
    }
}
