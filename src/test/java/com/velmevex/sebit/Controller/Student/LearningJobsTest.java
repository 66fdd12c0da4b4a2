/*
 * Robolectric tests drive the student's learning flows: lessons, topics and their contents, the
 * home dashboard's widgets, homework, the school tab, the close-gap steps and the review of wrong
 * answers. Each test logs in, taps its way through screens by their shown texts and then asserts
 * on labels, toasts or started screens. It often relaunches a screen from its own intent to read
 * the progress the backend kept. The helpers fall into groups: next, nextShownBeforeItsAnswers and
 * nextWithItsAnswersBeforeItShows launch the queued screen with the backend's answers before or
 * after the window shows. find, lists, view, views, texts and selectTab search the view tree.
 * await and AppStart's idle calls move the paused main looper forward.
 */
package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.velmevex.sebit.Controller.Student.Exam.ExamListFragment;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Student.Activities.CloseGapActivity;
import com.velmevex.sebit.Controller.Student.Report.CourseStatusGraphInfoActivity;
import com.velmevex.sebit.Controller.Student.Report.ReportActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.MultiSelectSpinner;
import com.velmevex.sebit.CustomControl.QuestionView;
import com.velmevex.sebit.CustomControl.UserSpecific.BadgeWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.CourseInfoGraphView;
import com.velmevex.sebit.CustomControl.UserSpecific.CourseStatusWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.GuidanceWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.ScheduleWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.StatsWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TargetWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TodayLessonPlanWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.TrialsWidgetView;
import com.velmevex.sebit.CustomControl.UserSpecific.RateAppView;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The student's learning jobs: from the lessons tab into a course, a topic and its contents. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LearningJobsTest {

    /**
     * The backend is started once, before any test of the class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** Logs the data file's student in and opens the screen the login moves on to. */
    static StudentTabbarActivity student() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        // The cast throws a ClassCastException if the login queued any other screen.
        return (StudentTabbarActivity) next();
    }

    /** Opens the screen the app started last, as Android would. */
    static Activity next() {
        // getNextStartedActivity removes the intent it returns, so successive calls take the
        // started screens in the order they were started.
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
            // The screen's class is resolved from the intent's component name. An intent without
            // an explicit component would fail here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The lock is held for the whole of setup(), which runs create, start, postCreate,
            // resume and visible. It is released at the end of the block, and the idle below then
            // lets the held answers arrive after the window is up.
            synchronized (backend.Backend.class) {
                activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
            }
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so callers need no throws
            // clause and the test fails with the cause.
            throw new AssertionError(e);
        }
        AppStart.idle(Duration.ofSeconds(3));
        return activity;
    }

    /** Opens the next screen with its answers in before its window shows, as Robolectric may run them between the start's steps. */
    static Activity nextWithItsAnswersBeforeItShows() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = org.robolectric.Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().start().postCreate(null).resume();
            // Five seconds of looper time let the screen's answers arrive and be handled while the
            // window is still hidden.
            AppStart.idle(Duration.ofSeconds(5));
            // visible() attaches the window only after the answers are in, which is the order this
            // helper exists to produce.
            return screen.visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that shows the text (or the nearest of its parents that takes taps). */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        // The first search covers only what is already laid out. The scroll below runs only when
        // it finds nothing.
        View view = find(root, text);
        // a row further down a list: scroll the lists to it, as the user would
        List<RecyclerView> lists = new java.util.ArrayList<>();
        // The lists are collected once, before scrolling. A list that becomes visible only after a
        // scroll is not walked.
        lists(root, lists);
        for (RecyclerView list : lists)
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppStart.idle(Duration.ofMillis(200));
                view = find(root, text);
            }
        assertNotNull(text + " not shown", view);
        view.performClick();
        // Two seconds of looper time after the click let a started screen be queued and any
        // answers be handled before the caller goes on.
        AppStart.idle(Duration.ofSeconds(2));
    }

    static void lists(View view, List<RecyclerView> into) {
        // A hidden view is skipped along with its whole subtree. Because the walk is pre-order,
        // outer lists come before lists nested in their rows.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) into.add((RecyclerView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), into);
    }

    static View find(View view, String text) {
        // Only VISIBLE views are matched, as in lists, so text in a hidden layout is never tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The shown text is trimmed before an exact comparison, so surrounding spaces do not stop
        // a match, but any other difference does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            // From the matching label the climb looks for the first view with a click listener,
            // starting with the label itself. For example, a topic title inside a row whose layout
            // has a listener returns the row. A match with no listener anywhere above is passed
            // over, and the search goes on with the other children.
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

    /** Selects the tab with this title, as a tap on it does. */
    static void selectTab(View root, String title) {
        // Every tab whose title equals the text is selected. The walk goes into every group
        // without a visibility check.
        if (root instanceof TabLayout)
            for (int i = 0; i < ((TabLayout) root).getTabCount(); i++)
                if (title.contentEquals(((TabLayout) root).getTabAt(i).getText())) ((TabLayout) root).getTabAt(i).select();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) selectTab(((ViewGroup) root).getChildAt(i), title);
    }

    static <T extends View> T view(View root, Class<T> type) {
        // The root itself counts. The walk is depth-first, finds the first match and has no
        // visibility check, unlike find.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = view(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Lessons tab, a course: the course's screen. */
    static LessonDetailActivity course(String course) {
        StudentTabbarActivity tabs = student();
        // The lessons tab is opened by its own view, then given two seconds so the course list can
        // be filled before the course is tapped by name.
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        tap(tabs, course);
        return (LessonDetailActivity) next();
    }

    /** Lessons tab, a course, one of its topics: the topic's contents. */
    static OCourseDetailActivity topic(String course, String topic) {
        tap(course(course), topic);
        return (OCourseDetailActivity) next();
    }

    /** Answers come in on the main looper: run it until the condition holds. */
    static void await(java.util.function.BooleanSupplier condition) {
        // The condition gets at most 100 rounds of 200 ms, that is 20 seconds of looper time. It
        // is then checked once more, so a timeout ends in a plain assertion failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppStart.idle(Duration.ofMillis(200));
        assertTrue(condition.getAsBoolean());
    }

    /** The window of the dialog the screen shows last. */
    static View dialog(FragmentActivity activity) {
        View root = null;
        // The fragment manager's list is walked to the end, and the last dialog fragment that
        // holds a live dialog wins. That is why this gives the dialog the screen shows last.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        assertNotNull("no dialog on " + activity.getClass().getSimpleName(), root);
        return root;
    }

    static String toast() {
        assertNotNull("no message shown", ShadowToast.getLatestToast());
        // The message is read from the latest toast's own view, through its R.id.text label.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * The visible labels are joined in depth-first order, each followed by a pipe. For example,
     * labels A and B give "A|B|". A check such as "|1. Kitap|2. Kitap|" therefore asserts that the
     * two labels sit next to each other in that order.
     */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view adds nothing, and neither do its children. Buttons and edit fields are
        // TextViews, so their texts are included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * The NATIVE graphics mode is set on each test here that counts PDF pages with
     * AppStart.pdfPages.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSummaryReadShowsAsDoneOnTheNextRead() throws Exception {
        // the course's screen lists its two books, and the first opens
        LessonDetailActivity lesson = course("Matematik");
        String books = texts(lesson.getWindow().getDecorView());
        assertTrue(books, books.contains("|1. Kitap|2. Kitap|") && !books.contains("3. Kitap"));
        tap(lesson, "1. Kitap");
        assertEquals(1, AppStart.pdfPages(next(), "pdf-course-book"));
        tap(lesson, "Türev");
        OCourseDetailActivity contents = (OCourseDetailActivity) next();
        // one of the topic's four contents is done (%25)
        assertTrue(AppStart.texts(contents).toString(), AppStart.texts(contents).contains("%25"));
        tap(contents, "Türev Özeti");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        assertTrue(AppStart.texts(module).contains("Türev Özeti"));
        assertEquals(1, AppStart.pdfPages(module, "pdf-topic-summary"));
        // The contents screen is launched again from its own intent, so its percentage is read
        // fresh. Worked: one of four contents done is %25, and after the summary two of four is
        // %50.
        Activity again = AppStart.launch(contents.getIntent());
        assertTrue(AppStart.texts(again).toString(), AppStart.texts(again).contains("%50"));
    }

    @Test
    public void watchingAVideosTagsCompletesIt() throws Exception {
        OCourseDetailActivity contents = topic("Fizik", "Manyetizma");
        assertTrue(AppStart.texts(contents).toString(), AppStart.texts(contents).contains("%0"));
        tap(contents, "Manyetik Alan");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        // The web view holding the tag list is added only after the module's answers arrive, so
        // the test waits for it.
        await(() -> view(module.getWindow().getDecorView(), CookieWebView.class) != null);
        CookieWebView tags = view(module.getWindow().getDecorView(), CookieWebView.class);
        // the tag list's page tells the app which tag the user chose
        Object bridge = shadowOf(tags).getJavascriptInterface("ContentSystemJavascriptInterface");
        for (String tag : new String[]{"vt61", "vt62"}) {
            bridge.getClass().getMethod("tagIsSelected", String.class).invoke(bridge, tag);
            AppStart.idle(Duration.ofSeconds(1));
        }
        Activity again = AppStart.launch(contents.getIntent());
        // Two tags chosen move the topic from %0 to %50.
        assertTrue(AppStart.texts(again).toString(), AppStart.texts(again).contains("%50"));
    }

    @Test
    public void criticalQuestionsSolutionsWatchedShowTheContentAsDoneOnTheNextRead() {
        OCourseDetailActivity contents = topic("Fizik", "Elektrik Alan");
        assertTrue(AppStart.texts(contents).toString(), AppStart.texts(contents).contains("%0"));
        tap(contents, "Kritik Sorular");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        List<QuestionView> questions = new java.util.ArrayList<>();
        // The list is cleared each round, because views only appends. The count then reflects the
        // current tree, and the wait ends at exactly two questions.
        await(() -> {
            questions.clear();
            views(module.getWindow().getDecorView(), QuestionView.class, questions);
            return questions.size() == 2;
        });
        // each question's page has loaded its images, as its script tells the app
        for (QuestionView question : questions)
            ((CookieWebView.CookieWebViewJavaInterface) shadowOf(view(question, CookieWebView.class)).getJavascriptInterface("ContentSystemJavascriptInterface")).hidePreloader();
        AppStart.idle(Duration.ofSeconds(1));
        // The tag container is checked only after every question's page has reported its images
        // loaded.
        assertEquals(View.VISIBLE, module.findViewById(R.id.tagViewContainer).getVisibility());
        for (QuestionView question : questions) {
            question.findViewById(R.id.showSolutionButton).performClick();
            AppStart.idle(Duration.ofSeconds(1));
        }
        // The relaunched contents screen shows the progress the backend kept after both solutions
        // were shown.
        Activity again = AppStart.launch(contents.getIntent());
        assertTrue(AppStart.texts(again).toString(), AppStart.texts(again).contains("%33"));
    }

    /** Critical questions whose answers came before the screen showed are there once it shows. */
    @Test
    public void criticalQuestionsAnsweredBeforeTheScreenShowsAreShown() {
        tap(topic("Fizik", "Elektrik Alan"), "Kritik Sorular");
        // The same flow as the test above, but here the answers are handled before the window is
        // shown.
        Activity module = nextWithItsAnswersBeforeItShows();
        List<QuestionView> questions = new java.util.ArrayList<>();
        await(() -> {
            questions.clear();
            views(module.getWindow().getDecorView(), QuestionView.class, questions);
            return questions.size() == 2;
        });
    }

    /** A summary downloaded before the screen showed is there once it shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSummaryDownloadedBeforeTheScreenShowsIsShown() throws Exception {
        tap(topic("Matematik", "Türev"), "Türev Özeti");
        assertEquals(1, AppStart.pdfPages(nextWithItsAnswersBeforeItShows(), "pdf-summary-before-shown"));
    }

    static <T extends View> void views(View root, Class<T> type, List<T> into) {
        // The root counts too, and there is no visibility check. Callers that repeat the walk
        // clear the list first.
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, into);
    }

    @Test
    public void bookCodesAreMatchedAndTheBannerIsDone() {
        StudentTabbarActivity tabs = student();
        // The banner's text opens the code dialog, which dialog() below picks as the last dialog
        // shown.
        tap(tabs, "Kitap Kodlarını Gir");
        View dialog = dialog(tabs);
        // At first the prompt is shown and the finish button is not, so the success layout is
        // still hidden.
        assertTrue(texts(dialog), texts(dialog).contains("Türkçe kitabının üzerindeki karekodu okut ya da kodu yaz.") && !texts(dialog).contains("Bitir"));
        EditText lesson = dialog.findViewById(R.id.etLessonQrCode), question = dialog.findViewById(R.id.etQuestionQrCode);
        // The same code in both fields gives the duplicate-code toast checked next.
        lesson.setText("SKT12MAT2026");
        question.setText("SKT12MAT2026");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals("Aynı Sınav kodunu 2 kere yazdın! Kontrol edip tekrar dene.", toast());
        // A different, unmatched code in the first field gives the error toast.
        lesson.setText("DKT12MAT2025");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("Sınav kodlarında hata var!\nKontrol edip tekrar dene.", toast());
        // With this pair the match succeeds, and the dialog switches to its success layout.
        lesson.setText("DKT12MAT2026");
        dialog.findViewById(R.id.btnOkay).performClick();
        AppStart.idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.successLay).getVisibility());
        // Exact text: apart from the success label and Bitir, no other visible label is left in
        // the dialog.
        assertEquals("Türkçe kitabın hesabınla eşleştirildi.|Bitir|", texts(dialog));
        // find returns null once no visible label with the banner's text remains on the home
        // screen.
        assertTrue(find(tabs.getWindow().getDecorView(), "Kitap Kodlarını Gir") == null);
    }

    /** The screen the last tap started, by its class's simple name. */
    static String started() {
        // The queued intent is taken, so the next call sees the next started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // The greedy regex removes everything up to the last dot. For example,
        // com.velmevex.sebit.X.GuidanceActivity gives GuidanceActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void theDashboardsWidgetsLeadWhereTheirTapsSay() {
        StudentTabbarActivity tabs = student();
        View home = tabs.getWindow().getDecorView();
        // Each row lists a widget class, the id of the control inside it, and the simple name of
        // the screen that its tap must start.
        Object[][] taps = {{GuidanceWidgetView.class, R.id.openDetailButton, "GuidanceActivity"}, {TargetWidgetView.class, R.id.openDetailButton, "TargetListActivity"},
                {ScheduleWidgetView.class, R.id.openDetailButton, "CalendarActivityVtwo"}, {BadgeWidgetView.class, R.id.btnSeeAll, "BadgeListActivity"},
                {StatsWidgetView.class, R.id.openDetailButton, "HallOfFameActivity"}};
        for (Object[] t : taps) {
            // view finds the first widget of the class on the home screen. The cast of t[0] is
            // unchecked.
            view(home, (Class<? extends View>) t[0]).findViewById((int) t[1]).performClick();
            AppStart.idle(Duration.ofSeconds(1));
            // started() takes each intent as it is checked, so the next row's assertion sees only
            // its own screen.
            assertEquals(t[2], started());
        }
        tap(tabs, "Takvimi Gör");
        assertEquals("PDFViewerActivity", started());

        // today's lesson plan: a course's card opens the course, its round icon the topic's current content
        View card = view(view(home, TodayLessonPlanWidgetView.class), RecyclerView.class).getChildAt(0);
        assertEquals("Matematik", ((TextView) card.findViewById(R.id.lessonTitle)).getText().toString());
        card.performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // next() launches the course screen the card started, and Türev is tapped there.
        tap(next(), "Türev");
        assertTrue(next() instanceof OCourseDetailActivity);
        // The round icon starts a second screen, separate from the course that the card itself
        // opened.
        card.findViewById(R.id.squareLinearLayout).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Activity content = next();
        // The content's texts come from backend answers, so the test waits for the title.
        await(() -> AppStart.texts(content).contains("Türevin Tanımı"));

        // the past topics' banner keeps the choice and is done
        tap(tabs, "Dersi Geç");
        assertTrue(toast().startsWith("Çalışma takvimindeki 9. sınıf konularını atlayarak"));
        AppStart.idle(Duration.ofSeconds(2));
        // A new login builds a new home screen, so the banner's absence shows the choice was kept
        // by the backend.
        assertTrue(find(student().getWindow().getDecorView(), "Dersi Geç") == null);
    }

    /** The mini trials' widget in the banner's place: the last and next sessions, the last one opened, the trials screen. */
    @Test
    public void theTrialsWidgetOpensTheLastSessionAndTheTrials() {
        AppStart.logIn("ogrenci2", "Ogrenci123");
        // The login opens this student's main screen, which has the trials widget.
        StudentTabbarActivity tabs = (StudentTabbarActivity) next();
        View widget = view(tabs.getWindow().getDecorView(), TrialsWidgetView.class);
        assertEquals("TYT Genel Deneme 4 DENEMESİ", ((TextView) widget.findViewById(R.id.previousExamName)).getText().toString());
        // Only the end of the label is checked.
        assertTrue(((TextView) widget.findViewById(R.id.tvAltYazi2)).getText().toString().endsWith("AYT Genel Deneme 2"));
        widget.findViewById(R.id.layoutTrialExams).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // started() takes the trials screen's intent, so the check below sees only the session's
        // screen.
        assertEquals("TrialsActivity", started());
        // the last session, which this student finished: its sections and results
        widget.findViewById(R.id.cv1).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("TrialExamLandingActivity", started());
    }

    @Test
    public void theRatingCardAsksOnceAndKeepsTheAnswer() {
        StudentTabbarActivity tabs = student();
        RateAppView rate = view(tabs.getWindow().getDecorView(), RateAppView.class);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // Both buttons are tapped in turn before the looper runs, and the card must then be gone.
        rate.findViewById(R.id.btnILike).performClick();
        rate.findViewById(R.id.btnDontRate).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, rate.getVisibility());
        // A new login builds a new home screen. A hidden card there shows the answer was kept, not
        // just hidden on the old screen.
        StudentTabbarActivity again = student();
        assertEquals(View.GONE, view(again.getWindow().getDecorView(), RateAppView.class).getVisibility());
    }

    @Test
    public void courseStatusDetailOpensTheReportsAndTheGraphInfo() {
        StudentTabbarActivity tabs = student();
        view(tabs.getWindow().getDecorView(), CourseStatusWidgetView.class).findViewById(R.id.openDetailButton).performClick();
        ReportActivity report = (ReportActivity) next();
        TabLayout tabLayout = report.findViewById(R.id.tabLayout);
        // Exactly two tabs. The course names are read from the first tab before the pager moves.
        assertEquals(2, tabLayout.getTabCount());
        assertTrue(AppStart.texts(report).containsAll(java.util.Arrays.asList("Matematik", "Fizik", "Kimya")));
        // the second tab: the trial sessions the student finished, not the open ones
        ((androidx.viewpager.widget.ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppStart.idle(Duration.ofSeconds(2));
        List<String> trials = AppStart.texts(report);
        // The texts are matched as substrings, so any label that contains a session's name counts.
        assertTrue(trials.toString(), trials.stream().anyMatch(t -> t.contains("Genel Deneme 4")) && trials.stream().noneMatch(t -> t.contains("Genel Deneme 3")));
        // the finished session opens (its day has come)
        tap(report, "TYT Genel Deneme 4");
        assertEquals("TrialExamLandingActivity", started());

        // Back on the main screen, which stays open, the lessons tab leads to the course's info
        // icon.
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        tap(tabs, "Matematik");
        LessonDetailActivity lesson = (LessonDetailActivity) next();
        lesson.findViewById(R.id.infoIconButton).performClick();
        CourseStatusGraphInfoActivity info = (CourseStatusGraphInfoActivity) next();
        // The info screen shows an image, so its drawable is not null.
        assertNotNull(((android.widget.ImageView) info.findViewById(R.id.imgInfo)).getDrawable());
    }

    /** A course with more than half of its tags touched (Matematik's 40 of 55) fills its course status card's circle. */
    @Test
    public void aCourseStatusCardsCircleGrowsWithTheTouchedTags() {
        View card = view(view(student().getWindow().getDecorView(), CourseStatusWidgetView.class), CourseInfoGraphView.class);
        // Worked: 40 of 55 tags is 72,7 %, shown rounded as %73.
        assertEquals("%73", ((TextView) card.findViewById(R.id.outerCirclePercentageTextView)).getText().toString());
        // The inner circle's layout weight is compared with 100 within 0.01.
        assertEquals(100f, ((android.widget.LinearLayout.LayoutParams) card.findViewById(R.id.innerCircle).getLayoutParams()).weight, 0.01f);
    }

    @Test
    public void anEleventhGraderSeesHerGradesCoursesOnHomeLessonsAndTests() {
        AppStart.logIn("ogrenci3", "Ogrenci123");
        StudentTabbarActivity tabs = (StudentTabbarActivity) next();
        // The pipe after the name requires a label that ends with the full course name.
        assertTrue(texts(tabs.getWindow().getDecorView()), texts(tabs.getWindow().getDecorView()).contains("Türk Dili ve Edebiyatı|"));
        tabs.findViewById(R.id.tabTests).performClick();
        AppStart.idle(Duration.ofSeconds(3));
        RecyclerView tests = ExamJobsTest.fragment(tabs, ExamListFragment.class).getView().findViewById(R.id.recyclerView);
        // The test list is filled by answers, so the test waits for the known test's row.
        AppStart.idleUntil(() -> AppStart.rows(tests).contains("Divan Şiiri Kazanım Testi"));
        assertTrue(AppStart.rows(tests).toString(), AppStart.rows(tests).contains("Divan Şiiri Kazanım Testi"));
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        tap(tabs, "Tarih");
        // The first RecyclerView found on the course screen is taken as its topic list.
        RecyclerView topics = view(next().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(AppStart.rows(topics).toString(), AppStart.rows(topics).contains("Anadolu Beylikleri"));
        // a topic's video opens its player with the video's tags
        tap(topics, "Anadolu Beylikleri");
        // The topic's row opens another screen, and a view with the same text is tapped there to
        // open the video.
        tap(next(), "Anadolu Beylikleri");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        await(() -> view(module.getWindow().getDecorView(), CookieWebView.class) != null);
        // The data last loaded into the web view holds the video's tag texts that are checked
        // below.
        String tags = shadowOf(view(module.getWindow().getDecorView(), CookieWebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(tags, tags.contains("Kösedağ Savaşı ve beylikler") && tags.contains("Beyliklerde kültür ve sanat"));
    }

    @Test
    public void courseSuccessShowsEachCoursesShareOfRightAnswersInTheFinishedTrials() {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabOthers).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // The tab's title is read from the app's string resource, so it matches the shown text in
        // the run's locale.
        tap(tabs, tabs.getString(R.string.tab_title_trial_exams));
        Activity trials = next();
        // The report button is added once the trials screen's answers arrive.
        await(() -> trials.findViewById(R.id.btnTrialExamsReport) != null);
        trials.findViewById(R.id.btnTrialExamsReport).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Activity success = next();
        AppStart.idle(Duration.ofSeconds(2));
        // the finished TYT session in the exam filter, and Türkçe's 2 of its 4 right
        List<String> texts = AppStart.texts(success);
        assertEquals("CourseSuccessActivity", success.getClass().getSimpleName());
        assertTrue(texts.toString(), texts.containsAll(List.of("TYT Genel Deneme 4", "Türkçe", "%50")));
        // the SAY group holds none of the TYT session's courses, and stays so when the session is chosen in the exam filter
        Spinner group = success.findViewById(R.id.spinnerGroup);
        // The group spinner is moved to position 2, then the session is chosen in the
        // multi-select, with looper time after each step.
        group.setSelection(2);
        AppStart.idle(Duration.ofSeconds(1));
        ((MultiSelectSpinner) success.findViewById(R.id.multiSpinnerCourses)).setSelection(new java.util.ArrayList<>(List.of("TYT Genel Deneme 4")));
        AppStart.idle(Duration.ofSeconds(2));
        assertFalse(AppStart.texts(success).toString(), AppStart.texts(success).contains("Türkçe"));
        // Back to position 0 so that Türkçe is listed again for the tap below.
        group.setSelection(0);
        AppStart.idle(Duration.ofSeconds(1));
        // Türkçe's units: both Sözcükte Anlam questions right, neither of Paragraf's
        tap(success, "Türkçe");
        Activity units = next();
        AppStart.idle(Duration.ofSeconds(2));
        assertTrue(AppStart.texts(units).toString(), AppStart.texts(units).containsAll(List.of("Sözcükte Anlam", "%100", "Paragraf", "%0")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeworkOpensItsContentsAndItsTest() throws Exception {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabHomeWorks).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        tap(tabs, "Türev Çalışma Listesi");
        // The homework's dialog opens the module through its open button.
        tap(dialog(tabs), "ÖDEVİ AÇ");
        ModuleContainerActivity module = (ModuleContainerActivity) next();
        // the list's three resources: a video (shown first), a summary and a test
        List<String> texts = AppStart.texts(module);
        assertTrue(texts.toString(), texts.contains("/ 3") && texts.contains("Türevin Tanımı") && texts.contains("Türev Kazanım Testi 1"));
        // the next one, the summary
        tap(module, "İleri");
        assertEquals(1, AppStart.pdfPages(module, "pdf-homework-summary"));
        tap(module, "Türev Kazanım Testi 1");
        assertTrue(next() instanceof ExamLandingActivity);
        // the chemistry list opens on its summary (a summary and a video), read now: one of its two resources done
        assertEquals("%0", progress(tabs, "Tepkime Hızı Çalışma Listesi"));
        tap(tabs, "Tepkime Hızı Çalışma Listesi");
        tap(dialog(tabs), "ÖDEVİ AÇ");
        List<String> chemistry = AppStart.texts(next());
        assertTrue(chemistry.toString(), chemistry.contains("/ 2") && chemistry.contains("Tepkime Hızı"));
        StudentTabbarActivity again = student();
        again.findViewById(R.id.tabHomeWorks).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("%50", progress(again, "Tepkime Hızı Çalışma Listesi"));
        // the physics list opens on its critical questions
        progress(again, "Elektrik Alan Kritik Sorular Ödevi");
        tap(again, "Elektrik Alan Kritik Sorular Ödevi");
        tap(dialog(again), "ÖDEVİ AÇ");
        List<String> critical = AppStart.texts(next());
        assertTrue(critical.toString(), critical.contains("Kritik Sorular") && critical.contains("/ 2"));
    }

    /** The progress that the homework's row shows, its list laid out whole. */
    private static String progress(Activity tabs, String homework) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        // Every visible list on the screen is collected, and AppStart.rows is run over each one,
        // so the row is laid out before find searches for it.
        lists(tabs.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) AppStart.rows(list);
        // find returns the homework's clickable row, and the progress label is looked up inside
        // it, so that row must hold tvProgress.
        return ((TextView) find(tabs.getWindow().getDecorView(), homework).findViewById(R.id.tvProgress)).getText().toString();
    }

    /** The school tab's studies and live classes: those still on or all, the upcoming or the past ones, joining an open one. */
    @Test
    public void theSchoolTabListsStudiesAndLiveClassesAndJoinsAnOpenOne() {
        // a device with GLES 2.0, so that the meeting SDK gets to its licence check
        ConfigurationInfo gles = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits and the minor version in its
        // lower 16 bits, so 0x20000 is 2.0.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabHomeWorks).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        selectTab(tabs.getWindow().getDecorView(), "Etütler");
        AppStart.idle(Duration.ofSeconds(2));
        Spinner studies = tabs.findViewById(R.id.extraStudySpinnerType);
        // The study list is looked up under the spinner's parent, which separates it from the
        // other lists that share the recyclerView id on the tab.
        RecyclerView studyList = ((View) studies.getParent()).findViewById(R.id.recyclerView);
        assertTrue(AppStart.rows(studyList).toString(), AppStart.rows(studyList).contains("Türev Etüdü") && !AppStart.rows(studyList).contains("Elektrik Alan Etüdü"));
        studies.setSelection(1);
        // Position 1 of the type spinner lists both studies, including the one the default
        // selection leaves out.
        await(() -> AppStart.rows(studyList).containsAll(List.of("Türev Etüdü", "Elektrik Alan Etüdü")));

        selectTab(tabs.getWindow().getDecorView(), "Canlı Sınıflar");
        AppStart.idle(Duration.ofSeconds(2));
        Spinner live = tabs.findViewById(R.id.liveLectureSpinnerType);
        RecyclerView liveList = ((View) live.getParent()).findViewById(R.id.recyclerView);
        List<String> upcoming = AppStart.rows(liveList);
        assertTrue(upcoming.toString(), upcoming.containsAll(List.of("Türev Canlı Ders", "Canlı Etüt Odası")) && !upcoming.contains("Limit Canlı Ders"));
        live.setSelection(1);
        await(() -> AppStart.rows(liveList).contains("Coulomb Kuvveti Canlı Ders"));
        // each past class with whether the student joined it, once the past-meeting report has arrived
        AppStart.idleUntil(() -> AppStart.rows(liveList).contains("Katıldın"));
        assertEquals("Katıldın", ((TextView) find(liveList, "Limit Canlı Ders").findViewById(R.id.tvAttendanceStatus)).getText().toString());
        assertEquals("Katılmadın", ((TextView) find(liveList, "Coulomb Kuvveti Canlı Ders").findViewById(R.id.tvAttendanceStatus)).getText().toString());
        live.setSelection(0);
        await(() -> AppStart.rows(liveList).contains("Canlı Etüt Odası"));
        // Earlier toasts are cleared, so the wait below ends only on the toast raised by this
        // join.
        ShadowToast.reset();
        find(liveList, "Canlı Etüt Odası").findViewById(R.id.startVirtualClassButton).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Derse katılırken bir hata meydana geldi. Hata kodu: 3--1", toast());
    }

    @Test
    public void aTopicsTestOpensInTheExamEngine() {
        OCourseDetailActivity contents = topic("Matematik", "Türev");
        tap(contents, "Türev Kazanım Testi 1");
        // The topic's test starts two screens, taken in order: first the module, then the exam
        // landing.
        assertTrue(next() instanceof ModuleContainerActivity);
        assertTrue(next() instanceof ExamLandingActivity);
    }

    /** The strategy filter turned on in a topic is on, and says so, when a topic opens again. */
    @Test
    public void theStrategyFilterTurnedOnShowsAsOnInTheNextTopic() {
        OCourseDetailActivity contents = topic("Matematik", "Türev");
        // One tap on the filter's label turns it over. The relaunched screen then shows the other
        // label and not the first.
        tap(contents, "Tüm içerikler");
        List<String> texts = AppStart.texts(AppStart.launch(contents.getIntent()));
        assertTrue(texts.toString(), texts.contains("Stratejime uygun içerikler") && !texts.contains("Tüm içerikler"));
    }

    /** The strategy filter turned over and at once back, before the first save's answer, is saved as it was. */
    @Test
    public void theStrategyFilterTurnedOverAndAtOnceBackIsSavedAsItWas() throws Exception {
        View root = topic("Matematik", "Türev").getWindow().getDecorView();
        // Whichever of the two labels the filter shows is taken, so the test holds for either
        // saved value.
        View filter = find(root, "Tüm içerikler") != null ? find(root, "Tüm içerikler") : find(root, "Stratejime uygun içerikler");
        boolean showAll = new JSONObject(AppPrefManager.getUserConfiguration()).getBoolean("showAllContent");
        // The two clicks run with no looper time between them, so the second comes before the
        // first save is answered.
        filter.performClick();
        filter.performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(showAll, new JSONObject(AppPrefManager.getUserConfiguration()).getBoolean("showAllContent"));
    }

    /** The close-gap steps in turn: its test, reviewing what the test found, passing the topics left. */
    @Test
    public void closingAGapRunsItsTestItsReviewAndPassesTheTopicsLeft() throws Exception {
        StudentTabbarActivity tabs = student();
        tabs.findViewById(R.id.tabLessons).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        tap(tabs, "Matematik");
        LessonDetailActivity lesson = (LessonDetailActivity) next();
        tap(lesson, "Arayı Kapat");
        CloseGapActivity gap = (CloseGapActivity) next();
        assertEquals("Ara Kapatma Testini Al", ((TextView) gap.findViewById(R.id.tvTitle)).getText().toString());
        tap(gap, "Ara Kapatma Testine Başla");
        ExamLandingActivity landing = (ExamLandingActivity) next();
        // The landing may show an okay button first. It is tapped only when present.
        if (landing.findViewById(R.id.okayButton) != null) landing.findViewById(R.id.okayButton).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        landing.findViewById(R.id.examStartButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        Activity exam = next();
        // the started topic's eight questions (keys A C E B D, D B A): all right but the last, left empty
        for (int choice : new int[]{R.id.choiceAButton, R.id.choiceCButton, R.id.choiceEButton, R.id.choiceBButton, R.id.choiceDButton,
                R.id.choiceDButton, R.id.choiceBButton, 0}) {
            if (choice != 0) exam.findViewById(choice).performClick();
            AppStart.idle(Duration.ofSeconds(1));
            exam.findViewById(R.id.btnNext).performClick();
            AppStart.idle(Duration.ofSeconds(1));
        }
        tap(exam, "Testi Bitir");
        // The finish dialog is confirmed through its button text, read from the app's string
        // resource.
        tap(dialog((FragmentActivity) exam), exam.getString(R.string.finish_test));

        // The close-gap screen is launched again from its intent, so it reads its next step from
        // the backend.
        gap = (CloseGapActivity) AppStart.launch(gap.getIntent());
        assertEquals("Eksiklerini Kapat", ((TextView) gap.findViewById(R.id.tvTitle)).getText().toString());
        tap(gap, "Eksiklerini Gider");
        // The list is opened with its answers after the window shows, and the test then waits for
        // the page's data before it reports a tag.
        CookieWebView page = view(nextShownBeforeItsAnswers().getWindow().getDecorView(), CookieWebView.class);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        Object bridge = shadowOf(page).getJavascriptInterface("ContentSystemJavascriptInterface");
        bridge.getClass().getMethod("tagIsSelected", String.class).invoke(bridge, "vt12");
        AppStart.idle(Duration.ofSeconds(1));

        gap = (CloseGapActivity) AppStart.launch(gap.getIntent());
        // Tapping finish with no topic chosen shows the warning and does not pass anything.
        tap(gap, "Dersleri Tamamla");
        assertEquals("Lütfen en az bir konu seçiniz!", toast());
        tap(gap, "Türev");
        tap(gap, "Dersleri Tamamla");
        assertEquals("Seçilen konular geçildi.", toast());
        assertTrue(gap.isFinishing());
        // the next check has no topic left to pass
        gap = (CloseGapActivity) AppStart.launch(gap.getIntent());
        assertEquals("Eksiklerini Kapat", ((TextView) gap.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void reviewingAWrongAnswerRemovesItAndARevisionTestOpens() throws Exception {
        StudentTabbarActivity tabs = student();
        tap(tabs, "Tekrar");
        Activity review = next();
        // each course's count before its name: the finished physics test's two wrong answers and empty one,
        // the teacher's derivative test's wrong answer and empty one (the trial's questions name no topic to review)
        List<String> courses = AppStart.texts(review);
        // Each course's count is the text just before its last name in the list. Worked: Fizik's
        // two wrong answers plus one empty gives 3, and Matematik's one wrong plus one empty gives
        // 2.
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
        // Reviewing one of Fizik's entries takes its count from 3 to 2.
        assertEquals(left.toString(), "2 eksik var.", left.get(left.lastIndexOf("Fizik") - 1));
        // the teacher's derivative test's revision test carries the test's title
        tap(again, "Matematik");
        tap(again, "Türev ve Uygulamaları");
        tap(again, "Türev");
        CookieWebView derivative = view(nextShownBeforeItsAnswers().getWindow().getDecorView(), CookieWebView.class);
        Object mathBridge = shadowOf(derivative).getJavascriptInterface("ContentSystemJavascriptInterface");
        mathBridge.getClass().getMethod("openExam", String.class).invoke(mathBridge, "te1");
        AppStart.idle(Duration.ofSeconds(2));
        Activity landing = next();
        // The landing is expected to show the okay button here, because the test taps it without
        // checking.
        landing.findViewById(R.id.okayButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertTrue(AppStart.texts(landing).toString(), AppStart.texts(landing).contains("Türev Tarama Testi - Tekrar"));
    }
}
