/*
 * Shows the student's dashboard courses as a vertical list, split under two header strings, where
 * each course row offers buttons to open the course, the subject or the current content. onResume
 * decides whether to reload. A reload drops the cached dashboard result and calls loadData, which
 * fetches the dashboard through CacheManager, splits the courses with filterCourse by their hide
 * flag and rebuilds the items list. CourseAdapter reads items directly and picks a view holder by
 * element type. The static reloadData flag is set by row clicks that leave the screen, so the list
 * is rebuilt when the student comes back.
 */
package com.velmevex.sebit.Controller.Student.Lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.CourseDetailActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

/**
 * items mixes two element types: String elements are section headers and MDashboardCourse elements
 * are course rows, and the adapter depends on only these two types being present. reloadData is
 * static, so one flag is shared by every instance of this fragment, and whichever instance resumes
 * first clears it.
 */
public class LessonFragmentV1 extends BaseFragment {

    // ui components
    private CourseAdapter adapter;

    // data sources
    private final ArrayList<Object> items =
            new ArrayList<>();

    // data holders
    public static boolean reloadData = true;

    //<editor-fold desc="Main Methods">
    public static LessonFragmentV1 newInstance() {
        LessonFragmentV1 fragment = new LessonFragmentV1();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when a click requested it or when the list is still empty. The empty case covers
        // the first resume, a load that returned no courses, and a load that failed before filling
        // the list.
        if (reloadData || items.size() == 0) {
            // Reset before loading so that later resumes skip the fetch unless a click sets the
            // flag again or the list stays empty.
            reloadData = false;
            // Drops the cached dashboard entry so that the request that follows starts without the
            // result kept from the last load.
            CacheManager.getManager().removeData(MStudentDashboardResult.class);
            loadData();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Set View">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is inherited from BaseFragment and is kept across calls, so inflation and
        // initViews run only once. Later calls return the same view with the same adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lesson_v1, container, false);

            initViews();
        }

        return rootView;
    }
    //</editor-fold>

    //<editor-fold desc="Personal Methods">
    private void initViews() {
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // adapter is assigned only here, so the loadData callbacks need onCreateView to have run
        // before onResume triggers a load.
        recyclerView.setAdapter(adapter = new CourseAdapter());
    }

    private void loadData() {
        // The progress view is dismissed in both callbacks below, on success and on failure.
        showInPageProgressView();

        CacheManager.getManager().getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onGetData(MStudentDashboardResult result) {
                // The list is rebuilt from scratch on each successful load, so courses from the
                // previous result never linger.
                items.clear();

                final ArrayList<MStudentDashboardResult.MDashboardCourse> onlineCourses =
                        filterCourse(result.courses, false);

                final ArrayList<MStudentDashboardResult.MDashboardCourse> offlineCourses =
                        filterCourse(result.courses, true);

                // Example: two courses with hide false and one with hide true give [header "Günün
                // Dersleri", c1, c2, header "Diğer Dersler", c3].
                if (onlineCourses.size() > 0) {
                    items.add("Günün Dersleri");
                    items.addAll(onlineCourses);
                }

                if (offlineCourses.size() > 0) {
                    // The second header is added only when the first section exists. If every
                    // course is hidden, the rows appear with no header at all, and if there are no
                    // courses the list stays empty.
                    if (onlineCourses.size() != 0)
                        items.add("Diğer Dersler");

                    items.addAll(offlineCourses);
                }

                // A full refresh is used because the whole list was replaced.
                adapter.notifyDataSetChanged();

                dismissInPageProgressView();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                dismissInPageProgressView();

                // The failing status code's value is handed to the error view, and its retry
                // button calls loadData again, which shows the progress view anew.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", httpStatusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Adapter">
    private class CourseAdapter extends RecyclerView.Adapter {
        //<editor-fold desc="Configure Views">
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 1 comes from getItemViewType for String headers; every other type is a
            // course row.
            if (viewType == 1)
                return new CourseListSectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_list_course_list_section_title_item, viewGroup, false));
            else
                return new CourseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.layout_course_page_course_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast is safe because the holder was created for the view type that
            // getItemViewType reported for this same position.
            if (viewHolder instanceof LessonFragmentV1.CourseAdapter.CourseListSectionViewHolder)
                ((CourseListSectionViewHolder) viewHolder).updateView((String) items.get(i));
            else
                ((CourseViewHolder) viewHolder).updateView((MStudentDashboardResult.MDashboardCourse) items.get(i));
        }


