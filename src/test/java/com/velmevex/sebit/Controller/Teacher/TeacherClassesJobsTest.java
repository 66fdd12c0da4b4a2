/*
 * Drives the teacher's screens end to end under Robolectric with a paused looper, a started
 * backend and a tall screen. Every test opens its screen through openFromHome, then finds views by
 * their visible text, either with tap on the window's decor view or with row, which climbs from a
 * matching TextView up to its RecyclerView child. A screen that another screen opened is reached
 * with next(). When a child screen closes, back() replays the parent's lifecycle so the parent
 * shows its results. Outcomes are read from toasts, from started intents and from the texts of
 * later screens. Some tests, such as those for new groups, homework, attendance and live classes,
 * check that what they saved appears later on a student's detail screen.
 */
package com.velmevex.sebit.Controller.Teacher;

import static com.velmevex.sebit.AppStart.idle;
import static com.velmevex.sebit.Controller.Student.GuidanceJobsTest.info;
import static com.velmevex.sebit.Controller.Student.GuidanceJobsTest.text;
import static com.velmevex.sebit.AppStart.next;
import static com.velmevex.sebit.AppStart.tap;
import static com.velmevex.sebit.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Parent.Activities.ParentHwActivity;
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities.TeacherStudentsActivity;
import com.velmevex.sebit.Controller.Teacher.Student.StudentDetailActivity;
import com.velmevex.sebit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The teacher's classes: students and study groups, homework lists, extra studies and live classes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h2400dp") // a screen tall enough to show whole lists (the default one shows a row or two)
public class TeacherClassesJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called once for the class, so each test's login has a backend to reach.
        Backend.start();
    }

    /** The teacher logs in and taps the home menu's item; the item's screen opens. */
    static ActivityController<? extends Activity> openFromHome(int menuItem) {
        // Each call logs in again, so one test can reach several home menu items in turn.
        AppStart.logIn("ogretmen", "Ogretmen123");
        Activity home = next().get();
        // The item is matched by its string resource's text, so a test follows any change to that
        // text.
        tap(root(home), home.getString(menuItem));
        return next();
    }

    private static View root(Activity activity) {
        // The decor view is the window's top view, so text searches from it also cover action bars
        // and toolbars.
        return activity.getWindow().getDecorView();
    }

    private static String toast() {
        // ShadowToast keeps the toasts shown in the test; the message is read from the text view
        // with id R.id.text inside the latest toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void studentsShowsTheGroupsTheirStudentsAndAStudentsDetail() {
        Activity students = openFromHome(R.string.o_teacher_home_menu_item_students).get();
        List<String> groups = texts(students);
        // Regular classes and a study group appear in the same list.
        assertTrue(groups.toString(), groups.contains("12-A") && groups.contains("11-B") && groups.contains("Türev Çalışma Grubu"));

        // Tapping a group expands its students within the same screen instead of starting a new
        // activity, so texts(students) is read again.
        tap(root(students), "12-A");
        assertTrue(texts(students).toString(), texts(students).contains("Elif Kaya") && texts(students).contains("Mert Yıldız"));

        tap(root(students), "Mert Yıldız");
        // next() returns the controller of the activity that the previous tap started.
        Activity detail = next().get();
        assertEquals(StudentDetailActivity.class, detail.getClass());
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("Mert Yıldız") && shown.contains("12-A") && shown.contains("Matematik"));

        tap(root(detail), "Hedefler");
        // getNextStartedActivity takes the oldest intent not yet read from the shadow's queue, so
        // each tap below is checked against the intent it started, and those screens are not
        // created.
        Intent targets = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TargetListActivity.class.getName(), targets.getComponent().getClassName());
        // The student's id goes in the extra under the key studentID, and the same key and value
        // are checked for each icon.
        assertEquals("1002", targets.getStringExtra("studentID"));
        // each icon opens its screen with the student's figures: the next target's point, the current and the entry SAY points
        androidx.recyclerview.widget.RecyclerView stages = AppStart.launch(targets).findViewById(R.id.recyclerView);
        // String.format uses the default locale, so the expected decimal separator is the same as
        // the one the screen's formatting would produce under that locale; the point has two
        // decimals and the SAY values five.
        assertEquals(String.format("%.2f puan", 204.6), text(info(stages, "HEDEF 1", R.id.tvPoint), R.id.tvPoint));
        assertEquals(String.format("%.5f", 201.3), text(info(stages, "GÜNCEL", R.id.tvYSAYPauni), R.id.tvYSAYPauni));
        assertEquals(String.format("%.5f", 189.38), text(info(stages, "GİRİŞ", R.id.tvYSAYPauni), R.id.tvYSAYPauni));
        tap(root(detail), "Ödevler");
        Intent homework = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParentHwActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals("1002", homework.getStringExtra("studentID"));
        tap(root(detail), "Tercih Listesi");
        Intent guidance = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getShortClassName can be relative, such as ".X", or fully qualified; the regex deletes
        // everything up to the last dot, so only the simple class name is compared.
        assertEquals("GuidanceActivity", guidance.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("1002", guidance.getStringExtra("studentID"));
        // his trials and a course's topics, as the parent's screens show them
        tap(root(detail), "Deneme Sınavları");
        // The trials screen is started with next() and created, unlike the three icons above, so
        // its texts can be checked.
        List<String> trials = texts(next().get());
        assertTrue(trials.toString(), trials.contains("Genel Deneme 4"));
        // performClick on the view found by id hits the first card with that id in the hierarchy.
        detail.findViewById(R.id.layCourseBtn).performClick(); // the first course's card, Matematik
        List<String> topics = texts(next().get());
        assertTrue(topics.toString(), topics.contains("Türev") && topics.contains("Türevin Uygulamaları"));
        // 11-B's student, with her grade's courses
        Activity again = AppStart.launch(students.getIntent());
        tap(root(again), "11-B");
        tap(root(again), "Zeynep Arslan");
        List<String> hers = texts(next().get());
        // These courses differ from the 12-A student's, which shows that the course list depends
        // on the student's grade.
        assertTrue(hers.toString(), hers.contains("Zeynep Arslan") && hers.contains("Türk Dili ve Edebiyatı") && hers.contains("Tarih"));
    }

    @Test
    public void aNewStudyGroupIsKeptAndListedAndAnEmptyNameShowsItsMessage() {
        ActivityController<? extends Activity> students = openFromHome(R.string.o_teacher_home_menu_item_students);
        // The students screen and the create screen both use the id createNewStudyGroup; on this
        // screen the view opens the create screen, and on the next it saves.
        students.get().findViewById(R.id.createNewStudyGroup).performClick();
        Activity create = next().get();

        // Saving with no name shows the message and keeps the screen open.
        create.findViewById(R.id.createNewStudyGroup).performClick();
        assertEquals("Lütfen grup adını giriniz.", toast());

        tap(root(create), "Elif Kaya");
        ((EditText) create.findViewById(R.id.groupNameEditText)).setText("Fizik Grubu");
        create.findViewById(R.id.createNewStudyGroup).performClick();
        // The save is answered asynchronously, so the toast and finishing are only checked after
        // the wait.
        idle(Duration.ofSeconds(2));
        assertEquals("Grup oluşturuldu.", toast());
        // isFinishing being true shows that the screen closed itself after a successful save.
        assertTrue(create.isFinishing());

        // The lifecycle replay has the same effect as back(), which is declared below, so the list
        // can show the new group after it comes to the front again.
        students.pause().stop().restart().start().resume();
        idle(Duration.ofSeconds(2));
        assertTrue(texts(students.get()).toString(), texts(students.get()).contains("Fizik Grubu"));
        tap(root(students.get()), "Fizik Grubu");
        // The new group holds exactly the one member picked, not the other 12-A student.
        assertTrue(texts(students.get()).contains("Elif Kaya") && !texts(students.get()).contains("Mert Yıldız"));
    }

    /** A group's detail, open as the screen is recreated (the device turned), comes back with its group and students. */
    @Test
    public void aGroupsDetailKeepsItsGroupWhenTheScreenIsRecreated() {
        Activity students = openFromHome(R.string.o_teacher_home_menu_item_students).get();
        tap(root(students), "Türev Çalışma Grubu");
        List<String> shown = texts(students);
        // The header counts the group's members, here 2, and this list is the expected value after
        // recreation.
        assertTrue(shown.toString(), shown.contains("2 Öğrenci") && shown.contains("Elif Kaya") && shown.contains("Mert Yıldız"));
        // recreate() replaces the activity instance, and the controller still points at the old
        // one.
        students.recreate();
        idle(Duration.ofSeconds(3));
        // The new instance is read from the app delegate's current activity.
        Activity recreated = com.velmevex.sebit.Utils.AppDelegate.getAppDelegate().currentActivity;
        assertTrue(recreated != students && recreated instanceof TeacherStudentsActivity);
        // The whole text list must match in order, so the same group must still be expanded with
        // the same students.
        assertEquals(shown, texts(recreated));
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static View row(Activity screen, String text) {
        View view = findText(root(screen), text);
        // The failure lists every text on the screen, so a test that fails shows what was actually
        // shown.
        if (view == null) throw new AssertionError("no row \"" + text + "\" in " + texts(screen));
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View findText(View view, String text) {
        // contentEquals compares with any CharSequence, including styled text, and needs an exact
        // match; a text that only contains the searched one does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The search goes depth first in child order and returns the first match, so when the same
        // text appears twice, the one found earlier wins.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Brings a screen back to the front, as when the screen it opened closes. */
    private static void back(ActivityController<? extends Activity> screen) {
        // Pause through resume replays what Android does when the screen above this one finishes,
        // so code that reloads on start or resume runs again.
        screen.pause().stop().restart().start().resume();
        // The wait lets that reload, and any backend reply it waits for, reach the views.
        idle(Duration.ofSeconds(3));
    }

    @Test
    public void aNewHomeworkListIsKeptAndReachesTheChosenStudent() {
        ActivityController<? extends Activity> lists = openFromHome(R.string.o_teacher_home_menu_item_homeworks);
        // Only running lists show by default; the chemistry list is absent until it is created, or
        // is filtered out.
        assertTrue(texts(lists.get()).toString(), texts(lists.get()).contains("Türev Çalışma Listesi") && !texts(lists.get()).contains("Tepkime Hızı Çalışma Listesi"));
        // clickMenuItem fires the options menu item as if chosen from the action bar.
        shadowOf(lists.get()).clickMenuItem(R.id.menuActionCreate);
        ActivityController<? extends Activity> create = next();

        create.get().findViewById(R.id.laySubject).performClick();
        Activity contents = next().get();
        assertTrue(texts(contents).toString(), texts(contents).contains("Matematik") && texts(contents).contains("Limit ve Türev"));
        tap(root(contents), "Türevin Tanımı");
        // Ekle confirms the picked topic; the contents screen sends it back to the create screen,
        // which shows only a count.
        tap(root(contents), "Ekle");
        // Without the replay the create screen would still show its old subject text.
        back(create);
        // The count is 1 because one topic was picked.
        assertEquals("1 öğe seçildi.", ((TextView) create.get().findViewById(R.id.subjectTextView)).getText().toString());

        create.get().findViewById(R.id.layRecipient).performClick();
        ActivityController<? extends Activity> groups = next();
        tap(root(groups.get()), "12-A");
        Activity students = next().get();
        tap(root(students), "Mert Yıldız");
        // Each level saves and is then returned to, from the student list to the groups and then
        // to the create screen, so the chosen student travels back step by step.
        students.findViewById(R.id.saveButton).performClick();
        back(groups);
        groups.get().findViewById(R.id.saveButton).performClick();
        back(create);
        // When the recipient is a single student, the field shows that student's name rather than
        // a count.
        assertEquals("Mert Yıldız", ((TextView) create.get().findViewById(R.id.recipientTextView)).getText().toString());

        ((EditText) create.get().findViewById(R.id.nameEditText)).setText("Türev Özeti Ödevi");
        create.get().findViewById(R.id.saveButton).performClick();
        // The save goes to the backend, and the wait lets its reply trigger the toast.
        idle(Duration.ofSeconds(2));
        assertEquals("Ödev başarıyla gönderildi.", toast());
        back(lists);
        // After the lifecycle replay, the list shows the new homework list among the running ones.
        assertTrue(texts(lists.get()).contains("Türev Özeti Ödevi"));

        // the teacher opens Mert's homework list from his detail
        Activity studentsScreen = openFromHome(R.string.o_teacher_home_menu_item_students).get();
        tap(root(studentsScreen), "12-A");
        tap(root(studentsScreen), "Mert Yıldız");
        Activity detail = next().get();
        tap(root(detail), "Ödevler");
        Activity homework = next().get();
        assertTrue(texts(homework).toString(), texts(homework).contains("Türev Özeti Ödevi"));
    }

    @Test
    public void aHomeworkListsReportAndNewDatesShow() {
        Activity lists = openFromHome(R.string.o_teacher_home_menu_item_homeworks).get();
        // The options button reveals the row's actions, so the row is looked up again before
        // tapping the report button.
        row(lists, "Türev Çalışma Listesi").findViewById(R.id.openOptionButton).performClick();
        row(lists, "Türev Çalışma Listesi").findViewById(R.id.reportButton).performClick();
        Activity report = next().get();
        List<String> rows = texts(report);
        // each student's share of the list done: Mert has read two of its three resources, Elif none
        assertTrue(rows.toString(), rows.contains("Elif Kaya") && rows.contains("Mert Yıldız") && rows.contains("%66") && rows.contains("Devam ediyor"));

        row(lists, "Türev Çalışma Listesi").findViewById(R.id.openOptionButton).performClick();
        row(lists, "Türev Çalışma Listesi").findViewById(R.id.changeDateButton).performClick();
        // The wait lets the dialog fragment be shown, so the lookup by its tag finds it.
        idle(Duration.ofSeconds(1));
        View dialog = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) lists).getSupportFragmentManager()
                .findFragmentByTag("ChangeFavouriteDateDialog")).requireView();
        dialog.findViewById(R.id.endDateButton).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is the first month, and the day 8 gives the "08 "
        // prefix checked below.
        picker.updateDate(2027, 0, 8);
        // Confirming the picker writes the chosen date into the dialog; the dialog's save then
        // sends it.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));
        dialog.findViewById(R.id.saveButton).performClick();
        idle(Duration.ofSeconds(2));
        // The row is found again after saving, because the list may have rebuilt its rows.
        String end = ((TextView) row(lists, "Türev Çalışma Listesi").findViewById(R.id.tvDate)).getText().toString();
        // Only the day is checked, because how the rest of the date is written is left open.
        assertTrue(end, end.startsWith("08 "));
    }

    @Test
    public void theFilterShowsEndedListsAndACancelledListGoes() {
        Activity lists = openFromHome(R.string.o_teacher_home_menu_item_homeworks).get();
        lists.findViewById(R.id.filterInfoBar).performClick();
        idle(Duration.ofSeconds(1));
        View filter = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) lists).getSupportFragmentManager()
                .findFragmentByTag("FavouriteFilterDialog")).requireView();
        ((android.widget.Spinner) filter.findViewById(R.id.statusSpinner)).setSelection(2, false);
        idle(Duration.ofSeconds(1));
        filter.findViewById(R.id.filterButton).performClick();
        idle(Duration.ofSeconds(2));
        assertTrue(texts(lists).toString(), texts(lists).contains("Elektrik Alan Tekrar Listesi") && !texts(lists).contains("Türev Çalışma Listesi"));

        row(lists, "Elektrik Alan Tekrar Listesi").findViewById(R.id.openOptionButton).performClick();
        // The cancel button does not delete directly; it opens a confirmation dialog.
        row(lists, "Elektrik Alan Tekrar Listesi").findViewById(R.id.cancelButton).performClick();
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms, and the wait lets the backend's delete and its toast
        // follow.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals("Ödeviniz başarıyla silinmiştir!", toast());
        // The cancelled list is removed from the filtered list without a reload.
        assertTrue(texts(lists).toString(), !texts(lists).contains("Elektrik Alan Tekrar Listesi"));
    }

    @Test
    public void theFiltersStartDateIsPickedFromItsButton() {
        Activity lists = openFromHome(R.string.o_teacher_home_menu_item_homeworks).get();
        lists.findViewById(R.id.filterInfoBar).performClick();
        idle(Duration.ofSeconds(1));
        View filter = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) lists).getSupportFragmentManager()
                .findFragmentByTag("FavouriteFilterDialog")).requireView();
        filter.findViewById(R.id.buttonStartDate).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Month 11 is zero-based, so it appears as 12 in the dd.MM.yyyy text.
        picker.updateDate(2026, 11, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));
        // The button's own text shows the chosen date as day, month and year with dots.
        assertEquals("01.12.2026", ((TextView) filter.findViewById(R.id.buttonStartDate)).getText().toString());
    }

    @Test
    public void extraStudiesListStudiesAndLiveClassesAndTheAttendanceTakenIsKept() {
        ActivityController<? extends Activity> studies = openFromHome(R.string.o_teacher_home_menu_item_extra_studies);
        List<String> shown = texts(studies.get());
        // Extra studies and live classes appear together in one list.
        assertTrue(shown.toString(), shown.contains("Türev Etüdü") && shown.contains("Tepkime Hızı Etüdü") && shown.contains("Türev Canlı Ders"));

        studies.get().findViewById(R.id.filterInfoBar).performClick();
        idle(Duration.ofSeconds(1));
        View filter = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) studies.get()).getSupportFragmentManager()
                .findFragmentByTag("ExtraStudyFilterDialog")).requireView();
        ((android.widget.Spinner) filter.findViewById(R.id.statusSpinner)).setSelection(1, false);
        idle(Duration.ofSeconds(1));
        filter.findViewById(R.id.filterButton).performClick();
        idle(Duration.ofSeconds(2));
        row(studies.get(), "Elektrik Alan Etüdü").findViewById(R.id.openOptionButton).performClick();
        row(studies.get(), "Elektrik Alan Etüdü").findViewById(R.id.participantListButton).performClick();
        Activity attendance = next().get();
        // The button text shows that no attendance has been saved for this study yet.
        assertTrue(texts(attendance).toString(), texts(attendance).contains("Yoklama Al"));
        tap(root(attendance), "Yoklama Al");
        // Each row has a present icon and an absent icon; one student is marked present and the
        // other absent.
        row(attendance, "Elif Kaya").findViewById(R.id.statusAttendedIcon).performClick();
        row(attendance, "Mert Yıldız").findViewById(R.id.statusNotAttendedIcon).performClick();
        tap(root(attendance), "Yoklama Bilgisini Kaydet");
        // The toast check comes without any wait, so the save's toast has already been shown by
        // the time of the check.
        assertEquals("Yoklama başarıyla kaydedildi.", toast());

        row(studies.get(), "Elektrik Alan Etüdü").findViewById(R.id.openOptionButton).performClick();
        row(studies.get(), "Elektrik Alan Etüdü").findViewById(R.id.participantListButton).performClick();
        Activity again = next().get();
        // The button's text changes to the update wording once attendance has been saved.
        assertTrue(texts(again).toString(), texts(again).contains("Yoklama Kaydını Güncelle"));
        assertEquals(View.VISIBLE, row(again, "Elif Kaya").findViewById(R.id.statusAttendedIcon).getVisibility());
        // In a saved record, only the icon for the chosen status stays visible and the other is
        // GONE.
        assertEquals(View.GONE, row(again, "Elif Kaya").findViewById(R.id.statusNotAttendedIcon).getVisibility());
        assertEquals(View.VISIBLE, row(again, "Mert Yıldız").findViewById(R.id.statusNotAttendedIcon).getVisibility());

        // Elif's own studies, from her detail, show her present
        Activity students = openFromHome(R.string.o_teacher_home_menu_item_students).get();
        tap(root(students), "12-A");
        tap(root(students), "Elif Kaya");
        tap(root(next().get()), "Etütler");
        Activity own = next().get();
        // The student's own list shows the attendance status text that the teacher saved.
        assertEquals("Katıldı", ((TextView) row(own, "Elektrik Alan Etüdü").findViewById(R.id.tvAttendanceStatus)).getText().toString());
    }

    @Test
    public void aStudySavedFromItsEditScreenKeepsItsLength() {
        ActivityController<? extends Activity> studies = openFromHome(R.string.o_teacher_home_menu_item_extra_studies);
        // The length is shown in minutes, followed by an apostrophe.
        assertEquals("60'", ((TextView) row(studies.get(), "Türev Etüdü").findViewById(R.id.lengthTextView)).getText().toString());
        row(studies.get(), "Türev Etüdü").findViewById(R.id.openOptionButton).performClick();
        row(studies.get(), "Türev Etüdü").findViewById(R.id.editButton).performClick();
        Activity edit = next().get();
        // Saving without changes must keep the length; the check after the reload is what shows it
        // was not lost.
        edit.findViewById(R.id.saveButton).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals("Etüt başarıyla güncellendi.", toast());

        back(studies);
        assertEquals("60'", ((TextView) row(studies.get(), "Türev Etüdü").findViewById(R.id.lengthTextView)).getText().toString());
    }

    @Test
    public void aNewLiveClassReachesTheStudentsAndStartsUntilTheMeetingSdkRefusesItsLicence() {
        // A device with GLES 2.0, so that the meeting SDK gets past its device check to its licence check.
        android.content.pm.ConfigurationInfo gles = new android.content.pm.ConfigurationInfo();
        // ConfigurationInfo stores the GLES major version in the upper 16 bits and the minor
        // version in the lower 16 bits, so this value means 2.0.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles);
        // a teacher at 23.10: the create screen opens on the next day, at its first slot, 06.00
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The result is the offset in minutes that makes the local time now 23.10, kept within
        // -720 to 719. For example, at 10.00 UTC: 1390 - 600 + 720 = 1510, floorMod 1440 gives 70,
        // and 70 - 720 = -650, so UTC-10.50 gives 23.10.
        int late = Math.floorMod(23 * 60 + 10 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60 + 720, 24 * 60) - 720;
        // The default zone is changed for the rest of the JVM; the original zone was saved above
        // so that it can be restored later.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(late * 60)));
        ActivityController<? extends Activity> studies = openFromHome(R.string.o_teacher_home_menu_item_extra_studies);
        shadowOf(studies.get()).clickMenuItem(R.id.menuActionCreate);
        Activity tomorrow = next().get();
        // LocalDate.now() uses the default zone just set, so "tomorrow" is the day after in the
        // shifted local time.
        assertEquals(java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                ((TextView) tomorrow.findViewById(R.id.startDateTextView)).getText().toString());
        assertEquals("06.00", ((TextView) tomorrow.findViewById(R.id.startTimeTextView)).getText().toString());
        // a teacher at midday: the create screen's start times run to 22.55, and after 22.00 they are the next day's
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        shadowOf(studies.get()).clickMenuItem(R.id.menuActionCreate);
        ActivityController<? extends Activity> create = next();
        // Opening the create screen shows a chooser list, and position 1 picks its second entry.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        idle(Duration.ofSeconds(1));

        create.get().findViewById(R.id.laySubject).performClick();
        Activity subject = next().get();
        tap(root(subject), "Seç");
        back(create);
        assertEquals("Türev", ((TextView) create.get().findViewById(R.id.subjectTextView)).getText().toString());
        create.get().findViewById(R.id.layRecipient).performClick();
        ActivityController<? extends Activity> groups = next();
        // The selection icon picks the whole 12-A class, not single students.
        row(groups.get(), "12-A").findViewById(R.id.selectionTypeIcon).performClick();
        groups.get().findViewById(R.id.saveButton).performClick();
        back(create);
        ((EditText) create.get().findViewById(R.id.nameEditText)).setText("Türev Canlı Sınıfı");
        // The name is the last field set; the subject and the recipient were filled in on their
        // own screens.
        create.get().findViewById(R.id.saveButton).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals("Canlı sınıf başarıyla oluşturuldu.", toast());

        back(studies);
        // the user scrolls the list down to the new live class
        androidx.recyclerview.widget.RecyclerView list = studies.get().findViewById(R.id.recyclerView);
        // RecyclerView only creates rows near its visible range, so the new live class at the end
        // must be scrolled to before row can find it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(Duration.ofSeconds(1));
        row(studies.get(), "Türev Canlı Sınıfı").findViewById(R.id.openOptionButton).performClick();
        // The tap is limited to this row, so the live class's own join button is the one pressed.
        tap(row(studies.get(), "Türev Canlı Sınıfı"), "Derse Katıl");
        // The join call goes through the meeting SDK's device and licence checks, so the wait
        // before reading the error toast is long.
        idle(Duration.ofSeconds(5));
        assertEquals("Derse katılırken bir hata meydana geldi. Hata kodu: 3--1", toast());
        // The zone is restored before the students screen opens, so the dates on that screen use
        // the normal zone.
        java.util.TimeZone.setDefault(zone);

        // Mert's extra studies, from his detail, list the new live class
        Activity students = openFromHome(R.string.o_teacher_home_menu_item_students).get();
        tap(root(students), "12-A");
        tap(root(students), "Mert Yıldız");
        Activity detail = next().get();
        tap(root(detail), "Etütler");
        Activity extraStudies = next().get();
        // The new live class, sent to all of 12-A, also appears in one 12-A student's extra
        // studies.
        assertTrue(texts(extraStudies).toString(), texts(extraStudies).contains("Türev Canlı Sınıfı"));
    }
}
