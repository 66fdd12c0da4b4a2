/*
 * Shows the answers read from a scanned optical exam form and lets the user save them, edit them
 * or scan again. onCreate takes the shared exam holder from AppDelegate. getData then reads the
 * parcelled scan result, maps it onto the holder and copies the first section's questions into the
 * list the adapter draws. For teachers, checkOptics sends those answers to the server, and
 * parseOpticResult uses the returned operation code to choose which button group, list or
 * comparison fragment is visible. Button handlers update the holder's flags before they open
 * ExamDetailActivity or OpticFormScannerActivity, so those flags are state shared with later
 * screens.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.OpticFormScannerActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.CustomControl.OpticFormCameraView;
import com.velmevex.sebit.CustomControl.SingleQuestionFormView;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MCheckOptic;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnCheckOpticResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OpticFormLandingActivity extends BaseActivity
{
    /**
     * The same holder object that AppDelegate keeps, captured once in onCreate; every handler
     * below reads and writes its flags directly.
     */
    private MainExamHolder mainExamHolder;

    private LinearLayout forStudentsButtons, forTeachersButtons, forCompareButtons, layoutWarning;
    private TextView studentNumberTextView, studentNameTextView, studentBranchTextView, messageTextView;
    private RecyclerView recyclerView;
    private FrameLayout fragment_container;

    /**
     * Backs FormAdapter; it is filled once in getData and never replaced, so the adapter always
     * reads this same list.
     */
    private final ArrayList<MQuestion> questions = new ArrayList<>();
    private String examID, studentNumber;
    /**
     * The scanned form from the intent; it is kept so startAndFinishExam can map it again for the
     * student after the exam is started.
     */
    private OpticFormCameraView.OptikResult result;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optic_form_landing);
        showBackButton();

        // Without a holder there is nothing to show, so the activity finishes, and the else branch
        // keeps the rest of onCreate from touching the null holder.
        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        if (mainExamHolder == null)
            finish();
        else {
            // Reset at every launch so a finished state left from an earlier exam does not make
            // onResume close this screen at once.
            mainExamHolder.isOpticResult = true;
            mainExamHolder.examIsFinished = false;
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a flow below sets examIsFinished and opens the detail screen, coming back to this
        // activity closes it instead of showing stale results.
        if (mainExamHolder != null && mainExamHolder.examIsFinished)
        {
            finish();
        }
    }

    /**
     * getData calls this only after questions is filled, and it needs mainExamHolder to be
     * non-null because the header is updated from its exam.
     */
    @Override
    public void initViews()
    {
        TextView examInfoTextView = findViewById(R.id.tvExamInfo);
        messageTextView = findViewById(R.id.text);
        LinearLayout examInfoStatusLayout = (LinearLayout) findViewById(R.id.layExamInfoStatus);
        CommonExamHeaderView examHeaderView = (CommonExamHeaderView) findViewById(R.id.commonExamHeaderView);

        examHeaderView.update(mainExamHolder.exam);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        studentNumberTextView = findViewById(R.id.studentNumberTextView);
        studentNameTextView = findViewById(R.id.studentNameTextView);
        studentBranchTextView = findViewById(R.id.studentBranchTextView);
        LinearLayout studentInfoLayout = findViewById(R.id.studentInfo);

        FormAdapter formAdapter = new FormAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(formAdapter);

        forStudentsButtons = findViewById(R.id.forStudents);
        forTeachersButtons = findViewById(R.id.forTeachers);
        forCompareButtons = findViewById(R.id.forCompare);
        layoutWarning = findViewById(R.id.layoutWarning);
        fragment_container = findViewById(R.id.fragment_container);
        // Students get their buttons and the answer list straight away; for teachers the groups
        // stay as the layout sets them until parseOpticResult picks one from the server reply.
        if (AppPrefManager.isUserTeacher() == false) {
            forStudentsButtons.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            studentInfoLayout.setVisibility(View.GONE);

            forTeachersButtons.setVisibility(View.GONE);
            forCompareButtons.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // A missing scan result finishes the activity in the else branch below, so no views are
        // built and no request is sent.
        result = getIntent().getExtras().getParcelable("opticResult");
        if (result != null) {
            studentNumber = result.getStudentNumber();
            examID = mainExamHolder.examID;
            ExamApplicationMode examApplicationMode = mainExamHolder.examApplicationMode;

            // The scan is mapped onto the holder before the section 0 questions are copied, so the
            // copied questions come from the holder after mapping.
            mainExamHolder.opticAndSectionMapping(result);

            result.getAllQuestion();

            //index 0.section dan başlıyacağımız kabul edildi.
            questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(0));

            initViews();

            // Only teachers validate the form on the server; students only ever see the list built
            // above.
            if (AppPrefManager.isUserTeacher()) {
                checkOptics();
            }

        } else {
            finish();
        }
    }

    // Optik formun geçerliliği kontrol ediliyor
    private void checkOptics() {
        try {
            showProgressDialog(false);

            // Builds a questionID to answer map: an answer id of 0 or more is sent as is, while a
            // negative id such as -1 is sent as an empty string, meaning no answer.
            JSONObject answers = new JSONObject();

            for (MQuestion question : questions) {
                if (question.userAnswerId >= 0) {
                    answers.put(question.questionID, question.userAnswerId);
                } else {
                    answers.put(question.questionID, "");
                }
            }

            // The scanned student number is stored first; parseOpticResult later overwrites it
            // with the user ID that the server returns.
            mainExamHolder.studentUserId = studentNumber;

            ExamAPI.checkOptics(studentNumber, examID, answers.toString(), new OnCheckOpticResultListener() {
                @Override
                public void onFail(HTTPStatusCode errorCode) {
                    dismissProgressDialog();
                    showCheckOpticError();
                }

                @Override
                public void onGetData(MCheckOptic opticResult) {
                    dismissProgressDialog();
                    parseOpticResult(opticResult);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseOpticResult(MCheckOptic opticResult) {

        // Any code other than ok, exam1017 or exam1019 shows the server's message with a rescan
        // button, and none of the layout or holder fields below are touched.
        if (AppPrefManager.isUserTeacher() &&
                opticResult.operationCode != HTTPStatusCode.ok &&
                opticResult.operationCode != HTTPStatusCode.exam1017 &&
                opticResult.operationCode != HTTPStatusCode.exam1019
        ) {
            Utils.showAlertWithOkayButton(this, opticResult.operationMessage, "Tekrar Okut", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openOpticRead(null);
                }
            });

        } else {

            // exam1017 switches to compare mode: the warning, the fragment container and the
            // compare buttons are shown, and the list and other button groups are hidden.
            if(opticResult.operationCode == HTTPStatusCode.exam1017) {
                layoutWarning.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.VISIBLE);

                forCompareButtons.setVisibility(View.VISIBLE);

                forTeachersButtons.setVisibility(View.GONE);
                forStudentsButtons.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                // The first application user's finish date is reformatted from yyyy-MM-dd to dd
                // MMMM yyyy and made bold across its whole length before being joined into the
                // message.
                SpannableString finishDateString = new SpannableString (
                        DateManager.convertDateStringFormat(
                                opticResult.application.applicationUsers.get(0).perfFinishdate,
                                "yyyy-MM-dd", "dd MMMM yyyy"));
                finishDateString.setSpan(new StyleSpan(Typeface.BOLD), 0, finishDateString.toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                messageTextView.setText(TextUtils.concat("Öğrenciniz bu testi ", finishDateString, " tarihinde çözmüş görünüyor"));

                // Collects the answer values of the first user in application, which the
                // comparison fragment receives as its first list.
                ArrayList userAnswerClone = new ArrayList<>();
                for (int i = 0; i < opticResult.application.applicationUsers.get(0).answers.size(); i++) {
                    userAnswerClone.add(opticResult.application.applicationUsers.get(0).answers.get(i).answer);
                }

                // Collects the answer values of the first user in opticApplication, passed as the
                // comparison fragment's second list.
                ArrayList opticAnswerClone = new ArrayList<>();
                for (int i = 0; i < opticResult.opticApplication.applicationUsers.get(0).answers.size(); i++) {
                        opticAnswerClone.add(opticResult.opticApplication.applicationUsers.get(0).answers.get(i).answer);
                }

                navigateToFragment(OpticFormLandingCompareFragment.newInstance(userAnswerClone, opticAnswerClone), false);


            } else {

                // For ok and exam1019 the teacher gets the answer list and teacher buttons, and
                // the compare and student groups stay hidden.
                forTeachersButtons.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                forCompareButtons.setVisibility(View.GONE);
                forStudentsButtons.setVisibility(View.GONE);
            }


            mainExamHolder.isOpticResult = true;
            // Override is set for exam1017 and exam1019 and cleared for ok.
            mainExamHolder.opticExamOverride = opticResult.operationCode == HTTPStatusCode.exam1017 || opticResult.operationCode == HTTPStatusCode.exam1019;

            studentNumberTextView.setText(studentNumber);
            studentNameTextView.setText(opticResult.opticApplication.name);
            studentBranchTextView.setText(opticResult.opticApplication.description);

            // The server's user and application IDs replace the scanned number; if the user ID
            // comes back null, the error dialog with rescan is shown even though the layout was
            // already updated.
            mainExamHolder.studentUserId = opticResult.getUserID();
            mainExamHolder.applicationID = opticResult.getApplicationID();
            if (mainExamHolder.studentUserId == null) {
                showCheckOpticError();
            }
        }
    }

    /**
     * Shared by request failures and a null user ID; its only action opens the scanner, which also
     * finishes this activity.
     */
    public void showCheckOpticError() {
        Utils.showAlertWithOkayButton(this, getString(R.string.an_error_occured_try_again_later), "Tekrar Okut", (dialog, which) -> {
            openOpticRead(null);
        });
    }

    /**
     * Teachers keep the optic result flag and students clear it; questions are unlocked so they
     * can be edited, and this activity stays open, so onResume decides later whether to close it.
     */
    public void onClickEditAnswer(View v) {
        if(AppPrefManager.isUserTeacher())
        {
            mainExamHolder.isOpticResult = true;
        } else
        {
            mainExamHolder.isOpticResult = false;
        }
        mainExamHolder.examIsFinished = false;
        mainExamHolder.unLockQuestions();
        startActivity(new Intent(OpticFormLandingActivity.this, ExamDetailActivity.class));
    }

    /**
     * Saves through the holder with no progress dialog; on failure nothing happens and the user
     * stays here.
     */
    public void saveAndOpenOpticRead(View v) {
        mainExamHolder.finishExam((success) -> {
            if (success) {
                closeAndOpenOpticRead();
            }
        });
    }

    /**
     * On success, openAndCloseExamDetail shows its own progress dialog while it loads performance
     * data.
     */
    public void saveAndOpenTest(View v) {
        showProgressDialog(false);
        mainExamHolder.finishExam((success) -> {

            dismissProgressDialog();
            if (success) {
                openAndCloseExamDetail();
            }
        });
    }

    public void saveAndClose(View view) {
        showFinishAlert();
    }

    /**
     * OSYMQuestion exams close without the finish dialog and without saving anything.
     */
    private void showFinishAlert() {
        if (mainExamHolder.exam.getExamType() == ExamType.OSYMQuestion){
            finish();
            return;
        }

        // The third value of each button is the tag that showLovelyDialog switches on: 0 finishes
        // the test, 1 takes a break by closing, and 2 has no case, so cancel does nothing here.
        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
        buttons.add(new LovelyDialogButton(R.string.finish_test, R.drawable.blue_button_background, 0));
        buttons.add(new LovelyDialogButton(R.string.take_a_break, R.drawable.blue_button_background_bordered, 1));
        buttons.add(new LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background_bordered, 2));

        if (mainExamHolder.exam.getExamType() == ExamType.TT) {
            showLovelyDialog(R.string.warning, R.string.exam_finish_message_tt, buttons);
        } else {
            showLovelyDialog(R.string.exam_finish_title, R.string.exam_finish_message, buttons);
        }
    }

    private void showLovelyDialog(int title, int message, ArrayList<LovelyDialogButton> buttons) {
        LovelyDialog.show(OpticFormLandingActivity.this, LovelyDialogType.warning, title, message, buttons, new LovelyDialogOnClickListener() {
            @Override
            public void onClick(int tag) {
                switch (tag) {
                    case 0: {
                        startAndFinishExam();
                    }
                    break;
                    case 1: {
                        finish();
                    }
                    break;
                }
            }
        });
    }

    /**
     * The progress dialog shown here stays up through the finishExam chain and is dismissed in its
     * callback; on failure it is dismissed here and the error view retries this whole method.
     */
    private void startAndFinishExam() {
        showProgressDialog(false);
        mainExamHolder.startAndFinishExam(OpticFormLandingActivity.this, ExamApplicationMode.AllAnswers, (success) -> {

            if (success) {
                // The scan is mapped again for the student only when both the result and the
                // AppDelegate holder exist; the flags after this block are set on the field holder
                // either way.
                if (result != null && AppDelegate.getAppDelegate().mainExamHolder != null) {
                    AppDelegate.getAppDelegate().mainExamHolder.opticAndSectionMappingForStudent(result);
                    AppDelegate.getAppDelegate().mainExamHolder.opticFormKapansinMi = false;
                }

                mainExamHolder.isExamFirstOpen = true;
                // examIsFinished makes onResume close this activity once the user comes back from
                // the detail screen.
                mainExamHolder.examIsFinished = true;
                mainExamHolder.opticFormKapansinMi = false;
                mainExamHolder.isOpticResult = false;

                finishExam();
            } else {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 102, () -> startAndFinishExam());
            }
        });
    }

    /**
     * Each failure offers a retry that calls this method again, so a save can be retried as many
     * times as the user chooses.
     */
    private void finishExam() {
        mainExamHolder.finishExam((success) -> {

            dismissProgressDialog();

            if (success) {
                openExamDetail();
            } else {
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 102, () -> finishExam());
            }
        });
    }


    /**
     * Loads performance for the application and user IDs that parseOpticResult stored; override is
     * set whatever the outcome.
     */
    public void openAndCloseExamDetail()
    {
        showProgressDialog(false);
        mainExamHolder.getStudentPerformance(mainExamHolder.applicationID, mainExamHolder.studentUserId, new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean isSuccess) {
                dismissProgressDialog();

                mainExamHolder.opticExamOverride = true;

                // Only a successful load marks the exam finished and locks the questions; both
                // branches still open the detail screen and finish this activity.
                if (isSuccess)
                {
                    mainExamHolder.examIsFinished = true;
                    mainExamHolder.isOpticResult = true;

                    mainExamHolder.lockQuestions();
                    openExamDetail();
                    finish();
                }
                else
                {
                    openExamDetail();
                    finish();
                }
            }
        });
    }

    /**
     * Clears opticFormKapansinMi on the AppDelegate holder before opening the detail screen; this
     * activity is not finished here.
     */
    public void openExamDetail() {
        AppDelegate.getAppDelegate().mainExamHolder.opticFormKapansinMi = false;

        Intent intent = new Intent(OpticFormLandingActivity.this, ExamDetailActivity.class);
        startActivity(intent);
    }

    public void openOpticRead(View v) {
        closeAndOpenOpticRead();
    }

    /**
     * The form size is picked from the question count: 15 gives 20, 25 gives 40, and more than 40
     * (say 50) adds no size extra at all. This activity finishes so the scanner replaces it.
     */
    public void closeAndOpenOpticRead() {
        Intent intent = new Intent(OpticFormLandingActivity.this, OpticFormScannerActivity.class);
        if (mainExamHolder.questionCount <= 20)
            intent.putExtra("opticFormSize", 20);
        else if (mainExamHolder.questionCount <= 40)
            intent.putExtra("opticFormSize", 40);

        intent.putExtra("forResult", true);
        startActivity(intent);
        finish();
    }


    /**
     * Draws one SingleQuestionFormView per entry in questions; the view type is fixed at 1, so
     * every row is built in code rather than inflated.
     */
    private class FormAdapter extends RecyclerView.Adapter {
        /**
         * Both colours are resolved once, when initViews creates the adapter.
         */
        private final int darkColor = ContextCompat.getColor(getContext(), R.color.colorExamItemDark);
        private final int lightColor = ContextCompat.getColor(getContext(), R.color.colorExamItemLight);

        public FormAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0)
                return new FromEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_form_empty_layout, parent, false));
            else
                return new FromViewHolder(new SingleQuestionFormView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast relies on onCreateViewHolder returning FromViewHolder for type 1, the only
            // type getItemViewType returns.
            FromViewHolder fromViewHolder = (FromViewHolder) holder;
            MQuestion question = questions.get(position);

            int margin = 5;
            int bgColor;

            // Rows alternate: position 0 gets the dark colour with a 15 margin, position 3 the
            // light colour with a 5 margin.
            if (position % 2 == 0) {
                bgColor = darkColor;
                margin = 15;
            } else
                bgColor = lightColor;


            fromViewHolder.updateView(question, position, bgColor, margin);
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        private class FromEmptyViewHolder extends RecyclerView.ViewHolder {
            public FromEmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks up the choices background and the play button container inside the
         * SingleQuestionFormView that serves as the row.
         */
        private class FromViewHolder extends RecyclerView.ViewHolder {
            private final View choicesBg;
            private final View playButtonContainer;

            public FromViewHolder(View itemView) {
                super(itemView);
                choicesBg = itemView.findViewById(R.id.choicesBg);
                itemView.findViewById(R.id.layChoices);
                playButtonContainer = itemView.findViewById(R.id.playButtonContainer);
            }

            public void updateView(MQuestion question, int questionIndex, int bgColor, int margin) {
                choicesBg.setBackgroundColor(bgColor);

                // Fresh params are set on each bind so a recycled row does not keep the margin of
                // its previous position; width wraps, height fills, and only the top and bottom
                // margins are set.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, margin, 0, margin);
                playButtonContainer.setLayoutParams(layoutParams);

                SingleQuestionFormView singleQuestionFormView = (SingleQuestionFormView) itemView;
                singleQuestionFormView.updateView(question, false);
            }
        }
    }

    /**
     * Leaves compare mode for teacher editing: the list and teacher buttons are shown, and the
     * comparison fragment and warning are hidden.
     */
    public void overrideAnswers(View view) {
        recyclerView.setVisibility(View.VISIBLE);
        fragment_container.setVisibility(View.GONE);
        forTeachersButtons.setVisibility(View.VISIBLE);

        forCompareButtons.setVisibility(View.GONE);
        forStudentsButtons.setVisibility(View.GONE);
        layoutWarning.setVisibility(View.GONE);
    }

    /**
     * Closes without saving anything or changing the holder.
     */
    public void cancel(View view) {
        finish();
    }
}
