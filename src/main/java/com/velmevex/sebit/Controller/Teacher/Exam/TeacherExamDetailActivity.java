/*
 * Shows the details of the exam held in the app-wide MainExamHolder and sends the teacher on to
 * its answer keys, answer sheet, report, optic scanning, homework creation or deletion. onCreate
 * reads the holder from AppDelegate and closes the screen if there is none. initViews fills in the
 * counts and hides the optic button for work-question exams, for more than 40 questions, or when
 * any question is extended. Before opening answer keys, the answer sheet, the report or favourite
 * creation, resetExam rewrites flags on the shared holder so the next screen starts from a
 * finished, non-optic state with no student or application set. Deletion first asks for
 * confirmation and then calls the API. On success it sets a static refresh flag on
 * TeacherTestFragment and finishes.
 */
package com.velmevex.sebit.Controller.Teacher.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.OpticFormScannerActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity;
import com.velmevex.sebit.Controller.Teacher.Tests.TeacherTestFragment;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class TeacherExamDetailActivity extends BaseActivity {

    private MainExamHolder mainExamHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_detail);
        // The holder is not created here; it must already sit on AppDelegate. If it is null,
        // finish and return so initViews never dereferences it.
        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        if (mainExamHolder == null) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();

        // Runs before duration and questionCount are read below.
        mainExamHolder.calculateNumbers();

        TextView totalMinuteView = findViewById(R.id.totalMinuteTextView);
        TextView questionCountView = findViewById(R.id.examQuestionCountTextView);
        TextView deleteView = findViewById(R.id.tvDeleteTest);

        CommonExamHeaderView headerView = findViewById(R.id.commonExamHeaderView);

        // Shows duration / 60 using integer math. For example, 2700 gives 45.
        totalMinuteView.setText(String.valueOf(mainExamHolder.duration / 60));
        // The count shown is the size of the first section's question list, not questionCount. At
        // least one section must exist.
        questionCountView.setText("" + mainExamHolder.exam.sections.get(0).questions.size());
        headerView.update(mainExamHolder.exam);

        // Work-question exams lose the optic button and homework exams reveal the delete link. The
        // checks below can hide the button again, but nothing here shows it.
        if (mainExamHolder.exam.getExamType() == ExamType.WorkQuestion) {
            findViewById(R.id.btnOptic).setVisibility(View.GONE);
        } else if (mainExamHolder.exam.getExamType() == ExamType.HomeWork) {
            deleteView.setVisibility(View.VISIBLE);
        }
        // Over 40 questions hides scanning, because onClickScanOptic only chooses form sizes of 20
        // or 40.
        if (mainExamHolder.questionCount > 40) {
            findViewById(R.id.btnOptic).setVisibility(View.GONE);
        }

        // One extended question is enough to hide the optic button, so the loop stops at the first
        // one it finds.
        for (MQuestion question : mainExamHolder.exam.sections.get(0).questions) {
            if (question.isExtendedQuestion()) {
                findViewById(R.id.btnOptic).setVisibility(View.GONE);
                break;
            }
        }

    }

    public void onClickAddToHw(View v) {
        // With more than one sub-subject node, homework creation is refused. An info dialog opens,
        // its callback does nothing, and the screen stays put.
        if (mainExamHolder.exam.subSubjectNodes.size() > 1) {
            ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
            buttons.add(new LovelyDialogButton(R.string.okay,
                    R.drawable.blue_button_background, 0));
            LovelyDialog.show(TeacherExamDetailActivity.this, LovelyDialogType.info,
                    R.string.information,
                    R.string.karma_test_odev_icin_web_kullanin,
                    buttons,
                    (tag -> {
                    }));
        } else {

            // All five node fields must be non-null before the favourite content can be built.
            // Otherwise a different info dialog is shown.
            if (mainExamHolder.node != null && mainExamHolder.node.id != null && mainExamHolder.node.parentID != null && mainExamHolder.node.origin != null && mainExamHolder.node.courseName != null && mainExamHolder.node.name != null) {
                MNewFavouriteContent mNewFavouriteContent = new MNewFavouriteContent();
                mNewFavouriteContent.courseSubSubjectID = mainExamHolder.node.id;
                mNewFavouriteContent.courseSubjectID = mainExamHolder.node.parentID;
                mNewFavouriteContent.originID = mainExamHolder.node.origin;
                mNewFavouriteContent.coursename = mainExamHolder.node.courseName;
                mNewFavouriteContent.title = mainExamHolder.node.name;
                mNewFavouriteContent.courseID = "";
                mNewFavouriteContent.contents = new ArrayList<>();
                // The single content entry is built for this exam's id, and the same exam id is
                // also the only entry in subSubjectIdList.
                mNewFavouriteContent.contents.add(new MCourseInfoContentResult(HTTPStatusCode.noItemFound
                ).getForExam(mainExamHolder.exam.id));
                mNewFavouriteContent.subSubjectIdList = new ArrayList<>();
                mNewFavouriteContent.subSubjectIdList.add(mainExamHolder.exam.id);
                // The content is handed over through AppDelegate rather than intent extras,
                // because the intent started below carries none.
                AppDelegate.getAppDelegate().newFavouriteContent = mNewFavouriteContent;

                resetExam();
                startActivity(new Intent(getContext(), CreateFavouriteActivity.class));
            } else {
                ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                buttons.add(new LovelyDialogButton(R.string.okay,
                        R.drawable.blue_button_background, 0));
                LovelyDialog.show(TeacherExamDetailActivity.this, LovelyDialogType.info,
                        R.string.information,
                        R.string.bu_testi_odev_icin_web_kullanin,
                        buttons,
                        (tag -> {
                        }));
            }
        }
    }

    public void onClickOpenAnswerKeys(View view) {
        resetExam();
        startActivity(new Intent(this, ExamAnswerKeysActivity.class));
    }

    public void onClickSeeAnswerSheet(View v) {
        resetExam();
        startActivity(new Intent(this, ExamDetailActivity.class));
    }

    public void onClickSeeReport(View v) {
        resetExam();
        startActivity(new Intent(this, TeacherExamReportActivity.class));
    }

    public void onClickDelete(View v) {
        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
        // The delete button carries tag 0 and cancel carries tag 1. Only tag 0 reaches the API
        // call below.
        buttons.add(new LovelyDialogButton(R.string.delete_test, R.drawable.red_button_background_bordered, 0, true));
        buttons.add(new LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background, 1));
        LovelyDialog.show(TeacherExamDetailActivity.this, LovelyDialogType.warning, true, R.string.warning,
                R.string.deleteInfo, buttons, (tag -> {
                    if (tag == 0) {
                        TeacherAPI.deleteTeacherExam(mainExamHolder.examID, new OnGetMBaseResultListener() {
                            @Override
                            public void onGetResponse(MBaseResult result) {
                                // An internal-server-error result whose message is "ExamInUsed"
                                // gets a cannot-delete warning. A result that matches neither
                                // branch shows nothing, and the screen stays open.
                                if (result.operationCode == HTTPStatusCode.internalServerError && result.operationMessage.equals("ExamInUsed")) {
                                    ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                                    buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                                    LovelyDialog.show(TeacherExamDetailActivity.this
                                            , LovelyDialogType.warning
                                            , R.string.warning
                                            , R.string.cannotDeleteInfo
                                            , buttons,
                                            (tag1 -> {
                                            }));
                                } else if (result.success) {
                                    ToastManager.show("Test başarıyla silindi.", ToastType.SUCCESS);
                                    // The static refreshNeeded flag on TeacherTestFragment is set
                                    // before this screen finishes.
                                    TeacherTestFragment.refreshNeeded = true;
                                    finish();
                                }
                            }
                        });
                    }
                }));
    }

    public void onClickScanOptic(View v) {
        Intent intent = new Intent(this, OpticFormScannerActivity.class);

        // The form size follows the question count: 1–20 gives 20 and 21–40 gives 40, so 25
        // questions sends 40. Above 40 no extra is added, but initViews has already hidden the
        // button in that case.
        if (mainExamHolder.questionCount <= 20) {
            intent.putExtra("opticFormSize", 20);
        } else if (mainExamHolder.questionCount <= 40) {
            intent.putExtra("opticFormSize", 40);
        }

        startActivity(intent);
    }

    /**
     * Reads the holder again from AppDelegate and stores it in the field. It then marks the exam
     * finished and not an optic result, and clears the student and application ids. A null holder
     * is left untouched.
     */
    private void resetExam() {
        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        if (mainExamHolder != null) {
            mainExamHolder.isOpticResult = false;
            mainExamHolder.examIsFinished = true;
            mainExamHolder.studentUserId = null;
            mainExamHolder.applicationID = null;
        }
    }

    public void loadData() {

    }
}
