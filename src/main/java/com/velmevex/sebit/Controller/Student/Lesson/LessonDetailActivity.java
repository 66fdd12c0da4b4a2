/*
 * Shows one course as a scrolling list: a header card followed by the course's subject nodes, with
 * a row of common-exam numbers after any node that has them. Each resume drops the cached course
 * info and reloads it through CacheManager. Rows are built on a worker thread and swapped into the
 * shared list on the UI thread, then the course books are fetched and the adapter is refreshed
 * again. The adapter reads that list shifted by one because adapter position 0 is always the
 * header. The header opens the strategy dialog, the close-gap screen, the suggested node and book
 * PDFs; a strategy change is saved through CourseAPI and followed by a reload.
 */
package com.velmevex.sebit.Controller.Student.Lesson;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Student.Activities.CloseGapActivity;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.Enums.TermType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MBook;
import com.velmevex.sebit.Model.MBookListResponseResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnBookListResponseResultListener;
import com.velmevex.sebit.Network.Flows.ApiCloseGapFlow;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class LessonDetailActivity extends BaseActivity implements ChangeCourseStrategyDialog.OnChangeCourseStrategyListener {
    /**
     * Read from the launching intent in getIntentData. courseName is the title and header text;
     * courseChildID keys every cache and API call here.
     */
    public String courseName;
    public String courseChildID;
    /**
     * Holds MCourseInfoNode rows and ArrayList<Integer> exam rows in display order. It is only
     * changed on the UI thread, and the adapter type and bind logic depend on exactly these two
     * element kinds.
     */
    private final ArrayList<Object> list = new ArrayList<>();
    /**
     * Evaluated once, when the activity object is constructed; getBooks uses it.
     */
    private final boolean isUserCorp = AppPrefManager.isUserCorp();
    private CourseAdapter adapter;
    /**
     * Defaults to false when the extra is absent; it only chooses the header icon background.
     */
    private Boolean courseBookmark;
    /**
     * Set by the load thread to the first node that is not completed. The header icon opens it and
     * does nothing while it is null.
     */
    private MCourseInfoResult.MCourseInfoNode currentStudyingNode;
    private ApiCloseGapFlow closeGapFlow;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Latest course info result, assigned before the rows are posted, so the header, which appears
     * only once the list is non-empty, has it when it binds.
     */
    private MCourseInfoResult course;

    /**
     * Filled at most once per activity, because getBooks only requests books while this list is
     * empty.
     */
    private final ArrayList<MBook> books = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessson_detail);
        getIntentData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        removeCache();
        loadData();
    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(courseName);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new CourseAdapter());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CacheManager.getManager().removeData(MCourseInfoResult.class, courseChildID);
                loadData();
            }
        });
    }

    /**
     * Static launcher. The extra keys must match those read in getIntentData.
     */
    public static void show(Context context, String courseName, String courseChildID, Boolean courseBookMark) {
        Intent intent = new Intent(context, LessonDetailActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseChildID", courseChildID);
        intent.putExtra("courseBookMark", courseBookMark);
        context.startActivity(intent);
    }

    /**
     * Reads the three extras set by show; a missing bookmark flag reads as false.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        courseName = intent.getStringExtra("courseName");
        courseChildID = intent.getStringExtra("courseChildID");
        courseBookmark = intent.getBooleanExtra("courseBookMark", false);
    }

    /**
     * Stops the swipe spinner at once and shows the progress dialog for the request. On failure
     * the error view's retry calls this method again. On success the result is stored in course
     * and the rows are built on a worker thread.
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(false);
        showProgressDialog(false);
        CacheManager.getManager().getCourseInfo(courseChildID, new OnCourseInfoResultListener() {
            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi.", code.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }

            @Override
            public void onGetData(final MCourseInfoResult data) {
                dismissProgressDialog();
                course = data;
                // The rows are built off the UI thread; the shared list is swapped and the adapter
                // notified on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The first node that is not completed becomes the suggested one
                        for (MCourseInfoResult.MCourseInfoNode node : data.nodes) {
                            // Only the first matching node is flagged as suggested, because of the
                            // break. If every node is completed, none is flagged and
                            // currentStudyingNode is not reassigned.
                            if (node.status != NodeState.Completed) {
                                node.isSuggested = true;
                                currentStudyingNode = node;
                                break;
                            }
                        }
                        // Each node is followed by a copy of its commonExams list when that list
                        // is non-empty. For example, nodes A (no exams) and B (exams [3, 7]) give
                        // rows [A, B, [3, 7]], shown at adapter positions 1, 2 and 3 below the
                        // header.
                        final ArrayList<Object> rows = new ArrayList<>();
                        for (int i = 0; i < data.nodes.size(); i++) {
                            rows.add(data.nodes.get(i));
                            if (data.nodes.get(i).commonExams.size() > 0) {
                                ArrayList<Integer> commonExamList = new ArrayList<>(data.nodes.get(i).commonExams);
                                rows.add(commonExamList);
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is replaced in a single UI-thread step, so the adapter
                                // never reads a half-built list.
                                list.clear();
                                list.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        });

                        // Runs on the worker thread after the row swap has been posted. getBooks
                        // ends in notifyDataChanged, which posts to the UI thread.
                        getBooks();
                    }
                }).start();
            }
        });
    }

    /**
     * Requests books only when the user is not corporate or the cooperate flag allows it, and only
     * while no books are held yet. Every branch, including an empty result or a failure, ends in
     * notifyDataChanged so the header rebinds. An empty result leaves the held books unchanged.
     */
    public void getBooks() {
        // Corporate users get books only when the cooperate flag allows it; the header shows the
        // books that came.
        if ((!isUserCorp || AppPrefManager.canShowBookListForCooperate()) && books.size() == 0) {
            CacheManager.getManager().getCourseBooks(courseChildID, new OnBookListResponseResultListener() {
                @Override
                public void onGetData(MBookListResponseResult data) {
                    if (data.books.size() > 0) {
                        books.clear();
                        books.addAll(data.books);
                        notifyDataChanged();
                    } else {
                        notifyDataChanged();
                    }
                }

                @Override
                public void onFail(HTTPStatusCode code) {
                    notifyDataChanged();
                }
            });
        } else {
            notifyDataChanged();
        }
    }

    /**
     * Posts the refresh to the UI thread because its callers, such as getBooks on the load thread,
     * may be off it.
     */
    public void notifyDataChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the cached course reports, then saves the strategy. On success the local strategyType
     * is updated so the header shows it, and the course info is reloaded; loadData shows the
     * progress dialog again. On failure the dialog is dismissed and the request error is shown.
     */
    public void changeCourseStrategy(final StrategyType newStrategy) {
        showProgressDialog(false);
        CacheManager.getManager().clearCacheForCourseReports();
        CourseAPI.saveSingleCourseStrategy(newStrategy, courseChildID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if(result.success){
                    ToastManager.show("Çalışma stratejin değişti.", ToastType.SUCCESS);
                    course.strategyType = newStrategy;
                    removeCache();
                    loadData();
                }else{
                    dismissProgressDialog();
                    ToastManager.showRequestError(result);
                }
            }
        });



    }

    /**
     * Drops only this course's cached MCourseInfoResult, so the next getCourseInfo call for
     * courseChildID is not served from that entry.
     */
    public void removeCache() {
        CacheManager.getManager().removeData(MCourseInfoResult.class, courseChildID);
    }

    @Override
    public void didChangeStrategy() {
        loadData();
    }

    /**
     * Row for a node's common exams, with six fixed text slots.
     */
    private class CourseTrialsViewHolder extends RecyclerView.ViewHolder {
        private final TextView trialExam0;
        private final TextView trialExam1;
        private final TextView trialExam2;
        private final TextView trialExam3;
        private final TextView trialExam4;
        private final TextView trialExam5;

        public CourseTrialsViewHolder(View itemView) {
            super(itemView);
            trialExam0 = itemView.findViewById(R.id.trialExam0);
            trialExam1 = itemView.findViewById(R.id.trialExam1);
            trialExam2 = itemView.findViewById(R.id.trialExam2);
            trialExam3 = itemView.findViewById(R.id.trialExam3);
            trialExam4 = itemView.findViewById(R.id.trialExam4);
            trialExam5 = itemView.findViewById(R.id.trialExam5);
        }

        /**
         * All slots are hidden first because a recycled holder may still show an earlier row.
         * Values are then placed by index, and anything past index 5 is not shown. For example,
         * [3, 7] fills slots 0 and 1 with "3" and "7" and leaves the other four hidden.
         */
        public void updateView(ArrayList<Integer> trialExams) {
            trialExam0.setVisibility(View.GONE);
            trialExam1.setVisibility(View.GONE);
            trialExam2.setVisibility(View.GONE);
            trialExam3.setVisibility(View.GONE);
            trialExam4.setVisibility(View.GONE);
            trialExam5.setVisibility(View.GONE);
            for (int i = 0; i < trialExams.size(); i++) {
                switch (i) {
                    case 0:
                        trialExam0.setText(trialExams.get(i).toString());
                        trialExam0.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        trialExam1.setText(trialExams.get(i).toString());
                        trialExam1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        trialExam2.setText(trialExams.get(i).toString());
                        trialExam2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        trialExam3.setText(trialExams.get(i).toString());
                        trialExam3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        trialExam4.setText(trialExams.get(i).toString());
                        trialExam4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        trialExam5.setText(trialExams.get(i).toString());
                        trialExam5.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Row for one subject node. The whole item is clickable.
     */
    private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView orderTextView;
        private final TextView lectureNameTextView;
        private final ProgressBar donutProgressbar;
        private final SquareLinearLayout squareLinearLayout;
        private final FrameLayout donutBackground;
        private final ConstraintLayout layConstraintCard;
        private final VelmevexFontImageView lectureStatusIcon;
        /**
         * Replaced on every bind so that onClick acts on the node currently shown.
         */
        private MCourseInfoResult.MCourseInfoNode infoNode;


        public CourseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            orderTextView = itemView.findViewById(R.id.orderTextView);
            lectureNameTextView = itemView.findViewById(R.id.lectureNameTextView);
            donutProgressbar = itemView.findViewById(R.id.donutProgressbar);
            squareLinearLayout = itemView.findViewById(R.id.squareLinearLayout);
            donutBackground = itemView.findViewById(R.id.donutBackground);
            layConstraintCard = itemView.findViewById(R.id.layConstraintCard);
            lectureStatusIcon = itemView.findViewById(R.id.lectureStatusIcon);
        }


        /**
         * listItemType is a drawable resource id chosen by the adapter for the card background:
         * first, last or default.
         */
        public void updateView(MCourseInfoResult.MCourseInfoNode infoNode, int listItemType) {
            this.infoNode = infoNode;
            if (infoNode.locked) {
                itemView.setAlpha(0.6f);
            } else {
                itemView.setAlpha(1.0f);
            }
            layConstraintCard.setBackground(AppCompatResources.getDrawable(getContext(), listItemType));

            // A zero touchable count is treated as 1 to avoid dividing by zero. For example, 3
            // touched of 8 touchable gives 300 / 8.0 = 37.5, rounded to 38 percent.
            double touchableTagCount = infoNode.touchableTagCount == 0 ? 1.0 : (double) infoNode.touchableTagCount;

            double progressPercent = Math.round((infoNode.touchedTagCount * 100) / touchableTagCount);
            // Any negative target or performance is reduced to -1 before Utils picks the donut
            // background from the two values.
            double target = (infoNode.target < 0) ? -1 : infoNode.target;
            double gizliNot = (infoNode.performance < 0) ? -1 : infoNode.performance;
            int donutBackground = Utils.getDonutBackgroundByCompetence(target, gizliNot);
            this.donutBackground.setBackgroundResource(donutBackground);
            this.donutProgressbar.setProgress((int) progressPercent);
            // Counts only node rows, skipping exam rows, and matches by reference. For rows [A, B,
            // [3, 7], C], C gets order 3. A node not in the list gets the node count plus one.
            int order = 1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof MCourseInfoResult.MCourseInfoNode) {
                    if (list.get(i) == infoNode) {
                        break;
                    }
                    order++;
                }
            }
            this.orderTextView.setText(order + ".");
            this.lectureNameTextView.setText(infoNode.getNodeName());

            // The status square shows only for completed, suggested or active nodes. When several
            // of these hold, the later blocks override earlier ones: completed beats suggested,
            // and suggested beats active. The tints are reset to null because holders are
            // recycled.
            if (infoNode.status != NodeState.Completed && !infoNode.isSuggested && !infoNode.active) {
                this.layConstraintCard.setBackgroundTintList(null);
                this.squareLinearLayout.setVisibility(View.GONE);
            } else {
                this.squareLinearLayout.setVisibility(View.VISIBLE);
                if (infoNode.active) {
                    this.layConstraintCard.setBackgroundTintList(null);
                    this.squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3598DB")));
                    this.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("calendar"));

                }
                if (infoNode.isSuggested) {
                    this.layConstraintCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#669777BE")));
                    this.squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#9777BE")));

                    this.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("bookmark"));
                }
                if (infoNode.status == NodeState.Completed) {
                    this.layConstraintCard.setBackgroundTintList(null);
                    this.squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#70B215")));
                    this.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("check-circle"));
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Locked nodes only show a warning toast. Otherwise the cached course info and reports
            // are cleared, with any exception ignored, before the node detail screen opens.
            if (infoNode.locked) {
                ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
            } else {
                try {
                    CacheManager.getManager().removeCourseInfo(courseChildID);
                    CacheManager.getManager().clearCacheForCourseReports();
                } catch (Exception e){}
                OCourseDetailActivity.startActivity(LessonDetailActivity.this, infoNode.id, infoNode.originID, courseName, infoNode.name);
            }
        }
    }


    /**
     * Header card at adapter position 0. Clicks on the square icon, the close-gap link, the
     * strategy row and the eight book slots all route to onClick, which dispatches by view id.
     */
    private class CourseInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OCourseInfoExtendedGraphView graphView;

        private final TextView lessonName;
        private final TextView questionSize;
        private final TextView strategyTextView;
        private final LinearLayout squareLinearLayout;
        private final LinearLayout layCalendarInfo;
        private final TextView calendarDescription;
        private final TextView closeGapActionLink;
        /**
         * The order of these ids maps each book slot to the same index in books.
         */
        public ArrayList<Integer> bookLayIDs = new ArrayList<>();
        private final View layStudyBooks;
        private final View seperatorLine4;
        private TextView circleTotalTextView;
        private final QuestionProgressBar questionProgressBar;
        private TextView donutTotalTextView;
        private View donutBackground;
        private ProgressBar donutProgressbar;

        private TextView donutProgressPerformance;
        private TextView donutLessonCompetencePercentage;
        private View donutBottomLine;


        public CourseInfoViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            graphView = itemView.findViewById(R.id.graphView);

            lessonName = itemView.findViewById(R.id.lessonName);
            questionSize = itemView.findViewById(R.id.questionSize);
            strategyTextView = itemView.findViewById(R.id.strategyTextView);
            LinearLayout layStrategy = itemView.findViewById(R.id.layStrategy);
            squareLinearLayout = itemView.findViewById(R.id.squareLinearLayout);
            layCalendarInfo = itemView.findViewById(R.id.layCalendarInfo);
            calendarDescription = itemView.findViewById(R.id.calendarDescription);
            closeGapActionLink = itemView.findViewById(R.id.closeGapActionLink);
            layStudyBooks = itemView.findViewById(R.id.layStudyBooks);
            seperatorLine4 = itemView.findViewById(R.id.seperatorLine4);
            questionProgressBar = itemView.findViewById(R.id.questionProgressBar);

            itemView.findViewById(R.id.squareLinearLayout).setOnClickListener(this);
            closeGapActionLink.setOnClickListener(this);
            layStrategy.setOnClickListener(this);

            // The books section starts hidden and becomes visible only when updateView sees at
            // least one book.
            layStudyBooks.setVisibility(View.GONE);
            seperatorLine4.setVisibility(View.INVISIBLE);
            bookLayIDs.add(R.id.layBook1);
            bookLayIDs.add(R.id.layBook2);
            bookLayIDs.add(R.id.layBook3);
            bookLayIDs.add(R.id.layBook4);
            bookLayIDs.add(R.id.layBook5);
            bookLayIDs.add(R.id.layBook6);
            bookLayIDs.add(R.id.layBook7);
            bookLayIDs.add(R.id.layBook8);

            for (Integer id : bookLayIDs) {
                layStudyBooks.findViewById(id).setOnClickListener(this);
            }

        }

        /**
         * Binds from the course, books and courseBookmark fields. It runs again whenever
         * notifyDataChanged fires, for example after the books arrive.
         */
        private void updateView() {
            lessonName.setText(courseName);
            strategyTextView.setText(course.strategyType.toString());
            // The link shows only when closeGap equals "on". For the summer term type, both the
            // link and the calendar info are hidden regardless.
            closeGapActionLink.setVisibility(course.closeGap.equals("on") ? View.VISIBLE : View.GONE);
            if (AppDelegate.getSession().getUserTermType() == TermType.YazOkulu.getValue()) {
                closeGapActionLink.setVisibility(View.GONE);
                layCalendarInfo.setVisibility(View.GONE);
            }
            squareLinearLayout.setBackgroundResource(courseBookmark ? R.drawable.bg_lesson_icon_active : R.drawable.bg_lesson_icon_passive);
            graphView.updateView(course);
                // Without testInfo, the question bar is reset to zero correct, wrong and empty
                // answers.
                if (course.testInfo != null) {
                    this.questionSize.setText(course.testInfo.getSpanQuestionCount());
                    this.questionProgressBar.updateQuestionCount(course.testInfo.correctCount, course.testInfo.wrongCount, course.testInfo.emptyCount,null);
                } else {
                    this.questionProgressBar.updateQuestionCount(0, 0, 0,null);
                }

            switch (course.calendarCompletetionState) {
                case Completed:
                    calendarDescription.setText("Takvimdeki tüm konuları tamamladın.");
                    break;
                case BehindCalendar:
                    // For example, 10 subjects due so far with 6 passed gives a gap of 3. The span
                    // starts at the line break, index 13, and ends after the number and the
                    // following word; for a one-digit gap that is index 20.
                    int gap = course.subjectCountUntilNow - course.passedSubjectCount - 1;
                    String calendarDesc = String.format("Takvime göre \n%d konu geridesin.", gap);
                    SpannableString spannableString = new SpannableString(calendarDesc);
                    spannableString.setSpan(new RelativeSizeSpan(1.25f), 13, 19 + String.valueOf(gap).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    calendarDescription.setText(spannableString);
                    break;
                case ProperWithCalendar:
                    calendarDescription.setText("Takvime uygun ilerliyorsun.");
                    break;
            }

            // Slots past the book count are INVISIBLE rather than GONE, so the layout keeps its
            // space. onClick ignores invisible views.
            int bookCount = books.size();

            if (books.size() > 0) {
                layStudyBooks.setVisibility(View.VISIBLE);
                seperatorLine4.setVisibility(View.VISIBLE);
                layStudyBooks.findViewById(R.id.layBook1).setVisibility(bookCount >= 1 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook2).setVisibility(bookCount >= 2 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook3).setVisibility(bookCount >= 3 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook4).setVisibility(bookCount >= 4 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook5).setVisibility(bookCount >= 5 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook6).setVisibility(bookCount >= 6 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook7).setVisibility(bookCount >= 7 ? View.VISIBLE : View.INVISIBLE);
                layStudyBooks.findViewById(R.id.layBook8).setVisibility(bookCount < 8 ? View.INVISIBLE : View.VISIBLE);
            }
        }


        @Override
        public void onClick(View view) {
            // Invisible book slots take no action. The index is also checked against books.size()
            // before books is indexed.
            if (view.getVisibility() == View.INVISIBLE) return;
            if (bookLayIDs.contains(view.getId())) {
                int itemIndex = bookLayIDs.indexOf(view.getId());
                if (itemIndex != -1 && itemIndex < books.size()) {
                    // The PDF file name is the course name plus the 1-based slot number; the
                    // second book of course X becomes "X-2.pdf".
                    PDFViewerActivity.showPdf(LessonDetailActivity.this, Utils.prepareBookPDFUrl(books.get(itemIndex).id), courseName, courseName + "-" + (itemIndex + 1) + ".pdf", true);
                }
            } else {
                int id = view.getId();
                if (id == R.id.layStrategy) {
                    ChangeCourseStrategyDialog.showCourseStrategy(LessonDetailActivity.this, course.strategyType, courseName, courseChildID, LessonDetailActivity.this);
                } else if (id == R.id.closeGapActionLink) {
                    removeCache();
                    // The cached course info is dropped before the close-gap screen opens, which
                    // receives the due and passed subject counts.
                    CloseGapActivity.show(LessonDetailActivity.this, courseName, courseChildID, course.subjectCountUntilNow, course.passedSubjectCount);
                } else if (id == R.id.squareLinearLayout) {
                    // Opens the node flagged as suggested during the last load; nothing happens
                    // when there is none.
                    if (currentStudyingNode != null) {
                        OCourseDetailActivity.startActivity(LessonDetailActivity.this, currentStudyingNode.id, currentStudyingNode.originID, courseName, currentStudyingNode.name);
                    }
                }
            }


        }
    }

    /**
     * View type 1 is the header, 2 a node row and 3 an exam row. Every position after 0 reads list
     * at position minus one.
     */
    private class CourseAdapter extends RecyclerView.Adapter {
        /**
         * Refreshed to list.size() in every getItemCount call. Since the header shifts rows by
         * one, that value equals the last adapter position, which onBindViewHolder uses to pick
         * the last-row background.
         */
        private int itemCount = 0;


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == 1) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_course_info_item_o, viewGroup, false);
                return new CourseInfoViewHolder(itemView);
            } else if (viewType == 2) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_lecture_item_o, viewGroup, false);
                return new CourseViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_lecture_item_o_trials, viewGroup, false);
                return new CourseTrialsViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof CourseViewHolder) {
                // The header occupies position 0, so list index is the adapter position minus one.
                MCourseInfoResult.MCourseInfoNode infoNode = (MCourseInfoResult.MCourseInfoNode) list.get(i - 1);
                // Position 1 gets the first-row background, position itemCount gets the last-row
                // background, and every other node row gets the default.
                int itemType = i == 1 ? R.drawable.bg_list_lecture_item_first : (i == itemCount) ? R.drawable.bg_list_lecture_item_last : R.drawable.bg_list_lecture_item_default;
                ((CourseViewHolder) viewHolder).updateView(infoNode, itemType);
            } else if (viewHolder instanceof CourseTrialsViewHolder) {
                ArrayList<Integer> trialList = (ArrayList<Integer>) list.get(i - 1);
                ((CourseTrialsViewHolder) viewHolder).updateView(trialList);
            } else {
                ((CourseInfoViewHolder) viewHolder).updateView();
            }
        }

        @Override
        public int getItemCount() {
            itemCount = list.size();
            // The header is added only when there are rows, so an empty list shows nothing at all.
            return (list.size() > 0) ? list.size() + 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return 1;
            // The row type follows the element's class: an ArrayList means an exam row, anything
            // else a node row.
            boolean isArrayList = list.get(position - 1) instanceof ArrayList;
            return isArrayList ? 3 : 2;
        }
    }
}
