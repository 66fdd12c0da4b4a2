package com.velmevex.sebit.Controller.Parent;

import static com.velmevex.sebit.AppStart.idle;
import static com.velmevex.sebit.AppStart.next;
import static com.velmevex.sebit.AppStart.tap;
import static com.velmevex.sebit.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Student.Lesson.LectureListActivity;
import com.velmevex.sebit.R;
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

/** The parent's jobs (issue 20): the child switch, the child's course status, trial reports, homework, guidance and targets, profile. */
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

    @Test
    public void theChosenChildsMenuTrialReportsAndProfileFollowTheChild() {
        Activity main = parentMain();
        assertTrue(texts(main).toString(), texts(main).contains(main.getString(R.string.from_school_parent)));
        chooseChild(main, 1);
        try {
            assertEquals("1302", AppPrefManager.getDefaultStudentID());
            // the second child is no school's student: its menu has no "from school"
            assertFalse(texts(main).contains(main.getString(R.string.from_school_parent)));

            List<String> trials = texts(open(main, R.string.trial_exam_reports));
            assertTrue(trials.toString(), trials.contains("Genel Deneme 3"));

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
            contact.findViewById(R.id.tvSave).performClick();
            AppStart.idleUntil(() -> "ayse.kaya@okul.example".contentEquals(((TextView) profile.findViewById(R.id.emailText)).getText()));
            assertEquals("ayse.kaya@okul.example", ((TextView) profile.findViewById(R.id.emailText)).getText().toString());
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

        status.findViewById(R.id.layCourseBtn).performClick();
        Activity lectures = next().get();
        assertEquals(LectureListActivity.class, lectures.getClass());
        List<String> topics = AppStart.rows(lectures.findViewById(R.id.recyclerView));
        assertTrue(topics.toString(), topics.contains("Türev") && topics.contains("Türevin Uygulamaları"));
    }

    @Test
    public void fromSchoolGuidanceAndTargetsShowTheChildsLists() {
        Activity main = parentMain();
        List<String> homework = AppStart.rows(open(main, R.string.from_school_parent).findViewById(R.id.recyclerView));
        assertTrue(homework.toString(), homework.contains("Türev Çalışma Listesi"));

        Activity guidanceScreen = open(main, R.string.guidance_list);
        androidx.recyclerview.widget.RecyclerView list = guidanceScreen.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(list).contains("Deneme Üniversitesi"));
        List<String> guidance = AppStart.rows(list);
        assertTrue(guidance.toString(), guidance.contains("Deneme Üniversitesi") && guidance.contains("Örnek Teknik Üniversitesi"));

        List<String> targets = AppStart.rows(open(main, R.string.targets).findViewById(R.id.recyclerView));
        assertTrue(targets.toString(), targets.stream().anyMatch(t -> t.contains("455")));
    }
}
