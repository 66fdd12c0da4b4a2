/*
 * Lists a teacher's exams, filtered by an exam-type spinner and a course spinner. initViews builds
 * the list adapter and the type spinner, then loads courses asynchronously from CacheManager to
 * fill the course spinner. Choosing a type or a course calls loadExams. The HomeWork type fetches
 * the teacher's own tests without any course, while other types need both selections and fetch
 * sections of exams. Results are flattened into the shared items list that the adapter reads. The
 * static refreshNeeded flag, set by the hosting activity, makes the next onResume reload once.
 */
package com.velmevex.sebit.Controller.Teacher.Tests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MExamFrontEndObject;
import com.velmevex.sebit.Model.MExamTreeListResult;
import com.velmevex.sebit.Model.MMyExamTreeList;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamTreeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnMyExamTreeListListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.List;

public class TeacherTestFragment extends BaseFragment {

    // ---------- Attributes ----------

    public static Boolean refreshNeeded = false;

    private Spinner coursesSpinner;
    RecyclerView recyclerView;
    private Spinner examTypeSpinner;
    private Integer spinnerOneIndex;
    private ExamListAdapter adapter;


    /**
     * Null while the type spinner shows its placeholder at position 0.
     */
    private ExamType selectedExamType;
    /**
     * Null while the course spinner shows its placeholder at position 0.
     */
    private MCourseResult.MCourse selectedCourse;
    /**
     * Spinner position p maps to examTypes.get(p - 1), because position 0 is the placeholder
     * label.
     */
    private final ArrayList<ExamType> examTypes = new ArrayList<>();
    /**
     * Filled from the course result. Like examTypes, it is offset by one from the spinner
     * positions.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    /**
     * Mixed rows for the adapter: a String entry is a section header and any other entry is cast
     * to MExamFrontEndObject.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    // ---------- Constructor ----------

    public static TeacherTestFragment newInstance() {
        TeacherTestFragment fragment = new TeacherTestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // ---------- LifeCycle ----------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets onCreateOptionsMenu below run so the create item appears. displayMenu switches this
        // on and off later.
        setHasOptionsMenu(true);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initialises only while rootView is null, so a recreated view reuses the
        // same spinners and list without loading courses again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_test, container, false);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshNeeded) {
            // Cleared before loading so one return from test creation triggers exactly one reload.
            // Because the flag is static, whichever instance resumes next consumes it.
            refreshNeeded = false;
            loadExams();
        }
    }
    // ---------- Initialization ----------

    private void initViews() {

        coursesSpinner = rootView.findViewById(R.id.coursesSpinner);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        examTypeSpinner = rootView.findViewById(R.id.examTypeSpinner);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new ExamListAdapter();
        recyclerView.setAdapter(adapter);

        setUpExamTypeSpinner();
        loadCourseData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The item comes from the menu the hosting activity inflates and hides in its own
        // onCreateOptionsMenu. This callback runs after that and makes it visible.
        MenuItem menuItem = menu.findItem(R.id.menuActionCreate);
        menuItem.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Rebuilds the menu. With status false this fragment's callback no longer runs, so the
     * activity's hidden item stays hidden. With status true it is shown again.
     */
    public void displayMenu(boolean status) {
        setHasOptionsMenu(status);
        getActivity().invalidateOptionsMenu();
    }
    private void setUpExamTypeSpinner() {

        // Appends rather than replaces. This runs once per rootView because initViews is guarded
        // by the null check in onCreateView.
        examTypes.addAll(ExamType.getExamTypesForTeacher());

        ArrayList<String> examTypeNames = new ArrayList<>();

        // Placeholder at position 0, which is why the listener subtracts one before indexing
        // examTypes.
        examTypeNames.add("Test Türü");

        for (ExamType examType : examTypes) {
            // HomeWork is labelled as the teacher's own tests. Every other type gets its full name
            // plus a plural suffix.
            if (examType == ExamType.HomeWork){
                examTypeNames.add("Oluşturduğum Testler");
            }else {
                examTypeNames.add(examType.toStringFullName() + " Testleri");
            }


        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item,
                examTypeNames);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        examTypeSpinner.setAdapter(arrayAdapter);
        examTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returning to the placeholder clears the type without reloading, so the list
                // keeps whatever it last showed.
                if (position != 0) {
                    selectedExamType = examTypes.get(position - 1);
                    loadExams();
                } else {
                    selectedExamType = null;
                }

                // Position 1 is examTypes.get(0). For it, the course spinner is hidden and the
                // create item shown. Every other position, including the placeholder, shows the
                // course spinner and hides the item.
                if (position == 1){
                    coursesSpinner.setVisibility(View.INVISIBLE);
                    displayMenu(true);
                }else {
                    coursesSpinner.setVisibility(View.VISIBLE);
                    displayMenu(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // ---------- Inner Classes ----------

    private class ExamListAdapter extends RecyclerView.Adapter {

        // ---------- Attributes ----------

        private final int darkColor;
        private final int lightColor;

        // ---------- Constructors ----------

        public ExamListAdapter() {
            darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
            lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        }

        // ---------- Overrides ----------

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types match getItemViewType: 1 is a section header, 2 is an exam row.
            switch (viewType) {
                case 1:
                    return new ExamSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
                case 2:
                    return new ExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_search_exam_item, parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The holder class follows the view type, so the item at this position is a
            // MExamFrontEndObject for exam rows and a String for headers. Positions count headers
            // too, and even positions get darkColor.
            if (holder instanceof ExamViewHolder) {
                ((ExamViewHolder) holder).updateView((MExamFrontEndObject) items.get(position), position % 2 == 0 ? darkColor : lightColor);
            } else {
                ((ExamSectionHeaderViewHolder) holder).updateView((String) items.get(position));
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // Only Strings become headers. Any other object is treated as an exam row.
            if (item instanceof String) {
                return 1;
            } else {
                return 2;
            }
        }

        // ---------- Inner Class ----------

        class ExamSectionHeaderViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleTextView;

            public ExamSectionHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                // Headers get a fixed semi-transparent black background whatever the theme.
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlackTransparent70));

                titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(String title) {
                titleTextView.setText(title);
            }
        }

        private class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MExamFrontEndObject exam;
            private final ExamIconView examIconView;
            private final TextView examTitleTextView;
            private final TextView examDescTextView;

            public ExamViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                examIconView = itemView.findViewById(R.id.examIconView);
                examDescTextView = itemView.findViewById(R.id.examDescTextView);
                examTitleTextView = itemView.findViewById(R.id.examTitleTextView);

                VelmevexFontImageView statusView = itemView.findViewById(R.id.examStatusIcon);
                // The status icon from the shared item layout is not used in this list.
                statusView.setVisibility(View.GONE);

            }

            public void updateView(MExamFrontEndObject exam, int bgColor) {
                // Kept so onClick knows which exam this recycled holder currently shows.
                this.exam = exam;
                itemView.setBackgroundColor(bgColor);
                examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
                examTitleTextView.setText(exam.title);

                // With more than one node the text is the mixed-course name. With exactly one node
                // whose courseName equals the exam's, it is that course's full name, so courseName
                // must match a CoursePrefix constant name exactly, as valueOf requires. Otherwise,
                // for example with zero nodes, the exam's own description is shown.
                if (exam.nodeList.size() > 1){
                    examDescTextView.setText("" + CoursePrefix.valueOf("karma").getFullName());
                }else if (exam.nodeList.size() == 1 && exam.courseName.equals(exam.nodeList.get(0).courseName)){
                    examDescTextView.setText("" + CoursePrefix.valueOf(exam.courseName).getFullName());
                }else {
                    examDescTextView.setText(exam.description);
                }

                // Alpha is set in both branches because holders are recycled and could keep a
                // dimmed value from a locked exam.
                if (exam.locked) {
                    itemView.setAlpha(0.6f);
                } else {
                    itemView.setAlpha(1f);
                }
            }

            @Override
            public void onClick(View v) {

                // A locked exam only shows a warning toast. Any other exam is opened by id through
                // openExam.
                if (exam.locked) {
                    ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
                } else {
                    openExam(exam.id, true);
                }
            }
        }
    }

    private void loadCourseData() {
        // Both callbacks dismiss this progress view before showing their result or error.
        showInPageProgressView();
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                // Retrying calls loadCourseData again, which shows the progress view once more.
                showErrorView("Ders bilgileri alınırken bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadCourseData();
                    }
                });
            }

            @Override
            public void onGetData(MCourseResult result) {
                dismissInPageProgressView();

                // Cleared first so a retry or repeated load does not duplicate courses.
                courses.clear();
                courses.addAll(result.courses);

                setUpCoursesSpinner();
            }
        });
    }

    private void setUpCoursesSpinner() {
        List<String> courseNames = new ArrayList<>();

        courseNames.add("Ders");

        for (MCourseResult.MCourse course : courses) {
            courseNames.add(course.name);
        }

        // The result can arrive after the fragment is detached, when getContext returns null. The
        // spinner is then left without an adapter.
        if (getContext() == null) {
            return;
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item,
                courseNames);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        coursesSpinner.setAdapter(arrayAdapter);
        coursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same offset as the type spinner. Choosing the placeholder clears the course
                // without reloading.
                if (position != 0) {
                    selectedCourse = courses.get(position - 1);
                    loadExams();
                } else {
                    selectedCourse = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadExams() {
        // Removes a previous error before either branch runs, so a retry or new selection starts
        // without the old message.
        hideErrorView();

        // This branch needs no course and does not show the progress view, although its callbacks
        // still dismiss it.
        if(selectedExamType == ExamType.HomeWork ){

            // Queries by the type code and the teacher's default classroom only.
            CacheManager.getManager().searchExamOfTeacher(
                    selectedExamType.getType(),
                    AppPrefManager.getTeacherDefaultClassroom(),
                    new OnMyExamTreeListListener() {
                        @Override
                        public void onGetData(MMyExamTreeList result) {
                            dismissInPageProgressView();
                            prepareMyExams(result);
                        }

                        @Override
                        public void onFail(HTTPStatusCode statusCode) {
                            dismissInPageProgressView();

                            // "No item found" shows a message with code 0 and no retry, and hides
                            // the list. Any other failure offers a retry that calls loadExams.
                            if (statusCode == HTTPStatusCode.noItemFound) {
                                showErrorView(R.id.subContainer, "Henüz test oluşturmadınız", 0, null);
                                recyclerView.setVisibility(View.INVISIBLE);
                            } else {
                                showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                                    @Override
                                    public void tryAgain() {
                                        loadExams();
                                    }
                                });
                            }
                        }
                    });
        }else {
            // Until both spinners have a real selection nothing is fetched and the list keeps its
            // current rows.
            if (selectedCourse == null || selectedExamType == null) {
                return;
            }

            showInPageProgressView();

            CacheManager.getManager().searchExamForTeacher(
                    selectedExamType.getType(),
                    selectedCourse.id,
                    AppPrefManager.getTeacherDefaultClassroom(),
                    new OnExamTreeListResultListener() {
                        @Override
                        public void onGetData(MExamTreeListResult result) {
                            dismissInPageProgressView();
                            // The sections sit two levels down in the result and are flattened by
                            // prepareExams.
                            prepareExams(result.nodeWithFrontEndExam.nodeWithFrontEndExamList);
                        }

                        @Override
                        public void onFail(HTTPStatusCode statusCode) {
                            dismissInPageProgressView();

                            if (statusCode == HTTPStatusCode.noItemFound) {
                                // Unlike the HomeWork branch, this empty-result message passes the
                                // real status code value.
                                showErrorView(R.id.subContainer, "Test bulunamadı.", statusCode.getValue(), null);
                                recyclerView.setVisibility(View.INVISIBLE);
                            } else {
                                showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                                    @Override
                                    public void tryAgain() {
                                        loadExams();
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Flattens sections into items. For example, section A with exams e1 and e2 and section B with
     * e3 gives ["A", e1, e2, "B", e3]: five rows with headers at positions 0 and 3.
     */
    private void prepareExams(ArrayList<MExamTreeListResult.MNodeWithFrontEndExamList> exams) {
        dismissInPageProgressView();

        items.clear();
        for (MExamTreeListResult.MNodeWithFrontEndExamList item : exams) {
            items.add(item.name);
            for (MExamFrontEndObject subItem : item.examList) {
                items.add(subItem);
            }
        }

        // Rebinds every row, then makes the list visible again because the "no item found" paths
        // hide it.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The teacher's own tests come as a flat list, so no section headers are added.
     */
    private void prepareMyExams(MMyExamTreeList exams) {
        dismissInPageProgressView();

        items.clear();
        for (MExamFrontEndObject exam : exams.exams) {
            items.add(exam);
        }

        // Rebinds every row, then makes the list visible again because the "no item found" path
        // hides it.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }
}
