/*
 * Shows one exam question inside a web view, with a native answer form below it and a notice strip
 * above it. newInstance stores the question, mode and exam type, and onCreateView builds the views
 * once and registers four broadcast receivers. Answers flow two ways: the form's choices go to the
 * web view or out as a broadcast, and incoming broadcasts for this question's ID drive the web
 * view. Drawing data from the web view is stored on the question and passed to the host activity
 * while the fragment is resumed. The host activity must be an ExamDetailActivity and a
 * QuestionDrawnListener.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SingleQuestionFormView;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Utils;

public class ExamQuestionFragment extends BaseFragment implements SingleQuestionFormView.QuestionFormListener, CookieWebView.OnCookieWebViewListener, CookieWebView.OnWebViewChooseAnswerListener, DisableDrawListener, CookieWebView.DrawingToolDataListener {

    public ExamType examType;

    private VelmevexFontImageView iconWarning;
    private CookieWebView webView;
    private ProgressBar progressBar;
    private SingleQuestionFormView questionForm;
    private MQuestion question;
    private ExamApplicationMode examApplicationMode;
    private TextView warningText;
    private LinearLayout questionChangedLayout;
    private QuestionDrawnListener questionDrawnListener;

    /**
     * Static, so setting it on exam finish affects every instance of this fragment, not just the
     * one that received the broadcast.
     */
    public static boolean showAnswers = false;

    /**
     * Only the question goes into the arguments bundle; the mode and exam type exist only in the
     * fields set here. Creating a fragment also drops any cached dashboard statistics.
     */
    public static ExamQuestionFragment newInstance(MQuestion question, ExamApplicationMode examApplicationMode, ExamType examType) {
        ExamQuestionFragment instance = new ExamQuestionFragment();
        instance.question = question;
        instance.examApplicationMode = examApplicationMode;
        instance.examType = examType;
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        instance.setArguments(bundle);
        CacheManager.getManager().removeData(MDashboardStatResult.class);

        return instance;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This reads the arguments bundle. It applies only when the
        // instance field was not set by newInstance.
        if (question == null && getArguments() != null)
            question = (MQuestion) getArguments().getSerializable("question");
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        if (webView != null)
            webView.destroy();

        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The root view is kept across view recreations, so views are looked up and receivers
        // registered only on the first call; onDestroy undoes the registration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_question, container, false);
            initViews();
            registerBroadcast();
        }

        return rootView;
    }

    private void initViews() {
        // With no question or no current exam, every view field stays null. The later webView and
        // questionForm null checks cover this case.
        if (question == null || AppDelegate.getAppDelegate().mainExamHolder == null || AppDelegate.getAppDelegate().mainExamHolder.exam == null)
            return;

        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);
        questionForm = rootView.findViewById(R.id.questionForm);
        warningText = rootView.findViewById(R.id.warningText);
        questionChangedLayout = rootView.findViewById(R.id.questionChangedLayout);
        iconWarning = rootView.findViewById(R.id.iconWarning);

        questionForm.setListener(this);
        questionForm.setData(AppDelegate.getAppDelegate().mainExamHolder.isAssignedExam, AppDelegate.getAppDelegate().mainExamHolder.teacherID, AppDelegate.getAppDelegate().mainExamHolder.exam.getExamType() == ExamType.OSYMQuestion);
        questionForm.updateView(question, examApplicationMode, false, examType);
        webView.setQuestionPreview(true);
        webView.setListener(this);
        webView.setAnswerListener(this);

        // A canceled question takes priority over a changed one. prepareForHeadContent runs
        // afterwards and may replace this text.
        if (question.canceled) {
            questionChangedLayout.setVisibility(View.VISIBLE);
            warningText.setText(getString(R.string.test_iptal_edilen_soru));
        } else if (question.isQuestionChanged) {
            questionChangedLayout.setVisibility(View.VISIBLE);
            warningText.setText(getString(R.string.test_hatali_basim_soru));
        } else
            questionChangedLayout.setVisibility(View.GONE);

        prepareForHeadContent();
        loadQuestion();
    }

    @Override
    public void changeDrawingToolOpenState(boolean isDrawViewOpen) {
        if (webView != null) webView.changeDrawingToolOpenState(isDrawViewOpen);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ExamDetailActivity) requireActivity()).registerDataUpdateListener(this);
        if (webView != null) webView.setDrawingToolDataListener(this);
        questionDrawnListener = (QuestionDrawnListener) requireActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ExamDetailActivity) requireActivity()).unregisterDataUpdateListener(this);
        if (webView != null) webView.setDrawingToolDataListener(null);
        questionDrawnListener = null;
    }

    private void prepareForHeadContent() {
        // For students, an open-ended question gets a self-assessment notice unless its answer
        // exists and can no longer be updated. For the listed course codes, the question's order
        // picks an elective-range notice. For example, a TYT question with courseName "fel" and
        // order 18 gets the 16-20 notice, while order 22 gets the 21-25 notice. Orders outside
        // these ranges, and exam types other than TYT and AYT, get no notice.
        if (question.isExtendedQuestion() && AppPrefManager.isUserStudent()) {
            if (question.answer == null || question.answer.canUpdate)
                setQuestionHeadContent("<b>Açık uçlu soru:</b> Çözümü inceleyip kendi yanıtınla karşılaştır ve kendini değerlendir.");
        } else if (question.courseName != null && (question.courseName.equals("dinHS") || question.courseName.equals("fel") || question.courseName.equals("psi") || question.courseName.equals("man") || question.courseName.equals("ssy"))) {
            if (examType == ExamType.TYT && question.courseName != null) {
                if (question.order >= 16 && question.order <= 20)
                    setQuestionHeadContent("16-20. soruları Din Kültürü ve Ahlak Bilgisi dersini yasal olarak almak zorunda olanlar ve İmam Hatip Okulları öğrencileri/mezunları cevaplayacaktır.");
                if (question.order >= 21 && question.order <= 25)
                    setQuestionHeadContent("21-25. Felsefe sorularını; Din Kültürü ve Ahlak Bilgisi dersini yasal olarak almak zorunda olmayan veya farklı müfredat ila alanlar cevaplayacaktır.");
            } else if (examType == ExamType.AYT && question.courseName != null) {
                if (question.order >= 35 && question.order <= 40)
                    setQuestionHeadContent("35-40. soruları Din Kültürü ve Ahlak Bilgisi dersini yasal olarak almak zorunda olanlar ve İmam Hatip Okulları öğrencileri/mezunları cevaplayacaktır.");
                if (question.order >= 41 && question.order <= 46)
                    setQuestionHeadContent("41-46. Felsefe sorularını; Din Kültürü ve Ahlak Bilgisi dersini yasal olarak almak zorunda olmayan veya farklı müfredat ila alanlar cevaplayacaktır.");
            }

        }
    }

    /**
     * Restyles the warning icon as a dimmed white informational icon and renders the content as
     * HTML, so the bold tag in the open-ended notice displays as formatting.
     */
    private void setQuestionHeadContent(String content) {
        questionChangedLayout.setVisibility(View.VISIBLE);
        iconWarning.setAlpha(0.5f);
        iconWarning.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorWhite));
        warningText.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));

    }

    private void loadQuestion() {

        // The form stays disabled and the spinner stays visible until didLoadUrl runs. On failure,
        // the error view's retry calls this method again.
        questionForm.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(Utils.getQuestionURL(question, question.isEvaluated(examType == ExamType.TYT, ExamDetailActivity.DKAB)));

    }

    @Override
    public void didSelectChoice(int answer) {
        webView.changeQuestionAnswer(answer);
    }

    @Override
    public void didSelectRow()  {

    }

    /**
     * Teachers change the answer shown in the web view directly. Other users broadcast the choice
     * instead, with -1 mapped to -2 before sending.
     */
    @Override
    public void didChooseChoice(int answer) {
        //Eğer öğretmen ise webView çözüm yapar.
        if (AppPrefManager.isUserTeacher())
            webView.changeQuestionAnswer(answer);
        else {
            BroadcastManager.broadcastExamUserChosenAnswer(question.questionID, answer == -1 ? -2 : answer, true);
        }
    }

    @Override
    public void didSolveQuestion() {
        webView.solveQuestion();
    }

    @Override
    public void didLoadUrl(String url) {

        questionForm.setEnabled(true);
        progressBar.setVisibility(View.GONE);

        // Adds bottom padding to the page's main container after each load.
        webView.evaluateJavascript("document.getElementById(\"main-container\").style.paddingBottom = \"50px\";", null);

        // Restores strokes saved earlier through drawnData, so reloading the page keeps the user's
        // drawing.
        if (question.drawnData != null)
            webView.setDrawingToolData(question.drawnData);

    }

    @Override
    public void didFailToLoadUrl(String url) {
        showErrorView("Soru yüklenemedi.", 0, this::loadQuestion);
    }

    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), examSingleModeAnswerSavedReceiver, "examSingleModeAnswerSaved");
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
        BroadcastManager.registerWithIntentAction(getContext(), examUserChosenAnswerReceiver, "examUserChosenAnswer");
        BroadcastManager.registerWithIntentAction(getContext(), showAnswerChangedReceiver, "examShowAnswerChanged");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(examSingleModeAnswerSavedReceiver);
        BroadcastManager.unregister(examDidFinishReceiver);
        BroadcastManager.unregister(examUserChosenAnswerReceiver);
        BroadcastManager.unregister(showAnswerChangedReceiver);
    }

    private BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (questionForm != null) {
                showAnswers = true;
                questionForm.updateView(question, examApplicationMode, true, examType);
            }
        }
    };

    /**
     * Skips intents for other questions and intents flagged as coming from the web view. A
     * negative answer restores the question's previous answer instead of setting a new one.
     */
    private BroadcastReceiver examUserChosenAnswerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");

            // Eğer Cevap soru cevabı değil ise çıkılır.
            if (question == null || question.questionID == null || !id.equals(question.questionID) || intent.getBooleanExtra("isWebView", false)) {
                return;
            }

            int answer = intent.getIntExtra("answer", 0);

            //Cevap negatif ise prevAnswerId yani önceki cevap aktif edilir.
            if (answer >= 0) {
                webView.changeQuestionAnswer(answer);
            } else {
                webView.changeQuestionAnswer(question.prevAnswerId);
            }

        }
    };

    /**
     * Reloads the whole page so it reflects the current answer-display setting. The questionForm
     * check skips this when initViews returned early.
     */
    private BroadcastReceiver showAnswerChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (questionForm != null)
                loadQuestion();
        }
    };

    private BroadcastReceiver examSingleModeAnswerSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");

            // Eğer Cevap soru cevabı değil ise çıkılır.
            if (id == null || question == null || question.questionID == null || !id.equals(question.questionID)) {
                return;
            }
            webView.solveQuestion();
        }
    };

    @Override
    public void drawnData(String data) {
        question.drawnData = data;
        questionDrawnListener.changeQuestionDrawn(data);
    }
}
