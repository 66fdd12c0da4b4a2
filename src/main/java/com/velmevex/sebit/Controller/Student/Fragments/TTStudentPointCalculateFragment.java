/*
 * Loads TYT and then AYT section courses one after the other into one list. Section-name strings
 * and DMPointCalculateCourse rows share this list, which PointAdapter renders with two row types.
 * Tapping a row's correct or wrong field opens a dialog bounded by the row's question count.
 * Reset, the dialog callback and calculate all change the same list objects in place. Calculate
 * checks the OBP range, collects every row's courses and hands them, with the OBP, to the result
 * activity through its static fields.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateCorrectWrongDialog;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateResultActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.DMPointCalculateCourse;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.databinding.FragmentTtStudentPointCalculateBinding;
import com.velmevex.sebit.databinding.LayoutListPointCourseItemBinding;
import com.velmevex.sebit.databinding.LayoutListPointSectionHeaderItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Point calculation tab of the trial exam package student, the tab form of the point calculation
 * screen (KKTCPointCalculateActivity): TYT and AYT course rows with chosen correct and wrong
 * counts, and the OBP. Calculate opens PointCalculateResultActivity.
 */
public class TTStudentPointCalculateFragment extends BaseFragment implements ErrorView.OnTryAgainListener {

    /**
     * AYT mathematics courses share this parent and form one row, as do the philosophy group
     * courses below.
     */
    private static final String MATH_PARENT_ID = "d66a3f64d2524e288cc05f6c38b30a7f";
    /**
     * Matched against each course's own id, unlike the mathematics group, which is matched by
     * parent id.
     */
    private static final List<String> PHILOSOPHY_GROUP_IDS = Arrays.asList("1cd0424a81af4dd7a24d7b758c3feef6",
            "8fde9507e4174f33b1e4bda08b2b9cc8", "0e0e40afa3b344d9b5f4c64e76a71b96", "43b41f2c17c74bdc87548f74fee0f84c");

    /**
     * Set only on the first onCreateView; later calls reuse it together with rootView.
     */
    private FragmentTtStudentPointCalculateBinding binding;
    /**
     * Strings are section headers, DMPointCalculateCourse entries course rows.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Reads the outer items list directly, so every change to items must be followed by a notify
     * call.
     */
    private final PointAdapter adapter = new PointAdapter();

    public static TTStudentPointCalculateFragment newInstance() {
        return new TTStudentPointCalculateFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view re-creation, so the layout, its listeners and the data load
        // happen once; coming back to the tab does not reload.
        if (rootView == null) {
            binding = FragmentTtStudentPointCalculateBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
            binding.resetButton.setOnClickListener(v -> reset());
            binding.calculateButton.setOnClickListener(v -> calculate());
            loadData();
        }
        return rootView;
    }

    @Override
    public void tryAgain() {
        // Reloads both sections from the start, TYT first.
        loadData();
    }

