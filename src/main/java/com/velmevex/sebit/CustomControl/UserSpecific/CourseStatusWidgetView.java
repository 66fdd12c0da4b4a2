/*
 * Shows each course from the student dashboard as a cell, drawn by CourseInfoGraphView, in a
 * two-row grid that scrolls sideways. loadData asks CacheManager for the dashboard and retries
 * after a delay while the result has no usable course data. It then copies the courses into the
 * list the adapter reads and chooses between the grid and an info text. The isRequesting flag,
 * progress bar, reload control and scroll listener come from BaseWidget. The flag blocks
 * overlapping requests and is cleared in both callbacks and on the fifth-attempt stop.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Report.ReportActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class CourseStatusWidgetView extends BaseWidget implements View.OnClickListener {

    private TextView textViewStatusInfo;

    private RecyclerView recyclerView;
    private CourseStatusAdapter adapter;
    /**
     * The widget owns this list and the adapter reads it by index. It is only replaced in
     * onPostExecute on the main thread, just before notifyDataSetChanged.
     */
    private final ArrayList<MStudentDashboardResult.MDashboardCourse> courses = new ArrayList<>();

    public CourseStatusWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseStatusWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseStatusWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CourseStatusWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_status_widget, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        textViewStatusInfo = (TextView) findViewById(R.id.textViewStatusInfo);

        // The grid has two rows laid out horizontally, so courses fill each column top to bottom
        // and the grid scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter = new CourseStatusAdapter());
        recyclerView.addOnScrollListener(onScrollListener);

        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.refreshLayout).setOnClickListener(this);
        findViewById(R.id.openDetailButton).setOnClickListener(this);
    }

    @Override
    public void refresh() {
        loadData(false);
    }

    private int loadCount = 0;

    @Override
    public void loadData(boolean noAnim) {
        // A call made while a request is pending is dropped, not queued.
        if (isRequesting) return;
        isRequesting = true;

        // With noAnim the whole widget is hidden until data arrives. Otherwise it stays visible
        // with the progress bar running.
        if (noAnim) {
            this.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        hideReload();

        // loadCount counts attempts since the last valid result. The fifth attempt returns without
        // a request and, like a valid result, sets the counter back to 0.
        if (++loadCount == 5) {
            loadCount = 0;
            isRequesting = false;
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }

        CacheManager.getManager().getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                isRequesting = false;
                // The reload control reruns loadData with the same noAnim choice. loadCount is not
                // reset here, so failures also count toward the fifth-attempt stop.
                showReload(new OnReloadListener() {
                    @Override
                    public void reload() {
                        loadData(noAnim);
                    }
                });
            }

            @Override
            public void onGetData(final MStudentDashboardResult result) {
                isRequesting = false;

                if (result.isValidForCourse()) {
                    loadCount = 0;

                    // The list is copied, the adapter notified and the widget shown in
                    // onPostExecute, on the main thread.
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... voids) {
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            courses.clear();
                            courses.addAll(result.courses);
                            checkCourseStatToShowInfo();
                            adapter.notifyDataSetChanged();
                            setVisibility(VISIBLE);
                        }
                    }.execute();
                } else {
                    // No usable course data yet: clear the cache and try again after a delay
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // After 3 s the cached course reports are cleared before the next
                            // attempt, and the one-second ticks do nothing. If results stay
                            // unusable, requests go out on attempts 1 to 4, about 3 s apart, and
                            // the fifth call ends the loop with the progress bar hidden.
                            CacheManager.getManager().clearCacheForCourseReports();
                            loadData(false);
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * The grid is shown if any course has a rounded touched percentage above 0 or a positive
     * performance, and the loop stops at the first such course. Otherwise, including an empty
     * list, only the info text is shown. Example: 1 of 400 tags touched rounds 0.25 to 0, so that
     * course counts only if its performance is above 0.
     */
    public void checkCourseStatToShowInfo() {
        recyclerView.setVisibility(VISIBLE);
        textViewStatusInfo.setVisibility(GONE);
        for (MStudentDashboardResult.MDashboardCourse course : courses) {
            int divider = course.touchableTagCount == 0 ? 1 : course.touchableTagCount;
            double touchedPercentage = Math.round((double) (course.touchedTagCount * 100) / divider);
            if (touchedPercentage > 0 || course.performance > 0) {
                return;
            }
        }
        textViewStatusInfo.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the detail button is treated as the refresh control. That path
        // clears the cached course reports and then reloads with the progress bar.
        if (v.getId() == R.id.openDetailButton) {
            getContext().startActivity(new Intent(getContext(), ReportActivity.class));
        } else {
            CacheManager.getManager().clearCacheForCourseReports();
            loadData(false);
        }
    }

    /**
     * The adapter reads the outer courses list directly, so it must be notified after every change
     * to that list.
     */
    private class CourseStatusAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            return new CourseStatusViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_course_status, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((CourseStatusViewHolder) viewHolder).updateView(courses.get(i));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        private class CourseStatusViewHolder extends RecyclerView.ViewHolder {
            private final CourseInfoGraphView courseInfoGraphView;

            public CourseStatusViewHolder(@NonNull View itemView) {
                super(itemView);
                courseInfoGraphView = itemView.findViewById(R.id.courseInfoGraphView);
            }

            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                courseInfoGraphView.updateView(course);
            }
        }
    }
}
