/*
 * Shows a horizontally paged list of dashboard courses, one card per page, with a page indicator
 * that follows the pager. loadData asks CacheManager for the dashboard and filters the courses on
 * a worker thread. It then posts the result back to the UI thread, where the shared courses list
 * is replaced and the adapter and indicator are refreshed. Failed requests retry until the try
 * counter passes three, and after that a reload prompt is shown. Card taps open lesson, course or
 * module screens, and the strategy dialog calls back into this view to reload.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.CourseDetailActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Student.Activities.CloseGapActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.Controller.Student.Lesson.LessonDetailActivity;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.CustomControl.StrategyIconView;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.TermType;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Widget that owns the course list and the pager, and acts as both the refresh-button listener and
 * the strategy-change callback.
 */
public class TodayLessonPlanWidgetView extends BaseWidget implements View.OnClickListener, ChangeCourseStrategyDialog.OnChangeCourseStrategyListener {

    /**
     * Backing list read by LessonAdapter. It is cleared and refilled only inside the Runnable
     * posted from loadData, so it changes on the UI thread, and every course in it has hide false
     * and a non-null activeNode.
     */
    private final ArrayList<MStudentDashboardResult.MDashboardCourse> courses = new ArrayList<>();

    /**
     * Created in initViews and notified after each successful load.
     */
    private LessonAdapter adapter;
    private PageIndicator lessonPageIndicator;