    private void loadData() {
        showProgressDialog(false);
        // AYT is requested only after TYT succeeds. A failure of either dismisses the progress
        // dialog and shows the error view, and the list stays as it was.
        CourseAPI.getSectionCourseResult("TYT", false, new OnSectionCourseResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                onLoadFail(statusCode);
            }

            @Override
            public void onGetData(MSectionCourseResult tytResult) {
                CourseAPI.getSectionCourseResult("AYT", false, new OnSectionCourseResultListener() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        onLoadFail(statusCode);
                    }

                    @Override
                    public void onGetData(MSectionCourseResult aytResult) {
                        dismissProgressDialog();
                        // Cleared first, so a retry after a partial load cannot duplicate rows.
                        // Order: TYT header, TYT rows, AYT header, AYT rows.
                        items.clear();
                        items.add("TYT");
                        items.addAll(groupByParentName(tytResult.sectionCourse));
                        items.add("AYT");
                        items.addAll(groupAytCourses(aytResult.sectionCourse));
                        adapter.notifyDataSetChanged();
                        // Filled in after the list so the stored OBP also shows in its label.
                        setObp(AppPrefManager.getOBP());
                    }
                });
            }
        });
    }

    private void onLoadFail(HTTPStatusCode statusCode) {
        dismissProgressDialog();
        showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), this);
    }

    /**
     * Courses with the same parentName share one row; rows follow each name's first appearance.
     * Example: A(p1), B(p2), C(p1) gives rows {A, C} and {B}.
     */
    private ArrayList<DMPointCalculateCourse> groupByParentName(ArrayList<MSectionCourse> sectionCourses) {
        LinkedHashMap<String, ArrayList<MSectionCourse>> groups = new LinkedHashMap<>();
        for (MSectionCourse course : sectionCourses) {
            if (!groups.containsKey(course.parentName)) {
                groups.put(course.parentName, new ArrayList<>());
            }
            groups.get(course.parentName).add(course);
        }
        ArrayList<DMPointCalculateCourse> rows = new ArrayList<>();
        for (ArrayList<MSectionCourse> group : groups.values()) {
            rows.add(new DMPointCalculateCourse(group));
        }
        return rows;
    }

    /**
     * One row per course, except the mathematics and philosophy groups, which get one row each
     * where their first course stands.
     */
    private ArrayList<DMPointCalculateCourse> groupAytCourses(ArrayList<MSectionCourse> sectionCourses) {
        // Mathematics is matched by parent id and philosophy by course id. The else-if puts a
        // course that matches both into mathematics only.
        ArrayList<MSectionCourse> math = new ArrayList<>();
        ArrayList<MSectionCourse> philosophy = new ArrayList<>();
        for (MSectionCourse course : sectionCourses) {
            if (MATH_PARENT_ID.equals(course.parentID)) {
                math.add(course);
            } else if (PHILOSOPHY_GROUP_IDS.contains(course.id)) {
                philosophy.add(course);
            }
        }

        ArrayList<DMPointCalculateCourse> rows = new ArrayList<>();
        for (MSectionCourse course : sectionCourses) {
            // Example: X, M1, Y, M2, P1 gives rows X, Matematik{M1, M2}, Y, Felsefe Grubu{P1}. M2
            // adds nothing, because only a group's first course adds the row.
            ArrayList<MSectionCourse> group = math.contains(course) ? math : philosophy.contains(course) ? philosophy : null;
            if (group == null) {
                rows.add(new DMPointCalculateCourse(course));
            } else if (group.get(0) == course) {
                // The row title is read from the first course's parentName.
                course.parentName = group == math ? "Matematik" : "Felsefe Grubu";
                // Renaming changes the first course object itself, and that course is then passed
                // on to the result screen with the new parentName.
                rows.add(new DMPointCalculateCourse(group));
            }
        }
        return rows;
    }

    /**
     * The label shows five times the value, e.g. 50 gives "OBP: 250".
     */
    private void setObp(int obp) {
        // The edit field holds the plain value, which calculate parses back.
        binding.obpEditText.setText(String.valueOf(obp));
        binding.obpTextView.setText("OBP: " + obp * 5);
    }

    /**
     * -1 marks a count as not yet chosen; the rows then show dashes until counts are picked again.
     */
    private void reset() {
        for (Object item : items) {
            if (item instanceof DMPointCalculateCourse) {
                DMPointCalculateCourse course = (DMPointCalculateCourse) item;
                course.correctCount = -1;
                course.wrongCount = -1;
                course.netCount = 0;
            }
        }
        adapter.notifyDataSetChanged();
        setObp(50);
    }

    private void calculate() {
        int obp;
        try {
            // An empty or non-numeric entry becomes 0, which the range check below rejects.
            obp = Integer.parseInt(binding.obpEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            obp = 0;
        }
        // Accepted range is 50 to 100 inclusive. Outside it nothing is opened and the field goes
        // back to 50.
        if (obp < 50 || obp > 100) {
            ToastManager.show("OBP değeri 50 ile 100 arasında olmalıdır.", ToastType.INFO);
            setObp(50);
            return;
        }
        setObp(obp);

        ArrayList<MSectionCourse> courses = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof DMPointCalculateCourse) {
                DMPointCalculateCourse course = (DMPointCalculateCourse) item;
                course.prepareData();
                courses.addAll(course.courses);
            }
        }
        // The result screen reads these static fields, so they are set before it starts.
        PointCalculateResultActivity.courses = courses;
        PointCalculateResultActivity.obp = obp;
        // Saved so that the next load fills in this OBP.
        AppPrefManager.setOBP(obp);
        startActivity(new Intent(getContext(), PointCalculateResultActivity.class));
    }

    /**
     * Wrong can be chosen only after correct, and only up to the questions correct leaves.
     */
    private void chooseCount(DMPointCalculateCourse course, boolean isCorrect, int position) {
        // Wrong counts depend on the correct count, so an unchosen correct count (-1) blocks them.
        if (!isCorrect && course.correctCount == -1) {
            ToastManager.show("Lütfen ilk önce doğru sayısını seçiniz.", ToastType.INFO);
            return;
        }
        // Example: 40 questions with 30 correct allows 0 to 10 wrong. With 40 correct, maxValue is
        // 0 and the message below is shown instead.
        int maxValue = isCorrect ? course.numberOfQuestions : course.numberOfQuestions - course.correctCount;
        if (!isCorrect && maxValue == 0) {
            ToastManager.show("Tüm soruları doğru olarak seçtiğiniz için yanlış sayısını belirleyemezsiniz. İlk önce doğru sayısını değiştiriniz.", ToastType.INFO);
            return;
        }
        PointCalculateCorrectWrongDialog.show(getBaseActivity(), course.title, isCorrect, 0, maxValue,
                isCorrect ? course.correctCount : course.wrongCount, num -> {
                    if (isCorrect) {
                        course.correctCount = num;
                        // A wrong count that no longer fits, or none yet, becomes 0.
                        if (course.wrongCount == -1 || course.correctCount + course.wrongCount > course.numberOfQuestions) {
                            // Example: 40 questions with 15 wrong; setting correct to 30 gives 45
                            // > 40, so wrong becomes 0.
                            course.wrongCount = 0;
                        }
                    } else {
                        course.wrongCount = num;
                    }
                    // Rebinds only this row, which recomputes its net from the new counts.
                    adapter.notifyItemChanged(position);
                });
    }

    private class PointAdapter extends RecyclerView.Adapter<BindingHolder> {

        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // View type 1 is a section header; every other type is a course row.
            return new BindingHolder(viewType == 1
                    ? LayoutListPointSectionHeaderItemBinding.inflate(inflater, parent, false)
                    : LayoutListPointCourseItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof String) {
                ((LayoutListPointSectionHeaderItemBinding) holder.binding).titleTextView.setText((String) item);
                return;
            }
            DMPointCalculateCourse course = (DMPointCalculateCourse) item;
            LayoutListPointCourseItemBinding row = (LayoutListPointCourseItemBinding) holder.binding;
            row.courseNameTextView.setText(course.title);
            row.courseQuestionCountTextView.setText(course.numberOfQuestions + " Soru");
            // Net shows 0 until both counts are chosen.
            if (course.correctCount == -1 || course.wrongCount == -1) {
                row.correctCountEditText.setText("-");
                row.wrongCountEditText.setText("-");
                row.netQuestionTextView.setText("0");
            } else {
                row.correctCountEditText.setText(String.valueOf(course.correctCount));
                row.wrongCountEditText.setText(String.valueOf(course.wrongCount));
                // The net is stored on the row while binding, so it follows the counts last shown.
                course.netCount = Utils.calculateNet(course.correctCount, course.wrongCount);
                // Two decimals, formatted with the default locale's decimal separator.
                row.netQuestionTextView.setText(String.format("%.2f", course.netCount));
            }
            // The position is read when tapped, not when bound, so it stays right after items
            // shift.
            row.correctCountEditText.setOnClickListener(v -> chooseCount(course, true, holder.getAdapterPosition()));
            row.wrongCountEditText.setOnClickListener(v -> chooseCount(course, false, holder.getAdapterPosition()));
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with the casts in onBindViewHolder: strings get type 1, everything else
            // type 2.
            return items.get(position) instanceof String ? 1 : 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the base ViewBinding; onBindViewHolder casts it according to the item's type.
         */
        private final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
