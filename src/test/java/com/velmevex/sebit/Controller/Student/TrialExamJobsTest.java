package com.velmevex.sebit.Controller.Student;

import static com.velmevex.sebit.Controller.Student.ExamJobsTest.click;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.dialogRoot;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.find;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.fragment;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.next;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.row;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.tap;
import static com.velmevex.sebit.Controller.Student.ExamJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.AccountJobsTest;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam.TrialExamLandingActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Activities.TTStudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Fragments.CourseSuccessFragment;
import com.velmevex.sebit.Controller.Student.Fragments.ExtrasVtwoFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TTStudentPointCalculateFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TTStudentProfileFragment;
import com.velmevex.sebit.Controller.Student.Fragments.TrialExamsFragment;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

/** Trial exams (TYT/AYT sessions in sets) and their reports, and the trial-package student's tab bar. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
public class TrialExamJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void aTenthGradersSdsSessionShowsItsScoreAndItsReport() {
        AppStart.logIn("ogrenci5", "Ogrenci123");
        StudentTabbarActivity home = (StudentTabbarActivity) next();
        TrialsActivity trials = trials(home);
        View list = trials.getWindow().getDecorView();
        AppStart.idleUntil(() -> list.findViewById(R.id.tvSDSPoint) != null && list.findViewById(R.id.tvSDSPoint).isShown());
        // her finished session's SDS: 12,5 nets at 3,33 each on 100
        assertEquals("10. Sınıf SDS 1", text(list, R.id.tvSDSHead));
        assertEquals("141,62", text(list, R.id.tvSDSPoint));
        click(list.findViewById(R.id.tvSDSSinavSonucu));
        View report = next().getWindow().getDecorView();
        AppStart.idleUntil(() -> text(report, R.id.tvTarihWrongCount).equals("1"));
        assertEquals(List.of("141,62", "2", "1", "1"), List.of(text(report, R.id.tvSdsPoint), text(report, R.id.tvTurkDiliVeEdebiyatiCorrectCount),
                text(report, R.id.tvTarihWrongCount), text(report, R.id.tvFizikWrongCount)));
    }

    @Test
    public void takeATrialExamAndSeeItsScore() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        StudentTabbarActivity home = (StudentTabbarActivity) next();
        TrialsActivity trials = trials(home);
        // the first set's TYT session, once the list has come
        View list = trials.getWindow().getDecorView();
        AppStart.idleUntil(() -> list.findViewById(R.id.btnStartTrialTYT) != null);
        click(trials.findViewById(R.id.btnStartTrialTYT));
        // the directive, the warning and the last notice before the start
        click(dialogRoot(trials).findViewById(R.id.startExamButton));
        tap(dialogRoot(trials), trials.getString(R.string.continue_up));
        click(dialogRoot(trials).findViewById(R.id.btnStartExam));
        TrialExamLandingActivity landing = (TrialExamLandingActivity) next();
        // the header's date is the session's, as the trial list shows it
        assertTrue(AppStart.texts(trials).contains(text(landing.getWindow().getDecorView(), R.id.examDescTextView)));

        // Türkçe: A, B, (empty), D against A, C, B, D; Temel Matematik: D, E against D, E, A, C
        answer(landing, 0, R.id.choiceAButton, R.id.choiceBButton, 0, R.id.choiceDButton);
        answer(landing, 1, R.id.choiceDButton, R.id.choiceEButton);
        click(landing.findViewById(R.id.finishCloseButton));
        tap(dialogRoot(landing), landing.getString(R.string.trial_exam_finish_test));
        View turkce = row(landing.findViewById(R.id.recyclerView), 0);
        assertEquals("2", text(turkce, R.id.correctQuestionCountTextView));
        assertEquals("1", text(turkce, R.id.wrongQuestionCountTextView));
        assertEquals(String.format("%.2f", 1.75), text(turkce, R.id.netQuestionCountTextView));

        // the set's score: Türkçe 1.75 and Temel Matematik 2 nets, TYT = 100 + 3.75 x 3.3, below the 8 past scores: 9th of 9
        click(landing.findViewById(R.id.finishCloseButton));
        tap(fragment(home, ExtrasVtwoFragment.class).getView(), home.getString(R.string.tab_title_trial_exams));
        trials = (TrialsActivity) next();
        click(trials.findViewById(R.id.tvTYTSinavSonucu));
        Activity score = next();
        assertEquals("2", text(score.getWindow().getDecorView(), R.id.tvDogru1));
        assertEquals(String.format("%.5f", 112.375), text(score.getWindow().getDecorView(), R.id.tvTYTPuani));
        String rank = text(score.getWindow().getDecorView(), R.id.tvTYTBasariSirasi);
        assertTrue(rank, rank.startsWith("9") && rank.endsWith("9"));

        // the comparison: 9th of the 9 past scores, 2nd of the session's 2 takers (the trial student's 114.85 is above);
        // the achievement: Türkçe 2 of 4 right, the takers' average (2 and 3 of 4) 62.5
        click(score.findViewById(R.id.btnScoreComparisons));
        java.util.List<String> comparison = AppStart.rows(next().findViewById(R.id.examScoreTableRanksRv));
        assertTrue(comparison.toString(), comparison.containsAll(java.util.List.of("9", "2")));
        click(score.findViewById(R.id.btnPercentageOfAchievement));
        java.util.List<String> achievement = AppStart.rows(next().findViewById(R.id.percentage_table_ranks_tyt_rv));
        assertTrue(achievement.toString(), achievement.containsAll(java.util.List.of("%50.0", "%62.5")));

        // the next start shows the last trial's report once
        AppStart.logIn("ogrenci", "Ogrenci123");
        next();
        AppStart.idle(Duration.ofSeconds(3));
        Activity report = next();
        java.util.List<String> last = AppStart.rows(report.findViewById(R.id.recyclerView));
        assertTrue(last.toString(), last.contains("TYT") && last.contains(String.format("%.2f", 112.375).replace(".", ",")));
        // with the last AYT's nets its SAY point, 292,21, falls below the current 412,50 and below no stage: only "KAPAT"
        assertTrue(AppStart.texts(report).toString(), AppStart.texts(report).contains("KAPAT") && !AppStart.texts(report).contains("HEDEF BASAMAKLARI"));

        // ogrenci2 (201,30, next target 204,60) takes the session as above: 206,25 passes the next target, and the change is kept
        AppStart.logIn("ogrenci2", "Ogrenci123");
        takeTrial((StudentTabbarActivity) next());
        AppStart.logIn("ogrenci2", "Ogrenci123");
        next();
        AppStart.idle(Duration.ofSeconds(3));
        Activity passed = next();
        AppStart.idleUntil(() -> AppStart.find(passed.getWindow().getDecorView(), "HEDEF BASAMAKLARI") != null);
        AppStart.tap(passed.getWindow().getDecorView(), "HEDEF BASAMAKLARI");
        AppStart.idleUntil(passed::isFinishing);
        java.util.List<String> stages = AppStart.rows(next().findViewById(R.id.recyclerView));
        assertTrue(stages.toString(), stages.containsAll(java.util.List.of("HEDEF 1", "421,50", "GÜNCEL", "206,25")) && !stages.contains("204,60"));
    }

    /** The trial list, from the tab bar's "others" tab. */
    static TrialsActivity trials(StudentTabbarActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabOthers);
        AppStart.idle(Duration.ofSeconds(1));
        tap(fragment(home, ExtrasVtwoFragment.class).getView(), home.getString(R.string.tab_title_trial_exams));
        TrialsActivity trials = (TrialsActivity) next();
        return trials;
    }

    /** The first set's TYT session from the tab bar, answered and finished as takeATrialExamAndSeeItsScore does. */
    static void takeTrial(StudentTabbarActivity home) {
        TrialsActivity trials = trials(home);
        AppStart.idleUntil(() -> trials.findViewById(R.id.btnStartTrialTYT) != null);
        click(trials.findViewById(R.id.btnStartTrialTYT));
        click(dialogRoot(trials).findViewById(R.id.startExamButton));
        tap(dialogRoot(trials), trials.getString(R.string.continue_up));
        click(dialogRoot(trials).findViewById(R.id.btnStartExam));
        TrialExamLandingActivity landing = (TrialExamLandingActivity) next();
        answer(landing, 0, R.id.choiceAButton, R.id.choiceBButton, 0, R.id.choiceDButton);
        answer(landing, 1, R.id.choiceDButton, R.id.choiceEButton);
        click(landing.findViewById(R.id.finishCloseButton));
        tap(dialogRoot(landing), landing.getString(R.string.trial_exam_finish_test));
    }

    @Test
    public void trialPackageStudentSeesItsTabs() {
        AppStart.logIn("deneme", "Deneme123");
        TTStudentTabbarActivity home = (TTStudentTabbarActivity) next();
        BottomNavigationView tabs = home.findViewById(R.id.navigationBottomBar);
        // the bar shows the four tabs of the screen's four pages, each tab opening its page, and no "Diğer"
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.viewPager);
        View others = tabs.findViewById(R.id.tabOthers);
        assertTrue(others == null || !others.isShown());
        for (int page = 3; page >= 0; page--) {
            tabs.findViewById(tabs.getMenu().getItem(page).getItemId()).performClick();
            assertEquals(page, pages.getCurrentItem());
        }
        // the package's trial sets: the finished TYT session of the first one shows its placement score
        // (100 + 4.5 nets x 3.3, and 0.12 of the OBP 390)
        View trials = fragment(home, TrialExamsFragment.class).getView();
        assertNotNull(find(trials, "Genel Deneme 3"));
        assertNotNull(find(trials, "161,65"));
        // course success over the finished sessions: Türkçe 3 of 4 correct
        tabs.setSelectedItemId(R.id.tabDersBasarisi);
        AppStart.idle(Duration.ofSeconds(3));
        View success = fragment(home, CourseSuccessFragment.class).getView();
        assertNotNull(find(success, "Türkçe"));
        assertNotNull(find(success, "%75"));
        // Temel Matematik's Problemler (one answered wrong, one left empty): its unsolved questions open as a finished test with the trial's marks
        tap(success, "Temel Matematik");
        View problems = find(next().getWindow().getDecorView(), "Problemler");
        while (problems.findViewById(R.id.btnCozemedigimSorular) == null) problems = (View) problems.getParent();
        click(problems.findViewById(R.id.btnCozemedigimSorular));
        ExamDetailActivity unsolved = (ExamDetailActivity) next();
        assertNotNull(find(unsolved.getWindow().getDecorView(), "Problemler - Çözemediğim Sorular"));
        MExamResult.MSection section = AppDelegate.getAppDelegate().mainExamHolder.exam.sections.get(0);
        assertEquals(java.util.List.of(2, 0, 1, 1), java.util.List.of(section.totalQuestion, section.result.correctQuestionCount,
                section.result.wrongQuestionCount, section.result.emptyQuestionCount));
        tabs.setSelectedItemId(R.id.tabPuanHesapla);
        AppStart.idle(Duration.ofSeconds(3));
        assertNotNull(find(fragment(home, TTStudentPointCalculateFragment.class).getView(), "Türkçe"));
        tabs.setSelectedItemId(R.id.tabProfil);
        AppStart.idle(Duration.ofSeconds(3));
        View profile = fragment(home, TTStudentProfileFragment.class).getView();
        assertNotNull(find(profile, "Mert Yılmaz"));
        // a new OBP saved: the target stage, the target nets and the user case follow it
        EditText obp = profile.findViewById(R.id.obpEditText);
        obp.requestFocus();
        obp.setText("80");
        String log = AccountJobsTest.backendLog(() -> click(profile.findViewById(R.id.saveButton)));
        assertTrue(log, log.contains("saveusertargetstage -> 200") && log.contains("targetnetcalculation -> 200") && log.contains("setusercase -> 200"));
    }

    /** A trial-package student's OBP, changed in the settings asked before her first trial, is the one her point calculator shows after the screen turns. */
    @Test
    public void theObpSavedBeforeTheFirstTrialIsTheOneThePointCalculatorShows() {
        AppStart.logIn("deneme2", "Deneme123");
        TTStudentTabbarActivity home = (TTStudentTabbarActivity) next();
        click(fragment(home, TrialExamsFragment.class).getView().findViewById(R.id.btnStartTrialTYT));
        click(dialogRoot(home).findViewById(R.id.startExamButton));
        tap(dialogRoot(home), home.getString(R.string.continue_up));
        click(dialogRoot(home).findViewById(R.id.btnStartExam));
        View settings = AppStart.dialog(home, "TTUpdateYerlestirmePuaniDialog");
        EditText obp = settings.findViewById(R.id.obpEditText);
        obp.requestFocus();
        obp.setText("80");
        click(settings.findViewById(R.id.btnStartExam));
        tap(AppStart.dialog(home, "lovelyDialog"), home.getString(R.string.okay));
        home.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        TTStudentTabbarActivity turned = (TTStudentTabbarActivity) AppDelegate.getAppDelegate().currentActivity;
        ((BottomNavigationView) turned.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabPuanHesapla);
        AppStart.idle(Duration.ofSeconds(3));
        assertEquals("80", text(fragment(turned, TTStudentPointCalculateFragment.class).getView(), R.id.obpEditText));
        // the screen is closed, so that its lists take no news of the next cases' exams
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(turned);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(turned);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(turned);
    }

    /** Opens the trial section, answers its questions in order (0 leaves one empty) and goes back. */
    static void answer(TrialExamLandingActivity landing, int section, int... choices) {
        row(landing.findViewById(R.id.recyclerView), section).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        ExamDetailActivity exam = (ExamDetailActivity) next();
        // the section list goes to the background while its section is open, and comes back after
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(landing);
        for (int choice : choices) {
            if (choice != 0) click(exam, choice);
            click(exam, R.id.btnNext);
        }
        tap(exam.getWindow().getDecorView(), "Geri");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(landing);
        AppStart.idle(Duration.ofSeconds(1));
    }

}
