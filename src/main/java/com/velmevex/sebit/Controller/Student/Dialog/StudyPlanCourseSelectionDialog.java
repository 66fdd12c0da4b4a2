/*
 * Shows a dialog that lists courses for one cell of a study plan, identified by column and row.
 * show stores the list, cell position and listener. initView then builds a RecyclerView whose
 * inner adapter reads the same courses field, sizing the list to its content up to a height cap.
 * Tapping a course reports it to the listener, and the clear button reports null instead. Either
 * way the same column and row are sent back and the dialog is dismissed.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class StudyPlanCourseSelectionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Starts as an empty list, so the adapter has zero items if show never replaces it; show
     * stores the caller's list reference.
     */
    private ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private OnCourseSelectedListener listener;
    /**
     * Not used for layout; only echoed back to the listener so the caller knows which cell to
     * update.
     */
    private int column, row;

    public static void show(BaseActivity activity, ArrayList<MCourseResult.MCourse> courses, int column, int row, OnCourseSelectedListener listener){
        // Unlike the other dialogs, this only checks for a null activity before showing.
        if(activity != null){
            StudyPlanCourseSelectionDialog dialog = new StudyPlanCourseSelectionDialog();
            dialog.courses = courses;
            dialog.row = row;
            dialog.column = column;
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager(), "StudyPlanCourseSelectionDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_study_plan_course_list_layout, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog window takes 80% of the screen width, and the list inside takes 75%.
        params.width = (int) (DimentionManager.getScreenWidth() * 0.8);
        getDialog().getWindow().setAttributes(params);
    }


    private void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CourseAdapter());
        // Each row is assumed to be 40dp tall. At a density of 3, with a 2000px-tall screen and 10
        // courses, 1200px is under 1500px, so the list is exactly 1200px tall. With 20 courses,
        // 2400px exceeds the threshold, so the height is capped at 1400px and the list scrolls.
        if (courses.size() * DimentionManager.dpToPx(40) < DimentionManager.getScreenHeight() * 0.75){
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    (int)(DimentionManager.getScreenWidth() * 0.75),
                    courses.size() * DimentionManager.dpToPx(40) ));
        }else{
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    (int)(DimentionManager.getScreenWidth() * 0.75),
                    (int)(DimentionManager.getScreenHeight() * 0.7) ));
        }
        rootView.findViewById(R.id.clearButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.clearButton){
            // A null course tells the listener to clear the cell at column and row.
            listener.onSelectCourse(null, column, row);
            dismiss();
        }
    }

    private class CourseAdapter extends RecyclerView.Adapter{

        /**
         * Rows alternate shades: even positions get the darker 0x40-alpha black, odd positions the
         * lighter 0x15-alpha black.
         */
        private final int darkColor = Color.parseColor("#40000000");
        private final int lightColor = Color.parseColor("#15000000");

        public CourseAdapter(){

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_receiver_item, parent, false);
            return new CourseViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourseViewHolder viewHolder = (CourseViewHolder)holder;
            // For example, position 0 is dark, 1 light and 2 dark again.
            viewHolder.updateView(courses.get(position),
                    position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }


        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView nameTextView;
            /**
             * Updated on each bind, so a recycled holder reports the course it currently shows.
             */
            private MCourseResult.MCourse course;


            public CourseViewHolder(@NonNull View itemView) {
                super(itemView);
                // The click listener is attached once per holder; the course it reports comes from
                // the latest updateView.
                itemView.setOnClickListener(this);
                nameTextView = itemView.findViewById(R.id.nameTextView);
            }

            public void updateView(MCourseResult.MCourse course, int backgroundColor){
                this.course = course;
                nameTextView.setText(course.name);
                itemView.setBackgroundColor(backgroundColor);
            }


            @Override
            public void onClick(View v) {

                // Passes the tapped course with the cell position and closes the dialog.
                listener.onSelectCourse(course, column, row);
                dismiss();
            }
        }
    }


    /**
     * A null course means the user pressed clear rather than choosing a course.
     */
    public interface OnCourseSelectedListener{
        public void onSelectCourse(MCourseResult.MCourse course, int column, int row);
    }
}
