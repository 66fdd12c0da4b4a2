/*
 * Shows a teacher the contents of one course sub-subject. The course and node arrive as arguments,
 * and their contents are fetched through CacheManager. The result is flattened into one list of
 * headers and content elements and handed to a CourseContentRecyclerView. Two buttons copy the
 * node's and course's ids into a shared favourite-content record on AppDelegate, then open either
 * the homework screen or the extra-study creation screen.
 */
package com.velmevex.sebit.Controller.Teacher.Course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.CreateExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity;
import com.velmevex.sebit.CustomControl.CourseContentRecyclerView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class TeacherCourseContentFragment extends BaseFragment implements View.OnClickListener
{
    private MCourseResult.MCourse course;
    private MCourseInfoResult.MCourseInfoNode courseInfoNode;

    private MCourseInfoContentResult courseInfoContentResult;

    private CourseContentRecyclerView recyclerView;

    /**
     * Mixed list: each sub-subject adds its spannable name as a header, followed by its content
     * elements. It is rebuilt by prepareContents.
     */
    private final ArrayList<Object> items = new ArrayList<>();


    //------------------------------------------------------------------------------------------------
    //-- init objects --------------------------------------------------------------------------------

    public static TeacherCourseContentFragment newInstance(MCourseResult.MCourse course, MCourseInfoResult.MCourseInfoNode courseInfoNode)
    {
        TeacherCourseContentFragment fragment = new TeacherCourseContentFragment();
        Bundle args = new Bundle();
        // Fields are set directly for immediate use and also serialized into args. The puts after
        // setArguments still reach getArguments() because the same Bundle object is attached.
        fragment.courseInfoNode = courseInfoNode;
        fragment.course = course;
        fragment.setArguments(args);

        args.putSerializable("courseInfoNode", courseInfoNode);
        args.putSerializable("course", course);

        return fragment;
    }


    //------------------------------------------------------------------------------------------------
    //-- base fragment implementation ----------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Takes the node and course from the arguments, so a recreated fragment still has them.
            courseInfoNode = (MCourseInfoResult.MCourseInfoNode) getArguments().getSerializable("courseInfoNode");
            course = (MCourseResult.MCourse) getArguments().getSerializable("course");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView is kept across view recreation, so inflation, the data load and the titles
        // happen only on the first call for this fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_teacher_course_content, container, false);
            initViews();

            loadData();
            // course must be non-null here; a null name is shown as an empty title.
            setTitle(course.name == null ? "" : course.name);
            setSubTitle(courseInfoNode.getNodeName());

        }
        return rootView;
    }

    private void initViews()
    {
        recyclerView = (CourseContentRecyclerView) rootView.findViewById(R.id.recyclerView);

        // teacher content setup extra study / homework actions
        rootView.findViewById(R.id.buttonSendHw).setOnClickListener(this);
        rootView.findViewById(R.id.buttonSetUpExtraStudy).setOnClickListener(this);
    }

    private void loadData()
    {
        showProgressDialog(true);
        // Contents are keyed by the node's originID and id. On failure the dialog is dismissed and
        // the list stays as it was.
        CacheManager.getManager().getTeacherCourseContent(courseInfoNode.originID, courseInfoNode.id,  new OnCourseInfoContentResultListener()
        {
            @Override
            public void onGetData(MCourseInfoContentResult result)
            {
                dismissProgressDialog();

                courseInfoContentResult = result;

                prepareContents();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode)
            {
                dismissProgressDialog();
            }
        });
    }

    private void prepareContents()
    {
        // The list is cleared first so a repeated load does not duplicate entries. For example,
        // two sub-subjects with 3 and 1 contents give 6 items: header, 3 elements, header, 1
        // element.
        items.clear();

        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContentResult.subSubjects)
        {
            items.add(subSubject.getSpanableName());

            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents)
            {
                // Copies the element's type into its content and overwrites the status with
                // NotAttempted, so every item starts unattempted in this view whatever status it
                // carried.
                contentElement.content.contentType = contentElement.contentType;
                contentElement.content.status = NodeState.NotAttempted;
                items.add(contentElement);
            }
        }

        // The node's id, originID and name go along with the items. A null course name is passed
        // as a single space here, while the title uses an empty string.
        recyclerView.updateItems(items, courseInfoNode.id, courseInfoNode.originID, course.name != null ? course.name : " ", courseInfoNode.name);
    }


    //------------------------------------------------------------------------------------------------
    //-- base fragment listener implementation -------------------------------------------------------

    @Override
    public void onClick(View v)
    {


        // The same record is built for either button. It takes the node's id, parentID and name
        // plus the course's childID and id. It reaches the next screen through AppDelegate, not
        // through the Intent.
        MNewFavouriteContent mNewFavouriteContent = new MNewFavouriteContent();
        mNewFavouriteContent.courseSubSubjectID = courseInfoNode.id;
        mNewFavouriteContent.courseSubjectID = courseInfoNode.parentID;
        mNewFavouriteContent.courseID = course.childID;
        mNewFavouriteContent.title = courseInfoNode.name;
        mNewFavouriteContent.coursename = course.id;

        AppDelegate.getAppDelegate().newFavouriteContent = mNewFavouriteContent;

        // A view id other than the two buttons leaves the record stored but starts no screen.
        switch (v.getId()) {
            case R.id.buttonSendHw:
                startActivity(new Intent(getContext(), CreateFavouriteActivity.class));
                break;
            case R.id.buttonSetUpExtraStudy:
                startActivity(new Intent(getContext(), CreateExtraStudyActivity.class));
                break;
        }
    }
}
