/*
 * Shows the contents of one course subject and lets the student open items, change study strategy
 * and generate exams. startActivity packs the IDs and names into intent extras, onCreate reads
 * them and sets up the header and list, and every onResume fetches the course content again. The
 * loaded result is kept in courseInfoContent and shared by the list, the header, the pass dialog,
 * the exam check and the strategy callbacks. It stays null until the first load succeeds.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ModuleCourseContentHeaderView;
import com.velmevex.sebit.CustomControl.StudentCourseContentRecyclerView;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

public class CourseDetailActivity extends BaseActivity implements ErrorView.OnTryAgainListener,
        ChangeCourseStrategyDialog.OnChangeCourseStrategyListener,
        StudentCourseContentRecyclerView.StudentCourseContentRecyclerViewListener,
        ModuleCourseContentHeaderView.ModuleCourseContentHeaderViewListener {

    private String originID;
    private String subjectID;
    private String courseName;
    private String courseSubjectName;
    private StudentCourseContentRecyclerView recyclerView;
    private ModuleCourseContentHeaderView headerView;

    private MCourseInfoContentResult courseInfoContent;
    private MenuItem menuItemPassCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_detail);

        getModuleData();
        initViews();
    }

    /**
     * An extra that was not supplied leaves its field null, because startActivity puts only
     * non-null values.
     */
    private void getModuleData() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectID = intent.getStringExtra("subjectID");
            originID = intent.getStringExtra("nodeOriginID");
            courseName = intent.getStringExtra("courseName");
            courseSubjectName = intent.getStringExtra("courseSubjectName");
        }
    }

    public static void startActivity(Context currentContext, String subjectID, String nodeOriginID, String courseName, String courseSubjectName) {
        Intent intent = new Intent(currentContext, CourseDetailActivity.class);
        intent.putExtra("moduleMod", ModuleMode.Lecture.getValue());
        if (null != subjectID) {
            intent.putExtra("subjectID", subjectID);
        }
        if (null != nodeOriginID) {
            intent.putExtra("nodeOriginID", nodeOriginID);
        }
        if (null != courseName) {
            intent.putExtra("courseName", courseName);
        }
        if (null != courseSubjectName) {
            intent.putExtra("courseSubjectName", courseSubjectName);
        }
        currentContext.startActivity(intent);
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerView);

        headerView = findViewById(R.id.headerView);
        headerView.setListener(this);
        // Sets the header up for a single course rather than a module list.
        headerView.prepareForNonModuleList();

        showBackButton();
        setUpTitleSubTitleBar();
        setSubTitle(courseSubjectName);
        setTitle(courseName);


        recyclerView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate too, so it makes the first load. Returning from an opened item
        // reloads the content and refreshes its state.
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items into the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuActionPassCourse) {
            // Passes whatever courseInfoContent holds, which is null before the first successful
            // load.
            PassSubjectDialog.show(this, courseInfoContent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadData() {
        // Both callbacks dismiss this dialog.
        showProgressDialog(false);
        CourseAPI.getCourseContent(originID, subjectID, new OnCourseInfoContentResultListener() {
            @Override
            public void onFail(HTTPStatusCode responseCode) {
                dismissProgressDialog();

                if (responseCode == HTTPStatusCode.noItemFound) {
                    // noItemFound shows the fixed code 911 with no retry handler. Every other
                    // failure passes this activity as the retry handler, so its retry calls
                    // tryAgain and then loadData.
                    showErrorView("Ders içeriğinde bir hata var.", 911, null);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", responseCode.getValue(), CourseDetailActivity.this);
                }
            }

            @Override
            public void onGetData(MCourseInfoContentResult result) {
                dismissProgressDialog();

                courseInfoContent = result;
                // The content is prepared with the saved strategy-filter preference before it
                // reaches the list and header. onStrategyFilterChanged prepares it again with a
                // toggled value.
                courseInfoContent.prepareData(AppPrefManager.getFilterContentListForStrategy());

                recyclerView.setCourseInfoContent(courseInfoContent);
                headerView.setCourseInfoContentResult(courseInfoContent);
            }

        });
    }

    @Override
    public void tryAgain() {
        loadData();
    }

    @Override
    public void didChangeStrategy() {
        loadData();
    }

    public void bannerGenerateExam() {
        // A new exam is refused while any earlier TT exam is unfinished, and the student is told
        // why.
        if (findNotCompletedExams()) {
            ToastManager.show("Yeni sınav oluşturabilmek için, daha önce oluşturulmuş sınavları tamamlaman gerekmektedir.", ToastType.INFO);
        } else {
            generateExamForStudent();
        }
    }

    public void generateExamForStudent() {
        showProgressDialog(false);
        ExamAPI.generateExamForStudent(originID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                // Counts as success only when the call succeeded and operationMessage is not
                // "noexam". On success the progress dialog is left open, because the loadData call
                // that follows dismisses it.
                if (result.success && !result.operationMessage.equals("noexam")) {
                    loadData();
                    ToastManager.show("Test oluşturuldu.", ToastType.INFO);
                } else {
                    dismissProgressDialog();
                    ToastManager.show("Yeni sınav oluşturabilmek için soru bulunamadı.", ToastType.INFO);
                }
            }
        });
    }

    public boolean findNotCompletedExams() {
        // Example: the first TT exam element whose status is anything but Completed ends the scan
        // with true. A course with no TT exams, or only completed ones, gives false.
        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {
            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {
                if (contentElement.contentType == ContentItemType.ExamContent && contentElement.content.getExamType() == ExamType.TT)
                    if (contentElement.content.status != NodeState.Completed) {
                        return true;
                    }
            }
        }
        return false;
    }

    @Override
    public void didChooseItem(MCourseInfoContentResult.MContentElement contentElement) {
        ModuleContainerActivity.startActivity(this, subjectID, originID, contentElement.contentID, ModuleMode.Lecture, courseName, courseSubjectName, false);
    }

    @Override
    public void onGenerateExam() {

    }

    @Override
    public void onStrategyFilterChanged(boolean isActive) {
        // Prepares the already-loaded data again with the new filter state, with no network
        // request, then refreshes both views.
        courseInfoContent.prepareData(isActive);
        recyclerView.setCourseInfoContent(courseInfoContent);
        headerView.updateView();
    }

    @Override
    public void openSuggestedContent() {
        // Opens the suggested content in Lecture mode, with the same subject and course names as
        // other items.
        ModuleContainerActivity.startActivity(CourseDetailActivity.this, subjectID, originID, courseInfoContent.suggestedContent.contentID, ModuleMode.Lecture, courseName, courseSubjectName, false);
    }

    @Override
    public void onChangeStrategy() {
        // Passes this activity as the listener, so a saved change leads to didChangeStrategy and a
        // reload.
        ChangeCourseStrategyDialog.showCourseStrategy(this, courseInfoContent.getStrategyType(), courseSubjectName, subjectID, this);
    }
}
