/*
 * Shows a course's content list in a recycler view under a header view, and both views are fed the
 * same MCourseInfoContentResult that newInstance stores on the instance. decideSelectedItemIndex
 * keeps selectedContent, its isSelected flag and courseInfoContent.selectedContentIndex pointing
 * at the same element. updateContents and onStrategyFilterChanged call it before passing the data
 * to the views. Choosing an item clears any pending fallback and forwards the item to the
 * OnChangeContentListener. initViews runs only on the first onCreateView, so the public update
 * methods need the view to be created first.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ModuleCourseContentHeaderView;
import com.velmevex.sebit.CustomControl.OStudentCourseContentRecyclerView;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;

public class CourseContentFragment extends BaseFragment implements View.OnClickListener, OStudentCourseContentRecyclerView.OStudentCourseContentRecyclerViewListener, ModuleCourseContentHeaderView.ModuleCourseContentHeaderViewListener {
    private OStudentCourseContentRecyclerView recyclerView;
    private ModuleCourseContentHeaderView headerView;
    private String subjectID = null;
    private String courseName = null;
    private String subjectName = null;
    /**
     * Null until decideSelectedItemIndex picks an element. After that it is the element that
     * carries isSelected = true.
     */
    public MCourseInfoContentResult.MContentElement selectedContent = null;
    /**
     * Set to the first element when the previous selection is no longer in allContents. Cleared
     * when the user chooses an item.
     */
    public MCourseInfoContentResult.MContentElement contentToOpenIfDismiss = null;
    private OnChangeContentListener listener = null;

    private MCourseInfoContentResult courseInfoContent;
    private ModuleMode moduleMode;

    public interface OnChangeContentListener {
        void openCourseContent(MCourseInfoContentResult.MContentElement item);
    }

    public CourseContentFragment() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Values are assigned straight to the fields. The Bundle attached as arguments stays empty.
     */
    public static CourseContentFragment newInstance(MCourseInfoContentResult courseContent, String courseName, String subjectName, String subjectID, OnChangeContentListener listener, ModuleMode moduleMode) {
        CourseContentFragment fragment = new CourseContentFragment();
        Bundle args = new Bundle();
        fragment.listener = listener;
        fragment.subjectID = subjectID;
        fragment.courseName = courseName;
        fragment.subjectName = subjectName;
        fragment.courseInfoContent = courseContent;
        fragment.moduleMode = moduleMode;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so inflation, view lookup and listener wiring happen once per instance
        // even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_content, container, false);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Scrolls only when something is selected, but the adapter refresh and header redraw run in
     * every case.
     */
    public void scrollToCurrentItem() {
        if (selectedContent != null)
            recyclerView.scrollToItem(selectedContent);

        recyclerView.getAdapter().notifyDataSetChanged();
        headerView.updateView();
    }

    public void setSelectedContentID(String id) {

    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.isModuleContentList = true;
        recyclerView.setCourseContentRecyclerListener(this);
        recyclerView.setCourseInfoContent(courseInfoContent);

        headerView = rootView.findViewById(R.id.headerView);
        headerView.setCourseInfoContentResult(courseInfoContent);

        // Only QuestionApproachListMode changes how the header is prepared.
        if (moduleMode == ModuleMode.QuestionApproachListMode) {
            headerView.prepareByQuestionApproachMode();
        }

        headerView.setListener(this);
    }

    public void updateContents(MCourseInfoContentResult contents) {
        this.courseInfoContent = contents;
        // The selection is fixed before the views get the new data, so they read the updated
        // isSelected flag and index.
        decideSelectedItemIndex();

        headerView.setCourseInfoContentResult(this.courseInfoContent);
        recyclerView.setCourseInfoContent(this.courseInfoContent);
    }

    public void showChangeCourseStrategy() {
        BaseActivity base = getBaseActivity();
        // The strategy change exists only on ModuleContainerActivity. Under any other host this
        // does nothing.
        if (base != null && base instanceof ModuleContainerActivity)
            ((ModuleContainerActivity)base).showChangeStrategy();
    }

    @Override
    public void didChooseItem(MCourseInfoContentResult.MContentElement item) {
        contentToOpenIfDismiss = null;
        listener.openCourseContent(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onStrategyFilterChanged(boolean infoDetailed) {
        // prepareData can rebuild allContents for the chosen detail level, so the old selection is
        // resolved again before the recycler gets the data.
        courseInfoContent.prepareData(infoDetailed);

        decideSelectedItemIndex();

        recyclerView.setCourseInfoContent(courseInfoContent);
        headerView.updateView();
    }

    /**
     * Resolves the selection in two steps. With no current selection, it takes the element at
     * selectedContentIndex, resetting that index to 0 when it is out of range (for example, 5
     * contents with an index of 7 gives 0). It then finds that element in allContents with
     * indexOf. If the element is missing, the first element is selected and remembered as
     * contentToOpenIfDismiss. An empty allContents throws on get.
     */
    public void decideSelectedItemIndex() {
        if (selectedContent == null) {
            if (courseInfoContent.numberOfTotalContent <= courseInfoContent.selectedContentIndex)
                courseInfoContent.selectedContentIndex = 0;

            selectedContent = courseInfoContent.allContents.get(courseInfoContent.selectedContentIndex);
        }

        // The flag is cleared on the old object before the index lookup. If that object is still
        // in the list, it is flagged again below.
        selectedContent.isSelected = false;
        int selectedContentIndex = courseInfoContent.allContents.indexOf(selectedContent);

        // Example: a filter change drops the selected item, indexOf returns -1, and the first item
        // becomes both the selection and the fallback to open.
        if (selectedContentIndex < 0) {
            selectedContentIndex = 0;
            contentToOpenIfDismiss = courseInfoContent.allContents.get(selectedContentIndex);
        }

        courseInfoContent.selectedContentIndex = selectedContentIndex;
        selectedContent = courseInfoContent.allContents.get(courseInfoContent.selectedContentIndex);
        selectedContent.isSelected = true;
    }
}
