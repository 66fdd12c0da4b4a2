/*
 * Lets a student enter correct and wrong answer counts for each course and an OBP value, then
 * hands them to a result screen for scoring. On start, TYT section courses and then AYT section
 * courses are fetched one after the other. Both lists are grouped into DMPointCalculateCourse rows
 * and flattened into the shared items list, with a string header before each group, which the
 * inner PointAdapter renders. Each course row opens PointCalculateCorrectWrongDialog to pick
 * counts, writing them back into the row model and recomputing its net. The OBP field is validated
 * as it changes, stored in AppPrefManager after a calculation, and read back once both fetches
 * succeed.
 */
package com.velmevex.sebit.Model.Controller.Student.PointCalculate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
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
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

/**
 * Acts as its own TextWatcher for the OBP field and as the retry target for the error view shown
 * when a fetch fails.
 */
public class KKTCPointCalculateActivity extends BaseActivity implements ErrorView.OnTryAgainListener, TextWatcher {

    private TextView obpTextView;
    private EditText obpEditText;
    private PointAdapter adapter;

    private final ArrayList<MSectionCourse> sectionCourses = new ArrayList<>();
    /**
     * Flat adapter source where String entries are section headers and DMPointCalculateCourse
     * entries are course rows; it is rebuilt only in groupAYTCourses.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Raw OBP as typed, kept between 50 and 100 except for the 0 set when invalid input is
     * cleared; the label shows it times five, so 50 reads as 250.
     */
    private int obp = 50;

