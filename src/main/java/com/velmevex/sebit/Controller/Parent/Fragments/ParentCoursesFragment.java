/*
 * Shows the default student's courses as a list of progress cards and opens a course's lecture
 * list when one is tapped. Creating the view inflates the layout once, wires the RecyclerView and
 * calls loadData, which fires two independent requests for the same student ID. The profile
 * request fills courses, which is the adapter's only data source, while the strategies request
 * fills coursesForStrategy, which is read only when a card is clicked. Each view holder keeps the
 * course it last bound so its click handler can pair that course with a strategy entry by ID and
 * pass both on.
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
import com.velmevex.sebit.Controller.Student.Lesson.LectureListActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MCourseStrategiesResult;
import com.velmevex.sebit.Model.Teacher.MStudentCourse;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseStrategiesResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class ParentCoursesFragment extends BaseFragment {
    /**
     * Backing list for the adapter; it is cleared and refilled in place on each successful profile
     * response, so the adapter always reads the latest data through this same reference.
     */
    private final ArrayList<MStudentCourse> courses = new ArrayList<>();
    /**
     * Strategy entries keyed by currNodeID; never displayed, only searched when a course card is
     * clicked.
     */
    private final ArrayList<MCourseResult.MCourse> coursesForStrategy = new ArrayList<>();

    private CourseAdapter adapter;

    /**
     * The arguments bundle is empty because the student ID is read from AppPrefManager rather than
     * passed in.
     */
    public static ParentCoursesFragment newInstance() {
        ParentCoursesFragment fragment = new ParentCoursesFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when the fragment's view is recreated the same
        // view is returned and initViews, with its network requests, is not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_parent_courses, container, false);

            initViews();
        }

        return rootView;
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter must be assigned before loadData runs, because the response callbacks call
        // notifyDataSetChanged on it.
        recyclerView.setAdapter(adapter = new CourseAdapter());

        loadData();
    }

    private void loadData() {
        showProgressDialog(false);

        // The profile and strategies requests run in parallel and in no fixed order; only this
        // callback dismisses the progress dialog, so the strategies request finishing first does
        // not hide it.
        TeacherAPI.getStudentProfile(AppPrefManager.getDefaultStudentID(), new OnStudentProfileResultListener() {
            @Override
            public void onGetData(MStudentProfileResult result) {
                dismissProgressDialog();

                courses.clear();
                // Replaces the whole list, so duplicates do not build up when loadData is retried.
                courses.addAll(result.courses);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();

                // Retrying calls loadData again, which sends both requests a second time, not just
                // the failed profile one.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });

        CourseAPI.getCourseStrategies(AppPrefManager.getDefaultStudentID(), new OnCourseStrategiesResultListener() {
            @Override
            public void onGetData(MCourseStrategiesResult result) {
                for (MCourseResult.MCourse course : result.courses) {
                    // Courses with no strategy get StrategyType.SifirdanCalis before they are
                    // stored, so a course picked up later at click time never carries None.
                    if (course.strategyType == StrategyType.None) {
                        course.strategyType = StrategyType.SifirdanCalis;
                    }
                }

                coursesForStrategy.clear();
                coursesForStrategy.addAll(result.courses);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    private class CourseAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_parent_course_status_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            // Stores the row's course in the holder as well as drawing it, which the click handler
            // relies on.
            viewHolder.updateView(courses.get(position));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView tvCourseName;
            private final TextView tvHwCompletedCount;
            private final TextView tvHwCount;
            private final TextView tvStudyCompletedCount;
            private final TextView tvStudyCount;
            private final TextView tvLessonCompletedCount;
            private final TextView tvLessonCount;
            private final TextView tvSolvedQuestionCount;
            private final OCourseInfoExtendedGraphView graphView;
            private final ParentProgressBar hwProgressBar;
            private final ParentProgressBar studyProgressBar;
            private final ParentProgressBar lessonProgressBar;

            private MStudentCourse course;

            public CourseViewHolder(View itemView) {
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

                itemView.findViewById(R.id.layCourseBtn).setOnClickListener(this);

                // When isSelectedChildCrop is false, the homework and study captions and
                // containers are hidden once at holder creation, so those rows never show for any
                // course bound to this holder.
                if (!AppPrefManager.isSelectedChildCrop()) {
                    itemView.findViewById(R.id.tvHwCaption).setVisibility(View.GONE);
                    itemView.findViewById(R.id.layHwContainer).setVisibility(View.GONE);
                    itemView.findViewById(R.id.tvStudyCaption).setVisibility(View.GONE);
                    itemView.findViewById(R.id.layStudyContainer).setVisibility(View.GONE);
                }
            }

            public void updateView(MStudentCourse course) {
                this.course = course;

                graphView.updateView(course);
                tvCourseName.setText(course.name);

                tvHwCompletedCount.setText(String.valueOf(course.completedHomeworkCount));
                tvHwCount.setText(" / "+course.homeworkCount);
                // Each bar gets completed/total as a 0..1 fraction, for example 3 done of 4 gives
                // 0.75; a zero total gives 0 instead of dividing by zero, which in float would
                // produce NaN.
                hwProgressBar.setProgress(course.homeworkCount == 0 ? 0f : (float) course.completedHomeworkCount/course.homeworkCount);

                tvStudyCompletedCount.setText(String.valueOf(course.attendedStudyTimeCount));
                tvStudyCount.setText(" / "+course.studyTimeCount);
                studyProgressBar.setProgress(course.studyTimeCount == 0 ? 0f : (float) course.attendedStudyTimeCount/course.studyTimeCount);

                tvLessonCompletedCount.setText(String.valueOf(course.passedSubjectCount));
                tvLessonCount.setText(" / "+course.subjectCountUntilNow);
                lessonProgressBar.setProgress(course.subjectCountUntilNow == 0 ? 0f : (float) course.passedSubjectCount/course.subjectCountUntilNow);

                tvSolvedQuestionCount.setText(String.valueOf(course.solvedQuestionCount));
            }

            @Override
            public void onClick(View v) {
                MCourseResult.MCourse foundCourseForStrategy = null;

                // Scans every strategy entry without stopping, so if several share the course ID
                // the last one wins; if none match, or strategies have not loaded, null is passed
                // on.
                for (MCourseResult.MCourse courseForS : coursesForStrategy) {
                    if (courseForS.currNodeID.equals(course.id)) {
                        foundCourseForStrategy = courseForS;
                    }
                }

                // Uses the default student ID from preferences, the same one both requests in
                // loadData used.
                LectureListActivity.Companion.show(getContext(), AppPrefManager.getDefaultStudentID(), course, foundCourseForStrategy);
            }
        }
    }
}
