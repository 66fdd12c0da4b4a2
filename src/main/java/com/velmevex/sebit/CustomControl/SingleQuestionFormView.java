/*
 * Renders one row of a multiple-choice answer sheet: a question number, six choice buttons (A–E,
 * plus an empty choice at index 5), a status icon, a send button and a solution button. The host
 * calls setListener and setData first. It then calls either the four-argument updateView, which
 * runs populateData for solving and showing results, or the two-argument updateView, which runs
 * populateOpticData for an optical form. Taps go through onClick, which writes
 * question.userAnswerId, notifies the listener, broadcasts the choice and records it in the shared
 * exam holder. In single-answer mode the send button calls saveAnswer, whose server reply replaces
 * question.answer and redraws the row.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamSolutionVideoActivity;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MAnswer;
import com.velmevex.sebit.Model.MCheckAnswerResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCheckAnswerResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SingleQuestionFormView extends RelativeLayout implements View.OnClickListener {


    /**
     * The question being shown is changed in place (userAnswerId, prevAnswerId, answer,
     * solutionVideoUrl), so whoever passed it in holds the same updated object.
     */
    private MQuestion question;
    public ExamType examType;
    private ExamApplicationMode examApplicationMode;
    private boolean isFinished;

    private TextView questionOrderTextView;
    private ChoiceTextView choiceAButton;
    private ChoiceTextView choiceBButton;
    private ChoiceTextView choiceCButton;
    private ChoiceTextView choiceDButton;
    private ChoiceTextView choiceEButton;
    private ChoiceTextView choiceEmptyButton;

    private LinearLayout layWarningBg;
    private VelmevexFontImageView iconWarning;

    private View questionSendButton;
    private SquareRelativeLayout questionSendButtonContainer;
    public View noChoicesBg, choicesBg;

    /**
     * Buttons are kept in tag order, so a choice index from the model or from a tag can be passed
     * straight to get(); index 5 is the empty choice. The order of the add calls in initViews must
     * match the tags.
     */
    private final ArrayList<ChoiceTextView> choiceTextViews = new ArrayList<>();

    private boolean isAssignedExam = false;
    private String teacherID;

    private VelmevexFontImageView questionStatusIcon;
    private boolean isOSYM = false;
    private View questionPlayButton;
    private SquareRelativeLayout playButtonContainer;
    private VelmevexFontImageView solutionPlayIcon;

    public boolean isTeacher = false;
    private boolean answerEditable = false;

    /**
     * This field is static, so it is shared by every instance. When the viewer is a teacher or the
     * exam is COZEMEDIGIM_SORULAR, the correct choice of a wrong answer is marked only while this
     * is true.
     */
    public static boolean showAnswer = false;
    public boolean showChoices;

    private QuestionFormListener listener;


    public SingleQuestionFormView(Context context) {
        super(context);
        initViews(context);
    }

    public SingleQuestionFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SingleQuestionFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SingleQuestionFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the layout into this view, gives each choice its index tag and label, makes this
     * view the click listener and fills choiceTextViews in the same order as the tags. isTeacher
     * is read once here, at construction.
     */
    private void initViews(final Context context) {
        isTeacher = AppPrefManager.isUserTeacher();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_multiple_choice_question_form, this, true);

        this.iconWarning = findViewById(R.id.iconWarning);

        playButtonContainer = findViewById(R.id.playButtonContainer);
        questionOrderTextView = findViewById(R.id.questionOrderTextView);

        choiceAButton = findViewById(R.id.choiceAButton);
        choiceBButton = findViewById(R.id.choiceBButton);
        choiceCButton = findViewById(R.id.choiceCButton);
        choiceDButton = findViewById(R.id.choiceDButton);
        choiceEButton = findViewById(R.id.choiceEButton);
        choiceEmptyButton = findViewById(R.id.choiceEmptyButton);

        questionStatusIcon = findViewById(R.id.questionStatusIcon);
        questionSendButton = findViewById(R.id.questionSendButton);
        questionPlayButton = findViewById(R.id.questionPlayButton);
        choicesBg = findViewById(R.id.choicesBg);
        noChoicesBg = findViewById(R.id.noChoicesBg);
        layWarningBg = findViewById(R.id.layWarningBg);
        playButtonContainer = findViewById(R.id.playButtonContainer);
        questionSendButtonContainer = findViewById(R.id.questionSendButtonContainer);
        solutionPlayIcon = findViewById(R.id.solutionPlayIcon);
        choiceAButton.tag = 0;
        choiceBButton.tag = 1;
        choiceCButton.tag = 2;
        choiceDButton.tag = 3;
        choiceEButton.tag = 4;
        choiceEmptyButton.tag = 5;
        choiceAButton.setText("A");
        choiceBButton.setText("B");
        choiceCButton.setText("C");
        choiceDButton.setText("D");
        choiceEButton.setText("E");
        choiceEmptyButton.setText("BOŞ");

        choiceAButton.setOnClickListener(this);
        choiceBButton.setOnClickListener(this);
        choiceCButton.setOnClickListener(this);
        choiceDButton.setOnClickListener(this);
        choiceEButton.setOnClickListener(this);
        choiceEmptyButton.setOnClickListener(this);
        questionSendButton.setOnClickListener(this);
        questionPlayButton.setOnClickListener(this);
        iconWarning.setOnClickListener(this);
        choiceTextViews.add(choiceAButton);
        choiceTextViews.add(choiceBButton);
        choiceTextViews.add(choiceCButton);
        choiceTextViews.add(choiceDButton);
        choiceTextViews.add(choiceEButton);
        choiceTextViews.add(choiceEmptyButton);
    }

    /**
     * Must be set before the row is selected or clicked, because setSelected, onClick,
     * selectChoiceByWebView and saveAnswer call the listener without a null check.
     */
    public void setListener(QuestionFormListener listener) {
        this.listener = listener;
    }

    //region Public methods
    public void setData(boolean isAssignedExam, String teacherID, boolean isOSYM) {
        // These values are used later by saveAnswer. With isOSYM the empty choice is hidden here,
        // and populateData keeps it hidden in single-answer mode.
        this.isAssignedExam = isAssignedExam;
        this.teacherID = teacherID;
        this.isOSYM = isOSYM;
        if (isOSYM) {
            choiceEmptyButton.setVisibility(GONE);
        }
    }

    public void updateView(MQuestion question, ExamApplicationMode examApplicationMode, boolean isFinished, ExamType examType) {
        // Every field that populateData reads is assigned before it runs, so these assignments
        // must stay ahead of the call.
        this.question = question;
        this.examApplicationMode = examApplicationMode;
        this.isFinished = isFinished;
        this.examType = examType;

        // Extended questions hide the choice strip and show only the status icon.
        if (!question.isExtendedQuestion()) {
            choiceBlocksSettings(View.VISIBLE);
        } else {
            choiceBlocksSettings(View.GONE);
            questionStatusIcon.setVisibility(VISIBLE);
        }
        this.populateData();
    }

    public void updateView(MQuestion question, boolean answerEditable) {
        // The optic form always uses AllAnswers mode with isFinished false and hides the status,
        // send, warning, play and empty-choice controls. answerEditable then decides whether the
        // choices accept taps.
        this.question = question;
        this.examApplicationMode = ExamApplicationMode.AllAnswers;
        this.isFinished = false;
        this.answerEditable = answerEditable;
        this.examType = examType;

        questionStatusIcon.setVisibility(GONE);
        questionSendButtonContainer.setVisibility(GONE);
        iconWarning.setVisibility(GONE);
        playButtonContainer.setVisibility(GONE);
        choiceEmptyButton.setVisibility(GONE);
        populateOpticData();
    }

    @Override
    public void setSelected(boolean selected) {
        // Selecting the row notifies the listener and unlocks the choices unless the answer is
        // locked (present with canUpdate false); deselecting locks them.
        super.setSelected(selected);
        if (selected) {
            listener.didSelectRow();

            if (question != null && question.answer != null && !question.answer.canUpdate) {

                disableEnableChoiceButtons(true);
            } else {
                disableEnableChoiceButtons(false);
            }
        } else {
            disableEnableChoiceButtons(true);
        }
    }

    private void choiceBlocksSettings(int visibility) {
        // VISIBLE shows choicesBg and hides noChoicesBg; any other value applies that value to
        // choicesBg and shows noChoicesBg.
        choicesBg.setVisibility(visibility);
        noChoicesBg.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
    //endregion Public methods

    //region Data
    private void populateData() {
        // A null question draws nothing. A locked answer (present, canUpdate false) takes the
        // result branch: choices are disabled, the result is drawn, and the solution button gets a
        // video icon when a video URL exists, otherwise a text icon when solution text exists,
        // otherwise it is hidden.
        if (question == null)
            return;

        questionOrderTextView.setText(String.valueOf(question.order));
        // Earlier selections are cleared so a reused row starts blank before the current answer is
        // drawn.
        resetChoices();
        iconWarning.setVisibility(question.isQuestionChanged ? View.VISIBLE : View.GONE);
        if (question.answer != null && !question.answer.canUpdate) {

            playButtonContainer.setVisibility(View.VISIBLE);
            choiceEmptyButton.setVisibility(GONE);
            changeEnableStatusOfChoices(false);
            showResultOfQuestion();

            //Set question solution video button.
            if (question.solutionVideoUrl != null) {
                questionPlayButton.setVisibility(View.VISIBLE);

                solutionPlayIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("play-circle"));

            } else if (question.solutionText != null) {
                questionPlayButton.setVisibility(View.VISIBLE);

                solutionPlayIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("align-left"));
            } else
                questionPlayButton.setVisibility(View.GONE);

        } else {
            if (question.isExtendedQuestion()) {
                // For editable extended questions, userAnswerId picks the status icon and tint:
                // 101 and 102 each have their own, and 102 also marks choice index 1 wrong. -3
                // hides the icon, and any other value gets a third icon and selects choice index
                // 2.
                if (question.userAnswerId == 101) {
                    questionStatusIcon.setFontIcon("\uf00c");
                    questionStatusIcon.setTintStateList(ColorStateList.valueOf(Color.parseColor("#2E9D00")));
                } else if (question.userAnswerId == 102) {
                    questionStatusIcon.setFontIcon("\uf00d");
                    questionStatusIcon.setTintStateList(ColorStateList.valueOf(Color.parseColor("#CC0000")));
                    choiceTextViews.get(1).setWrong();
                } else if (question.userAnswerId == -3) {

                    questionStatusIcon.setVisibility(GONE);
                } else {
                    questionStatusIcon.setFontIcon("\uf068");
                    questionStatusIcon.setTintStateList(ColorStateList.valueOf(Color.parseColor("#555555")));
                    choiceTextViews.get(2).setChoiceSelected(true);
                }
                // Visibility is applied again after the branch, so -3 stays hidden and every other
                // value shows the icon.
                questionStatusIcon.setVisibility(question.userAnswerId == -3 ? GONE : VISIBLE);
            } else
                questionStatusIcon.setVisibility(View.GONE);


            questionPlayButton.setVisibility(View.GONE);
            //If application mode is single answer mode.
            if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                if (!isOSYM)
                    choiceEmptyButton.setVisibility(View.VISIBLE);


                // A non-negative userAnswerId means a choice is held, so the send button takes the
                // place of the play container; -1 or any other negative value shows the play
                // container instead.
                if (question.userAnswerId >= 0) {
                    questionSendButtonContainer.setVisibility(View.VISIBLE);
                    questionSendButton.setEnabled(true);
                    playButtonContainer.setVisibility(View.GONE);
                } else {
                    questionSendButtonContainer.setVisibility(View.GONE);
                    playButtonContainer.setVisibility(View.VISIBLE);
                }
            } else {
                choiceEmptyButton.setVisibility(View.GONE);
                questionSendButtonContainer.setVisibility(View.GONE);
            }

            // Only indexes 0..5 exist in choiceTextViews, so other values such as -1 highlight
            // nothing. Example: userAnswerId 3 highlights D.
            if ((question.userAnswerId >= 0) && (question.userAnswerId < 6))
                choiceTextViews.get(question.userAnswerId).setChoiceSelected(true);
        }

        // The final lock uses the same test as the branch at the top, so locked rows ignore taps
        // and all other rows accept them.
        this.disableEnableChoiceButtons(question.answer != null && !question.answer.canUpdate);
    }

    private void populateOpticData() {
        // Taps are locked unless answerEditable is set. The stored answer is drawn only when
        // question.answer is non-null, but the highlighted choice comes from userAnswerId.
        if (question == null)
            return;

        questionOrderTextView.setText(String.valueOf(question.order));
        resetChoices();
        if (answerEditable) {
            disableEnableChoiceButtons(false);
        } else {
            disableEnableChoiceButtons(true);
        }


        if (question.answer != null)
            showResultOfOpticQuestion();

    }

    public void disableEnableChoiceButtons(boolean disable) {
        // Detaching the click listener and clearing clickable together make the choices ignore
        // taps; the send and play buttons are left as they are.
        if (disable) {
            choiceAButton.setOnClickListener(null);
            choiceBButton.setOnClickListener(null);
            choiceCButton.setOnClickListener(null);
            choiceDButton.setOnClickListener(null);
            choiceEButton.setOnClickListener(null);
            choiceEmptyButton.setOnClickListener(null);

            choiceAButton.setClickable(false);
            choiceBButton.setClickable(false);
            choiceCButton.setClickable(false);
            choiceDButton.setClickable(false);
            choiceEButton.setClickable(false);
            choiceEmptyButton.setClickable(false);

        } else {
            choiceAButton.setOnClickListener(this);
            choiceBButton.setOnClickListener(this);
            choiceCButton.setOnClickListener(this);
            choiceDButton.setOnClickListener(this);
            choiceEButton.setOnClickListener(this);
            choiceEmptyButton.setOnClickListener(this);

            choiceAButton.setClickable(true);
            choiceBButton.setClickable(true);
            choiceCButton.setClickable(true);
            choiceDButton.setClickable(true);
            choiceEButton.setClickable(true);
            choiceEmptyButton.setClickable(true);

        }
    }

    private void resetChoices() {
        // Clears the selected state of all six choices before a new selection is drawn.
        for (ChoiceTextView o : choiceTextViews) {
            o.setChoiceSelected(false);
        }
    }

    private void changeEnableStatusOfChoices(boolean enable) {
        // Unlike disableEnableChoiceButtons, which changes listeners and clickability, this
        // changes the enabled state; in this class it is called only with false.
        for (ChoiceTextView o : choiceTextViews)
            o.setEnabled(enable);
    }

    private void showResultOfQuestion() {
        // Requires question.answer to be non-null. The icon comes from the answer status, or is
        // neutral when the question is not evaluated for this exam type (the TYT flag plus
        // ExamDetailActivity.DKAB). Teachers not viewing a student answer, extra questions and
        // COZEMEDIGIM_SORULAR exams use INVISIBLE, which keeps the icon's space while hiding it.
        questionSendButtonContainer.setVisibility(View.GONE);
        questionStatusIcon.setVisibility(View.VISIBLE);

        // Set tint and icon from the answer status.
        questionStatusIcon.setTintStateList(ColorStateList.valueOf(question.answer.getStatus().getTintColor()));
        questionStatusIcon.setFontIcon(question.answer.getStatus().getIcon());
        // If question evaluated, set icon color and icon from the answer status.
        if (question.isEvaluated(examType == ExamType.TYT, ExamDetailActivity.DKAB)) {
            questionStatusIcon.setTintStateList(ColorStateList.valueOf(question.answer.getStatus().getTintColor()));
            questionStatusIcon.setFontIcon(question.answer.getStatus().getIcon());
        }
        // If question not evaluated, set its color to gray and show a separate icon.
        else {
            questionStatusIcon.setTintStateList(ColorStateList.valueOf(Color.parseColor("#59000000")));
            questionStatusIcon.setFontIcon("\uf05e");
        }

        if (examType == ExamType.COZEMEDIGIM_SORULAR)
            questionStatusIcon.setVisibility(View.INVISIBLE);

        if (AppPrefManager.isUserTeacher() && !question.answer.isTeacherViewingStudentAnswer)
            questionStatusIcon.setVisibility(View.INVISIBLE);
        if (question.isExtraQuestion)
            questionStatusIcon.setVisibility(View.INVISIBLE);

        // Every choice returns to its default styling at half opacity before the marking below.
        for (ChoiceTextView o : choiceTextViews) {
            o.setDefaults();
            o.setAlpha(0.5f);
        }


        if (AppPrefManager.isUserStudent())
            choiceEmptyButton.setVisibility(View.VISIBLE);
        else
            choiceEmptyButton.setVisibility(View.GONE);

        // Both indexes follow the tag scheme: 0..4 for A..E and 5 for empty, and -1 is handled as
        // no choice.
        int rightAnswerIndex = question.answer.getCorrectAnswer();
        int userSelectedAnswerIndex = question.answer.getUserAnswer();

        boolean questionCanceled = question.canceled;


        // When there is no correct index, or an index lies past the six buttons, no choice is
        // marked and the status icon set above stays.
        if (rightAnswerIndex == -1 || userSelectedAnswerIndex >= 6 || rightAnswerIndex >= 6)
            return;

        if (questionCanceled) {
            questionStatusIcon.setTintStateList(ColorStateList.valueOf(Color.parseColor("#555555")));
        }

        // Example: correct 2 and user 0 mark A wrong and mark C as the correct choice, for
        // students outside COZEMEDIGIM_SORULAR or for teachers when showAnswer is set. A user
        // answer of 5 is only selected, never marked wrong, and -1 in SingleAnswer selects the
        // empty button.
        if (rightAnswerIndex == userSelectedAnswerIndex) {
            choiceTextViews.get(rightAnswerIndex).setCorrect();
        } else {
            if (userSelectedAnswerIndex > -1) {
                if (userSelectedAnswerIndex == 5) {
                    choiceTextViews.get(userSelectedAnswerIndex).setChoiceSelected(true);
                } else {
                    choiceTextViews.get(userSelectedAnswerIndex).setWrong();
                }
            } else if (userSelectedAnswerIndex == -1)
                if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                    choiceEmptyButton.setChoiceSelected(true);
                }

            if (!isTeacher && examType != ExamType.COZEMEDIGIM_SORULAR) {
                choiceTextViews.get(rightAnswerIndex).setCorrectChoiceForWrong();
            } else if (showAnswer) {
                choiceTextViews.get(rightAnswerIndex).setCorrectChoiceForWrong();
            }
        }


        // A chosen answer on a question that is not evaluated for this exam type gets uncounted
        // styling, applied after the correct or wrong marking.
        if (userSelectedAnswerIndex != -1 && !question.isEvaluated(examType == ExamType.TYT, ExamDetailActivity.DKAB)) {

            choiceTextViews.get(userSelectedAnswerIndex).setUncountQuestion();
        }
    }

    private void showResultOfOpticQuestion() {
        for (ChoiceTextView o : choiceTextViews) {
            o.setDefaults();
            o.setAlpha(0.5f);
        }

        int userSelectedAnswerIndex = question.userAnswerId;
        // When editable, -2 is treated as -1, so the choices are shown with none selected. When
        // not editable, -2 shows the warning panel in place of the choices.
        if (answerEditable && userSelectedAnswerIndex == -2)
            userSelectedAnswerIndex = -1;

        if (userSelectedAnswerIndex == -2) {
            layWarningBg.setVisibility(View.VISIBLE);
            choicesBg.setVisibility(View.GONE);
        } else {
            layWarningBg.setVisibility(View.GONE);
            choicesBg.setVisibility(View.VISIBLE);
            if (userSelectedAnswerIndex != -1)
                choiceTextViews.get(userSelectedAnswerIndex).setChoiceSelected(true);
        }
    }

    //endregion Data

    //region Listeners
    @Override
    public void onClick(View view) {
        // The warning icon only shows a toast and does not notify the listener.
        if (view.getId() == R.id.iconWarning) {
            ToastManager.show("Bu sorunun kitabında hatalı basıldığı tespit edilmiş ve sistemimizde düzeltilmiştir.\nLütfen kitap yerine bu soruyu çözdüğünden emin ol.", ToastType.INFO);
            return;
        }
        listener.didSelectRow();
        if (view instanceof ChoiceTextView) {
            // A locked answer ignores choice taps, although didSelectRow has already been sent
            // above.
            if (question.answer != null && !question.answer.canUpdate)
                return;


            ChoiceTextView choiceTextView = (ChoiceTextView) view;

            int selectedChoiceId = choiceTextView.tag;

            // Tapping an unselected choice makes it the only selection and reports its tag;
            // tapping the selected choice clears the answer to -1 and reports -1. Example: tapping
            // C while B is selected sets both userAnswerId and prevAnswerId to 2.
            if (!choiceTextView.isSelected) {
                resetChoices();

                if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                    questionSendButtonContainer.setVisibility(VISIBLE);
                    questionSendButton.setEnabled(true);
                    playButtonContainer.setVisibility(GONE);
                }

                question.userAnswerId = selectedChoiceId;

                choiceTextView.setChoiceSelected(true);
                question.prevAnswerId = selectedChoiceId;
                listener.didSelectChoice(selectedChoiceId);
            } else {
                question.userAnswerId = -1;
                questionSendButtonContainer.setVisibility(GONE);
                playButtonContainer.setVisibility(VISIBLE);
                choiceTextView.setChoiceSelected(false);
                listener.didSelectChoice(question.userAnswerId);

            }

            // Both branches reach this point. The broadcast carries the tapped tag, while the exam
            // holder receives userAnswerId, which is -1 after a clear.
            BroadcastManager.broadcastExamUserChosenAnswer(question.questionID, selectedChoiceId);
            //Fill user answer at single answers object.
            AppDelegate.getAppDelegate().mainExamHolder.setUpUserQuestionAnswer(question.questionID, question.userAnswerId);

        } else {
            switch (view.getId()) {
                case R.id.questionSendButton:
                    saveAnswer();
                    // The send button stays disabled until populateData or a new choice enables it
                    // again.
                    questionSendButton.setEnabled(false);

                    break;
                case R.id.questionPlayButton:
                    ExamSolutionVideoActivity.openVideo(getContext(),
                            question.solutionVideoUrl,
                            question.solutionVideoID,
                            question.solutionText,
                            question.answerStr,
                            question.isExtendedQuestion()
                    );
                    break;
            }
        }
    }

    public void selectChoiceByWebView(int selectedChoiceId) {
        // Applies a choice made outside this view; on success it does not call didSelectChoice. A
        // locked answer instead reports the current userAnswerId back, and a negative id only
        // clears the selection without changing the send button.
        if (question.answer != null && !question.answer.canUpdate) {
            listener.didSelectChoice(question.userAnswerId);

            return;
        }

        resetChoices();
        question.userAnswerId = selectedChoiceId;

        AppDelegate.getAppDelegate().mainExamHolder.setUpUserQuestionAnswer(question.questionID, question.userAnswerId);

        if (selectedChoiceId >= 0) {
            choiceTextViews.get(selectedChoiceId).setChoiceSelected(true);
            if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                questionSendButtonContainer.setVisibility(VISIBLE);
                questionSendButton.setEnabled(true);
                playButtonContainer.setVisibility(GONE);
            }
        }
    }

    private void saveAnswer() {
        // Submits the current userAnswerId. On success, the first returned answer is broadcast as
        // examSingleModeAnswerSaved with the question id and the answer as JSON. If it belongs to
        // this question, it replaces question.answer, fills a missing video URL from its first
        // solution video and redraws the row. didSolveQuestion fires after every successful reply,
        // while failures only show a toast.
        ExamAPI.checkAnswer(isAssignedExam,
                question.examId,
                teacherID,
                question.applicationID,
                question.questionID,
                question.userAnswerId,
                new OnCheckAnswerResultListener() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        ToastManager.showErrorStatusCode(statusCode);
                    }

                    @Override
                    public void onGetData(MCheckAnswerResult result) {
                        MAnswer answer = result.answers.get(0);


                        Intent intent = new Intent();
                        intent.setAction("examSingleModeAnswerSaved");
                        intent.putExtra("id", question.questionID);
                        intent.putExtra("answer", GsonManager.manager().toJson(answer));
                        BroadcastManager.broadcast(intent);

                        if (question.questionID.equals(answer.questionID)) {
                            question.answer = answer;
                            if ((question.solutionVideoUrl == null || question.solutionVideoUrl.isEmpty()) && (answer.solutionVideos != null && answer.solutionVideos.size() > 0)) {

                                question.solutionVideoUrl = answer.solutionVideos.get(0).launchURL;
                            }
                            populateData();
                        }

                        listener.didSolveQuestion();
                    }
                });
    }
    //endregion Listeners

    public interface QuestionFormListener {
        /**
         * Receives a tag from 0 to 5, or -1 after a clear; didSelectRow fires on every click
         * except the warning icon, and on selection.
         */
        void didSelectChoice(int choiceIndex);

        void didSolveQuestion();

        void didSelectRow();
    }

}
