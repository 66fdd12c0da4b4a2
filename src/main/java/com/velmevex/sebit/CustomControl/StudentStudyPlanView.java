/*
 * Lets a student view and edit a weekly study plan, shown as a grid of seven day columns by four
 * rows. On creation it requests the saved plan and the list of selectable courses. When the plan
 * arrives, it is split into one list per day in daysPlan and the adapter is attached. Tapping a
 * cell notifies the change listener and opens a course selection dialog, which reports back
 * through onSelectCourse to replace, append or remove that day's entry. getStudentTimeTableList
 * flattens daysPlan back into one list with per-day order numbers.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Dialog.StudyPlanCourseSelectionDialog;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MStudentTimeTableListItem;
import com.velmevex.sebit.Model.MStudentTimeTableListResult;
import com.velmevex.sebit.Model.MStudyPlanCourseResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnStudentTimeTableListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnStudyPlanCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class StudentStudyPlanView extends RelativeLayout implements StudyPlanCourseSelectionDialog.OnCourseSelectedListener {
    private RecyclerView programRecyclerView;
    /**
     * Flat list as received from the server; prepareData splits it by dayID into daysPlan.
     */
    private final ArrayList<MStudentTimeTableListItem> studentTimeTableList = new ArrayList<>();
    /**
     * Courses offered in the selection dialog; it stays empty until the course request succeeds.
     */
    private final ArrayList<MCourseResult.MCourse> studentStudyPlanCourseList = new ArrayList<>();
    private PlanAdapter adapter;
    /**
     * Set by every selection, including removals, and not reset anywhere in this class.
     */
    private boolean isThereAChanges = false;
    /**
     * Seven lists indexed by grid column; column c holds entries whose dayID is (c + 1) % 7, so
     * column 6 holds day 0.
     */
    private final ArrayList<ArrayList<MStudentTimeTableListItem>> daysPlan = new ArrayList<>();

    private OnStudyPlanChangedListener studyPlanChangedListener;

    public StudentStudyPlanView(Context context) {
        super(context);
        // Skips inflating and the network calls when the view is drawn in the layout editor.
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    public StudentStudyPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    public StudentStudyPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            initViews(context);
    }

    public StudentStudyPlanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode())
            initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_student_study_plan, this, true);
        programRecyclerView = findViewById(R.id.programRecyclerView);

        adapter = new PlanAdapter();

        programRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        programRecyclerView.addItemDecoration(new GridSpacingItemDecoration(7, DimentionManager.dpToPx(1), true));

        // Both requests run without waiting on each other. The adapter is attached only in
        // prepareData, so the grid stays empty until the plan answer comes back.
        getStudyPlan();
        getStudyPlanCourses();
    }

    public void setStudyPlanChangedListener(OnStudyPlanChangedListener studyPlanChangedListener) {
        this.studyPlanChangedListener = studyPlanChangedListener;
    }

    private void getStudyPlan() {
        CourseAPI.getStudyPlan(new OnStudentTimeTableListResultListener() {
            @Override
            public void onGetData(MStudentTimeTableListResult response) {
                studentTimeTableList.clear();
                studentTimeTableList.addAll(response.studentTimeTableList);

                prepareData();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                // A noItemFound failure is treated as an empty plan and still builds seven day
                // lists; any other failure leaves the grid without an adapter.
                if (httpStatusCode == HTTPStatusCode.noItemFound) {
                    prepareData();
                }
            }
        });
    }

    /**
     * Walks the columns in order, so days 1 to 6 come before day 0. It renumbers dayOrder from 0
     * within each day on the stored items themselves; for example, a day with two entries gives
     * them 0 and 1.
     */
    public ArrayList<MStudentTimeTableListItem> getStudentTimeTableList() {
        ArrayList<MStudentTimeTableListItem> list = new ArrayList<>();
        for (ArrayList<MStudentTimeTableListItem> dayPlan : daysPlan) {
            int counter = 0;
            for (MStudentTimeTableListItem timeTableListItem : dayPlan) {
                timeTableListItem.dayOrder = counter++;
                list.add(timeTableListItem);
            }
        }

        return list;
    }

    private void getStudyPlanCourses() {
        CourseAPI.getStudyPlanCourses(AppPrefManager.getUserId(), new OnStudyPlanCourseResultListener() {
            @Override
            public void onGetData(MStudyPlanCourseResult response) {
                studentStudyPlanCourseList.clear();
                studentStudyPlanCourseList.addAll(response.course);
            }

            // On failure, the course list keeps whatever it held before.
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
            }
        });
    }

    private void prepareData() {
        daysPlan.clear();
        // Days 1..6 first, then day 0 last
        for (int i = 1; i < 7; ++i) {
            daysPlan.add(getPlanForDay(i));
        }
        daysPlan.add(getPlanForDay(0));

        // The adapter is set here rather than in initViews, so the grid is first drawn once
        // daysPlan holds all seven lists.
        programRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private ArrayList<MStudentTimeTableListItem> getPlanForDay(int day) {
        ArrayList<MStudentTimeTableListItem> array = new ArrayList<>();
        for (MStudentTimeTableListItem timeTableListItem : studentTimeTableList) {
            if (timeTableListItem.dayID == day) {
                array.add(timeTableListItem);
            }
        }

        return array;
    }

    @Override
    public void onSelectCourse(MCourseResult.MCourse course, int column, int row) {
        isThereAChanges = true;
        if (course == null) {
            if (daysPlan.get(column).size() > row) {
                daysPlan.get(column).remove(row);
            }
        } else {
            // Only the course id and day are set; dayOrder is filled later by
            // getStudentTimeTableList.
            MStudentTimeTableListItem item = new MStudentTimeTableListItem();
            item.course = course.id;
            // Inverts the column order from prepareData: column 0 gives day 1, and column 6 gives
            // (6 + 1) % 7 = 0.
            item.dayID = (column + 1) % 7;

            if (daysPlan.get(column).size() > row) {
                daysPlan.get(column).set(row, item);
            } else {
                daysPlan.get(column).add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isThereAChanges() {
        return isThereAChanges;
    }

    private class PlanAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_student_study_plan_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Cells are laid out row by row: position 16 gives row 16 / 7 = 2 and column 16 % 7 =
            // 2.
            int row = position / 7;
            int column = position % 7;

            PlanViewHolder viewHolder = (PlanViewHolder) holder;
            viewHolder.updateView(column, row);
        }

        @Override
        public int getItemCount() {
            // Fixed at 28 = 7 columns × 4 rows, so only the first four entries of each day are
            // shown.
            return 28;
        }

        private class PlanViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

            private final TextView nameTextView;
            private final TextView addTextView;
            private int column;
            private int row;

            public PlanViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                addTextView = itemView.findViewById(R.id.addTextView);
            }

            public void updateView(int column, int row) {
                // Any exception, such as an unknown course value in CoursePrefix.valueOf, is
                // swallowed, and the failing cell's name text is cleared.
                try {
                    this.column = column;
                    this.row = row;

                    if (daysPlan.size() > column) {
                        ArrayList<MStudentTimeTableListItem> dayItems = daysPlan.get(column);
                        int size = dayItems.size();
                        // A cell shows the course short name when the day has an entry at this
                        // row, the add label when it is the first free row, and nothing below
                        // that.
                        if (size > row) {
                            nameTextView.setVisibility(VISIBLE);
                            addTextView.setVisibility(GONE);
                            MStudentTimeTableListItem item = dayItems.get(row);
                            nameTextView.setText(CoursePrefix.valueOf(item.course).getShortName());
                            itemView.setBackgroundResource(R.drawable.study_plan_full_background);
                        } else if (size == row) {
                            nameTextView.setVisibility(GONE);
                            addTextView.setVisibility(VISIBLE);
                            itemView.setBackgroundResource(R.drawable.study_plan_empty_background);
                        } else {
                            nameTextView.setVisibility(GONE);
                            addTextView.setVisibility(GONE);
                            itemView.setBackgroundResource(R.drawable.study_plan_empty_background);
                        }
                    }
                } catch (Exception ignore) {
                    nameTextView.setText("");
                }
            }

            @Override
            public void onClick(View v) {
                // Falls back to the activity tracked by AppDelegate when the view's context is not
                // a BaseActivity.
                BaseActivity baseActivity = getContext() instanceof BaseActivity ? (BaseActivity) getContext() : AppDelegate.getAppDelegate().currentActivity;

                // The change listener fires on every tap, before the dialog opens and whether or
                // not a course is then chosen.
                if (studyPlanChangedListener != null) {
                    studyPlanChangedListener.onStudyPlanChanged();
                }
                // This view is passed as the callback, and the cell's column and row travel with
                // the dialog back into onSelectCourse.
                StudyPlanCourseSelectionDialog.show(baseActivity, studentStudyPlanCourseList, column, row, StudentStudyPlanView.this);
            }
        }
    }

    public interface OnStudyPlanChangedListener {
        void onStudyPlanChanged();
    }
}
