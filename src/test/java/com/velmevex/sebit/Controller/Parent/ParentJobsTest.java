package com.velmevex.sebit.Controller.Parent;

import static com.velmevex.sebit.AppStart.idle;
import static com.velmevex.sebit.AppStart.next;
import static com.velmevex.sebit.AppStart.tap;
import static com.velmevex.sebit.AppStart.texts;
import static com.velmevex.sebit.Controller.Student.GuidanceJobsTest.info;
import static com.velmevex.sebit.Controller.Student.GuidanceJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Student.Lesson.LectureListActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The parent's jobs: the child switch, the child's course status, trial reports, homework, guidance and targets, profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the whole menu
public class ParentJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static Activity parentMain() {
        AppStart.logIn("veli", "Veli123");
        return next().get();
    }

    private static Activity open(Activity main, int menuItem) {
        tap(main.getWindow().getDecorView(), main.getString(menuItem));
        return next().get();
    }

    /** Picks a child in the main screen's spinner, as the user does. */
    private static void chooseChild(Activity main, int position) {
        ((Spinner) main.findViewById(R.id.studentSpinner)).setSelection(position);
        idle(Duration.ofSeconds(3));
    }

    /** The view of the screen's page (fragment) of the type. */
    private static View page(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theChosenChildsMenuTrialReportsAndProfileFollowTheChild() {
        Activity main = parentMain();
        assertTrue(texts(main).toString(), texts(main).contains(main.getString(R.string.from_school_parent)));
        // the first child's TYT-only set: its result to tap, no AYT to start
        List<String> trials = texts(open(main, R.string.trial_exam_reports));
        assertTrue(trials.toString(), trials.contains("Genel Deneme 4") && trials.contains("Sınav Sonucu") && !trials.contains("AYT Denemesine Başla"));
        chooseChild(main, 1);
        try {
            assertEquals("1302", AppPrefManager.getDefaultStudentID());
            // the second child is no school's student: its menu has no "from school"
            assertFalse(texts(main).contains(main.getString(R.string.from_school_parent)));

            Activity trialList = open(main, R.string.trial_exam_reports);
            // its TYT taken, its AYT not yet: no AYT data, as the row says
            assertTrue(texts(trialList).toString(), texts(trialList).containsAll(List.of("Genel Deneme 3", "AYT verisi yok")));
            // the finished TYT session's result, computed from the child's answers: Türkçe 3 of 4, TYT = 100 + 4.5 nets x 3.3
            trialList.findViewById(R.id.tvTYTSinavSonucu).performClick();
            Activity score = next().get();
            assertEquals("3", ((TextView) score.findViewById(R.id.tvDogru1)).getText().toString());
            assertEquals(String.format("%.5f", 114.85), ((TextView) score.findViewById(R.id.tvTYTPuani)).getText().toString());
            // the bell names the child who sat it
            org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.menuActionNotification);
            List<String> notes = texts(next().get());
            assertTrue(notes.toString(), notes.contains("Mert Yılmaz TYT Genel Deneme 3 sınavına katıldı."));

            Activity profile = open(main, R.string.profile_and_settings);
            assertTrue(texts(profile).toString(), texts(profile).contains("Mert Yılmaz"));
            // a new e-mail, after the password check, is kept
            profile.findViewById(R.id.editContactInfoButton).performClick();
            View check = AppStart.dialog(profile, "CheckPasswordDialog");
            ((EditText) check.findViewById(R.id.etPassword)).setText("Veli123");
            check.findViewById(R.id.tvOkay).performClick();
            idle(Duration.ofSeconds(3));
            View contact = AppStart.dialog(profile, "EditContactInfoDialog");
            ((EditText) contact.findViewById(R.id.etEmail)).setText("ayse.kaya@okul.example");
            ((EditText) contact.findViewById(R.id.etPhoneNumber)).setText("(5321112244");
            contact.findViewById(R.id.tvSave).performClick();
            // the new phone, with the PIN the SMS brings
            View pin = AppStart.dialog(profile, "PinCodeDialogV2");
            ((EditText) pin.findViewById(R.id.squareField)).setText(backend.Backend.sms.get("5321112244").replaceAll("\\D", ""));
            pin.findViewById(R.id.tvSave).performClick();
            AppStart.idleUntil(() -> "5321112244".contentEquals(((TextView) profile.findViewById(R.id.cellPhoneText)).getText()));
            assertEquals("ayse.kaya@okul.example", ((TextView) profile.findViewById(R.id.emailText)).getText().toString());
            // the next login reads them back
            List<String> again = texts(open(parentMain(), R.string.profile_and_settings));
            assertTrue(again.toString(), again.contains("ayse.kaya@okul.example") && again.contains("(532) 111-22-44"));
        } finally {
            chooseChild(main, 0);
        }
    }

    @Test
    public void courseStatusShowsTheChildsCoursesAndACoursesTopics() {
        Activity main = parentMain();
        Activity status = open(main, R.string.general_status);
        List<String> courses = AppStart.rows(status.findViewById(R.id.recyclerView));
        assertTrue(courses.toString(), courses.contains("Matematik") && courses.contains("Fizik"));

        // Fizik's card, first after login: its topics under the header of its weeks, the child's strategy and study days
        ((androidx.recyclerview.widget.RecyclerView) status.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.layCourseBtn).performClick();
        Activity lectures = next().get();
        assertEquals(LectureListActivity.class, lectures.getClass());
        List<String> topics = AppStart.rows(lectures.findViewById(R.id.recyclerView));
        assertTrue(topics.toString(), topics.contains("Elektrik Alan") && topics.contains("Manyetizma")
                && topics.contains("Sıfırdan Çalış stratejisiyle haftada 1 gün S çalışıyorsun."));
        // a topic: its contents
        tap(lectures.getWindow().getDecorView(), "Elektrik Alan");
        List<String> contents = texts(lectures);
        assertTrue(contents.toString(), contents.contains("Coulomb Kuvveti") && contents.contains("Elektrik Alan Kazanım Testi"));

        // the second child's own figures in each course's lecture list: topics passed of those due, and where the calendar stands
        chooseChild(main, 1);
        try {
            String[][] figures = {{"Matematik", "10/12", "Takvime uygun ilerliyorsun."},
                    {"Fizik", "4/8", "Takvime yetişmek için 3 konu daha tamamlamalısın."}, {"Kimya", "7/7", "Takvimdeki tüm konuları tamamladın."}};
            androidx.recyclerview.widget.RecyclerView list = open(main, R.string.general_status).findViewById(R.id.recyclerView);
            AppStart.rows(list);
            assertEquals(figures.length, list.getChildCount());
            for (int i = 0; i < figures.length; i++) {
                View card = list.getChildAt(i);
                assertEquals(figures[i][0], ((TextView) card.findViewById(R.id.tvCourseName)).getText().toString());
                card.findViewById(R.id.layCourseBtn).performClick();
                List<String> header = AppStart.rows(next().get().findViewById(R.id.recyclerView));
                assertTrue(header.toString(), header.contains(figures[i][1]) && header.contains(figures[i][2]));
            }
        } finally {
            chooseChild(main, 0);
        }
    }

    /** A course's lecture list, recreated (the device turned) on a topic's contents and gone back to, opens a topic again. */
    @Test
    public void theLectureListOpensATopicAfterTheScreenTurnedOnItsContents() {
        Activity status = open(parentMain(), R.string.general_status);
        ((androidx.recyclerview.widget.RecyclerView) status.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.layCourseBtn).performClick();
        Activity lectures = next().get();
        AppStart.rows(lectures.findViewById(R.id.recyclerView));
        tap(lectures.getWindow().getDecorView(), "Elektrik Alan");
        lectures.recreate();
        idle(Duration.ofSeconds(3));
        androidx.fragment.app.FragmentActivity turned = (androidx.fragment.app.FragmentActivity) AppDelegate.getAppDelegate().currentActivity;
        turned.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(3));
        // the list shown on top, where a touch lands
        ViewGroup shown = turned.findViewById(R.id.fragment_container);
        androidx.recyclerview.widget.RecyclerView list = shown.getChildAt(shown.getChildCount() - 1).findViewById(R.id.recyclerView);
        AppStart.rows(list);
        tap(list, "Elektrik Alan");
        assertTrue(texts(turned).toString(), texts(turned).contains("Coulomb Kuvveti"));
    }

    @Test
    public void fromSchoolGuidanceAndTargetsShowTheChildsLists() {
        Activity main = parentMain();
        androidx.fragment.app.FragmentActivity school = (androidx.fragment.app.FragmentActivity) open(main, R.string.from_school_parent);
        View homework = page(school, com.velmevex.sebit.Controller.Parent.Fragments.ParentHwFragment.class);
        // a list with no test says so
        List<String> lists = AppStart.rows(homework.findViewById(R.id.recyclerView));
        assertTrue(lists.toString(), lists.containsAll(List.of("Türev Çalışma Listesi", "Elektrik Alan Tekrar Listesi", "Bu ödevde sınav yok")));
        // the filter: Fizik's lists, ended ones too
        homework.findViewById(R.id.filterInfoBar).performClick();
        View filter = AppStart.dialog(school, "ParentHwFilterDialog");
        ((Spinner) filter.findViewById(R.id.courseSpinner)).setSelection(2);
        ((Spinner) filter.findViewById(R.id.activeSpinner)).setSelection(1);
        idle(Duration.ofSeconds(1));
        filter.findViewById(R.id.applyFilterButton).performClick();
        idle(Duration.ofSeconds(3));
        List<String> fizik = AppStart.rows(homework.findViewById(R.id.recyclerView));
        assertTrue(fizik.toString(), fizik.contains("Elektrik Alan Tekrar Listesi") && !fizik.contains("Türev Çalışma Listesi"));
        // its figures, from what the child did: its test finished (one of its two resources), the test 1 right in 4
        assertTrue(fizik.toString(), fizik.contains("%50") && fizik.contains("%25"));
        // the extra studies' page and its filter: the past ones
        ((androidx.viewpager.widget.ViewPager) school.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(Duration.ofSeconds(3));
        View studies = page(school, com.velmevex.sebit.Controller.Parent.Fragments.ParentExtraStudyFragment.class);
        assertTrue(AppStart.rows(studies.findViewById(R.id.recyclerView)).containsAll(List.of("Türev Etüdü", "Elektrik Alan Etüdü")));
        studies.findViewById(R.id.filterInfoBar).performClick();
        View studyFilter = AppStart.dialog(school, "ParentExtraStudyFilterDialog");
        ((Spinner) studyFilter.findViewById(R.id.activeSpinner)).setSelection(2);
        idle(Duration.ofSeconds(1));
        studyFilter.findViewById(R.id.applyFilterButton).performClick();
        idle(Duration.ofSeconds(3));
        List<String> past = AppStart.rows(studies.findViewById(R.id.recyclerView));
        assertTrue(past.toString(), past.contains("Elektrik Alan Etüdü") && !past.contains("Türev Etüdü"));
        // each with the attendance the teacher took: present at one, absent at the other
        androidx.recyclerview.widget.RecyclerView studyList = studies.findViewById(R.id.recyclerView);
        List<String> attendance = new java.util.ArrayList<>();
        for (int i = 0; i < studyList.getChildCount(); i++)
            attendance.add(((TextView) studyList.getChildAt(i).findViewById(R.id.titleTextView)).getText() + ": "
                    + ((TextView) studyList.getChildAt(i).findViewById(R.id.tvAttendanceStatus)).getText());
        assertTrue(attendance.toString(), attendance.containsAll(List.of("Elektrik Alan Etüdü: Katılmadı", "Türevin Uygulamaları Etüdü: Katıldı")));

        Activity guidanceScreen = open(main, R.string.guidance_list);
        androidx.recyclerview.widget.RecyclerView list = guidanceScreen.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(list).contains("Deneme Üniversitesi"));
        List<String> guidance = AppStart.rows(list);
        assertTrue(guidance.toString(), guidance.contains("Deneme Üniversitesi") && guidance.contains("Örnek Teknik Üniversitesi"));

        androidx.recyclerview.widget.RecyclerView stages = open(main, R.string.targets).findViewById(R.id.recyclerView);
        List<String> targets = AppStart.rows(stages);
        assertTrue(targets.toString(), targets.stream().anyMatch(t -> t.contains("455")));
        // each icon opens its screen with the child's figures: the next target's point, the current and the entry SAY points
        assertEquals(String.format("%.2f puan", 430.8), text(info(stages, "HEDEF 1", R.id.tvPoint), R.id.tvPoint));
        assertEquals(String.format("%.5f", 412.5), text(info(stages, "GÜNCEL", R.id.tvYSAYPauni), R.id.tvYSAYPauni));
        assertEquals(String.format("%.5f", 380.4), text(info(stages, "GİRİŞ", R.id.tvYSAYPauni), R.id.tvYSAYPauni));
    }
}
