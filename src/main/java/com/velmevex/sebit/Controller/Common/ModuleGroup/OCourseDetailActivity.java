/*
 * Shows the content list of one course subject, fetched from the server, and opens the module
 * container for whichever item or suggestion the user picks. onCreate reads the intent extras that
 * startActivity wrote, then sets up the title bar and recycler view. onResume calls loadData, so
 * the list is fetched again each time the screen returns to the foreground. The fetched result is
 * kept in courseInfoContent, which the filter, strategy and exam-generation handlers later read or
 * re-prepare. A new exam is generated only when no TT-type exam content is left uncompleted.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Dialog.ChangeCourseStrategyDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.OStudentCourseContentRecyclerView;
import com.velmevex.sebit.CustomControl.ViewHolders.OCourseContentInfoViewHolder;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.StrategyType;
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

import java.util.ArrayList;

public class OCourseDetailActivity extends BaseActivity implements ErrorView.OnTryAgainListener, ChangeCourseStrategyDialog.OnChangeCourseStrategyListener, OStudentCourseContentRecyclerView.OStudentCourseContentRecyclerViewListener, OCourseContentInfoViewHolder.OCourseContentInfoViewHolderListener {

    private OStudentCourseContentRecyclerView recyclerView;
    private MCourseInfoContentResult courseInfoContent;
    private final ArrayList<Object> contentList = new ArrayList<>();

    /**
     * Filled only from intent extras; each stays null when its extra was absent, because
     * startActivity skips null arguments.
     */
    private String subjectID;
    private String originID;
    private String courseName;
    private String courseSubjectName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_o);
        // Must run before initViews, which puts courseName and courseSubjectName into the title
        // bar.
        getModuleData();
        initViews();
    }

    private void getModuleData() {

        Intent intent = getIntent();
        if (intent != null) {

            subjectID = intent.getStringExtra("subjectID");
            // Read under the key "nodeOriginID", which must match the key startActivity writes for
            // originID.
            originID = intent.getStringExtra("nodeOriginID");
            courseName = intent.getStringExtra("courseName");
            courseSubjectName = intent.getStringExtra("courseSubjectName");
        }
    }

    /**
     * Builds and starts the intent for this screen, always putting the Lecture mode value under
     * "moduleMod". Each other extra is added only when non-null, so getModuleData later reads null
     * for any omitted one.
     */
    public static void startActivity(Context activity, final String subjectID, final String originID, final String courseName, final String courseSubjectName) {

        Intent intent = new Intent(activity, OCourseDetailActivity.class);
        intent.putExtra("moduleMod", ModuleMode.Lecture.getValue());

        if (subjectID != null) {
            intent.putExtra("subjectID", subjectID);
        }
        if (originID != null) {
            intent.putExtra("nodeOriginID", originID);
        }
        if (courseName != null) {
            intent.putExtra("courseName", courseName);
        }
        if (courseSubjectName != null) {
            intent.putExtra("courseSubjectName", courseSubjectName);
        }

        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {

        showBackButton();
        setUpTitleSubTitleBar();

        setSubTitle(this.courseSubjectName);
        setTitle(this.courseName);

        recyclerView = (OStudentCourseContentRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.isModuleContentList = false;
        recyclerView.setCourseContentRecyclerListener(this);
        recyclerView.setCourseContentInfoListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here rather than once in onCreate means the list is reloaded after returning
        // from a module, and again after every configuration change.
        loadData();
    }

    private void loadData() {

        showProgressDialog(false);
        CourseAPI.getCourseContent(originID, subjectID, new OnCourseInfoContentResultListener() {

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {

                dismissProgressDialog();
                // A noItemFound response shows the fixed code 911 and passes no try-again
                // listener. Every other failure passes this activity, so its retry reaches
                // tryAgain and then loadData.
                if (httpStatusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Ders içeriğinde bir hata var.", 911, null);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", httpStatusCode.getValue(), OCourseDetailActivity.this);
                }
            }

            @Override
            public void onGetData(final MCourseInfoContentResult courseInfoContentResult) {

                dismissProgressDialog();
                courseInfoContent = courseInfoContentResult;
                // The list is prepared with the saved strategy filter before the recycler view
                // receives it, so the shown items match the stored preference.
                courseInfoContent.prepareData(AppPrefManager.getFilterContentListForStrategy());
                // The names and originID are set before the content, so the recycler view has them
                // when it renders the new result.
                recyclerView.setCourseNameAndSubjectName(courseName, courseSubjectName, originID);
                recyclerView.setCourseInfoContent(courseInfoContentResult);
            }
        });
    }

    @Override
    public void didChangeStrategy() {

        loadData();
    }

    @Override
    public void tryAgain() {

        loadData();
    }

    @Override
    public void didChooseItem(MCourseInfoContentResult.MContentElement didSelectItem) {

        // Both branches open the same module. Only the final argument differs: it is true when the
        // tapped element's content is an exam.
        if (didSelectItem.content.contentType == ContentItemType.ExamContent) {
            ModuleContainerActivity.startActivity(this, subjectID, originID, didSelectItem.contentID, ModuleMode.Lecture, courseName, courseSubjectName, true);
        } else {
            ModuleContainerActivity.startActivity(this, subjectID, originID, didSelectItem.contentID, ModuleMode.Lecture, courseName, courseSubjectName, false);
        }
    }

    @Override
    public void openSuggestedContent() {

        // Does nothing until a load has succeeded, or when the result has no suggestion or no
        // suggestion type.
        if (courseInfoContent != null) {
            if (courseInfoContent.suggestedContent != null && courseInfoContent.suggestedContent.contentType != null) {

                if (courseInfoContent.suggestedContent.contentType == ContentItemType.ExamContent) {
                    ModuleContainerActivity.startActivity(this, subjectID, originID, courseInfoContent.suggestedContent.contentID, ModuleMode.Lecture, courseName, courseSubjectName, true);
                } else {
                    ModuleContainerActivity.startActivity(this, subjectID, originID, courseInfoContent.suggestedContent.contentID, ModuleMode.Lecture, courseName, courseSubjectName, false);
                }
            }
        }
    }

    @Override
    public void onStrategyFilterChanged(final boolean filter) {

        // Re-prepares the already loaded result with the new filter instead of fetching again. It
        // needs courseInfoContent to be set, so it assumes a load has already succeeded.
        courseInfoContent.prepareData(filter);
        recyclerView.setCourseInfoContent(courseInfoContent);
    }

    @Override
    public void onChangeStrategy(StrategyType suggestedStragy) {

        // The dialog receives both the current strategy and the suggested one; a confirmed change
        // comes back through didChangeStrategy, which reloads the list.
        ChangeCourseStrategyDialog.showCourseStrategy(this, courseInfoContent.getStrategyType(), courseSubjectName, subjectID, suggestedStragy, this);
    }

    public void bannerGenerateExam() {

        // Guards generation: while an unfinished TT exam exists, the user gets an info toast and
        // no request is sent.
        boolean didFind = findNotCompletedExams();
        if (didFind) {
            ToastManager.show("Yeni sınav oluşturabilmek için, daha önce oluşturulmuş sınavları tamamlaman gerekmektedir.", ToastType.INFO);
        } else {
            generateExamForStudent();
        }
    }

    public void generateExamForStudent() {

        showProgressDialog(false);
        ExamAPI.generateExamForStudent(originID, new OnGetMBaseResultListener() {

            @Override
            public void onGetResponse(MBaseResult response) {

                // Success counts only when the server also did not answer "noexam". On success the
                // progress dialog stays open, because the loadData call dismisses it in both of
                // its callbacks.
                if (response.success && !response.operationMessage.equals("noexam")) {
                    loadData();
                    ToastManager.show("Test oluşturuldu.", ToastType.INFO);
                } else {
                    dismissProgressDialog();
                    ToastManager.show("Yeni sınav oluşturabilmek için soru bulunamadı.", ToastType.INFO);
                }

            }
        });
    }

    /**
     * Scans every content element of every sub-subject and returns true at the first TT exam whose
     * status is not Completed. It returns false when there is none, including when subSubjects is
     * empty.
     */
    public boolean findNotCompletedExams() {

        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {

            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {

                if (contentElement.contentType == ContentItemType.ExamContent && contentElement.content.getExamType() == ExamType.TT) {

                    if (contentElement.content.status != NodeState.Completed) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
