/*
 * Shows a teacher's subjects for one course, filtered by a point type that the teacher picks from
 * a spinner. The chain starts in initViews with loadPointTypes, which fills the spinner. Each
 * selection then calls getCourseInfo, which rebuilds the flat items list of nodes and their common
 * exams. CourseNodeAdapter renders that list. The pointTypes list and the spinner share positions,
 * and items is read by both getItemViewType and onBindViewHolder, so both lists are only replaced
 * inside the network callbacks, followed by a refresh.
 */
package com.velmevex.sebit.Controller.Teacher.Course;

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
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.ViewHolders.ContentSectionHeaderViewHolder;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MTeacherCourseNodeCommonExam;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherCourseSubjectFragment extends BaseFragment {

    /**
     * Read by onResume, both network calls and node clicks, so it must be set before any of them
     * run.
     */
    private MCourseResult.MCourse course;

    private final ArrayList<MCourseInfoResult.MCourseInfoNode> nodes = new ArrayList<>();
    /**
     * Holds a mix of MCourseInfoNode and MTeacherCourseNodeCommonExam objects, and the adapter
     * tells them apart by runtime type.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Kept in the same order as the spinner entries, so a spinner position is also an index into
     * this list.
     */
    private final ArrayList<MListGuidanceParametersResult.MPointType> pointTypes = new ArrayList<>();

    private MListGuidanceParametersResult.MPointType selectedPointType = null;

    private CourseNodeAdapter adapter;

    private Spinner pointTypeSpinner;

    // Fragment Start
    public TeacherCourseSubjectFragment() {

    }

    /**
     * The course is kept both on the field and in the arguments bundle under "course"; onCreate
     * restores the field from the arguments, and every other method reads only the field.
     */
    public static TeacherCourseSubjectFragment newInstance(MCourseResult.MCourse mCourse) {
        TeacherCourseSubjectFragment fragment = new TeacherCourseSubjectFragment();

        fragment.course = mCourse;

        // Gönderilen Değerleri Ekle
        Bundle args = new Bundle();
        args.putSerializable("course", mCourse);
        fragment.setArguments(args);
        return fragment;
    }

    // Fragment Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the fragment to have been built through newInstance, because the arguments
        // bundle is the only source of the course here.
        course = (MCourseResult.MCourse) getArguments().getSerializable("course");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The inflated view is kept in rootView and reused when the view is created again, so
            // initViews and the first load run only once per rootView, not on every return to this
            // screen.
            rootView = inflater.inflate(R.layout.fragment_teacher_course_subject, container, false);
            initViews();
        }
        return rootView;
    }

    // Fragment Methods
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a content screen puts this course's title
        // back and clears any subtitle left behind.
        setTitle(course.name);
        setSubTitle("");
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter and spinner must be in place before loadPointTypes, because its callback
        // writes to both.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Point Type Spinner
        pointTypeSpinner = rootView.findViewById(R.id.pointTypeSpinner);

        adapter = new CourseNodeAdapter();
        recyclerView.setAdapter(adapter);

        loadPointTypes();
    }

    // Class Methods
    private void loadPointTypes() {
        // This dialog is not dismissed when a non-empty point type list arrives. It then stays up
        // until getCourseInfo's callback dismisses it.
        showProgressDialog(false);
        // Point types are looked up by course.id, while getCourseInfo later uses course.childID.
        CacheManager.getManager().getPointTypeByCourse(course.id, new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult mPointTypeListResult) {
                pointTypes.clear();
                pointTypes.addAll(mPointTypeListResult.pointTypes);

                // Filling a non-empty spinner makes it report its initial selection at position 0,
                // which triggers the first getCourseInfo without any tap from the user.
                setUpPointTypeSpinner();

                if (pointTypes.isEmpty()) {
                    // With no point types nothing is ever selected, so no course info is requested
                    // and the list stays empty.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissProgressDialog();

                showErrorView(getString(R.string.an_error_occured_try_again_later), httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        // A retry repeats the whole chain, so a successful retry also reloads the
                        // course info.
                        loadPointTypes();
                    }
                });
            }
        });
    }

    private void setUpPointTypeSpinner() {
        // Names are added in pointTypes order so that spinner positions line up with list indexes
        // in onItemSelected.
        ArrayList<String> pointTypesStr = new ArrayList<>();

        for (MListGuidanceParametersResult.MPointType mPointType : pointTypes) {
            pointTypesStr.add(mPointType.name);
        }

        // This local adapter shadows the adapter field that holds the RecyclerView adapter.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), R.layout.spinner_item, pointTypesStr);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        pointTypeSpinner.setAdapter(adapter);

        // The listener is replaced on each setup, and every selection, including a reselection
        // after a reload, triggers a fresh course info request.
        pointTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPointType = pointTypes.get(position);
                getCourseInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getCourseInfo() {
        showProgressDialog(false);
        // selectedPointType is set by the spinner listener before this runs, and a retry reuses
        // the same point type.
        CacheManager.getManager().getTeacherCourseInfo(course.childID, selectedPointType.id, AppPrefManager.getTeacherDefaultClassroom(), new OnCourseInfoResultListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissProgressDialog();

                showErrorView(getString(R.string.an_error_occured_try_again_later), httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        getCourseInfo();
                    }
                });
            }

            @Override
            public void onGetData(MCourseInfoResult mCourseInfoResult) {
                dismissProgressDialog();

                nodes.clear();
                nodes.addAll(mCourseInfoResult.nodes);

                // items is rebuilt from scratch, so the list shows exactly the nodes from the
                // latest response.
                items.clear();

                // Each node is followed directly by its common exams. For example, node A with two
                // exams and node B with none gives items [A, examA1, examA2, B].
                for (MCourseInfoResult.MCourseInfoNode node : nodes) {
                    items.add(node);

                    // This must run before teacherCourseNodeCommonExams is read on the next line.
                    node.prepareTeacherCommonExam();

                    if (node.teacherCourseNodeCommonExams.size() > 0) {
                        items.addAll(node.teacherCourseNodeCommonExams);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    // Other Class
    private class CourseNodeAdapter extends RecyclerView.Adapter {

        /**
         * Both colors are resolved once, when the adapter is built in initViews, which is while
         * the fragment has a context.
         */
        private final int colorCriticalLevelUnComplete = ContextCompat.getColor(getContext(), R.color.colorUncompleteCriticalLevel);
        private final int colorCriticalLevelComplete = ContextCompat.getColor(getContext(), R.color.colorCompleteCriticalLevel);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type comes from getItemViewType: -1 means a common exam, 0 means a node
            // row, and any other tree level becomes a section header.
            if (viewType == -1) {
                return new CommonExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_course_node_exam_item, parent, false));
            }
            else if (viewType == 0) {
                return new CourseInfoNodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_course_node_item, parent, false));
            }
            else {
                ContentSectionHeaderViewHolder sectionHeaderViewHolder = new ContentSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));

                sectionHeaderViewHolder.titleTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_main_text_variant_1));
                sectionHeaderViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlackTransparent50));

                return sectionHeaderViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatch goes by holder class, which matches the view types from getItemViewType.
            // The cast for each branch therefore fits the object at that position.
            if (holder instanceof CommonExamViewHolder) {
                ((CommonExamViewHolder) holder).updateView((MTeacherCourseNodeCommonExam) items.get(position));
            }
            else if (holder instanceof ContentSectionHeaderViewHolder) {
                MCourseInfoResult.MCourseInfoNode node = (MCourseInfoResult.MCourseInfoNode) items.get(position);
                ((ContentSectionHeaderViewHolder) holder).updateView(node.getNodeName());
            }
            else {
                ((CourseInfoNodeViewHolder) holder).updateView((MCourseInfoResult.MCourseInfoNode) items.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof MCourseInfoResult.MCourseInfoNode) {
                // A node's tree level is its view type. For example, a node at level 0 is drawn as
                // a row, while one at level 1 is drawn as a header.
                return ((MCourseInfoResult.MCourseInfoNode) items.get(position)).currTreeLevel;
            }

            return -1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class CourseInfoNodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private MCourseInfoResult.MCourseInfoNode courseInfoNode;

            private final TextView titleTextView;
            private final TextView dateTextView;

            private final View criticalLevel1;
            private final View criticalLevel2;
            private final View criticalLevel3;
            private final View criticalLevel4;

            public CourseInfoNodeViewHolder(@NonNull View itemView) {
                super(itemView);

                itemView.setOnClickListener(this);

                titleTextView = itemView.findViewById(R.id.titleTextView);
                dateTextView = itemView.findViewById(R.id.tvDate);
                criticalLevel1 = itemView.findViewById(R.id.criticalLevel1);
                criticalLevel2 = itemView.findViewById(R.id.criticalLevel2);
                criticalLevel3 = itemView.findViewById(R.id.criticalLevel3);
                criticalLevel4 = itemView.findViewById(R.id.criticalLevel4);
            }

            /**
             * Holders are recycled, so alpha and all four bars are set on every bind and not only
             * changed from their defaults.
             */
            public void updateView(MCourseInfoResult.MCourseInfoNode courseInfoNode) {
                if (courseInfoNode.locked) {
                    itemView.setAlpha(0.6f);
                }
                else {
                    itemView.setAlpha(1f);
                }

                this.courseInfoNode = courseInfoNode;

                titleTextView.setText(courseInfoNode.getNodeName());
                dateTextView.setText(courseInfoNode.getStartEndDate());

                criticalLevel1.setBackgroundColor(colorCriticalLevelUnComplete);
                criticalLevel2.setBackgroundColor(colorCriticalLevelUnComplete);
                criticalLevel3.setBackgroundColor(colorCriticalLevelUnComplete);
                criticalLevel4.setBackgroundColor(colorCriticalLevelUnComplete);

                // Each bar lights up at a rising threshold. For example, 0.5 lights bars 1 to 3.
                // At 0.75 bar 4 stays off because its test is strict, and 0.76 lights all four. A
                // negative value lights none.
                if (courseInfoNode.criticalLevel >= 0.00f) {
                    criticalLevel1.setBackgroundColor(colorCriticalLevelComplete);
                }

                if (courseInfoNode.criticalLevel >= 0.18) {
                    criticalLevel2.setBackgroundColor(colorCriticalLevelComplete);
                }

                if (courseInfoNode.criticalLevel >= 0.40) {
                    criticalLevel3.setBackgroundColor(colorCriticalLevelComplete);
                }

                if (courseInfoNode.criticalLevel > 0.75) {
                    criticalLevel4.setBackgroundColor(colorCriticalLevelComplete);
                }
            }

            @Override
            public void onClick(View v) {
                // courseInfoNode is set by updateView, which always runs before the row can be
                // clicked.
                if (courseInfoNode.locked) {
                    ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
                }
                else {
                    // The parent course and the clicked node are passed together to the content
                    // screen.
                    getBaseActivity().navigateToFragment(TeacherCourseContentFragment.newInstance(course, courseInfoNode), "TeacherCourseContentFragment");
                }
            }
        }

        private class CommonExamViewHolder extends RecyclerView.ViewHolder {

            private final VelmevexFontImageView imgCheck;
            private final TextView titleTextView;
            private final TextView dateTextView;

            public CommonExamViewHolder(@NonNull View itemView) {
                super(itemView);

                imgCheck = itemView.findViewById(R.id.imgCheck);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                dateTextView = itemView.findViewById(R.id.tvDate);
            }

            /**
             * Exam rows register no click listener, so they are display only.
             */
            public void updateView(MTeacherCourseNodeCommonExam commonExam) {
                // Font icons: checked square / empty square
                imgCheck.setFontIcon(commonExam.isCompleted ? "\uf046" : "\uf096");
                titleTextView.setText(commonExam.name);
                dateTextView.setText(commonExam.date);
            }
        }
    }
}