    /**
     * Only this constructor inflates the layout and wires the pager. The attribute-based
     * constructors below only pass through to BaseWidget, so adapter, lessonPageIndicator and
     * progressBar are set only on this path.
     */
    public TodayLessonPlanWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    public TodayLessonPlanWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TodayLessonPlanWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TodayLessonPlanWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the widget layout into this view and turns the RecyclerView into a horizontal
     * pager. PagerSnapHelper snaps each fling to one card, and both scroll listeners are added
     * after the adapter is set.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_today_lesson_plan_widget, this, true);
        lessonPageIndicator = findViewById(R.id.lessonPageIndicator);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter = new LessonAdapter());
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onPageScrollListener);
        // progressBar is assigned here so that loadData can show it on a non-animated load.
        progressBar = findViewById(R.id.progressBar);
        // The refresh area routes to onClick below, which clears course-report cache before
        // reloading.
        findViewById(R.id.refreshLayout).setOnClickListener(this);
    }

    /**
     * Returns the first visible adapter position as the current page. Any exception while reading
     * it, such as a missing layout manager, yields page 0.
     */
    private int getCurrentItem(RecyclerView recyclerView) {
        try {
            return Objects.requireNonNull(((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))).findFirstVisibleItemPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keeps the indicator in step with the pager. On every scroll-state change it sets the
     * indicator to the first visible position, which after a snap is the page that settled.
     */
    RecyclerView.OnScrollListener onPageScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            lessonPageIndicator.setCurrentIndex(getCurrentItem(recyclerView));
        }
    };

    /**
     * Loads dashboard courses into the pager. The animate flag picks the loading style: true hides
     * the whole widget until data arrives, and false keeps it visible with the progress bar shown.
     */
    public void loadData(boolean animate) {
        // Guard against overlapping requests; the flag is cleared in both listener callbacks
        // before any retry.
        if (isRequesting)
            return;
        isRequesting = true;
        if (animate)
            setVisibility(INVISIBLE);
        else
            progressBar.setVisibility(VISIBLE);
        hideReload();
        // Counts attempts, and a valid result resets it to 0. Trace: calls 1 to 3 fail and each
        // retries at once; on the fourth failure the counter is 4, which is greater than 3, so a
        // reload prompt is shown instead.
        requestTryCount++;

        CacheManager.getManager().getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Cleared before calling loadData again, otherwise the isRequesting guard would
                // return early and the retry would do nothing.
                isRequesting = false;
                if (requestTryCount > 3) {
                    // The reload listener calls loadData with the same animate flag captured from
                    // the first call.
                    showReload(new OnReloadListener() {
                        @Override
                        public void reload() {
                            loadData(animate);
                        }
                    });
                } else
                    loadData(animate);
            }

            @Override
            public void onGetData(MStudentDashboardResult result) {
                // An invalid result only clears the flag; the list, indicator and visibility are
                // left as they were.
                isRequesting = false;
                if (result.isValid()) {
                    // Filtering runs off the UI thread, and the shared list is touched only in the
                    // posted Runnable below.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<MStudentDashboardResult.MDashboardCourse> filtered = new ArrayList<>();
                            if (result.courses != null) {
                                for (MStudentDashboardResult.MDashboardCourse course : result.courses) {
                                    // Keeps only courses that are not hidden and have an active
                                    // node. The view holders dereference activeNode without
                                    // checks, so this filter is what keeps them from failing.
                                    if (!course.hide && course.activeNode != null)
                                        filtered.add(course);
                                }
                            }
                            // View.post runs this block on the UI thread, where the adapter and
                            // views may be changed.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    requestTryCount = 0;
                                    // When result.courses is null the previous list is kept, but
                                    // the indicator, adapter and visibility are still refreshed
                                    // below.
                                    if (result.courses != null) {
                                        courses.clear();
                                        courses.addAll(filtered);
                                    }
                                    lessonPageIndicator.setCount(courses.size());
                                    adapter.notifyDataSetChanged();
                                    setVisibility(VISIBLE);
                                    // An empty list, after filtering or from before, shows the
                                    // no-course message in place of the pager content.
                                    if (courses.size() == 0)
                                        findViewById(R.id.thereIsNoCourseForToday).setVisibility(VISIBLE);
                                    else
                                        findViewById(R.id.thereIsNoCourseForToday).setVisibility(GONE);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Refresh button handler: drops cached course reports first, then reloads with the progress
     * bar rather than hiding the widget.
     */
    @Override
    public void onClick(View v) {
        CacheManager.getManager().clearCacheForCourseReports();
        loadData(false);
    }

    /**
     * Called by ChangeCourseStrategyDialog after a strategy change; the animated reload hides the
     * widget until fresh data is posted.
     */
    @Override
    public void didChangeStrategy() {
        loadData(true);
    }

    /**
     * Adapter over the outer courses list. It always creates LessonViewHolderV2 cards, and binding
     * casts to that type.
     */
    private class LessonAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item layout must contain every id that LessonViewHolderV2 looks up, or those
            // fields end up null.
            return new LessonViewHolderV2(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_todays_plan_lesson_o, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((LessonViewHolderV2) holder).updateView(courses.get(position));
        }

        /**
         * Reads the live size of courses, so notifyDataSetChanged must follow every change made to
         * it.
         */
        @Override
        public int getItemCount() {
            return courses.size();
        }

        /**
         * Card holder that shows strategy, calendar progress and the active content, and routes
         * each button to a different screen in onClick.
         */
        private class LessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final StrategyIconView strategyIcon;
            private final TextView calendarProgressTextView;
            private final TextView strategyTextView;
            private final TextView closeGapButton;
            private final TextView calendarDescTextView;
            private final TextView courseNameTextView;
            private final TextView subjectNameTextView;
            private final TextView contentNameTextView;
            private final VelmevexFontImageView contentIcon;
            private final ExamIconView examIcon;
            /**
             * Set on each bind so that onClick acts on the course currently shown.
             */
            private MStudentDashboardResult.MDashboardCourse course;

            public LessonViewHolder(View itemView) {
                super(itemView);
                strategyIcon = itemView.findViewById(R.id.strategyIcon);
                calendarProgressTextView = itemView.findViewById(R.id.calendarProgressTextView);
                strategyTextView = itemView.findViewById(R.id.strategyTextView);
                closeGapButton = itemView.findViewById(R.id.closeGapButton);
                calendarDescTextView = itemView.findViewById(R.id.calendarDescTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectNameTextView = itemView.findViewById(R.id.subjectNameTextView);
                contentNameTextView = itemView.findViewById(R.id.contentNameTextView);
                contentIcon = itemView.findViewById(R.id.contentIcon);
                examIcon = itemView.findViewById(R.id.examIcon);
                // All four buttons and closeGapButton share this holder's onClick, which tells
                // them apart by view id.
                itemView.findViewById(R.id.courseButton).setOnClickListener(this);
                itemView.findViewById(R.id.subjectButton).setOnClickListener(this);
                itemView.findViewById(R.id.contentButton).setOnClickListener(this);
                itemView.findViewById(R.id.courseStrategyLayout).setOnClickListener(this);
                closeGapButton.setOnClickListener(this);
            }

            /**
             * Fills the card from one course. activeNode, its currentContent, studyStrategy and
             * closeGap must be non-null here, since each is dereferenced.
             */
            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                this.course = course;
                strategyIcon.updateIcon(course.studyStrategy);
                // Shows passed out of due subjects, for example 6 passed of 10 due gives "6/10".
                calendarProgressTextView.setText(course.passedSubjectCount + "/" + course.subjectCountUntilNow);
                strategyTextView.setText(course.studyStrategy.toString());
                courseNameTextView.setText(course.name);
                subjectNameTextView.setText(course.activeNode.name);
                contentNameTextView.setText(course.activeNode.currentContent.getTitleHtml());

                // A state that is not listed leaves whatever text the recycled view already had.
                switch (course.calendarCompletetionState) {
                    case Completed:
                        calendarDescTextView.setText("Takvimdeki tüm konuları tamamladın.");
                        break;
                    case BehindCalendar:
                        // The count shown is due minus passed minus one; for 10 due and 6 passed
                        // it prints 4.
                        calendarDescTextView.setText(String.format("Takvime göre %d konu geridesin.", course.subjectCountUntilNow - course.passedSubjectCount - 1));
                        break;
                    case ProperWithCalendar:
                        calendarDescTextView.setText("Takvime uygun ilerliyorsun.");
                        break;
                }
                // The button is shown only when closeGap is exactly "on"; any other value hides
                // it, and a null closeGap would throw.
                closeGapButton.setVisibility(course.closeGap.equals("on") ? VISIBLE : GONE);
                // Every listed non-exam type shows the font icon given by the type, while
                // ExamContent swaps in the exam icon instead.
                switch (course.activeNode.currentContent.type) {
                    case MyMissingContent:
                    case VideoContent:
                    case CriticalQuestionContent:
                    case OSYMQuestionContent:
                    case SummaryContent:
                        examIcon.setVisibility(View.GONE);
                        contentIcon.setVisibility(VISIBLE);
                        contentIcon.setFontIcon(course.activeNode.currentContent.type.getIcon());
                        break;
                    case ExamContent:
                        examIcon.setVisibility(View.VISIBLE);
                        contentIcon.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                // Prefers the view's own context when it is a BaseActivity and otherwise falls
                // back to the activity AppDelegate tracks as current.
                BaseActivity activity = getContext() instanceof BaseActivity ? (BaseActivity) getContext() : AppDelegate.getAppDelegate().currentActivity;
                switch (v.getId()) {
                    // The cast assumes the resolved activity is a StudentTabbarActivity.
                    case R.id.courseButton:
                        ((StudentTabbarActivity) activity).changeTabToLessons();
                        break;
                    case R.id.subjectButton:
                        // Opens course detail by the active node's unit and origin ids, using the
                        // node name as the title.
                        CourseDetailActivity.startActivity(activity, course.activeNode.unitID, course.activeNode.originId, course.activeNode.name, null);
                        break;
                    case R.id.contentButton:
                        ModuleContainerActivity.startActivity(activity, course.activeNode.unitID, course.activeNode.originId, course.activeNode.currentContent.id, ModuleMode.Lecture, course.activeNode.name, null, false);
                        break;
                    case R.id.courseStrategyLayout:
                        // Passes this widget as the listener, so a confirmed change comes back
                        // through didChangeStrategy and reloads the list.
                        ChangeCourseStrategyDialog.showCourseStrategy(activity, course.studyStrategy, course.name, course.classID, TodayLessonPlanWidgetView.this);
                        break;
                    case R.id.closeGapButton:
                        CloseGapActivity.show(activity, course);
                        break;
                }
            }
        }

        /**
         * Card holder the adapter actually creates. Tapping the card opens lesson detail, and
         * tapping the square icon opens the active content in the module container.
         */
        private class LessonViewHolderV2 extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final RelativeLayout layCalendarInfo;
            private final SquareLinearLayout squareLinearLayout;
            private final TextView lessonTitle;
            private final TextView questionSize;
            private final TextView calendarDescription;
            private final ProgressBar donutProgressbar;
            private final LinearLayout donutBackground;
            private final TextView donutLessonCompetencePercentage;
            /**
             * Stays null until the first bind; onClick returns early until then.
             */
            private MStudentDashboardResult.MDashboardCourse course;

            public LessonViewHolderV2(View itemView) {
                super(itemView);
                // The whole card is clickable; the square icon gets its own listener in
                // updateView, which handles taps on that inner view.
                itemView.setOnClickListener(this);
                questionSize = itemView.findViewById(R.id.questionSize);
                lessonTitle = itemView.findViewById(R.id.lessonTitle);
                calendarDescription = itemView.findViewById(R.id.calendarDescription);
                layCalendarInfo = itemView.findViewById(R.id.layCalendarInfo);
                squareLinearLayout = itemView.findViewById(R.id.squareLinearLayout);
                donutProgressbar = itemView.findViewById(R.id.donutProgressbar);
                donutBackground = itemView.findViewById(R.id.donutBackground);
                donutLessonCompetencePercentage = itemView.findViewById(R.id.donutLessonCompetencePercentage);
            }

            /**
             * Binds one course. Progress is drawn first, then title, icon state, question count
             * and the calendar message.
             */
            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                this.course = course;
                updateCourseProgress();

                lessonTitle.setText(course.name);
                // A passive background for a course without an active node; courses that passed
                // loadData's filter always have one.
                squareLinearLayout.setBackgroundResource(course.activeNode == null ? R.drawable.bg_lesson_icon_passive : R.drawable.bg_lesson_icon_active);
                // A new listener is set on each bind, so it captures the course being bound rather
                // than the one from a recycled view.
                squareLinearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both branches open the same content by active node id and origin id;
                        // only the last flag differs, true for ExamContent and false for every
                        // other type.
                        if (course.activeNode.currentContent.type == ContentItemType.ExamContent) {
                            ModuleContainerActivity.startActivity(itemView.getContext(), course.activeNode.id, course.activeNode.originId, course.activeNode.currentContent.id, ModuleMode.Lecture, course.name, course.activeNode.name, true);

                        } else {
                            ModuleContainerActivity.startActivity(itemView.getContext(), course.activeNode.id, course.activeNode.originId, course.activeNode.currentContent.id, ModuleMode.Lecture, course.name, course.activeNode.name, false);
                        }
                    }
                });

                questionSize.setText(course.getSpanQuestionCount());
                // For the YazOkulu term type the calendar block becomes INVISIBLE, which keeps its
                // space in the layout, and no message is set.
                if (AppDelegate.getSession().getUserTermType() == TermType.YazOkulu.getValue()) {
                    layCalendarInfo.setVisibility(INVISIBLE);
                } else {
                    // As in the other holders, a state that is not listed keeps the previous text.
                    switch (course.calendarCompletetionState) {
                        case Completed:
                            calendarDescription.setText("Takvime göre \nkonuları tamamladın.");
                            break;
                        case BehindCalendar:
                            // Same count rule as elsewhere: due minus passed minus one, placed
                            // after a line break.
                            String calendarSpan = String.format("Takvime göre \n%d konu geridesin.", course.subjectCountUntilNow - course.passedSubjectCount - 1);
                            // Span trace: "Takvime göre " is 13 characters, so index 13 is the
                            // newline and the number starts at 14. For a count of 4 the end is 19
                            // plus 1, which is 20, covering "4 konu"; for 12 the end is 21.
                            SpannableString most = new SpannableString(calendarSpan);
                            // Enlarge the "<count> konu" part of the message
                            most.setSpan(new RelativeSizeSpan(1.25f), 13, 19 + String.valueOf(course.subjectCountUntilNow - course.passedSubjectCount - 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            calendarDescription.setText(most);
                            break;
                        case ProperWithCalendar:
                            calendarDescription.setText("Takvime uygun ilerliyorsun.");
                            break;
                    }
                }

            }

            /**
             * Draws the donut. The bar shows the touched-tag percentage, and the label and
             * background come from performance and target.
             */
            private void updateCourseProgress() {
                double touchedPercentage = 0;
                // Dividing by a double keeps the result fractional before rounding, and zero
                // touchable tags divides by 1. Example: 7 touched of 20 gives 35; 3 touched of 0
                // gives 300.
                touchedPercentage = Math.round(course.touchedTagCount * 100 / ((course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount)));
                // Any negative target or performance is collapsed to -1 before the background is
                // picked.
                double target = course.target < 0 ? -1 : course.target;
                double performance = course.performance < 0 ? -1 : course.performance;

                int background = Utils.getDonutBackgroundByCompetence(target, performance);
                donutBackground.setBackground(getResources().getDrawable(background));
                donutProgressbar.setProgress((int) touchedPercentage);
                // Rounded performance below 0 shows " - ", otherwise "%" and the value, for
                // example 72.6 gives "%73". A value of -0.3 rounds to 0 and shows "%0".
                String percentage = Math.round(course.performance) < 0 ? " - " : "%" + Math.round(course.performance);
                SpannableString most = new SpannableString(percentage);
                // Shrinks only the first character, which is the percent sign or the leading space
                // of " - ", to 75 percent.
                most.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                donutLessonCompetencePercentage.setText(most);
            }

            @Override
            public void onClick(View v) {
                // Guards taps that arrive before the first bind.
                if (course == null)
                    return;
                // The last argument tells the detail screen whether the course has an active node.
                LessonDetailActivity.show(getContext(), course.name, course.classID, course.activeNode != null);
            }
        }

        /**
         * Alternative card holder with a two-circle progress graph and separate course, subject,
         * content and close-gap buttons.
         */
        private class LessonViewHolderV1 extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final View textViewStatusInfo;
            private final View layStatus;
            private final TextView calendarProgressTextView;
            private final TextView closeGapButton;
            private final TextView calendarDescTextView;
            private final TextView courseNameTextView;
            private final TextView subjectNameTextView;
            private final TextView unitNameTextView;
            private final TextView contentOrderTextView;
            private final TextView innerCirclePercentageTextView;
            private final TextView outerCirclePercentageTextView;
            private final SquareLinearLayout innerCircle;
            private final VelmevexFontImageView contentIcon;
            private final ExamIconView examIcon;
            private MStudentDashboardResult.MDashboardCourse course;

            /**
             * Looks up the views, then wires clicks. The close-gap area is dimmed and its button
             * left without a listener when the term type is YazOkulu.
             */
            public LessonViewHolderV1(View itemView) {
                super(itemView);
                RelativeLayout layCloseGap = itemView.findViewById(R.id.layoutCloseGap);
                textViewStatusInfo = itemView.findViewById(R.id.textViewStatusInfo);
                layStatus = itemView.findViewById(R.id.layStatus);
                calendarProgressTextView = itemView.findViewById(R.id.calendarProgressTextView);
                closeGapButton = itemView.findViewById(R.id.closeGapButton);
                calendarDescTextView = itemView.findViewById(R.id.calendarDescTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectNameTextView = itemView.findViewById(R.id.subjectNameTextView);
                contentOrderTextView = itemView.findViewById(R.id.contentOrderTextView);
                innerCirclePercentageTextView = itemView.findViewById(R.id.innerCirclePercentageTextView);
                outerCirclePercentageTextView = itemView.findViewById(R.id.outerCirclePercentageTextView);
                innerCircle = itemView.findViewById(R.id.innerCircle);
                SquareLinearLayout outerCircle = itemView.findViewById(R.id.outerCircle);
                contentIcon = itemView.findViewById(R.id.contentIcon);
                examIcon = itemView.findViewById(R.id.examIcon);
                unitNameTextView = itemView.findViewById(R.id.unitNameTextView);
                itemView.findViewById(R.id.courseButton).setOnClickListener(this);
                itemView.findViewById(R.id.subjectButton).setOnClickListener(this);
                itemView.findViewById(R.id.contentButton).setOnClickListener(this);
                if (AppDelegate.getSession().getUserTermType() == TermType.YazOkulu.getValue()) {
                    layCloseGap.setAlpha(0.3f);
                } else {
                    layCloseGap.setAlpha(1f);
                    closeGapButton.setOnClickListener(this);
                }
            }

            /**
             * Binds one course. activeNode, currentContent and closeGap must be non-null; the
             * graph is redrawn last from the same course.
             */
            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                this.course = course;
                calendarProgressTextView.setText(course.passedSubjectCount + "/" + course.subjectCountUntilNow);
                courseNameTextView.setText(course.name);
                subjectNameTextView.setText(course.activeNode.name);
                unitNameTextView.setText(course.activeNode.unitName);

                // Uses the same messages and count rule as LessonViewHolder, and a state that is
                // not listed keeps the old text.
                switch (course.calendarCompletetionState) {
                    case Completed:
                        calendarDescTextView.setText("Takvimdeki tüm konuları tamamladın.");
                        break;
                    case BehindCalendar:
                        calendarDescTextView.setText(String.format("Takvime göre %d konu geridesin.", course.subjectCountUntilNow - course.passedSubjectCount - 1));
                        break;
                    case ProperWithCalendar:
                        calendarDescTextView.setText("Takvime uygun ilerliyorsun.");
                        break;
                }
                closeGapButton.setVisibility(course.closeGap.equals("on") ? VISIBLE : GONE);
                // Question-type contents, which are critical, exam and OSYM questions, get the
                // "ÇÖZ" label, and every other type gets "ÇALIŞ".
                ContentItemType type = course.activeNode.currentContent.type;
                if (type == ContentItemType.CriticalQuestionContent || type == ContentItemType.ExamContent || type == ContentItemType.OSYMQuestionContent) {
                    contentOrderTextView.setText("ÇÖZ");
                } else {
                    contentOrderTextView.setText("ÇALIŞ");
                }
                switch (type) {
                    case MyMissingContent:
                    case VideoContent:
                    case CriticalQuestionContent:
                    case OSYMQuestionContent:
                    case SummaryContent:
                        examIcon.setVisibility(View.GONE);
                        contentIcon.setVisibility(VISIBLE);
                        contentIcon.setFontIcon(course.activeNode.currentContent.type.getIcon());
                        break;
                    case ExamContent:
                        examIcon.setVisibility(View.VISIBLE);
                        contentIcon.setVisibility(View.GONE);
                        break;
                }
                updateCourseGraph();
            }

            /**
             * Draws the inner circle's size from the touched ratio and its colours from target and
             * performance, then picks between the graph and a status message.
             */
            private void updateCourseGraph() {
                // Zero touchable tags falls back to a divisor of 1, so the ratio is the raw
                // touched count times 100.
                double courseAsFloat = course.touchableTagCount == 0 ? 1 : (double) course.touchableTagCount;
                double courseCircleRatio = (Math.round(course.touchedTagCount * 100 / courseAsFloat));
                // Values at or below zero are clamped to 0 before being passed to the colour
                // helpers.
                double target = course.target <= 0.0 ? 0.0 : course.target;
                double performance = course.performance <= 0.0 ? 0.0 : course.performance;
                int outerCircleColor = Utils.getColorByScore(target, performance);

                innerCirclePercentageTextView.setTextColor(outerCircleColor);
                innerCircle.setBackgroundResource(Utils.getBackgroundByColor(target, performance));

                // Layout weight of the inner circle, derived from the touched ratio
                float right = (float) (courseCircleRatio / 50.0);
                // The ratio is divided by 50 and clamped to the range 0.1 to 1. A ratio of 30
                // gives 0.6, 80 gives 1.0 and 2 gives 0.1.
                if (right > 1) {
                    right = (float) 1;
                }
                if (right < 0.1) {
                    right = (float) 0.1;
                }

                // The clamped value times 100 becomes the layout weight, so the weight always lies
                // between 10 and 100.
                innerCircle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, right * 100));
                // Rounded performance at or below 0 shows " %0 "; otherwise "%" and the rounded
                // value.
                innerCirclePercentageTextView.setText(Math.round(course.performance) <= 0 ? " %0 " : "%" + Math.round(course.performance));
                outerCirclePercentageTextView.setText(courseCircleRatio > 0 ? "%" + (int) courseCircleRatio : " %0 ");
                // With neither performance nor touched progress above zero, the graph is hidden
                // and the status text is shown instead.
                if (Math.round(course.performance) <= 0 && (int) courseCircleRatio <= 0) {
                    layStatus.setVisibility(View.GONE);
                    textViewStatusInfo.setVisibility(View.VISIBLE);
                } else {
                    layStatus.setVisibility(View.VISIBLE);
                    textViewStatusInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // Resolves the activity the same way as LessonViewHolder: the view's context if it
                // is a BaseActivity, else AppDelegate's current activity.
                BaseActivity activity = getContext() instanceof BaseActivity ? (BaseActivity) getContext() : AppDelegate.getAppDelegate().currentActivity;
                switch (v.getId()) {
                    case R.id.courseButton:
                        LessonDetailActivity.show(activity, course.name, course.classID, course.activeNode != null);
                        break;
                    case R.id.subjectButton:
                        // Unlike LessonViewHolder, this opens course detail by the active node id
                        // and passes the course and node names as the two titles.
                        CourseDetailActivity.startActivity(activity, course.activeNode.id, course.activeNode.originId, course.name, course.activeNode.name);
                        break;
                    case R.id.contentButton:
                        ModuleContainerActivity.startActivity(activity, course.activeNode.unitID, course.activeNode.originId, course.activeNode.currentContent.id, ModuleMode.Lecture, course.name, course.activeNode.name, false);
                        break;
                    case R.id.courseStrategyLayout:
                        ChangeCourseStrategyDialog.showCourseStrategy(activity, course.studyStrategy, course.name, course.classID, TodayLessonPlanWidgetView.this);
                        break;
                    case R.id.closeGapButton:
                        CloseGapActivity.show(activity, course);
                        break;
                }
            }
        }

    }
}
