package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Lesson.LessonDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Student.Activities.CloseGapActivity;
import com.velmevex.sebit.Controller.Student.Report.CourseStatusGraphInfoActivity;
import com.velmevex.sebit.Controller.Student.Report.ReportActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.UserSpecific.CourseStatusWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.RateAppView;
import com.velmevex.sebit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The student's learning jobs: from the lessons tab into a course, a topic and its contents. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LearningJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** Logs the data file's student in and opens the screen the login moves on to. */
    static StudentTabbarActivity student() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        return (StudentTabbarActivity) next();
    }

    /** Opens the screen the app started last, as Android would. */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return AppStart.launch(intent);
    }

    /**
     * Opens the next screen while the backend waits (its calls hold the Backend class's lock), so that
     * the screen's answers come after it is shown, as a device's network answers do: Robolectric runs
     * the answers between the start's steps, before the screen's window is shown.
     */
    static Activity nextShownBeforeItsAnswers() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Activity activity;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            synchronized (backend.Backend.class) {
                activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        AppStart.idle(Duration.ofSeconds(3));
        return activity;
    }

    /** Taps the view that shows the text (or the nearest of its parents that takes taps). */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // a row further down a list: scroll the lists to it, as the user would
        List<RecyclerView> lists = new java.util.ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists)
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppStart.idle(Duration.ofMillis(200));
                view = find(root, text);
            }
        assertNotNull(text + " not shown", view);
        view.performClick();
        AppStart.idle(Duration.ofSeconds(2));
    }

    static void lists(View view, List<RecyclerView> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) into.add((RecyclerView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), into);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.hasOnClickListeners()) return v;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = view(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Lessons tab, a course, one of its topics: the topic's contents. */
    static OCourseDetailActivity topic(String course, String topic) {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        tap(tabs, course);
        LessonDetailActivity lesson = (LessonDetailActivity) next();
        tap(lesson, topic);
        return (OCourseDetailActivity) next();
    }

    /** Answers come in on the main looper: run it until the condition holds. */
    static void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppStart.idle(Duration.ofMillis(200));
        assertTrue(condition.getAsBoolean());
    }

    /** The window of the dialog the screen shows last. */
    static View dialog(FragmentActivity activity) {
        View root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        assertNotNull("no dialog on " + activity.getClass().getSimpleName(), root);
        return root;
    }

    static String toast() {
        assertNotNull("no message shown", ShadowToast.getLatestToast());
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void aSummaryReadShowsAsDoneOnTheNextRead() {
        OCourseDetailActivity contents = topic("Matematik", "Türev");
        // one of the topic's four contents is done (%25)
        assertTrue(AppStart.texts(contents).toString(), AppStart.texts(contents).contains("%25"));
        tap(contents, "Türev Özeti");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        assertTrue(AppStart.texts(module).contains("Türev Özeti"));
        Activity again = AppStart.launch(contents.getIntent());
        assertTrue(AppStart.texts(again).toString(), AppStart.texts(again).contains("%50"));
    }

    @Test
    public void watchingAVideosTagsCompletesIt() throws Exception {
        OCourseDetailActivity contents = topic("Matematik", "Türevin Uygulamaları");
        assertTrue(AppStart.texts(contents).toString(), AppStart.texts(contents).contains("%0"));
        tap(contents, "Maksimum ve Minimum Problemleri");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        await(() -> view(module.getWindow().getDecorView(), CookieWebView.class) != null);
        CookieWebView tags = view(module.getWindow().getDecorView(), CookieWebView.class);
        // the tag list's page tells the app which tag the user chose
        Object bridge = shadowOf(tags).getJavascriptInterface("ContentSystemJavascriptInterface");
        for (String tag : new String[]{"vt31", "vt32"}) {
            bridge.getClass().getMethod("tagIsSelected", String.class).invoke(bridge, tag);
            AppStart.idle(Duration.ofSeconds(1));
        }
        Activity again = AppStart.launch(contents.getIntent());
        assertTrue(AppStart.texts(again).toString(), AppStart.texts(again).contains("%50"));
    }

    @Test
    public void bookCodesAreMatchedAndTheBannerIsDone() {
        StudentTabbarActivity tabs = student();
        tap(tabs, "Kitap Kodlarını Gir");
        View dialog = dialog(tabs);
        EditText lesson = dialog.findViewById(R.id.etLessonQrCode), question = dialog.findViewById(R.id.etQuestionQrCode);
        lesson.setText("SKT12MAT2026");
        question.setText("SKT12MAT2026");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals("Aynı Sınav kodunu 2 kere yazdın! Kontrol edip tekrar dene.", toast());
        lesson.setText("DKT12MAT2025");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("Sınav kodlarında hata var!\nKontrol edip tekrar dene.", toast());
        lesson.setText("DKT12MAT2026");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.successLay).getVisibility());
        assertTrue(find(tabs.getWindow().getDecorView(), "Kitap Kodlarını Gir") == null);
    }

    @Test
    public void theRatingCardAsksOnceAndKeepsTheAnswer() {
        StudentTabbarActivity tabs = student();
        RateAppView rate = view(tabs.getWindow().getDecorView(), RateAppView.class);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.findViewById(R.id.btnILike).performClick();
        rate.findViewById(R.id.btnDontRate).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, rate.getVisibility());
        StudentTabbarActivity again = student();
        assertEquals(View.GONE, view(again.getWindow().getDecorView(), RateAppView.class).getVisibility());
    }

    @Test
    public void courseStatusDetailOpensTheReportsAndTheGraphInfo() {
        StudentTabbarActivity tabs = student();
        view(tabs.getWindow().getDecorView(), CourseStatusWidgetView.class).findViewById(R.id.openDetailButton).performClick();
        ReportActivity report = (ReportActivity) next();
        TabLayout tabLayout = report.findViewById(R.id.tabLayout);
        assertEquals(2, tabLayout.getTabCount());
        assertTrue(AppStart.texts(report).containsAll(java.util.Arrays.asList("Matematik", "Fizik", "Kimya")));
        // the second tab: the trial sessions the student finished, not the open ones
        ((androidx.viewpager.widget.ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppStart.idle(Duration.ofSeconds(2));
        List<String> trials = AppStart.texts(report);
        assertTrue(trials.toString(), trials.stream().anyMatch(t -> t.contains("Genel Deneme 4")) && trials.stream().noneMatch(t -> t.contains("Genel Deneme 3")));

        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        tap(tabs, "Matematik");
        LessonDetailActivity lesson = (LessonDetailActivity) next();
        lesson.findViewById(R.id.infoIconButton).performClick();
        CourseStatusGraphInfoActivity info = (CourseStatusGraphInfoActivity) next();
        assertNotNull(((android.widget.ImageView) info.findViewById(R.id.imgInfo)).getDrawable());
    }

    @Test
    public void homeworkOpensItsContentsAndItsTest() {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabHomeWorks).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        tap(tabs, "Türev Çalışma Listesi");
        tap(dialog(tabs), "ÖDEVİ AÇ");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        // the list's three resources: a video (shown first), a summary and a test
        List<String> texts = AppStart.texts(module);
        assertTrue(texts.toString(), texts.contains("/ 3") && texts.contains("Türevin Tanımı") && texts.contains("Türev Kazanım Testi 1"));
        tap(module, "Türev Kazanım Testi 1");
        assertTrue(next() instanceof ExamLandingActivity);
    }

    @Test
    public void aTopicsTestOpensInTheExamEngine() {
        OCourseDetailActivity contents = topic("Matematik", "Türev");
        tap(contents, "Türev Kazanım Testi 1");
        assertTrue(next() instanceof ModuleContainerActivity);
        assertTrue(next() instanceof ExamLandingActivity);
    }

    @Test
    public void closingAGapStartsWithItsTest() {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        tap(tabs, "Matematik");
        LessonDetailActivity lesson = (LessonDetailActivity) next();
        tap(lesson, "Arayı Kapat");
        CloseGapActivity gap = (CloseGapActivity) next();
        assertEquals("Ara Kapatma Testini Al", ((TextView) gap.findViewById(R.id.tvTitle)).getText().toString());
        tap(gap, "Ara Kapatma Testine Başla");
        assertTrue(next() instanceof ExamLandingActivity);
    }

    @Test
    public void reviewingAWrongAnswerRemovesItAndARevisionTestOpens() throws Exception {
        StudentTabbarActivity tabs = student();
        tap(tabs, "Tekrar");
        Activity review = next();
        // each course's count before its name: the finished physics test's two wrong answers and empty one,
        // the teacher's derivative test's wrong answer and empty one (the trial's questions name no topic to review)
        List<String> courses = AppStart.texts(review);
        assertEquals(courses.toString(), "3 eksik var.", courses.get(courses.lastIndexOf("Fizik") - 1));
        assertEquals(courses.toString(), "2 eksik var.", courses.get(courses.lastIndexOf("Matematik") - 1));
        tap(review, "Fizik");
        tap(review, "Elektrik ve Manyetizma");
        tap(review, "Elektrik Alan");
        Activity list = nextShownBeforeItsAnswers();
        CookieWebView page = view(list.getWindow().getDecorView(), CookieWebView.class);
        // the page of the answers to review, with the video part of each
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Elektrik alan çizgileri"));
        Object bridge = shadowOf(page).getJavascriptInterface("ContentSystemJavascriptInterface");
        // the page tells the app which part the user watched, then that the review test was asked for
        bridge.getClass().getMethod("tagIsSelected", String.class).invoke(bridge, "vt42");
        AppStart.idle(Duration.ofSeconds(1));
        bridge.getClass().getMethod("openExam", String.class).invoke(bridge, "kt3");
        AppStart.idle(Duration.ofSeconds(2));
        assertTrue(next() instanceof ExamLandingActivity);

        Activity again = AppStart.launch(review.getIntent());
        List<String> left = AppStart.texts(again);
        assertEquals(left.toString(), "2 eksik var.", left.get(left.lastIndexOf("Fizik") - 1));
    }
}