        @Override
        public int getItemViewType(int position) {
            // Returns 1 for header strings and 2 for courses; onCreateViewHolder branches on the
            // same values.
            if (items.get(position) instanceof String)
                return 1;
            else
                return 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        //</editor-fold>

        //<editor-fold desc="View Holders">
        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView courseNameTextView;
            private final TextView subjectNameTextView;
            private final TextView contentOrderTextView;
            private final VelmevexFontImageView contentIcon;
            private final ExamIconView examIcon;
            private final TextView unitNameTextView;

            private MStudentDashboardResult.MDashboardCourse course;

            public CourseViewHolder(View itemView) {
                super(itemView);

                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                subjectNameTextView = itemView.findViewById(R.id.subjectNameTextView);
                contentOrderTextView = itemView.findViewById(R.id.contentOrderTextView);
                contentIcon = itemView.findViewById(R.id.contentIcon);
                examIcon = itemView.findViewById(R.id.examIcon);
                unitNameTextView = itemView.findViewById(R.id.unitNameTextView);

                // Three click targets share this one listener, and onClick tells them apart by
                // view id.
                itemView.findViewById(R.id.courseNameTextView).setOnClickListener(this);
                itemView.findViewById(R.id.subjectNameTextView).setOnClickListener(this);
                itemView.findViewById(R.id.contentButton).setOnClickListener(this);
            }

            public void updateView(MStudentDashboardResult.MDashboardCourse course) {
                // Kept for onClick. A recycled holder gets a new course on every bind, so clicks
                // always act on the course currently shown.
                this.course = course;

                courseNameTextView.setText(course.name + " \uf0a9");

                // The subject, unit and content views are set only when the course has an active
                // node, and cleared otherwise.
                if (course.activeNode != null) {
                    subjectNameTextView.setText(course.activeNode.name + " \uf0a9");
                    unitNameTextView.setText(course.activeNode.unitName);

                    final ContentItemType contentItemType =
                            course.activeNode.currentContent.type;

                    // Critical-question, exam and OSYM question content get the "ÇÖZ" label; every
                    // other content type gets "ÇALIŞ".
                    if (contentItemType == ContentItemType.CriticalQuestionContent ||
                            contentItemType == ContentItemType.ExamContent ||
                            contentItemType == ContentItemType.OSYMQuestionContent)
                        contentOrderTextView.setText("ÇÖZ");
                    else
                        contentOrderTextView.setText("ÇALIŞ");

                    // Exam content shows the exam icon and hides the font icon. The five listed
                    // content types do the reverse and take their glyph from the content type's
                    // getIcon.
                    switch (contentItemType) {
                        case MyMissingContent:
                        case VideoContent:
                        case CriticalQuestionContent:
                        case OSYMQuestionContent:
                        case SummaryContent:
                            examIcon.setVisibility(View.GONE);
                            contentIcon.setVisibility(View.VISIBLE);

                            contentIcon.setFontIcon(course.activeNode.currentContent.type.getIcon());
                            break;

                        case ExamContent:
                            examIcon.setVisibility(View.VISIBLE);
                            contentIcon.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    subjectNameTextView.setText("");
                    unitNameTextView.setText("");
                    contentOrderTextView.setText("");
                    examIcon.setVisibility(View.GONE);
                    contentIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // course stays null until the first bind, so clicks that arrive earlier are
                // ignored.
                if (course == null)
                    return;

                final BaseActivity activity = getBaseActivity();

                switch (v.getId()) {
                    // Opens the active node's current content in Lecture mode. Without an active
                    // node nothing happens. reloadData is set so the dashboard is reloaded when
                    // this fragment resumes.
                    case R.id.contentButton:
                        if (course.activeNode == null)
                            break;
                        reloadData = true;
                        ModuleContainerActivity.startActivity(activity,
                                course.activeNode.unitID,
                                course.activeNode.originId,
                                course.activeNode.currentContent.id,
                                ModuleMode.Lecture,
                                course.name,
                                course.activeNode.name,
                                false);
                        break;
                    case R.id.courseNameTextView:
                        // The course title always opens lesson detail, passing whether an active
                        // node exists. Unlike the other two targets, this path leaves reloadData
                        // unchanged.
                        LessonDetailActivity.show(activity,
                                course.name,
                                course.classID,
                                course.activeNode != null ? true : false);
                        break;

                    case R.id.subjectNameTextView:
                        if (course.activeNode == null)
                            break;
                        reloadData = true;
                        // Opens the active subject's detail screen using the node id and origin
                        // id, and marks the list for reload on return.
                        CourseDetailActivity.startActivity(activity,
                                course.activeNode.id,
                                course.activeNode.originId,
                                course.name,
                                course.activeNode.name);
                        break;
                }
            }
        }

        private class CourseListSectionViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleTextView;

            public CourseListSectionViewHolder(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(String title) {
                titleTextView.setText(title);
            }
        }
        //</editor-fold>
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    public ArrayList<MStudentDashboardResult.MDashboardCourse> filterCourse(ArrayList<MStudentDashboardResult.MDashboardCourse> items, boolean hide) {
        // Returns a new list of the courses whose hide flag equals the argument, in input order,
        // and leaves the input list unchanged. loadData calls it once with false and once with
        // true, so each course lands in exactly one section.
        final ArrayList<MStudentDashboardResult.MDashboardCourse> filteredCourse =
                new ArrayList<>();

        for (MStudentDashboardResult.MDashboardCourse course : items) {
            if (course.hide == hide)
                filteredCourse.add(course);
        }

        return filteredCourse;
    }
    //</editor-fold>
}
