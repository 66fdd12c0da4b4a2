package com.velmevex.sebit.Controller.Common.ModuleGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

/**
 * Dialog that asks the user to confirm skipping a subject and offers a TT test first. Button
 * handling casts the host to ModuleContainerActivity, so it must be shown from that activity.
 */
public class PassSubjectDialog extends BaseDialog implements View.OnClickListener {

    public static void show(final BaseActivity activity, final MCourseInfoContentResult courseInfoContent) {

        // Showing a fragment after state is saved throws IllegalStateException, so the dialog is
        // skipped in that case.
        if (activity != null && activity.isSavedInstanceSafe()) {

            PassSubjectDialog passSubjectDialog = new PassSubjectDialog();
            passSubjectDialog.courseInfoContent = courseInfoContent;
            passSubjectDialog.activity = activity;
            passSubjectDialog.show(activity.getSupportFragmentManager(), "PassSubjectDialog");
        }
    }

    private boolean isGeneratedExamAvailable;
    private MCourseInfoContentResult courseInfoContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_pass_subject, container, false);
        initView();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // 90% of screen width; for example, 1080 px gives 972 px.
        params.width = (int) (DimentionManager.getScreenWidth() * 0.9);

        getDialog().getWindow().setAttributes(params);

    }

    private void initView() {

        TextView descriptionTextView = (TextView) rootView.findViewById(R.id.descriptionTextView);
        TextView createTestButtonView = (TextView) rootView.findViewById(R.id.createTestButton);

        rootView.findViewById(R.id.cancelButton).setOnClickListener(this);
        rootView.findViewById(R.id.createTestButton).setOnClickListener(this);
        rootView.findViewById(R.id.skipSubjectButton).setOnClickListener(this);

        descriptionTextView.setText("Konuyu geçmek istediğine emin misin? İstersen sana özel oluşturulmuş testi çözdükten sonra kararını tekrar değerlendir.");

        // There are three outcomes. With no TT exam, the button generates one. With TT exams that
        // are all Completed, the button is hidden. With an unfinished TT exam, the button opens
        // it.
        if (findExamWhereTT()) {

            boolean didFind = findNotCompletedExams();

            if (!didFind) {

                descriptionTextView.setText("Konuyu geçmek istediğine emin misin?");
                createTestButtonView.setVisibility(View.GONE);
            } else {

                // This flag picks the createTestButton action in onClick().
                this.isGeneratedExamAvailable = true;
                createTestButtonView.setText("TESTİ AÇ");
                descriptionTextView.setText("Konuyu geçmek istediğine emin misin? Sana özel oluşturulan konu testini tamamlamamışsın.");
            }

        } else {

            descriptionTextView.setText("Konuyu geçmek istediğine emin misin? İstersen sana özel test oluşturup çözdükten sonra kararını tekrar değerlendir.");
        }
    }

    public boolean findExamWhereTT() {

        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {

            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {

                if (contentElement.contentType == ContentItemType.ExamContent && contentElement.content.getExamType() == ExamType.TT) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first TT exam element that is not Completed, or null. It is used only when
     * isGeneratedExamAvailable is set, and then it finds an element.
     */
    public MCourseInfoContentResult.MContentElement findExamWhereTTNotCompleted() {


        for (MCourseInfoContentResult.MSubSubject subSubject : courseInfoContent.subSubjects) {

            for (MCourseInfoContentResult.MContentElement contentElement : subSubject.contents) {

                if (contentElement.contentType == ContentItemType.ExamContent && contentElement.content.getExamType() == ExamType.TT) {

                    if (contentElement.content.status != NodeState.Completed) {
                        return contentElement;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Gives the same result as findExamWhereTTNotCompleted() != null.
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

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.cancelButton:
                dismiss();
                break;

            case R.id.skipSubjectButton:

                ((ModuleContainerActivity) activity).skipSubject();
                dismiss();
                break;

            case R.id.createTestButton:

                // Each branch dismisses the dialog after handing the action to the host activity.
                if (isGeneratedExamAvailable) {
                    ((ModuleContainerActivity) activity).openGeneratedExam(findExamWhereTTNotCompleted());
                } else {
                    ((ModuleContainerActivity) activity).generateExamForStudent();
                }

                dismiss();
                break;
        }
    }
}
