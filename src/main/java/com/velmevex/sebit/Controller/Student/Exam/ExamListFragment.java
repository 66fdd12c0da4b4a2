/*
 * Lists a student's exams for one course and one exam type as a flat list that mixes
 * section-header strings with exam objects. Courses are loaded once through CacheManager and the
 * first one is selected. The spinners, or the filter dialog opened by the "examListOpenFilter"
 * broadcast or a click, change course and type, and each change calls loadData. loadData clears
 * the list and fetches either a tree list or, for TT, the smart-assigned list. A response is
 * checked against the selection current at that time and is requested again if the selection moved
 * while the call was pending. The "examStateChanged" broadcast updates one listed exam in place.
 */
package com.velmevex.sebit.Controller.Student.Exam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.velmevex.sebit.Controller.Student.Dialog.ExamListFilterDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MExamFrontEndObject;
import com.velmevex.sebit.Model.MExamTreeListResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamTreeListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.List;

public class ExamListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Mixed list read directly by the adapter. String entries become header rows (view type 1) and
     * MExamFrontEndObject entries become exam rows (view type 2). Every change to it is followed
     * by notifyDataSetChanged.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();

    private Spinner coursesSpinner;
    private Spinner examTypeSpinner;
    /**
     * Stays null until courses arrive. loadData and onResume do nothing while it is null.
     */
    private MCourseResult.MCourse course = null;
    private ExamType examType = ExamType.KA;
    private ExamListAdapter adapter;

    private int classroom;
    /**
     * Set when loadData starts and cleared only when a response matching the current selection is
     * handled. showFilterDialog starts a load only while this is false.
     */
    private boolean isRequesting = false;

    public static ExamListFragment newInstance() {
        ExamListFragment fragment = new ExamListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    // EVENTS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. classroom is read before any load because loadData sends it.
        // initViews creates the adapter before loadCourse, because loadData clears the list and
        // notifies that adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_list, container, false);
            classroom = AppDelegate.getSession().getUserClassroom();
            registerBroadcast();
            initViews();
            loadCourse();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so state changes made elsewhere show up on
        // return. Before the courses arrive, course is null and nothing is loaded.
        if (course != null && examType != null)
            loadData(course, examType);
    }

    // METHODS
    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ExamListAdapter());

        coursesSpinner = rootView.findViewById(R.id.coursesSpinner);
        examTypeSpinner = rootView.findViewById(R.id.examTypeSpinner);

        setUpExamTypeSpinner();
    }

    private void loadCourse() {
        showInPageProgressView();
        // On failure, the error view's retry calls loadCourse again, which also shows the progress
        // view again.
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                showErrorView(R.id.subContainer, "Ders bilgileri alınırken bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadCourse();
                    }
                });
            }

            @Override
            public void onGetData(MCourseResult courseResult) {
                courses.clear();
                courses.addAll(courseResult.courses);
                // The first course becomes the initial selection before any spinner event can
                // fire.
                course = courses.get(0);
                // Loads at once only if the fragment is visible. Otherwise the onResume check
                // performs the load later, now that course is set.
                if (isVisible()) {
                    loadData(course, examType);
                }
                // Built after course is assigned, so the listener's id comparison has a selection
                // to compare against.
                setUpCourseSpinner();
            }
        });
    }

    private void setUpCourseSpinner() {
        // This runs from an asynchronous callback, so it returns early when canSafeToRun reports
        // false.
        if (!canSafeToRun()) return;

        ArrayList<String> courseNames = new ArrayList<>();
        for (MCourseResult.MCourse course : courses)
            courseNames.add(course.name);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, courseNames);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        coursesSpinner.setAdapter(adapter);
        coursesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // view can be null here, hence the check before recoloring the selected item's
                // text.
                if (view != null)
                    ((TextView) view).setTextColor(Color.WHITE);
                // The spinner reports its initial position 0 after setAdapter. Since course is
                // already courses[0], this id check stops a duplicate load, and only a real change
                // triggers loadData.
                if (!course.id.equals(courses.get(position).id)) {
                    course = courses.get(position);
                    loadData(course, examType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Kept parallel to the exam-type spinner, so spinner position i maps to examTypes[i].
     */
    private final ArrayList<ExamType> examTypes = new ArrayList<>();

    private void setUpExamTypeSpinner() {
        List<String> spinnerNames = new ArrayList<>();
        examTypes.clear();
        examTypes.addAll(ExamType.getExamTypeForExamPage());
        for (ExamType type : examTypes) {
            // TT gets its own label. Every other type is shown as its full name followed by "
            // Testleri".
            if (type == ExamType.TT)
                spinnerNames.add("Sana Özel Testler");
            else
                spinnerNames.add(type.toStringFullName() + " Testleri");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, spinnerNames);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        examTypeSpinner.setAdapter(adapter);
        // For SDS users no listener is attached and the spinner is hidden. examType then stays KA
        // unless the filter dialog changes it.
        if (!AppPrefManager.isUserSDS()) {
            examTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (view != null)
                        ((TextView) view).setTextColor(Color.WHITE);
                    // The same guard as for courses: the initial position-0 event does not reload
                    // when it matches the current type.
                    if (examType != examTypes.get(position)) {
                        examType = examTypes.get(position);
                        loadData(course, examType);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            examTypeSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * course and type are captured by the callbacks and compared with the fields when a response
     * arrives. For example, the user switches from course A to course B while A's request is
     * pending. A's response sees the id mismatch, drops its data, and calls loadData for B. That
     * request keeps isRequesting true until B's response is handled.
     */
    private void loadData(MCourseResult.MCourse course, ExamType type) {
        if (course == null) return;
        showInPageProgressView();
        isRequesting = true;
        hideErrorView();
        // Clears and notifies before the request so old rows do not stay on screen under the
        // progress view.
        items.clear();
        adapter.notifyDataSetChanged();

        if (type != ExamType.TT) {
            // The next-to-last argument is true only for KK exams when AppPrefManager.isUserCorp()
            // is true. The other flags are fixed for this screen.
            ExamAPI.forStudentsAsTreeWithPref(classroom, course.id, false, true,
                    type, true, type == ExamType.KK && AppPrefManager.isUserCorp(),
                    new OnExamTreeListResultListener() {
                        @Override
                        public void onFail(HTTPStatusCode statusCode) {
                            if (!course.id.equals(ExamListFragment.this.course.id) || type != examType) {
                                loadData(ExamListFragment.this.course, examType);
                                return;
                            }
                            isRequesting = false;
                            dismissInPageProgressView();
                            // An empty result shows a message with code 0 and no retry listener.
                            // KK gets its own wording.
                            if (statusCode == HTTPStatusCode.noItemFound) {
                                if (type == ExamType.KK)
                                    showErrorView(R.id.subContainer, "Konu Kavrama Testleri öğretmenlerin tarafından dağıtılacaktır.", 0, null);
                                else
                                    showErrorView(R.id.subContainer, "Kayıt bulunamadı.", 0, null);
                            } else {
                                // Other failures show the status code with a retry that repeats
                                // the same course and type. The check above has already made these
                                // equal to the current selection.
                                showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                                    @Override
                                    public void tryAgain() {
                                        loadData(course, type);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onGetData(MExamTreeListResult examTreeResult) {
                            if (!course.id.equals(ExamListFragment.this.course.id) || type != examType) {
                                loadData(ExamListFragment.this.course, examType);
                                return;
                            }

                            isRequesting = false;
                            dismissInPageProgressView();
                            items.clear();
                            // Flattens the tree, with each node adding its name as a header
                            // followed by its exams. For example, a node with two exams yields
                            // [String, exam, exam].
                            for (MExamTreeListResult.MNodeWithFrontEndExamList nodeWithFrontEndExamList : examTreeResult.nodeWithFrontEndExam.nodeWithFrontEndExamList) {
                                items.add(nodeWithFrontEndExamList.name);
                                for (MExamFrontEndObject exam : nodeWithFrontEndExamList.examList) {
                                    items.add(exam);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // The TT branch passes the examType field as the type argument.
            ExamAPI.forStudentSmartExamList(examType, course.id, new OnExamTreeListResultListener() {
                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    if (!course.id.equals(ExamListFragment.this.course.id) || type != examType) {
                        loadData(ExamListFragment.this.course, examType);
                        return;
                    }

                    isRequesting = false;
                    dismissInPageProgressView();
                    if (statusCode == HTTPStatusCode.noItemFound) {
                        showErrorView(R.id.subContainer, "Kayıt bulunamadı.", 0, null);
                    } else {
                        showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                            @Override
                            public void tryAgain() {
                                loadData(course, type);
                            }
                        });
                    }
                }

                @Override
                public void onGetData(MExamTreeListResult result) {
                    if (!course.id.equals(ExamListFragment.this.course.id) || type != examType) {
                        loadData(ExamListFragment.this.course, examType);
                        return;
                    }

                    isRequesting = false;
                    dismissInPageProgressView();
                    items.clear();
                    // Each smart-assigned group adds its name as a header. A group with no exams
                    // adds the placeholder string instead, and the header view holder dims it by
                    // matching that exact text, leading spaces included.
                    for (MExamTreeListResult.MSmartAssignedExamList mSmartAssignedExamList : result.smartAssignedExam.mSmartAssignedExamList) {
                        items.add(mSmartAssignedExamList.name);
                        if (mSmartAssignedExamList.examList.size() > 0) {
                            for (MExamFrontEndObject exam : mSmartAssignedExamList.examList) {
                                // Exams whose subType id is 112 show their coverLetter as the
                                // title. The exam object is changed in place before it is listed.
                                if (exam.subType.id == 112)
                                    exam.title = exam.coverLetter;
                                items.add(exam);
                            }
                        } else {
                            items.add("   Test Bulunmamaktadır");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void showFilterDialog() {
        // Runs only while resumed, so an instance that is not resumed ignores the open-filter
        // broadcast.
        if (isResumed()) {
            ExamListFilterDialog.show(getBaseActivity(), courses, course, examType, new ExamListFilterDialog.OnExamFilterListener() {
                @Override
                public void didChangedFilter(MCourseResult.MCourse course, ExamType type) {
                    // The fields change only when the dialog's choice differs from the current
                    // selection.
                    if (!ExamListFragment.this.course.id.equals(course.id) || examType != type) {
                        ExamListFragment.this.course = course;
                        ExamListFragment.this.examType = type;
                    }
                    // If a request is already pending, no new one starts. That request's response
                    // will find the changed fields and reload for them.
                    if (!isRequesting)
                        loadData(course, type);
                }
            });
        }
    }

    private void registerBroadcast() {
        BroadcastManager.register(getContext(), examListOpenFilterReceiver, "examListOpenFilter");
        BroadcastManager.register(getContext(), examStatusChangedReceiver, "examStateChanged");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(examListOpenFilterReceiver);
        BroadcastManager.unregister(examStatusChangedReceiver);
    }

    private final BroadcastReceiver examListOpenFilterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFilterDialog();
        }
    };

    private final BroadcastReceiver examStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "state" extra falls back to 0 before it is mapped through
            // ExamState.getTypeWithInt. A broadcast without an exam id is ignored.
            String examID = intent.getStringExtra("examID");
            int stateValue = intent.getIntExtra("state", 0);
            if (examID == null) return;
            // Linear scan that skips header strings. Only the first exam whose id matches is
            // updated, and then the whole list is redrawn.
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                if (object instanceof MExamFrontEndObject) {
                    MExamFrontEndObject exam = (MExamFrontEndObject) object;
                    if (exam.id.equals(examID)) {
                        exam.setExamState(ExamState.getTypeWithInt(stateValue));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        showFilterDialog();
    }

    // ADAPTER
    private class ExamListAdapter extends RecyclerView.Adapter {

        /**
         * Keeps the bound exam so that a click acts on the row's current data.
         */
        private class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MExamFrontEndObject exam;

            private final ExamIconView examIconView;
            private final TextView examTitleTextView;
            private final TextView examDescTextView;
            private final VelmevexFontImageView examStatusIcon;

            public ExamViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                this.examIconView = itemView.findViewById(R.id.examIconView);
                this.examDescTextView = itemView.findViewById(R.id.examDescTextView);
                this.examTitleTextView = itemView.findViewById(R.id.examTitleTextView);
                this.examStatusIcon = itemView.findViewById(R.id.examStatusIcon);
                this.examStatusIcon.setVisibility(View.VISIBLE);
                // The status icon is always tinted with the common exam color. updateView decides
                // its visibility per row.
                this.examStatusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorCommonExamHBColor)));
            }

            public void updateView(MExamFrontEndObject exam, int bgColor) {
                this.exam = exam;
                itemView.setBackgroundColor(bgColor);

                // Locked exams are drawn at 0.6 alpha, and a click on them shows a warning toast
                // instead of opening the exam.
                if (exam.locked)
                    itemView.setAlpha(0.6f);
                else
                    itemView.setAlpha(1f);

                examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
                examTitleTextView.setText(exam.title);
                examDescTextView.setText(exam.description);
                examStatusIcon.setFontIcon(exam.getExamState().getIcon());
                // AL exams hide the status icon. INVISIBLE keeps its space, so the text stays
                // aligned with other rows.
                examStatusIcon.setVisibility(exam.getExamType() == ExamType.AL ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onClick(View view) {
                if (exam.locked)
                    ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
                else
                    openExam(exam.id, true);
            }
        }

        class ExamSectionHeaderViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleTextView;

            public ExamSectionHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                this.titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(String title) {
                itemView.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(requireContext(), R.attr.color_container_title_bg_variant_1));

                // Matches the placeholder added for empty smart-assigned groups. Its text is drawn
                // at half alpha, while real headers use full alpha.
                if (title.equals("   Test Bulunmamaktadır")) {
                    this.titleTextView.setAlpha(0.5f);
                } else {
                    this.titleTextView.setAlpha(1f);
                }

                this.titleTextView.setText(title);
            }
        }

        /**
         * These are read when the adapter is built in initViews, so a context must be attached by
         * then. darkColor goes to even positions and lightColor to odd ones.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        public ExamListAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view-type numbers must match getItemViewType: 1 is a header and 2 is an exam
            // row.
            switch (viewType) {
                case 1: {
                    return new ExamSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
                }
                case 2: {
                    return new ExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_search_exam_item, parent, false));
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Parity counts header rows too. For example, [header, exam, exam] gives the exams
            // positions 1 and 2, which map to lightColor and darkColor.
            if (holder instanceof ExamViewHolder)
                ((ExamViewHolder) holder).updateView((MExamFrontEndObject) items.get(position), (position % 2 == 0) ? darkColor : lightColor);
            else
                ((ExamSectionHeaderViewHolder) holder).updateView((String) items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any String, including the empty-group placeholder, is drawn as a header. Everything
            // else is treated as an exam.
            if (items.get(position) instanceof String)
                return 1;
            else
                return 2;
        }
    }
}
