/*
 * Draws the answer row for one exam question and handles taps on it. There are two button sets:
 * letters A–E plus an empty button, or correct, wrong and empty buttons for extended questions.
 * updateView decides which set is shown and refills choiceTextViews or customChoiceTextViews in
 * answer-id order, so an id can index straight into the list. populateData then draws the current
 * selection, or calls showResultOfQuestion once the answer is locked, which marks correct and
 * wrong choices and fills the public status icon fields. onClick and selectChoiceByWebView write
 * userAnswerId into the shared MQuestion and the app-wide exam holder; saveAnswer sends it through
 * ExamAPI, broadcasts the saved answer and redraws.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamSolutionVideoActivity;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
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
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class MainSingleQuestionFormView extends RelativeLayout implements View.OnClickListener {
    /**
     * Receives row-selection, choice and solved callbacks; the calls are made without a null
     * check, so it must be set before any tap or setSelected(true).
     */
    private SingleQuestionFormView.QuestionFormListener listener;
    private MQuestion question;
    private ChoiceTextView choiceAButton, choiceBButton, choiceCButton, choiceDButton, choiceEButton, choiceEmptyButton;
    private CustomChoiceTextView choiceCorrectButton, choiceWrongButton, choiceEmptyButtonLarge;
    /**
     * Rebuilt on every updateView and empty for extended questions; position equals answer id (A
     * is 0 through empty at 5), so get(userAnswerId) returns the matching button.
     */
    private final ArrayList<ChoiceTextView> choiceTextViews = new ArrayList<>();
    /**
     * Filled only for extended questions, in the order correct, wrong, empty, so indexes 0, 1 and
     * 2 line up with the 101→0 and 102→1 mapping in showResultOfQuestion.
     */
    private final ArrayList<CustomChoiceTextView> customChoiceTextViews = new ArrayList<>();

    public boolean showChoices;
    /**
     * Set from whether the question has a solution video URL when a result is shown, and cleared
     * when a choice is deselected or an editable question is redrawn.
     */
    public boolean canPlayVideo = false;
    public ExamType examType;
    public View choicesBg,  noChoicesBg;
    private ExamApplicationMode examApplicationMode;
    private String teacherID;

    private TextView lblAcikUcluSoru;

    /**
     * True while single-answer mode holds a chosen but unchecked answer; cleared when the answer
     * is sent or a result is drawn.
     */
    public boolean controlButton = false;
    public boolean writtenSolution = false;
    private boolean isAssignedExam = false;
    private boolean isOSYM = false;
    /**
     * Glyph string for the row's status icon, null meaning none; showResultOfQuestion assigns it
     * in several steps, and each later rule overwrites the earlier one.
     */
    public String questionStatusIcon = null;
    public int questionStatusIconColor = 0;

    /**
     * When true, the correct choice is also highlighted for a teacher or other user who would not
     * otherwise see it.
     */
    public boolean showAnswers = false;

    public MainSingleQuestionFormView(Context context) {
        super(context);
        initViews(context);
    }

    public MainSingleQuestionFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainSingleQuestionFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MainSingleQuestionFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Every constructor runs this, so all button fields are set and every button already has this
     * object as its click listener right after construction.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_multiple_choice_question_form_main, this, true);
        choiceAButton = (ChoiceTextView) this.findViewById(R.id.choiceAButton);
        choiceBButton = (ChoiceTextView) this.findViewById(R.id.choiceBButton);
        choiceCButton = (ChoiceTextView) this.findViewById(R.id.choiceCButton);
        choiceDButton = (ChoiceTextView) this.findViewById(R.id.choiceDButton);
        choiceEButton = (ChoiceTextView) this.findViewById(R.id.choiceEButton);
        choiceEmptyButton = (ChoiceTextView) this.findViewById(R.id.choiceEmptyButton);
        choiceCorrectButton = (CustomChoiceTextView) this.findViewById(R.id.choiceCorrectButton);
        choiceWrongButton = (CustomChoiceTextView) this.findViewById(R.id.choiceWrongButton);
        choiceEmptyButtonLarge = (CustomChoiceTextView) this.findViewById(R.id.choiceEmptyButtonLarge);
        choicesBg = this.findViewById(R.id.choicesBg);
        noChoicesBg = this.findViewById(R.id.noChoicesBg);

        // Tags are the answer ids: 0-4 for A-E, 5 for empty, 101/102 for correct/wrong of extended questions
        choiceAButton.tag = 0;
        choiceBButton.tag = 1;
        choiceCButton.tag = 2;
        choiceDButton.tag = 3;
        choiceEButton.tag = 4;
        choiceEmptyButton.tag = 5;
        choiceCorrectButton.tag = 101;
        choiceWrongButton.tag = 102;
        choiceEmptyButtonLarge.tag = 5;

        choiceAButton.setText("A");
        choiceBButton.setText("B");
        choiceCButton.setText("C");
        choiceDButton.setText("D");
        choiceEButton.setText("E");

        choiceCorrectButton.setText("DOĞRU");
        choiceWrongButton.setText("YANLIŞ");
        choiceEmptyButton.setText("BOŞ");
        choiceEmptyButtonLarge.setText("BOŞ");

        choiceAButton.setOnClickListener(this);
        choiceBButton.setOnClickListener(this);
        choiceCButton.setOnClickListener(this);
        choiceDButton.setOnClickListener(this);
        choiceEButton.setOnClickListener(this);

        choiceCorrectButton.setOnClickListener(this);
        choiceWrongButton.setOnClickListener(this);

        choiceEmptyButton.setOnClickListener(this);
        choiceEmptyButtonLarge.setOnClickListener(this);
    }

    public void setListener(SingleQuestionFormView.QuestionFormListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the values saveAnswer sends with the request. An OSYM exam hides the small empty
     * button; passing false does not show it again, but updateView and populateData check isOSYM
     * themselves, so call this before updateView.
     */
    public void setData(boolean isAssignedExam, String teacherID, boolean isOSYM) {
        this.isAssignedExam = isAssignedExam;
        this.teacherID = teacherID;
        this.isOSYM = isOSYM;
        if (isOSYM) {
            choiceEmptyButton.setVisibility(GONE);
        }
    }

    /**
     * Exactly one of the two backgrounds is visible at a time.
     */
    public void setShowChoices(boolean value) {
        this.showChoices = value;

        if (showChoices) {
            choicesBg.setVisibility(View.VISIBLE);
            noChoicesBg.setVisibility(View.GONE);
        } else {
            choicesBg.setVisibility(View.GONE);
            noChoicesBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the view to a question; isFinished is not read here. Lists are cleared and refilled
     * before resetChoices and populateData so that those methods only touch the buttons of the
     * active set.
     */
    public void updateView(MQuestion question, ExamApplicationMode examApplicationMode, boolean isFinished, ExamType examType) {
        this.question = question;
        this.examApplicationMode = examApplicationMode;
        this.examType = examType;
        questionStatusIcon = null;

        choiceTextViews.clear();
        customChoiceTextViews.clear();

        if (question.isExtendedQuestion()) {
            customChoiceTextViews.add(choiceCorrectButton);
            customChoiceTextViews.add(choiceWrongButton);
            customChoiceTextViews.add(choiceEmptyButtonLarge);
            choiceAButton.setVisibility(View.GONE);
            choiceBButton.setVisibility(View.GONE);
            choiceCButton.setVisibility(View.GONE);
            choiceDButton.setVisibility(View.GONE);
            choiceEButton.setVisibility(View.GONE);
            choiceCorrectButton.setVisibility(View.VISIBLE);
            choiceWrongButton.setVisibility(View.VISIBLE);
            choiceEmptyButton.setVisibility(View.GONE);
            choiceEmptyButtonLarge.setVisibility(View.VISIBLE);
        } else {
            choiceTextViews.add(choiceAButton);
            choiceTextViews.add(choiceBButton);
            choiceTextViews.add(choiceCButton);
            choiceTextViews.add(choiceDButton);
            choiceTextViews.add(choiceEButton);
            choiceTextViews.add(choiceEmptyButton);
            choiceAButton.setVisibility(View.VISIBLE);
            choiceBButton.setVisibility(View.VISIBLE);
            choiceCButton.setVisibility(View.VISIBLE);
            choiceDButton.setVisibility(View.VISIBLE);
            choiceEButton.setVisibility(View.VISIBLE);
            choiceCorrectButton.setVisibility(View.GONE);
            choiceWrongButton.setVisibility(View.GONE);
            choiceEmptyButtonLarge.setVisibility(View.GONE);
            // In the letter set, the small empty button appears only if the answer can still
            // change, the mode is single-answer and the exam is not OSYM.
            if ((question.answer == null || question.answer.canUpdate) && examApplicationMode == ExamApplicationMode.SingleAnswer && !isOSYM) {
                choiceEmptyButton.setVisibility(View.VISIBLE);
            } else {
                choiceEmptyButton.setVisibility(View.GONE);
            }
        }

        resetChoices();
        populateData();
    }

    /**
     * A selected row also notifies the listener and enables taps only while the answer is
     * editable; a deselected row always loses its click listeners.
     */
    @Override
    public void setSelected(boolean selected) {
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

    /**
     * Redraws the row from question.userAnswerId and question.answer; onClick and saveAnswer call
     * it after changing either one.
     */
    public void populateData() {
        this.resetChoices();
        controlButton = false;

        if (question.isExtendedQuestion()) {
            setShowChoices(true);
            // A teacher sees the extended buttons only when viewing a student's answer.
            if (AppPrefManager.isUserTeacher() && (question.answer == null || !question.answer.isTeacherViewingStudentAnswer)) {
                setShowChoices(false);
            }
            this.canPlayVideo = (question.solutionVideoUrl != null);
            this.writtenSolution = (question.solutionText != null);

            // Extended buttons stay disabled and half transparent until the solution has been
            // seen; the choiceTextViews loops do nothing here because that list is empty for
            // extended questions.
            this.changeEnableStatusOfChoices(question.isSeenSolution);

            if (!question.isSeenSolution) {
                for (ChoiceTextView choiceTextView : choiceTextViews) {
                    choiceTextView.setDefaults();
                    choiceTextView.setAlpha(0.5f);
                }
                for (CustomChoiceTextView choiceTextView : customChoiceTextViews) {
                    choiceTextView.setDefaults();
                    choiceTextView.setAlpha(0.5f);
                }
            } else {
                for (ChoiceTextView choiceTextView : choiceTextViews) {
                    choiceTextView.setDefaults();
                    choiceTextView.setAlpha(1.0f);
                }
                for (CustomChoiceTextView choiceTextView : customChoiceTextViews) {
                    choiceTextView.setDefaults();
                    choiceTextView.setAlpha(1.0f);
                }
            }

            // 101 marks the correct button and 102 the wrong one; any other id except -3 selects
            // the large empty button, so -2 after a deselect is shown as empty.
            if (question.userAnswerId == 101) {
                customChoiceTextViews.get(0).setCorrectForExtendedQuestions();
                questionStatusIcon = "\uf00c";
                questionStatusIconColor = Color.parseColor("#2E9D00");
            } else if (question.userAnswerId == 102) {
                questionStatusIcon = "\uf00d";
                questionStatusIconColor = Color.parseColor("#CC0000");
                customChoiceTextViews.get(1).setWrong();
            } else if (question.userAnswerId != -3) {
                questionStatusIcon = "\uf068";
                questionStatusIconColor = Color.parseColor("#555555");
                customChoiceTextViews.get(2).setChoiceSelected(true);
            }
            // A locked answer is redrawn as a result; this branch leaves click listeners as they
            // are.
            if (this.question.answer != null && !this.question.answer.canUpdate) {
                this.showResultOfQuestion();
            }
        } else {
            // A locked letter question shows the result with the empty button hidden and all
            // choices disabled.
            if (this.question.answer != null && !this.question.answer.canUpdate) {
                this.setShowChoices(true);
                this.canPlayVideo = (this.question.solutionVideoUrl != null);
                this.writtenSolution = (this.question.solutionText != null);

                this.choiceEmptyButton.setVisibility(View.GONE);

                this.changeEnableStatusOfChoices(false);

                this.showResultOfQuestion();
            } else {

                this.canPlayVideo = false;
                this.writtenSolution = false;

                // In single-answer mode a chosen letter (id 0 or more) arms controlButton so it
                // can be checked.
                if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                    if (!isOSYM) {
                        this.choiceEmptyButton.setVisibility(View.VISIBLE);
                    }

                    if (question.userAnswerId >= 0) {
                        this.controlButton = true;
                    } else {
                        this.canPlayVideo = false;
                    }
                } else {
                    this.choiceEmptyButton.setVisibility(View.GONE);
                }

                // The id indexes choiceTextViews directly, so 2 selects C and 5 selects the empty
                // button; negative ids select nothing.
                if (question.userAnswerId >= 0) {
                    ChoiceTextView choiceTextView = choiceTextViews.get(question.userAnswerId);

                    choiceTextView.setChoiceSelected(true);
                }
            }

            // Listeners stay attached only while there is no answer yet or it can still be
            // updated.
            boolean canSetItemClick = (question.answer == null || question.answer.canUpdate);
            disableEnableChoiceButtons(!canSetItemClick);
        }
    }

    /**
     * Disabling removes listeners and clickability but does not call setEnabled(false); enabling
     * restores listeners, clickability and the enabled state on all nine buttons, including hidden
     * ones.
     */
    public void disableEnableChoiceButtons(boolean disable) {
        if (disable) {
            choiceAButton.setOnClickListener(null);
            choiceBButton.setOnClickListener(null);
            choiceCButton.setOnClickListener(null);
            choiceDButton.setOnClickListener(null);
            choiceEButton.setOnClickListener(null);
            choiceEmptyButton.setOnClickListener(null);
            choiceCorrectButton.setOnClickListener(null);
            choiceWrongButton.setOnClickListener(null);
            choiceEmptyButtonLarge.setOnClickListener(null);
            choiceAButton.setClickable(false);
            choiceBButton.setClickable(false);
            choiceCButton.setClickable(false);
            choiceDButton.setClickable(false);
            choiceEButton.setClickable(false);
            choiceEmptyButton.setClickable(false);
            choiceCorrectButton.setClickable(false);
            choiceWrongButton.setClickable(false);
            choiceEmptyButtonLarge.setClickable(false);
        } else {
            choiceAButton.setOnClickListener(this);
            choiceBButton.setOnClickListener(this);
            choiceCButton.setOnClickListener(this);
            choiceDButton.setOnClickListener(this);
            choiceEButton.setOnClickListener(this);
            choiceEmptyButton.setOnClickListener(this);
            choiceCorrectButton.setOnClickListener(this);
            choiceWrongButton.setOnClickListener(this);
            choiceEmptyButtonLarge.setOnClickListener(this);
            choiceAButton.setClickable(true);
            choiceBButton.setClickable(true);
            choiceCButton.setClickable(true);
            choiceDButton.setClickable(true);
            choiceEButton.setClickable(true);
            choiceEmptyButton.setClickable(true);
            choiceCorrectButton.setClickable(true);
            choiceWrongButton.setClickable(true);
            choiceEmptyButtonLarge.setClickable(true);
            choiceAButton.setEnabled(true);
            choiceBButton.setEnabled(true);
            choiceCButton.setEnabled(true);
            choiceDButton.setEnabled(true);
            choiceEButton.setEnabled(true);
            choiceEmptyButton.setEnabled(true);
            choiceCorrectButton.setEnabled(true);
            choiceWrongButton.setEnabled(true);
            choiceEmptyButtonLarge.setEnabled(true);
        }
    }

    /**
     * Clears selection only on the buttons in the current lists, so hidden buttons keep their
     * look.
     */
    private void resetChoices() {
        for (ChoiceTextView choiceTextView : choiceTextViews) {
            choiceTextView.setChoiceSelected(false);
            choiceTextView.setDefaults();
        }
        for (CustomChoiceTextView choiceTextView : customChoiceTextViews) {
            choiceTextView.setChoiceSelected(false);
            choiceTextView.setDefaults();
        }
    }

    private void changeEnableStatusOfChoices(boolean enabled) {
        for (ChoiceTextView choiceTextView : choiceTextViews) {
            choiceTextView.setEnabled(enabled);
        }
        for (CustomChoiceTextView choiceTextView : customChoiceTextViews) {
            choiceTextView.setEnabled(enabled);
        }
    }

    /**
     * Dereferences question.answer, so it must only be called once an answer exists. Every choice
     * is first dimmed to half opacity; the correct and user choices are then marked on top.
     */
    public void showResultOfQuestion() {
        if (question.isExtendedQuestion()) {
            choiceEmptyButtonLarge.setVisibility(View.VISIBLE);
        } else {
            choiceEmptyButton.setVisibility(View.GONE);
            choiceEmptyButtonLarge.setVisibility(View.GONE);
        }

        controlButton = false;

        for (ChoiceTextView choiceTextView : choiceTextViews) {
            choiceTextView.setDefaults();
            choiceTextView.setAlpha(0.5f);
        }
        for (CustomChoiceTextView choiceTextView : customChoiceTextViews) {
            choiceTextView.setDefaults();
            choiceTextView.setAlpha(0.5f);
        }

        // Both ids come from the answer object, not from question.userAnswerId, so the saved
        // answer drives the result.
        int answerId = this.question.answer.getCorrectAnswer();
        int userAnswerId = this.question.answer.getUserAnswer();
        boolean cancelledQuest = this.question.canceled;

        // Map extended-question answers (101 correct, 102 wrong) to list indexes
        if (userAnswerId == 101) {
            userAnswerId = 0;
        }

        // For example, an extended user answer of 102 becomes index 1 and marks the wrong button.
        if (userAnswerId == 102) {
            userAnswerId = 1;
        }

        if (answerId == 101) {
            answerId = 0;
        }

        questionStatusIcon = null;

        // With answerId -1 no choice is marked and no icon is set; only the teacher rules below
        // apply.
        if (answerId != -1) {
            //Not unanswered question

            if (cancelledQuest) {
                // A cancelled question uses the same glyph as a correct answer but with the color
                // also used for an empty answer.
                questionStatusIcon = "\uf00c";
                questionStatusIconColor = Color.parseColor("#555555");

                //Canceled question
                if (answerId == userAnswerId) {
                    //correct choice is true
                    if (question.isExtendedQuestion()) {
                        customChoiceTextViews.get(answerId).setCorrectForExtendedQuestions();
                    } else {
                        choiceTextViews.get(answerId).setCorrect();
                    }
                } else {
                    //correct choice is not true

                    if (userAnswerId > -1) {
                        // A wrong pick on a cancelled question is marked only for TYT or AYT exams
                        // or when the bundle-type preference is on.
                        if (examType == ExamType.TYT || examType == ExamType.AYT || AppPrefManager.getStudentUsingVelmevexBundleType()) {
                            if (question.isExtendedQuestion()) {
                                customChoiceTextViews.get(userAnswerId).setWrong();
                            } else {
                                choiceTextViews.get(userAnswerId).setWrong();
                            }
                        }
                    }

                    // Extended questions never get the correct choice highlighted.
                    if (!question.isExtendedQuestion() && !AppPrefManager.isUserTeacher() && AppPrefManager.getStudentUsingVelmevexBundleType()) {
                        choiceTextViews.get(answerId).setCorrectChoiceForWrong();
                    } else if (!question.isExtendedQuestion() && showAnswers) {
                        choiceTextViews.get(answerId).setCorrectChoiceForWrong();
                    }
                }
            } else {
                // Example: answerId 2 and userAnswerId 2 mark C as correct and set the correct
                // icon.
                if (answerId == userAnswerId) {
                    if (question.isExtendedQuestion()) {
                        customChoiceTextViews.get(answerId).setCorrectForExtendedQuestions();
                    } else {
                        choiceTextViews.get(answerId).setCorrect();
                    }
                    questionStatusIcon = "\uf00c";
                    questionStatusIconColor = Color.parseColor("#2E9D00");
                } else {
                    // A non-negative user id that differs is marked wrong; a negative one gets the
                    // empty icon, and for extended questions the large empty button is selected.
                    if (userAnswerId > -1) {
                        questionStatusIcon = "\uf00d";
                        questionStatusIconColor = Color.parseColor("#CC0000");

                        if (question.isExtendedQuestion()) {
                            customChoiceTextViews.get(userAnswerId).setWrong();
                        } else {
                            choiceTextViews.get(userAnswerId).setWrong();
                        }
                    } else {
                        questionStatusIcon = "\uf068";
                        questionStatusIconColor = Color.parseColor("#555555");
                        if (question.isExtendedQuestion()) {
                            customChoiceTextViews.get(2).setChoiceSelected(true);
                        }
                    }

                    // Non-teachers see the correct letter except in the COZEMEDIGIM_SORULAR exam
                    // type, and teachers see it only when showAnswers is set; extended questions
                    // never get it.
                    if (!AppPrefManager.isUserTeacher() && examType != ExamType.COZEMEDIGIM_SORULAR) {
                        if (!question.isExtendedQuestion()) {
                            choiceTextViews.get(answerId).setCorrectChoiceForWrong();
                        }

                    } else if (showAnswers) {
                        if (!question.isExtendedQuestion()) {
                            choiceTextViews.get(answerId).setCorrectChoiceForWrong();
                        }
                    }
                }
            }

            // When isEvaluated returns false, the icon is replaced by another glyph in a
            // translucent color, whatever was set before.
            if (!this.question.isEvaluated(this.examType == ExamType.TYT, ExamDetailActivity.DKAB)) {
                questionStatusIcon = "\uf05e";
                questionStatusIconColor = Color.parseColor("#59000000");
            }

            // The user's own letter is restyled as not counted when the question is not evaluated.
            if (userAnswerId != -1 && !question.isExtendedQuestion()) {
                boolean choiceIsCountable = this.question.isEvaluated(this.examType == ExamType.TYT, ExamDetailActivity.DKAB);
                if (!choiceIsCountable) {
                    choiceTextViews.get(userAnswerId).setUncountQuestion();
                }
            }

            // This exam type never shows a status icon, even after the rules above.
            if (this.examType == ExamType.COZEMEDIGIM_SORULAR) {
                questionStatusIcon = null;
            }
        }

        // Teacher rules run last: unless a student's answer is being viewed, the icon is cleared,
        // and for letter questions the small empty button is hidden.
        if (AppPrefManager.isUserTeacher()) {
            if (question.isExtendedQuestion()) {
                choiceEmptyButtonLarge.setVisibility(View.VISIBLE);
                if (!question.answer.isTeacherViewingStudentAnswer) {
                    questionStatusIcon = null;
                }
            } else {
                choiceEmptyButtonLarge.setVisibility(View.GONE);
                if (question.answer.isTeacherViewingStudentAnswer) {
                    choiceEmptyButton.setVisibility(View.VISIBLE);
                } else {
                    choiceEmptyButton.setVisibility(View.GONE);
                    questionStatusIcon = null;
                }
            }
        }
    }

    //////START//////Click listeners START///////
    @Override
    public void onClick(View view) {
        // Any click, including send and play, first reports the row as selected.
        listener.didSelectRow();

        if ((view instanceof ChoiceTextView) || (view instanceof CustomChoiceTextView)) {
            // Taps on choices are ignored once the answer is locked.
            if (question.answer == null || question.answer.canUpdate) {
                boolean isChoiceTextView = view instanceof ChoiceTextView;

                int answerId;

                if (isChoiceTextView) {
                    ChoiceTextView choiceTextView = (ChoiceTextView) view;
                    answerId = choiceTextView.tag;

                    // Tapping an unselected choice clears the others and records its tag, so
                    // tapping B stores 1 in both userAnswerId and prevAnswerId.
                    if (!choiceTextView.isSelected) {
                        resetChoices();
                        if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                            this.controlButton = true;
                        }
                        question.userAnswerId = answerId;
                        choiceTextView.setChoiceSelected(true);
                        question.prevAnswerId = answerId;
                    } else {
                        // Tapping the selected choice again clears the answer
                        question.userAnswerId = -2;
                        this.controlButton = false;
                        this.canPlayVideo = false;
                        choiceTextView.setChoiceSelected(false);
                    }
                } else {
                    CustomChoiceTextView choiceTextView = (CustomChoiceTextView) view;
                    answerId = choiceTextView.tag;

                    // Same toggle for extended buttons: tags 101 and 102 are stored as is, and the
                    // large empty button stores 5.
                    if (!choiceTextView.isSelected) {
                        resetChoices();
                        if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                            this.controlButton = true;
                        }
                        question.userAnswerId = answerId;
                        choiceTextView.setChoiceSelected(true);
                        question.prevAnswerId = answerId;
                    } else {
                        question.userAnswerId = -2;
                        this.controlButton = false;
                        this.canPlayVideo = false;
                        choiceTextView.setChoiceSelected(false);
                    }
                }

                // Redraws first, then records the id in the exam holder and tells the listener,
                // which gets -2 when the choice was cleared.
                populateData();

                AppDelegate.getAppDelegate().mainExamHolder.setUpUserQuestionAnswer(question.questionID, question.userAnswerId);

                listener.didSelectChoice(question.userAnswerId);
            }
        } else if (view.getId() == R.id.questionSendButton || view.getId() == R.id.layControlQuestion) {
            saveAnswer();
            controlButton = false;
        } else if (view.getId() == R.id.questionPlayButton || view.getId() == R.id.layAnswerVideo) {
            // For an extended question, playing the solution first clicks the large empty button
            // (which records an answer only if its listener is attached) and broadcasts that the
            // solution was shown, before the video screen opens.
            if (this.question.isExtendedQuestion()) {
                this.choiceEmptyButtonLarge.callOnClick();

                final String questionID = this.question.questionID;
                Intent intent = new Intent();
                intent.setAction("examExtendedQuestionsSolutionShowed");
                intent.putExtra("questionId", questionID);
                BroadcastManager.broadcast(intent);
            }

            ExamSolutionVideoActivity.openVideo(this.getContext(), this.question.solutionVideoUrl, this.question.solutionVideoID, this.question.solutionText, this.question.answerStr, this.question.isExtendedQuestion());
        }
    }

    /**
     * Selects an answer coming from HTML content. Unlike onClick, it neither redraws nor notifies
     * the listener when the answer is editable; when locked, it only reports the stored answer
     * back. A non-negative id must index choiceTextViews, which holds buttons only for letter
     * questions.
     */
    public void selectChoiceByWebView(int htmlUserAnswerId) {
        if (question.answer == null || question.answer.canUpdate) {
            resetChoices();

            question.userAnswerId = htmlUserAnswerId;
            question.prevAnswerId = htmlUserAnswerId;

            AppDelegate.getAppDelegate().mainExamHolder.setUpUserQuestionAnswer(question.questionID, question.userAnswerId);

            if (htmlUserAnswerId >= 0) {
                ChoiceTextView choiceTextView = choiceTextViews.get(htmlUserAnswerId);
                choiceTextView.setChoiceSelected(true);
                if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                    this.controlButton = true;
                    this.canPlayVideo = false;
                }
            }
        } else {
            listener.didSelectChoice(question.userAnswerId);
        }
    }

    /**
     * The id is captured before the request because updateView can rebind question while the call
     * is pending. The broadcast always carries the captured id, while the reply is applied and
     * redrawn only if it still matches the current question.
     */
    private void saveAnswer() {
        final String answeredQuestionID = question.questionID;
        ExamAPI.checkAnswer(isAssignedExam, question.examId, teacherID, question.applicationID, question.questionID, question.userAnswerId, new OnCheckAnswerResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                ToastManager.showErrorStatusCode(statusCode);
            }

            @Override
            public void onGetData(MCheckAnswerResult data) {
                // Only the first answer in the reply is used.
                MAnswer answer = data.answers.get(0);

                Intent intent = new Intent();
                intent.setAction("examSingleModeAnswerSaved");
                intent.putExtra("answer", GsonManager.manager().toJson(answer));
                intent.putExtra("id", answeredQuestionID);
                BroadcastManager.broadcast(intent);

                if (question.questionID.equals(answer.questionID)) {
                    question.answer = answer;

                    // A solution video URL from the reply fills in only when the question had none
                    // or an empty one.
                    if ((question.solutionVideoUrl == null || question.solutionVideoUrl.isEmpty()) && (answer.solutionVideos != null && answer.solutionVideos.size() > 0)) {
                        question.solutionVideoUrl = answer.solutionVideos.get(0).launchURL;
                    }

                    populateData();
                }
                // The listener is told the question was solved even when the view has since been
                // rebound to another question.
                listener.didSolveQuestion();
            }
        });
    }
    //////END//////Click listeners END///////
}
