package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.OpticFormLandingActivity;
import com.velmevex.sebit.Controller.Common.OpticFormScannerActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Exam.ExamListFragment;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateActivity;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateResultActivity;
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The student's exams, through the screens: the test tab's exams, the exam engine, results. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExamJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** The next screen the app started, launched as Android would. */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return AppStart.launch(intent);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Taps the visible view that shows the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppStart.idle(Duration.ofSeconds(2));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppStart.idle(Duration.ofSeconds(2));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ExamLandingActivity openExam(String title) {
        return openExam(null, title);
    }

    /** The student logs in, opens the test tab, picks the exam type (as its spinner names it) and taps the exam with the title. */
    static ExamLandingActivity openExam(String type, String title) {
        AppStart.logIn("ogrenci", "Ogrenci123");
        StudentTabbarActivity home = (StudentTabbarActivity) next();
        ((BottomNavigationView) home.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabTests);
        AppStart.idle(Duration.ofSeconds(3));
        View tests = fragment(home, ExamListFragment.class).getView();
        Spinner types = tests.findViewById(R.id.examTypeSpinner);
        for (int i = 0; type != null && i < types.getCount(); i++)
            if (type.equals(types.getItemAtPosition(i))) types.setSelection(i);
        AppStart.idle(Duration.ofSeconds(1));
        RecyclerView rows = tests.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(rows).contains(title));
        tap(rows, title);
        AppStart.idle(Duration.ofSeconds(1));
        ExamLandingActivity landing = (ExamLandingActivity) next();
        // the notice before the user's first exam, shown once
        View notice = landing.findViewById(R.id.okayButton);
        if (notice != null) click(notice);
        return landing;
    }

    @Test
    public void takeATestAndSeeItsResult() {
        ExamLandingActivity landing = openExam("Türev Kazanım Testi 1");
        assertEquals("5", text(landing.getWindow().getDecorView(), R.id.questionCountTextView));
        // its approach to the questions: the first of its contents plays
        assertTrue(landing.findViewById(R.id.questionApproachButton).isShown());
        click(landing, R.id.questionApproachButton);
        Activity approach = next();
        AppStart.idleUntil(() -> LearningJobsTest.view(approach.getWindow().getDecorView(), VideoPlayer.class) != null);
        Player player = ReflectionHelpers.getField(LearningJobsTest.view(approach.getWindow().getDecorView(), VideoPlayer.class), "player");
        assertTrue(player.getPlayWhenReady() && player.getCurrentMediaItem().playbackProperties.uri.toString().contains("/v-ya1.mp4?"));
        click(landing, R.id.examStartButton);
        ExamDetailActivity exam = (ExamDetailActivity) next();

        ShadowToast.reset();
        tap(exam.getWindow().getDecorView(), "Testi Bitir");
        tap(dialogRoot(exam), exam.getString(R.string.finish_test));
        assertEquals("Lütfen en az bir soruya cevap veriniz!", toast());

        // A, B, E, (empty), D against the key A, C, E, B, D
        for (int choice : new int[]{R.id.choiceAButton, R.id.choiceBButton, R.id.choiceEButton, 0, R.id.choiceDButton}) {
            if (choice != 0) click(exam, choice);
            click(exam, R.id.btnNext);
        }
        tap(exam.getWindow().getDecorView(), "Testi Bitir");
        tap(dialogRoot(exam), exam.getString(R.string.finish_test));
        View header = exam.findViewById(R.id.commonSingleExamSubHeader);
        assertEquals("3", text(header, R.id.tvSectionCorrectCount));
        assertEquals("1", text(header, R.id.tvSectionWrongCount));
        assertEquals("1", text(header, R.id.tvSectionEmptyCount));

        // opened again, the landing shows the last performance
        ExamLandingActivity again = openExam("Türev Kazanım Testi 1");
        String summary = text(again.getWindow().getDecorView(), R.id.examQuestionDescription);
        assertTrue(summary, summary.contains("3 soruyu doğru") && summary.contains("1 soruyu yanlış") && summary.contains("1 soruyu boş"));
    }

    @Test
    public void oneByOneModeChecksEachAnswer() {
        ExamLandingActivity landing = openExam("İntegral Kazanım Testi 1");
        assertFalse(landing.findViewById(R.id.questionApproachButton).isShown());
        click(landing, R.id.singleModeButton);
        click(landing, R.id.examStartButton);
        ExamDetailActivity exam = (ExamDetailActivity) next();
        // B against the key B, then A against the key D
        click(exam, R.id.choiceBButton);
        click(exam, R.id.layControlQuestion);
        click(exam, R.id.btnNext);
        click(exam, R.id.choiceAButton);
        click(exam, R.id.layControlQuestion);
        java.util.List<MQuestion> questions = AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(0);
        assertEquals(2, questions.get(0).answer.resultID);
        assertEquals(3, questions.get(1).answer.resultID);
    }

    /** An open-ended question's true, false and empty cells are as tall as their label, not as wide as their share of the row. */
    @Test
    public void anOpenEndedQuestionsCellsKeepTheirHeight() {
        ExamLandingActivity landing = openExam("Konu Kavrama Testleri", "İntegral Konu Kavrama Testi 2");
        click(landing, R.id.examStartButton);
        ExamDetailActivity exam = (ExamDetailActivity) next();
        click(exam, R.id.btnNext);
        click(exam, R.id.btnNext);
        View cell = exam.findViewById(R.id.choiceCorrectButton);
        assertTrue(cell.getWidth() + "x" + cell.getHeight(), cell.isShown() && cell.getHeight() < cell.getWidth());
    }

    /** The test's landing, from which the camera has read a form marked D, C and (empty) against the key D, B, A. */
    static ExamLandingActivity readOpticForm() throws Exception {
        System.setProperty("camera.photo", opticForm("", 3, 2, -1).getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ExamLandingActivity landing = openExam("Sana Özel Testler", "Türev Tekrar Testi");
        click(landing, R.id.examOpticButton);
        OpticFormScannerActivity scanner = (OpticFormScannerActivity) next();
        // the preview's surface appears, as the window gives it on a device
        shadowOf(scanner.cameraView.mOpenCvCameraView).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        AppStart.idle(Duration.ofSeconds(2));
        return landing;
    }

    @Test
    public void opticFormReadAndItsResult() throws Exception {
        readOpticForm();
        OpticFormLandingActivity form = (OpticFormLandingActivity) next();
        // the student's buttons show, the teacher's don't
        assertTrue(find(form.getWindow().getDecorView(), "Kaydet ve Kapat").isShown());
        assertFalse(form.findViewById(R.id.saveAndScanButton).isShown());

        tap(form.getWindow().getDecorView(), "Kaydet ve Kapat");
        tap(dialogRoot(form), form.getString(R.string.finish_test));
        ExamDetailActivity result = (ExamDetailActivity) next();
        View header = result.findViewById(R.id.commonSingleExamSubHeader);
        assertEquals("1", text(header, R.id.tvSectionCorrectCount));
        assertEquals("1", text(header, R.id.tvSectionWrongCount));
        assertEquals("1", text(header, R.id.tvSectionEmptyCount));
    }

    @Test
    public void anOpticFormLeftForABreakIsFinishedFromItsLanding() throws Exception {
        ExamLandingActivity landing = readOpticForm();
        OpticFormLandingActivity form = (OpticFormLandingActivity) next();
        tap(form.getWindow().getDecorView(), "Kaydet ve Kapat");
        tap(dialogRoot(form), form.getString(R.string.take_a_break));
        // later, started from its landing, answered D, C and (empty) again and finished (through the optic form's calls)
        click(landing, R.id.examStartButton);
        ExamDetailActivity exam = (ExamDetailActivity) next();
        for (int choice : new int[]{R.id.choiceDButton, R.id.choiceCButton}) {
            click(exam, choice);
            click(exam, R.id.btnNext);
        }
        tap(exam.getWindow().getDecorView(), "Testi Bitir");
        tap(dialogRoot(exam), exam.getString(R.string.finish_test));
        View header = exam.findViewById(R.id.commonSingleExamSubHeader);
        assertEquals("1", text(header, R.id.tvSectionCorrectCount));
        assertEquals("1", text(header, R.id.tvSectionWrongCount));
        assertEquals("1", text(header, R.id.tvSectionEmptyCount));
        String summary = text(openExam("Sana Özel Testler", "Türev Tekrar Testi").getWindow().getDecorView(), R.id.examQuestionDescription);
        assertTrue(summary, summary.contains("1 soruyu doğru") && summary.contains("1 soruyu yanlış") && summary.contains("1 soruyu boş"));
    }

    /**
     * A photo of a 20-question optic form as OpticFormCameraView reads it: a square at each corner of an 18 x 11
     * grid (the bottom-right one hollow); question n's choices A-E in row n, columns 7-11 (11-20: columns 13-17).
     * Each question's choice (0 = A) is marked, -1 left empty. The student number's digits are marked in columns 0-5,
     * digit d in row d (0 in row 10).
     */
    public static File opticForm(String number, int... choices) throws Exception {
        int pitch = 24, margin = 40;
        BufferedImage image = new BufferedImage(2 * margin + 19 * pitch, 2 * margin + 12 * pitch, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int corner = 0; corner < 4; corner++)
            g.fillRect(margin + corner % 2 * 19 * pitch - 14, margin + corner / 2 * 12 * pitch - 14, 28, 28);
        for (int n = 0; n < choices.length; n++)
            if (choices[n] >= 0)
                g.fillOval(margin + ((n < 10 ? 7 : 13) + choices[n] + 1) * pitch - 8, margin + (n % 10 + 2) * pitch - 8, 16, 16);
        for (int i = 0; i < number.length(); i++)
            g.fillOval(margin + (i + 1) * pitch - 8, margin + ((number.charAt(i) - '0' + 9) % 10 + 2) * pitch - 8, 16, 16);
        g.setColor(Color.WHITE);
        g.fillRect(margin + 19 * pitch - 8, margin + 12 * pitch - 8, 16, 16);
        File file = File.createTempFile("optic-form", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void pointCalculatorBeforeLogin() {
        LoginActivity login = (LoginActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.getWindow().getDecorView(), "Puan Hesapla");
        PointCalculateActivity calculator = (PointCalculateActivity) next();
        RecyclerView rows = calculator.findViewById(R.id.recyclerView);
        // Türkçe 30 correct and 4 wrong, Temel Matematik 20 correct; the other courses left as they are
        choose(calculator, rows, 1, R.id.correctCountEditText, 30);
        choose(calculator, rows, 1, R.id.wrongCountEditText, 4);
        choose(calculator, rows, 3, R.id.correctCountEditText, 20);
        assertEquals(String.format("%.2f", 29f), text(row(rows, 1), R.id.netQuestionTextView));

        EditText obp = calculator.findViewById(R.id.obpEditText);
        obp.setText("40");
        assertEquals("OBP değeri 50 ile 100 arasında olmalıdır.", toast());
        obp.setText("80");
        tap(calculator.getWindow().getDecorView(), "Hesapla");
        PointCalculateResultActivity result = (PointCalculateResultActivity) next();
        // TYT: 100 + 29 x 3.3 + 20 x 3.3, and 0.12 of the OBP (400) on top for placement
        View tyt = find(result.findViewById(R.id.recyclerView), "TYT");
        View row = (View) tyt.getParent();
        assertEquals("261,70000", text(row, R.id.pointTextView));
        assertEquals("309,70000", text(row, R.id.placementPointTextView));

        // the student's menu opens the same calculator, with the courses
        Activity fromMenu = AppStart.openStudentMenu(com.velmevex.sebit.Model.Enums.MenuType.CALCULATE_SCORE);
        assertEquals(PointCalculateActivity.class, fromMenu.getClass());
        assertTrue(AppStart.rows(fromMenu.findViewById(R.id.recyclerView)).contains("Türkçe"));
    }

    /** The list's row at the position, scrolled to as the user does. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppStart.idle(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        AppStart.idle(Duration.ofSeconds(2));
    }

    /** Taps a course row's count and picks the number on the chooser's slider. */
    static void choose(FragmentActivity activity, RecyclerView rows, int position, int field, int count) {
        row(rows, position).findViewById(field).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View dialog = dialogRoot(activity);
        ((Slider) dialog.findViewById(R.id.countSlider)).setValue(count);
        dialog.findViewById(R.id.btnContinue).performClick();
        AppStart.idle(Duration.ofSeconds(1));
    }

    /** The text of the app's last toast (its own layout's text view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static View dialogRoot(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) return f.getView();
        throw new AssertionError("no dialog");
    }
}
