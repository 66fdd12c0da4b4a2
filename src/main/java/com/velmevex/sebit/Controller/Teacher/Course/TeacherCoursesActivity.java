/*
 * Opens the teacher course screens in one of two modes. Without a search item it shows the course
 * list fragment. With one it resolves the course and subject and opens that subject's content
 * directly. The deep-link path chains getCourse, getPointTypeByCourse and getCourseNode, each
 * starting from the callback of the one before. Any failure or failed match dismisses the progress
 * dialog and closes the activity.
 */
package com.velmevex.sebit.Controller.Teacher.Course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.NewSearch.SearchItem;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;

public class TeacherCoursesActivity extends BaseActivity {

    private SearchItem searchItem;

    private MCourseResult.MCourse courseToOpen = null;

    // Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_teacher_courses);
        setUpTitleSubTitleBar();
        // This has to come before initViews, because initViews chooses its mode from searchItem.
        getIntentData();
        initViews();
    }

    // Activity methods
    @Override
    protected void initViews() {
        showBackButton();

        // Search item yoksa acılması gerek
        if (searchItem == null) {
            navigateToFragment(TeacherCourseFragment.newInstance(), false);
        }
        else {
            // This dialog stays up through the whole lookup chain and is dismissed by whichever
            // step ends it.
            showProgressDialog(false);

            getCourse();
        }
    }

    // Class methods
    private void getIntentData() {
        Intent i = getIntent();
        if (i != null) {
            if (i.hasExtra("searchItem")) {
                searchItem = (SearchItem) i.getSerializableExtra("searchItem");
            }
        }
    }

    private void getCourse() {
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult mCourseResult) {

                // Dersleri dön ve id si eşit olanı yakala
                for (MCourseResult.MCourse mCourse : mCourseResult.courses) {
                    // The first course whose id matches the search item wins. If none matches,
                    // courseToOpen stays null and the activity closes.
                    if (mCourse.id.equals(searchItem.courseID)) {
                        courseToOpen = mCourse;
                        break;
                    }
                }

                if (courseToOpen == null) {
                    dismissProgressDialog();

                    finish();
                }
                else {
                    getPointTypeByCourse();
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

                dismissProgressDialog();

                finish();
            }
        });
    }

    public void getPointTypeByCourse() {
        CacheManager.getManager().getPointTypeByCourse(courseToOpen.id, new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult mPointTypeListResult) {
                if (mPointTypeListResult.pointTypes.isEmpty()) {
                    dismissProgressDialog();

                    finish();
                    return;
                }
                // Unlike the fragment, where the teacher picks a point type, this path always uses
                // the first point type returned.
                getCourseNode(mPointTypeListResult.pointTypes.get(0));
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

                dismissProgressDialog();

                finish();
            }
        });
    }

    public void getCourseNode(MListGuidanceParametersResult.MPointType selectedPointType) {
        CacheManager.getManager().getTeacherCourseInfo(courseToOpen.childID, selectedPointType.id, AppPrefManager.getTeacherDefaultClassroom(), new OnCourseInfoResultListener() {
            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {

                dismissProgressDialog();

                finish();
            }

            @Override
            public void onGetData(MCourseInfoResult mCourseInfoResult) {
                dismissProgressDialog();

                for (MCourseInfoResult.MCourseInfoNode node : mCourseInfoResult.nodes) {
                    // Only the nodes in this response are checked against subjectID. Their common
                    // exams are not checked, and the first match opens its content.
                    if (node.id.equals(searchItem.subjectID)) {
                        // İçeriğe git
                        navigateToFragment(TeacherCourseContentFragment.newInstance(courseToOpen, node), false);
                        return;
                    }
                }

                finish();
            }
        });
    }

    // Static
    public static void showFromSearchItem(Context context, SearchItem searchItem) {
        Intent i = new Intent(context, TeacherCoursesActivity.class);
        // The extra key has to match the one read in getIntentData.
        i.putExtra("searchItem", searchItem);
        context.startActivity(i);
    }
}
