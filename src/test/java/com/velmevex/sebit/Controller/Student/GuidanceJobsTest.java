/*
 * Robolectric tests drive a student through the target list, the target-nets page and the
 * preference-list wizard, and check what each screen shows against the backend's data. The backend
 * is started once for the class. The main looper is paused, so each step taps a view and then lets
 * time pass through AppStart's idle calls before it asserts on row texts, ordering or saved state.
 * The helpers work together: text reads a label, row and info climb from a shown text to the view
 * that takes the tap, changeNet steps one course's net through its dialog, programmes walks the
 * wizard with no choice made, and ticked reads a picker's checked rows.
 */
package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Targets and target nets, the guidance wizard, from the student's "others" menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidanceJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Reads the label by id. findViewById gives null when the id is not on the screen, which
     * throws a NullPointerException, and a non-TextView throws a ClassCastException. Because
     * idleUntil conditions call it too, a screen that has not yet built the view fails at once
     * instead of waiting.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (the nearest clickable view) that shows the text. */
    private static View row(View root, String text) {
        // A null from AppStart.find fails on isClickable. If no parent is clickable, the climb
        // reaches the top of the hierarchy, where getParent is not a View and the cast throws.
        View view = AppStart.find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void targetsListTheStagesFromTheMainTargetDown() {
        Activity targets = AppStart.openStudentMenu(MenuType.TARGETS);
        RecyclerView stages = targets.findViewById(R.id.recyclerView);
        // The stage rows come from backend answers on the paused looper, so the test waits for the
        // last label, GÜNCEL, before it reads the list.
        AppStart.idleUntil(() -> AppStart.rows(stages).contains("GÜNCEL"));
        List<String> texts = AppStart.rows(stages);
        assertTrue(texts.toString(), texts.containsAll(List.of("HEDEF 2", "455,20", "HEDEF 1", "430,80", "GÜNCEL", "412,50")));
        // indexOf gives -1 for an absent text, but the containsAll above rules that out. This line
        // therefore checks that the points fall strictly from the top row down: 455,20 above
        // 430,80 above 412,50.
        assertTrue(texts.indexOf("455,20") < texts.indexOf("430,80") && texts.indexOf("430,80") < texts.indexOf("412,50"));
        // the band 412,50-430,80 holds the SAY programme alone, not the EA one (Hukuk, 412,90): no count "2"
        assertFalse(texts.toString(), texts.contains("2"));
        // the next target's icon: its point and level, the diploma grade, and the current nets against those it needs
        Activity next = info(stages, "HEDEF 1", R.id.tvPoint);
        // The expected point is built with String.format in the default locale, so its decimal
        // separator follows the test run's locale rather than a fixed comma.
        assertEquals(List.of(String.format("%.2f puan", 430.8), "Hedef 1", "82"), List.of(text(next, R.id.tvPoint), text(next, R.id.targetLevelTextView), text(next, R.id.tvDiplomaNotu)));
        assertTrue(AppStart.rows(next.findViewById(R.id.recyclerViewTYT)).contains("33"));
    }

    /** Taps the info icon of the target list's row that shows the label; returns the screen it opens once its view of the id shows a text. */
    public static Activity info(RecyclerView stages, String label, int id) {
        // The texts returned here are dropped. The call is made only for its effect on the list
        // before the label is searched.
        AppStart.rows(stages);
        View row = AppStart.find(stages, label);
        while (row.getParent() != stages) row = (View) row.getParent();
        row.findViewById(R.id.ivInfo).performClick();
        // peekNextStartedActivity looks at the queued intent without taking it, so AppStart.next
        // can still take it on the next line.
        AppStart.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = AppStart.next().get();
        // The detail screen fills its fields after its answers arrive. The wait ends once the
        // requested view's text is not empty, so callers pass the id of a field the screen is sure
        // to fill.
        AppStart.idleUntil(() -> text(screen, id).length() > 0);
        return screen;
    }

    @Test
    public void aTenthGradersTargetsShowHerSdsPoint() {
        // Another account than the one openStudentMenu uses, logged in so that its own targets are
        // read.
        AppStart.logIn("ogrenci5", "Ogrenci123");
        // The login queues the student's main screen. It is launched from that intent, and the
        // targets menu is opened on it.
        Activity targets = AppStart.openMenu(AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()), MenuType.TARGETS);
        RecyclerView stages = targets.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(stages).contains("GÜNCEL"));
        // the point of the nets she estimated, an SDS (100 + 64 nets x 3,33)
        assertTrue(AppStart.rows(stages).toString(), AppStart.rows(stages).contains("313,12"));
        assertEquals(View.VISIBLE, targets.findViewById(R.id.linearLayoutForSDS).getVisibility());
    }

    /** One net less in a course with its dialog, on the page's rows. */
    private static void changeNet(FragmentActivity page, String course, int button) {
        // The net dialog is reached from the AYT list only, so the course must be one of its rows.
        RecyclerView ayt = page.findViewById(R.id.recyclerViewAYT);
        AppStart.idleUntil(() -> AppStart.rows(ayt).contains(course));
        AppStart.tap(ayt, course);
        // If the dialog is not yet added under this tag, findFragmentByTag gives null and the next
        // line throws.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PointCalculateCorrectWrongDialog");
        // The button id chooses the step: the tests pass R.id.rfivRemove for one net less and
        // R.id.rfivAdd for one more.
        dialog.getDialog().findViewById(button).performClick();
        dialog.getDialog().findViewById(R.id.btnContinue).performClick();
        // A fixed three seconds lets the dialog close and the total be recomputed before the
        // caller reads it.
        AppStart.idle(Duration.ofSeconds(3));
    }

    @Test
    public void targetNetsReachTheNextTargetAndTheSavedNetsAreKept() {
        Activity main = AppStart.studentMain();
        FragmentActivity page = (FragmentActivity) AppStart.openMenu(main, MenuType.TARGET_NETS);
        // the estimated nets (416,75 points) raised course by course to the next target, 430,80;
        // the total is recalculated as each net list arrives, so the last answer is awaited
        AppStart.idleUntil(() -> text(page, R.id.tvTotalPoint).equals("432,00"));
        // The target is the next stage above the estimated 416,75 points, namely 430,80.
        assertEquals("430,80", text(page, R.id.tvTargetPoint));
        assertEquals("432,00", text(page, R.id.tvTotalPoint));

        // One Matematik net less takes the total from 432,00 to 429,00, which is below the 430,80
        // target.
        changeNet(page, "Matematik", R.id.rfivRemove);
        // The test waits for the total to change before it asserts the exact value, because the
        // recompute arrives on the looper.
        AppStart.idleUntil(() -> !text(page, R.id.tvTotalPoint).equals("432,00"));
        assertEquals("429,00", text(page, R.id.tvTotalPoint));
        // Saving below the target keeps the page open and shows only the toast asked for on the
        // next line.
        page.findViewById(R.id.tvSave).performClick();
        assertEquals("Hedef puanı yakalamak için ders netlerini artırın.", AppStart.lastToast());

        // One Biyoloji net more takes the total back from 429,00 to 432,00, above the target, so
        // the save on the next lines goes through and the page finishes.
        changeNet(page, "Biyoloji", R.id.rfivAdd);
        AppStart.idleUntil(() -> !text(page, R.id.tvTotalPoint).equals("429,00"));
        assertEquals("432,00", text(page, R.id.tvTotalPoint));
        page.findViewById(R.id.tvSave).performClick();
        AppStart.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());

        // the save built the stages anew from the list: the EA programme on it (Hukuk, 412,90) is no target of a SAY student
        FragmentActivity again = (FragmentActivity) AppStart.openMenu(main, MenuType.TARGET_NETS);
        RecyclerView ayt = again.findViewById(R.id.recyclerViewAYT);
        AppStart.idleUntil(() -> AppStart.rows(ayt).contains("Biyoloji"));
        assertEquals("430,80", text(again, R.id.tvTargetPoint));
        assertTrue(AppStart.texts(row(ayt, "Matematik")).toString(), AppStart.texts(row(ayt, "Matematik")).containsAll(List.of("22", "22.0")));
        // The Biyoloji row shows +1.0 after the single add was saved.
        assertTrue(AppStart.texts(row(ayt, "Biyoloji")).toString(), AppStart.texts(row(ayt, "Biyoloji")).containsAll(List.of("10", "9.0", "+1.0")));
    }

    @Test
    public void theWizardFiltersTheProgrammesByTheChoicesAndTheListIsSaved() {
        Activity guidance = AppStart.openStudentMenu(MenuType.PREFERENCE_LIST);
        RecyclerView mine = guidance.findViewById(R.id.recyclerView);
        // The student's saved list arrives asynchronously, so the test waits for one of its known
        // programmes.
        AppStart.idleUntil(() -> AppStart.rows(mine).contains("Bilgisayar Mühendisliği (Türkçe)"));
        assertTrue(AppStart.rows(mine).toString(), AppStart.rows(mine).containsAll(List.of("Bilgisayar Mühendisliği (Türkçe)", "Elektrik-Elektronik Mühendisliği (İngilizce)")));

        // Each button appears only after the previous click has changed the screen, so the test
        // waits for each one before tapping it. The lambda can capture button because the enhanced
        // for gives a fresh final value each round.
        for (int button : new int[]{R.id.editGuidance, R.id.preference_tool_button, R.id.start_to_choose_button}) {
            AppStart.idleUntil(() -> guidance.findViewById(button) != null);
            guidance.findViewById(button).performClick();
            AppStart.idle(Duration.ofSeconds(1));
        }
        // the province step lists the cities of the student's point type (SAY) only
        AppStart.idleUntil(() -> guidance.findViewById(R.id.province_list_recyclerview) != null
                && AppStart.rows(guidance.findViewById(R.id.province_list_recyclerview)).contains("İstanbul"));
        RecyclerView cities = guidance.findViewById(R.id.province_list_recyclerview);
        // assertEquals on lists checks both the set of cities and their order.
        assertEquals(List.of("Ankara", "İstanbul"), AppStart.rows(cities));
        AppStart.tap(cities, "Ankara");
        guidance.findViewById(R.id.next_button).performClick();
        // the university step: Ankara's universities
        AppStart.idleUntil(() -> guidance.findViewById(R.id.university_list_recyclerview) != null
                && AppStart.rows(guidance.findViewById(R.id.university_list_recyclerview)).contains("Deneme Üniversitesi"));
        RecyclerView universities = guidance.findViewById(R.id.university_list_recyclerview);
        assertEquals(List.of("Deneme Üniversitesi", "Başkent Vakıf Üniversitesi"), AppStart.rows(universities));
        AppStart.tap(universities, "Deneme Üniversitesi");
        // Shows the programmes for the Ankara and Deneme Üniversitesi choices.
        guidance.findViewById(R.id.show_list_button).performClick();

        AppStart.idleUntil(() -> guidance.findViewById(R.id.guidance_recycler_view) != null
                && AppStart.rows(guidance.findViewById(R.id.guidance_recycler_view)).contains("Tıp (Türkçe)"));
        RecyclerView programmes = guidance.findViewById(R.id.guidance_recycler_view);
        List<String> found = AppStart.rows(programmes);
        // Programmes of the chosen city and university are present. The two excluded names stand
        // for programmes that the choices filter out.
        assertTrue(found.toString(), found.containsAll(List.of("Tıp (Türkçe)", "Bilgisayar Mühendisliği (Türkçe)", "Elektrik-Elektronik Mühendisliği (İÖ) (Türkçe)"))
                && !found.contains("Bilgisayar Mühendisliği (Burslu) (İngilizce) (Tam Burslu)") && !found.contains("Elektrik-Elektronik Mühendisliği (İngilizce)"));
        View tip = AppStart.find(programmes, "Tıp (Türkçe)");
        while (tip.findViewById(R.id.addRemoveButton) == null) tip = (View) tip.getParent();
        tip.findViewById(R.id.addRemoveButton).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        guidance.findViewById(R.id.guidance_list_save_button).performClick();

        // Saving closes the wizard's list and brings back the student's own list. Both conditions
        // are awaited together so the read below sees the refreshed list.
        AppStart.idleUntil(() -> guidance.findViewById(R.id.guidance_recycler_view) == null && guidance.findViewById(R.id.recyclerView) != null
                && AppStart.rows(guidance.findViewById(R.id.recyclerView)).contains("Tıp (Türkçe)"));
        List<String> list = AppStart.rows(guidance.findViewById(R.id.recyclerView));
        // ranked by the programmes' base points: Tıp (505,4) heads Bilgisayar Mühendisliği (455,2)
        assertTrue(list.toString(), list.contains("Tıp (Türkçe)") && list.indexOf("Tıp (Türkçe)") < list.indexOf("Bilgisayar Mühendisliği (Türkçe)"));
    }

    /** The programmes' filter: the university-type picker, opened again, ticks the one type chosen (Vakıf, then Yabancı) and no other. */
    @Test
    public void theFiltersUniversityTypePickerTicksTheChosenType() {
        // The wizard reaches its programme list with no province or university chosen.
        Activity guidance = programmes();
        guidance.findViewById(R.id.filterInfoBar).performClick();
        View filter = AppStart.dialog(guidance, "filterGuidanceDialog");
        for (String type : List.of("Vakıf", "Yabancı")) {
            filter.findViewById(R.id.universityTypeButton).performClick();
            View picker = AppStart.dialog(guidance, "filterMultipleSelectionDialog");
            // ticked builds a new list before the taps start, so tapping rows off does not change
            // the list being iterated. After the loop no row is ticked.
            for (String ticked : ticked(picker)) AppStart.tap(picker, ticked);
            AppStart.tap(picker, type);
            picker.findViewById(R.id.applyButton).performClick();
            AppStart.idle(Duration.ofSeconds(2));
            // The picker is opened again so that its ticks are read from the filter's kept state,
            // not from the instance that was just applied.
            filter.findViewById(R.id.universityTypeButton).performClick();
            picker = AppStart.dialog(guidance, "filterMultipleSelectionDialog");
            // Exact equality: the chosen type and no leftover from the previous round.
            assertEquals(List.of(type), ticked(picker));
            // Cancel closes the picker without changing the choice for the next round.
            picker.findViewById(R.id.cancelButton).performClick();
            AppStart.idle(Duration.ofSeconds(2));
        }
    }

    /** The programmes' filter, open as the screen turns (is made anew) and turns again, comes back with the university type chosen in it, and its apply filters the turned list. */
    @Test
    public void theProgrammesFilterKeepsItsChoiceWhenTheScreenTurns() {
        Activity guidance = programmes();
        guidance.findViewById(R.id.filterInfoBar).performClick();
        AppStart.dialog(guidance, "filterGuidanceDialog").findViewById(R.id.universityTypeButton).performClick();
        View picker = AppStart.dialog(guidance, "filterMultipleSelectionDialog");
        AppStart.tap(picker, "Vakıf");
        picker.findViewById(R.id.applyButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        // The second recreate goes through AppDelegate's current activity, because after the first
        // one the old guidance reference is no longer the shown screen.
        guidance.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        AppDelegate.getAppDelegate().currentActivity.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        Activity turned = AppDelegate.getAppDelegate().currentActivity;
        View filter = AppStart.dialog(turned, "filterGuidanceDialog");
        // The filter button's label names the kept choice.
        assertEquals("Vakıf", ((TextView) filter.findViewById(R.id.universityTypeButton)).getText().toString());
        filter.findViewById(R.id.applyButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        List<String> found = AppStart.rows(turned.findViewById(R.id.guidance_recycler_view));
        // After apply, the turned screen's list holds the Burslu programme and not Tıp.
        assertTrue(found.toString(), found.contains("Bilgisayar Mühendisliği (Burslu) (İngilizce) (Tam Burslu)") && !found.contains("Tıp (Türkçe)"));
    }

    /** From the preference list, the wizard with no choice made, up to its list of programmes. */
    private static Activity programmes() {
        // The same three buttons as the wizard test, but the province step is passed straight to
        // show_list_button with nothing tapped.
        Activity guidance = AppStart.openStudentMenu(MenuType.PREFERENCE_LIST);
        for (int button : new int[]{R.id.editGuidance, R.id.preference_tool_button, R.id.start_to_choose_button}) {
            AppStart.idleUntil(() -> guidance.findViewById(button) != null);
            guidance.findViewById(button).performClick();
            AppStart.idle(Duration.ofSeconds(1));
        }
        AppStart.idleUntil(() -> guidance.findViewById(R.id.province_list_recyclerview) != null
                && AppStart.rows(guidance.findViewById(R.id.province_list_recyclerview)).contains("İstanbul"));
        guidance.findViewById(R.id.show_list_button).performClick();
        AppStart.idleUntil(() -> guidance.findViewById(R.id.guidance_recycler_view) != null
                && AppStart.rows(guidance.findViewById(R.id.guidance_recycler_view)).contains("Tıp (Türkçe)"));
        return guidance;
    }

    /** The names of the picker's ticked rows. */
    private static List<String> ticked(View picker) {
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The texts returned here are dropped. The call is made for its effect on the picker's
        // list before its children are read.
        AppStart.rows(rows);
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows the RecyclerView has laid out, so a ticked row that
        // has not been laid out is not reported.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.checkbox)).isChecked()) names.add(((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
        }
        return names;
    }

    /** A programme's detail sheet, open as the screen is recreated (the device turned), comes back with its programme. */
    @Test
    public void aProgrammesSheetKeepsItsProgrammeWhenTheScreenIsRecreated() {
        Activity guidance = AppStart.openStudentMenu(MenuType.PREFERENCE_LIST);
        RecyclerView mine = guidance.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(mine).contains("Bilgisayar Mühendisliği (Türkçe)"));
        View programme = AppStart.find(mine, "Bilgisayar Mühendisliği (Türkçe)");
        while (programme.findViewById(R.id.infoIconButton) == null) programme = (View) programme.getParent();
        programme.findViewById(R.id.infoIconButton).performClick();
        List<String> shown = AppStart.texts(AppStart.dialog(guidance, "GuidanceDetailBottomSheetDialogFragment"));
        assertTrue(shown.toString(), shown.contains("Bilgisayar Mühendisliği") && shown.contains(": Ankara"));
        guidance.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        Activity recreated = AppDelegate.getAppDelegate().currentActivity;
        // Recreation yields a new GuidanceActivity instance, so the sheet checked below belongs to
        // the new screen.
        assertTrue(recreated != guidance && recreated instanceof GuidanceActivity);
        // The whole list of texts must match, not just the programme's name and city.
        assertEquals(shown, AppStart.texts(AppStart.dialog(recreated, "GuidanceDetailBottomSheetDialogFragment")));
    }
}