    /**
     * One row per TYT parent name, filled by groupTYTCourses and copied into items only after AYT
     * data arrives.
     */
    private final ArrayList<DMPointCalculateCourse> tytCourses = new ArrayList<>();
    private final ArrayList<DMPointCalculateCourse> aytCourses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_calculate);
        showBackButton();

        // Views and adapter must exist before loadData, because its callbacks notify the adapter
        // and write to the OBP views.
        initViews();

        loadData();
    }

    @Override
    protected void initViews() {
        obpTextView = findViewById(R.id.obpTextView);
        obpEditText = findViewById(R.id.obpEditText);
        obpEditText.addTextChangedListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PointAdapter();
        recyclerView.setAdapter(adapter);

        // Setting the text runs afterTextChanged, which parses 50 and fills in the OBP label.
        obpEditText.setText("50");
    }

    /**
     * Marks every course row as unset (-1 counts, zero net) so the rows show dashes again, then
     * restores OBP to 50.
     */
    public void onClickReset(View view) {
        for (Object object : items) {
            if (object instanceof DMPointCalculateCourse) {
                DMPointCalculateCourse course = (DMPointCalculateCourse) object;
                course.wrongCount = -1;
                course.correctCount = -1;
                course.netCount = 0;
            }
        }

        adapter.notifyDataSetChanged();

        // This setText also passes through afterTextChanged; the explicit assignment below keeps
        // obp at 50 either way.
        obpEditText.setText("50");
        obp = 50;
        obpTextView.setText("OBP: " + String.valueOf(obp * 5));
    }

    public void onClickCalculate(View view) {
        // Blocks calculation while obp is outside 50 to 100, for instance after afterTextChanged
        // cleared an invalid entry and set obp to 0.
        if (obp >= 50 && obp <= 100) {
            // Öğrencinin girdiği bilgileri liste yapalım ve onun üzerinden hesaplama işlemlerini gerçekleştirelim.
            ArrayList<MSectionCourse> calculateCourses = new ArrayList<>();

            for (Object object : items) {
                if (object instanceof DMPointCalculateCourse) {
                    DMPointCalculateCourse course = (DMPointCalculateCourse) object;
                    // Each row's prepareData runs before its courses list is collected, so
                    // whatever that method sets on the list is in place when the list is handed
                    // over.
                    course.prepareData();

                    for (MSectionCourse c : course.courses) {
                        calculateCourses.add(c);
                    }
                }
            }

            // Inputs reach the result screen through static fields, so they must be assigned
            // before startActivity.
            PointCalculateResultActivity.courses = calculateCourses;
            PointCalculateResultActivity.obp = obp;

            startActivity(new Intent(this, PointCalculateResultActivity.class));

            // Only an obp that passed the range check reaches storage; the else branch never
            // saves.
            saveData();

        } else {
            // The field and obp are both put back to 50, so the next tap on calculate can proceed.
            ToastManager.show("OBP değeri 50 ile 100 arasında olmalıdır.", ToastType.INFO);
            obpEditText.setText("50");
            obp = 50;
        }
    }

    /**
     * Fetches TYT and then AYT in sequence: the AYT request starts only from the TYT success
     * callback. The progress dialog is dismissed on either failure, or after the AYT data is
     * grouped.
     */
    private void loadData() {
        showProgressDialog(false);

        CourseAPI.getSectionCourseResult("TYT", false, new OnSectionCourseResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), KKTCPointCalculateActivity.this);
            }

            @Override
            public void onGetData(MSectionCourseResult sectionCourseResult) {

                // Fills tytCourses only; nothing is shown until groupAYTCourses rebuilds items.
                groupTYTCourses(sectionCourseResult.sectionCourse);

                CourseAPI.getSectionCourseResult("AYT", false, new OnSectionCourseResultListener() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        dismissProgressDialog();
                        showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), KKTCPointCalculateActivity.this);
                    }

                    @Override
                    public void onGetData(MSectionCourseResult sectionCourseResult) {
                        dismissProgressDialog();

                        groupAYTCourses(sectionCourseResult.sectionCourse);

                        adapter.notifyDataSetChanged();

                        // Reads the stored OBP once the lists are ready; setting the edit text
                        // there triggers afterTextChanged with that value.
                        getOBPValueFromDB();
                    }
                });
            }
        });
    }

    @Override
    public void tryAgain() {
        // Restarts both fetches from TYT, even if TYT had succeeded before.
        loadData();
    }

    /**
     * Builds one row per distinct parentName, in the order each name first appears; e.g. parents
     * A, B, A, C give rows A, B, C, with row A holding both A courses.
     */
    public void groupTYTCourses(ArrayList<MSectionCourse> sectionCourses) {
        ArrayList<String> parentNames = new ArrayList<>();

        for (MSectionCourse course : sectionCourses) {
            if (!parentNames.contains(course.parentName)) {
                parentNames.add(course.parentName);
            }
        }

        // Cleared before refilling, so a retry does not duplicate rows.
        tytCourses.clear();

        for (String sectionName : parentNames) {
            ArrayList<MSectionCourse> coursesForParent = getCoursesForParent(sectionCourses, sectionName);
            DMPointCalculateCourse dmPointCalculateCourse = new DMPointCalculateCourse(coursesForParent);
            tytCourses.add(dmPointCalculateCourse);
        }
    }

    public void groupAYTCourses(ArrayList<MSectionCourse> sectionCourses) {
        ArrayList<String> parentNames = new ArrayList<>();

        for (MSectionCourse course : sectionCourses) {
            if (!parentNames.contains(course.parentName)) {
                parentNames.add(course.parentName);
            }
        }

        aytCourses.clear();
        // These flags make each merged group appear once, at the position of its first member in
        // the input.
        boolean matematikEklendi = false;
        boolean felsefeGrubuEklendi = false;

        for (MSectionCourse course : sectionCourses) {

            // All courses under this fixed parent id become one row, named Matematik through the
            // first member's parentName.
            if (course.parentID.equals("d66a3f64d2524e288cc05f6c38b30a7f")) {

                if (!matematikEklendi) {
                    matematikEklendi = true;

                    ArrayList<MSectionCourse> coursesForParent = getCoursesForParentId(sectionCourses, "d66a3f64d2524e288cc05f6c38b30a7f");
                    // The list cannot be empty, because the current course itself matches the
                    // parent id.
                    coursesForParent.get(0).parentName = "Matematik";

                    DMPointCalculateCourse dmPointCalculateCourse = new DMPointCalculateCourse(coursesForParent);
                    aytCourses.add(dmPointCalculateCourse);
                }

            } else if (course.id.equals("1cd0424a81af4dd7a24d7b758c3feef6") || course.id.equals("8fde9507e4174f33b1e4bda08b2b9cc8") || course.id.equals("0e0e40afa3b344d9b5f4c64e76a71b96") || course.id.equals("43b41f2c17c74bdc87548f74fee0f84c")) {

                // The four fixed course ids form one merged Felsefe Grubu row, whatever their
                // parents are.
                if (!felsefeGrubuEklendi) {
                    felsefeGrubuEklendi = true;

                    ArrayList<MSectionCourse> coursesForParent = getFelsefeGrubu(sectionCourses);
                    coursesForParent.get(0).parentName = "Felsefe Grubu";

                    DMPointCalculateCourse dmPointCalculateCourse = new DMPointCalculateCourse(coursesForParent);
                    aytCourses.add(dmPointCalculateCourse);
                }
            } else {
                // Any other course becomes its own row through the single-course constructor.
                aytCourses.add(new DMPointCalculateCourse(course));
            }
        }

        // items is rebuilt here from both lists, so tytCourses must already be filled by
        // groupTYTCourses. The order is TYT header, TYT rows, AYT header, AYT rows.
        items.clear();
        items.add("TYT");
        items.addAll(tytCourses);
        items.add("AYT");
        items.addAll(aytCourses);
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that keeps input order and returns an empty list when no course matches.
     */
    public ArrayList<MSectionCourse> getCoursesForParent(ArrayList<MSectionCourse> sectionCourses, String parentName) {
        ArrayList<MSectionCourse> courses = new ArrayList<>();
        for (MSectionCourse course : sectionCourses) {
            if (course.parentName.equals(parentName)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * Same scan as getCoursesForParent, but matched on parentID.
     */
    public ArrayList<MSectionCourse> getCoursesForParentId(ArrayList<MSectionCourse> sectionCourses, String parentId) {
        ArrayList<MSectionCourse> courses = new ArrayList<>();
        for (MSectionCourse course : sectionCourses) {
            if (course.parentID.equals(parentId)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * Collects the courses whose id is one of the four fixed ids also tested in groupAYTCourses;
     * the two checks must be changed together.
     */
    public ArrayList<MSectionCourse> getFelsefeGrubu(ArrayList<MSectionCourse> sectionCourses) {
        ArrayList<MSectionCourse> courses = new ArrayList<>();
        for (MSectionCourse course : sectionCourses) {
            if (course.id.equals("1cd0424a81af4dd7a24d7b758c3feef6") || course.id.equals("8fde9507e4174f33b1e4bda08b2b9cc8") || course.id.equals("0e0e40afa3b344d9b5f4c64e76a71b96") || course.id.equals("43b41f2c17c74bdc87548f74fee0f84c")) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * Loads the stored OBP into obp, the label and the field. The setText call then runs
     * afterTextChanged, which re-validates any stored value of two or more digits.
     */
    private void getOBPValueFromDB() {
        obp = AppPrefManager.getOBP();
        obpTextView.setText("OBP: " + String.valueOf(obp * 5));
        obpEditText.setText(String.valueOf(obp));
    }

    public void saveData() {
        AppPrefManager.setOBP(obp);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input shorter than two characters is ignored, so typing 8 on the way to 85 does nothing;
        // 85 then sets obp to 85 and shows OBP: 425.
        if (s.toString().trim().length() > 1) {
            try {
                int num = Integer.parseInt(obpEditText.getText().toString().trim());

                // Exactly 10 leaves obp unchanged and only redraws the label, so typing 100 passes
                // through 10 without an error toast.
                if (num == 10) {
                    obpTextView.setText("OBP: " + String.valueOf(obp * 5));
                } else if (num >= 50 && num <= 100) {
                    obp = Integer.parseInt(obpEditText.getText().toString().trim());
                    obpTextView.setText("OBP: " + String.valueOf(obp * 5));
                } else {
                    // For input such as 45 or 101, the field is cleared and obp set to 0, which
                    // blocks onClickCalculate. Clearing the text calls this method again with
                    // empty input, which the length check ignores.
                    ToastManager.show("OBP değeri 50 ile 100 arasında olmalıdır.", ToastType.ERROR);
                    obpEditText.setText("");
                    obp = 0;
                }
            } catch (Exception e) {
                // Non-numeric input, or a number too large for int, is cleared the same way, but
                // obp keeps its previous value.
                obpEditText.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Renders items with two view types: header rows for String entries and course rows for
     * DMPointCalculateCourse entries.
     */
    private class PointAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Type 1 comes from getItemViewType for String entries; any other type is treated as a
            // course row.
            if (viewType == 1) {
                return new PointHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_point_section_header_item, parent, false));
            } else {
                return new CoursePointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_point_course_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The casts depend on getItemViewType having chosen the holder from the same entry's
            // type.
            if (holder instanceof PointHeaderViewHolder) {
                ((PointHeaderViewHolder) holder).updateView((String) items.get(position));
            } else {
                ((CoursePointViewHolder) holder).updateView((DMPointCalculateCourse) items.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof String) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class PointHeaderViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleTextView;

            public PointHeaderViewHolder(@NonNull View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(String title) {
                titleTextView.setText(title);
            }
        }

        /**
         * Course row that keeps the model it was last bound to; dialogs opened from it edit that
         * model directly, so the choices survive rebinding.
         */
        class CoursePointViewHolder extends RecyclerView.ViewHolder {
            private final TextView courseNameTextView;
            private final TextView wrongCountEditText;
            private final TextView correctCountEditText;
            private final TextView netQuestionTextView;
            private final TextView courseQuestionCountTextView;
            private DMPointCalculateCourse course;

            public CoursePointViewHolder(@NonNull View itemView) {
                super(itemView);

                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                wrongCountEditText = itemView.findViewById(R.id.wrongCountEditText);
                correctCountEditText = itemView.findViewById(R.id.correctCountEditText);
                netQuestionTextView = itemView.findViewById(R.id.netQuestionTextView);
                courseQuestionCountTextView = itemView.findViewById(R.id.courseQuestionCountTextView);


                // The listeners are set once and read the course field at click time, so a
                // recycled holder acts on whichever row it was last bound to.
                correctCountEditText.setOnClickListener(view -> showChooser(true));
                wrongCountEditText.setOnClickListener(view -> showChooser(false));
            }

            public void updateView(DMPointCalculateCourse course) {
                this.course = course;
                courseNameTextView.setText(course.title);
                courseQuestionCountTextView.setText(course.numberOfQuestions + " Soru");

                // A -1 in either count means the row is unset, so it shows dashes and a zero net;
                // otherwise the net is recomputed from the stored counts.
                if (course.correctCount == -1 || course.wrongCount == -1) {
                    wrongCountEditText.setText("-");
                    correctCountEditText.setText("-");
                    netQuestionTextView.setText("0");
                } else {
                    wrongCountEditText.setText(String.valueOf(course.wrongCount));
                    correctCountEditText.setText(String.valueOf(course.correctCount));
                    calculateNet();
                }
            }

            /**
             * Stores the net on the model as well as showing it with two decimals.
             */
            private void calculateNet() {
                course.netCount = Utils.calculateNet(course.correctCount, course.wrongCount);
                netQuestionTextView.setText(String.format("%.2f", course.netCount));
            }

            /**
             * Opens the count picker with a range from 0 to firstValue, using lastValue as the
             * current selection.
             */
            public void showChooser(boolean isCorrect) {
                getCountValues(isCorrect);

                int firstValue = 0;
                int lastValue = 0;

                // Correct may be any count up to numberOfQuestions, while wrong is limited to what
                // the correct answers leave over; e.g. 40 questions with 35 correct allow 0 to 5
                // wrong.
                if (isCorrect) {
                    lastValue = course.correctCount;
                    firstValue = course.numberOfQuestions;
                } else {
                    lastValue = course.wrongCount;
                    firstValue = course.numberOfQuestions - course.correctCount;

                    // With an unset correct count of -1, the subtraction would give
                    // numberOfQuestions + 1, so the full count is used instead; the check below
                    // then refuses the wrong picker anyway.
                    if (course.correctCount < 0) {
                        firstValue = course.numberOfQuestions;
                    }
                }

                if (!isCorrect && course.correctCount == -1) {
                    ToastManager.show("Lütfen ilk önce doğru sayısını seçiniz.", ToastType.INFO);
                    return;
                }

                // When every question is marked correct, the wrong range would allow only zero, so
                // the picker is not shown.
                if (firstValue == 0 && !isCorrect) {
                    ToastManager.show("Tüm soruları doğru olarak seçtiğiniz için yanlış sayısını belirleyemezsiniz. İlk önce doğru sayısını değiştiriniz.", ToastType.INFO);
                    return;
                }

                PointCalculateCorrectWrongDialog.show(KKTCPointCalculateActivity.this, course.title, isCorrect, 0, firstValue, lastValue, new PointCalculateCorrectWrongDialog.OnCorrectWrongChoiceSelectedListener() {
                    @Override
                    public void onChooseCorrectWrong(int num) {
                        if (isCorrect) {
                            course.correctCount = num;
                            correctCountEditText.setText(String.valueOf(num));

                            // Doğru ve yanlış sayılarının toplamı soru sayısını aşarsa ya da tüm sorular doğruysa yanlış sayısı sıfırlanır.
                            if (course.correctCount + course.wrongCount > course.numberOfQuestions || course.correctCount == course.numberOfQuestions) {
                                // e.g. 40 questions with 10 wrong, then 35 correct chosen: 45
                                // exceeds 40, so wrong drops to 0.
                                course.wrongCount = 0;
                            }

                            // eğer yanlış değeri -1 ise göstermesi için
                            if (course.wrongCount == -1) {
                                course.wrongCount = 0;
                            }
                            wrongCountEditText.setText(String.valueOf(course.wrongCount));
                        } else {
                            course.wrongCount = num;
                            wrongCountEditText.setText(String.valueOf(num));
                        }

                        // Both branches end by recomputing the net from the new counts.
                        calculateNet();
                    }
                });
            }

            /**
             * Builds count labels either descending from numberOfQuestions to 0, or ascending from
             * 0 to the remaining questions; e.g. 10 questions with 7 correct give 0, 1, 2, 3.
             */
            public ArrayList<String> getCountValues(boolean fromFirstToLast) {
                ArrayList<String> values = new ArrayList<>();
                if (fromFirstToLast) {
                    for (int i = course.numberOfQuestions; i >= 0; i = i - 1) {
                        values.add(String.valueOf(i));
                    }
                } else {
                    for (int i = 0; i <= course.numberOfQuestions - course.correctCount; i++) {
                        values.add(String.valueOf(i));
                    }
                }

                return values;
            }
        }
    }
}
