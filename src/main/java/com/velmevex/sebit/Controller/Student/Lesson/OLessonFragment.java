/*
 * Shows the student's dashboard courses as a pull-to-refresh list, split under two header strings
 * the same way as the other lesson list. Each row shows a progress donut, a competence percentage,
 * a question count and a calendar status. Tapping a row opens lesson detail. A reload is triggered
 * either by onResume, when the static reloadData flag is set or the list is empty, or by a swipe
 * in onRefresh. Both paths call the cache manager's course-report clearing and then loadData,
 * which fills the shared items list of header strings and courses that CourseAdapter reads.
 */
package com.velmevex.sebit.Controller.Student.Lesson;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.TermType;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

/**
 * As in the other list, items holds String headers and MDashboardCourse rows only. The static
 * reloadData flag is shared by all instances and is set when a row click opens lesson detail.
 */
public class OLessonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    // ui components
    private SwipeRefreshLayout swipeRefreshLayout;
    private CourseAdapter adapter;

    // data sources
    private final ArrayList<Object> items =
            new ArrayList<>();

    // data holders
    public static boolean reloadData = true;

    //<editor-fold desc="Main Methods">
    public static OLessonFragment newInstance() {
        OLessonFragment fragment = new OLessonFragment();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first resume, after a row click, or whenever the previous load left the list
        // empty.
        if (reloadData || items.size() == 0) {
            reloadData = false;
            // Clears the course-report cache before every reload, matching what a swipe refresh
            // does.
            CacheManager.getManager().clearCacheForCourseReports();
            loadData();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Set View">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept from the first call, so the swipe listener and the adapter are set up
        // only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lesson_v1, container, false);

            initViews();
        }

        return rootView;
    }
    //</editor-fold>

    //<editor-fold desc="Personal Methods">
    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // Swipes are routed to onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this);

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new CourseAdapter());
    }

    private void loadData() {
        // Stops the swipe spinner at once; the in-page progress view is the only indicator while
        // the load runs.
        swipeRefreshLayout.setRefreshing(false);

        showInPageProgressView();

        CacheManager.getManager().getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onGetData(MStudentDashboardResult result) {
                items.clear();

                final ArrayList<MStudentDashboardResult.MDashboardCourse> onlineCourses =
                        filterCourse(result.courses, false);

                final ArrayList<MStudentDashboardResult.MDashboardCourse> offlineCourses =
                        filterCourse(result.courses, true);

                // Example: visible courses A and B and hidden course C give [header "Günün
                // Dersleri", A, B, header "Diğer Dersler", C]. With only hidden courses, no header
                // is added.
                if (onlineCourses.size() > 0) {
                    items.add("Günün Dersleri");
                    items.addAll(onlineCourses);
                }

                if (offlineCourses.size() > 0) {
                    if (onlineCourses.size() != 0)
                        items.add("Diğer Dersler");

                    items.addAll(offlineCourses);
                }

                // The whole list was replaced, so the adapter is told to rebind everything.
                adapter.notifyDataSetChanged();

                dismissInPageProgressView();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissInPageProgressView();

                // Passes the status value to the error view, and the retry action calls loadData
                // again.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Adapter">
    private class CourseAdapter extends RecyclerView.Adapter
    {
        //<editor-fold desc="Configure Views">
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Headers use the separator layout and course rows use the plan lesson layout, chosen
            // by the value from getItemViewType.
            if (viewType == 1)
                return new CourseListSectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_course_list_seperator, viewGroup, false));
            else
                return new CourseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_item_todays_plan_lesson_o, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The holder type already reflects the element type at i, so the matching cast
            // succeeds.
            if (viewHolder instanceof CourseListSectionViewHolder)
                ((CourseListSectionViewHolder) viewHolder).updateView((String) items.get(i));
            else
                ((CourseViewHolder) viewHolder).updateView((MStudentDashboardResult.MDashboardCourse) items.get(i));
        }


        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof String)
                return 1;
            else
                return 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        //</editor-fold>

        //<editor-fold desc="View Holders">
        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            // ui components
            private final TextView lessonTitle;
            private final TextView calendarDescription;
            private final TextView questionSize;
            private final ProgressBar donutProgressbar;
            private final TextView donutLessonCompetencePercentage;
            private final LinearLayout donutBackground;
            private final SquareLinearLayout squareLinearLayout;
            private final RelativeLayout layCalendarInfo;

            private MStudentDashboardResult.MDashboardCourse course;

            //<editor-fold desc="Main Methods">
            public CourseViewHolder(View itemView) {
                super(itemView);
                // The whole row is the click target, unlike the separate buttons in the other
                // list.
                itemView.setOnClickListener(this);

                questionSize = (TextView) itemView.findViewById(R.id.questionSize);
                lessonTitle = (TextView) itemView.findViewById(R.id.lessonTitle);
                calendarDescription = (TextView) itemView.findViewById(R.id.calendarDescription);
                squareLinearLayout = (SquareLinearLayout) itemView.findViewById(R.id.squareLinearLayout);
                donutProgressbar = (ProgressBar) itemView.findViewById(R.id.donutProgressbar);
                donutBackground = (LinearLayout) itemView.findViewById(R.id.donutBackground);
                layCalendarInfo = (RelativeLayout) itemView.findViewById(R.id.layCalendarInfo);
                donutLessonCompetencePercentage = (TextView) itemView.findViewById(R.id.donutLessonCompetencePercentage);
            }

            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                this.course = course;

                // The course field is set just above because updateCourseProgress reads it instead
                // of taking a parameter.
                this.updateCourseProgress();

                // assign course name to view
                lessonTitle.setText(course.name);

                // The icon background is passive when the course has no active node and active
                // otherwise.
                squareLinearLayout.setBackgroundResource(course.activeNode == null
                        ? R.drawable.bg_lesson_icon_passive
                        : R.drawable.bg_lesson_icon_active);

                questionSize.setText(course.getSpanQuestionCount());

                // For the YazOkulu term type the calendar block is made INVISIBLE, which keeps its
                // space in the layout while hiding its text.
                if (AppDelegate.getSession().getUserTermType() == TermType.YazOkulu.getValue())
                    layCalendarInfo.setVisibility(View.INVISIBLE);
                else {
                    // Each of the three listed completion states writes its own description; for
                    // BehindCalendar the count of subjects behind is also enlarged in the text.
                    switch (course.calendarCompletetionState) {
                        case Completed:
                            calendarDescription.setText("Takvime göre \nkonuları tamamladın.");
                            break;
                        case ProperWithCalendar:
                            calendarDescription.setText("Takvime uygun ilerliyorsun.");
                            break;
                        case BehindCalendar:
                            // Example: subjectCountUntilNow 10 and passedSubjectCount 6 give 10 -
                            // 6 - 1 = 3 subjects behind.
                            final int countOfBehindSubject = course.subjectCountUntilNow - course.passedSubjectCount - 1;
                            final String text = String.format("Takvime göre \n" + "%d konu geridesin.", countOfBehindSubject);
                            final Spannable wordToSpan = new SpannableString(text);
                            // The span offsets are fixed numbers matched to this exact format
                            // string, and the end offset grows with the digit count of the number.
                            // Any change to the wording must be matched here.
                            wordToSpan.setSpan(new RelativeSizeSpan(1.25f), 13, 19 + String.valueOf(countOfBehindSubject).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            calendarDescription.setText(wordToSpan);
                            break;
                    }
                }
            }

            private void updateCourseProgress() {
                // A zero touchable count is replaced by 1 so the division below cannot divide by
                // zero; the percentage then equals touchedTagCount * 100.
                double totalTag = course.touchableTagCount == 0 ? 1 : course.touchableTagCount;
                double touchedTag = course.touchedTagCount;

                double calculatedPercentage = (touchedTag * 100) / totalTag;
                // Example: 3 touched of 8 touchable gives 37.5, which Math.round turns into 38.
                double reachedPercentage = Math.round(calculatedPercentage);

                // Any negative target or performance is passed on as -1, so
                // Utils.getDonutBackgroundByCompetence sees one sentinel value instead of
                // arbitrary negatives.
                double target = course.target < 0 ? -1 : course.target;
                double performance = course.performance < 0 ? -1 : course.performance;

                int imageId = Utils.getDonutBackgroundByCompetence(target, performance);
                donutBackground.setBackground(getResources().getDrawable(imageId));

                // The donut shows tag coverage, while the text below shows performance; these are
                // two separate measures.
                donutProgressbar.setProgress((int) reachedPercentage);

                // A negative rounded performance shows " - ". Otherwise a percent sign is followed
                // by the rounded value, for example 72.6 becomes "%73".
                Spannable wordToSpan = new SpannableString((Math.round(course.performance) < 0 ? " - " : "%" + Math.round(course.performance)));
                // Shrinks only the first character to 75%, which is the percent sign, or the
                // leading space of " - ".
                wordToSpan.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                donutLessonCompetencePercentage.setText(wordToSpan);
            }

            @Override
            public void onClick(View v) {
                if (course == null)
                    return;

                BaseActivity baseActivity = getBaseActivity();

                // reloadData is set only when an activity is available to open lesson detail, so a
                // detached fragment does not schedule a reload.
                if (baseActivity != null) {
                    reloadData = true;
                    LessonDetailActivity.show(baseActivity, course.name, course.classID, course.activeNode != null ? true : false);
                }
            }
            //</editor-fold>
        }

        private class CourseListSectionViewHolder extends RecyclerView.ViewHolder {

            private final TextView seperatorTextView;

            public CourseListSectionViewHolder(View itemView) {
                super(itemView);

                seperatorTextView = itemView.findViewById(R.id.seperatorTextView);
            }

            public void updateView(String title) {
                seperatorTextView.setText(title);
            }
        }
        //</editor-fold>
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    public ArrayList<MStudentDashboardResult.MDashboardCourse> filterCourse(ArrayList<MStudentDashboardResult.MDashboardCourse> items, boolean hide) {
        final ArrayList<MStudentDashboardResult.MDashboardCourse> filteredCourse =
                new ArrayList<>();

        // Returns the courses whose hide flag equals the argument, in input order, as a new list.
        // Called with false and true, it places each course in exactly one section.
        for (MStudentDashboardResult.MDashboardCourse course : items) {
            if (course.hide == hide)
                filteredCourse.add(course);
        }

        return filteredCourse;
    }

    @Override
    public void onRefresh() {
        // Stops the spinner right away; loadData shows its own progress view. reloadData is not
        // touched, since this path reloads directly.
        swipeRefreshLayout.setRefreshing(false);

        CacheManager.getManager().clearCacheForCourseReports();

        loadData();
    }
    //</editor-fold>
}
