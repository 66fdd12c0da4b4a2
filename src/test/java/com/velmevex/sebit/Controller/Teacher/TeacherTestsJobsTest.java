/*
 * Drives the teacher's screens in Robolectric against a backend started once for the class. The
 * tests create and delete a test built from the question bank, read a test's answer key and
 * report, scan a student's optic form and list each test type. They also follow the course tree to
 * a homework, check the homework time picker, edit the profile and open the sufficiency and trial
 * exam reports. The looper is paused, so each step calls idle before it reads the screen. Screens
 * are found through the shared AppStart helpers, mostly by the text they show. The private helpers
 * open the usual starting screens: myTests and openReport pick the menu, deleteTest presses delete
 * twice, and lastList finds the list on the newest report page.
 */
package com.velmevex.sebit.Controller.Teacher;

import static com.velmevex.sebit.Controller.Teacher.TeacherClassesJobsTest.openFromHome;
import static com.velmevex.sebit.AppStart.idle;
import static com.velmevex.sebit.AppStart.lastToast;
import static com.velmevex.sebit.AppStart.next;
import static com.velmevex.sebit.AppStart.tap;
import static com.velmevex.sebit.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Teacher.Exam.TeacherExamDetailActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The teacher's tests, reports, course content and profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class TeacherTestsJobsTest {

    /**
     * Runs once before any test in the class, so every screen the tests open has a server to
     * answer its requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Menu TESTS with "my tests" chosen in its type spinner. */
    private static ActivityController<? extends Activity> myTests() {
        // openFromHome is shared with the classes tests, and index 1 is the second entry of the
        // type spinner.
        ActivityController<? extends Activity> tests = openFromHome(R.string.o_teacher_home_menu_item_tests);
        ((Spinner) tests.get().findViewById(R.id.examTypeSpinner)).setSelection(1);
        // Changing the selection reloads the list, so the caller waits two seconds before it reads
        // the list.
        idle(Duration.ofSeconds(2));
        return tests;
    }

    @Test
    public void aTestCreatedFromTheQuestionBankIsSavedAndListed() {
        // The texts shown on the list screen. Both seeded tests must be there before a new one is
        // added.
        ActivityController<? extends Activity> tests = myTests();
        List<String> listed = texts(tests.get());
        assertTrue(listed.toString(), listed.contains("Türev Tarama Testi") && listed.contains("Coulomb Kuvveti Testi"));

        // Going through the shadow fires the menu action directly, without opening an overflow
        // menu.
        org.robolectric.Shadows.shadowOf(tests.get()).clickMenuItem(R.id.menuActionCreate);
        Activity create = next().get();
        // the spinners start at Matematik > Türev ve Uygulamaları > Türev > Türevin Tanımı
        ((EditText) create.findViewById(R.id.descEditText)).setText("Türev Quiz");
        create.findViewById(R.id.btnCreateTest).performClick();
        assertEquals("Lütfen teste soru ekleyiniz.", lastToast());

        // The add button fills the counts list for the topic chosen in the spinners. Its first row
        // offers 2 easy questions.
        create.findViewById(R.id.btnAddTest).performClick();
        idle(Duration.ofSeconds(2));
        RecyclerView counts = create.findViewById(R.id.recyclerView);
        View row = counts.getChildAt(0);
        assertEquals("2", ((android.widget.TextView) row.findViewById(R.id.tvTotalEasyCount)).getText().toString());
        row.findViewById(R.id.rfivIncreaseEasyCount).performClick();
        row.findViewById(R.id.rfivIncreaseEasyCount).performClick();
        // Easy questions stop at the 2 that exist, and one hard question is added, so the total is
        // 2 + 1 = 3.
        row.findViewById(R.id.rfivIncreaseEasyCount).performClick(); // only two easy questions are there
        row.findViewById(R.id.rfivIncreaseHardCount).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("3", ((android.widget.TextView) create.findViewById(R.id.tvTotalAllQuestionCount)).getText().toString());

        // The first press does not finish the screen: it shows the question count "/3". Only the
        // second press saves and finishes.
        create.findViewById(R.id.btnCreateTest).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals("/3", ((android.widget.TextView) create.findViewById(R.id.tvTotalQuestionCount)).getText().toString());
        create.findViewById(R.id.btnCreateTest).performClick();
        idle(Duration.ofSeconds(2));
        assertTrue(create.isFinishing());

        // The list screen is taken through the same lifecycle as on coming back from the create
        // screen, so it reads its list again.
        tests.pause().stop().restart().start().resume();
        idle(Duration.ofSeconds(2));
        assertTrue(texts(tests.get()).toString(), texts(tests.get()).contains("Türev Quiz"));

        // no one has taken it: it is deleted, and the list no longer holds it
        tap(tests.get().getWindow().getDecorView(), "Türev Quiz");
        // The detail screen of a test that no one has taken.
        Activity detail = next().get();
        deleteTest(detail);
        assertEquals("Test başarıyla silindi.", lastToast());
        // The list is read again after the delete. The new test must be gone and the seeded one
        // must still be there.
        tests.pause().stop().restart().start().resume();
        idle(Duration.ofSeconds(2));
        assertTrue(texts(tests.get()).toString(), !texts(tests.get()).contains("Türev Quiz") && texts(tests.get()).contains("Türev Tarama Testi"));
    }

    /** The detail's "delete" and the warning's "delete" button. */
    private static void deleteTest(Activity detail) {
        // The first tap opens the warning dialog. Its button has the same text, so the dialog's
        // own view, found by its tag, is searched for it.
        tap(detail.getWindow().getDecorView(), "Testi Sil");
        tap(AppStart.dialog(detail, "lovelyDialog"), "Testi Sil");
    }

    @Test
    public void aTestsReportShowsEachClassAndStudentMarkedFromTheirAnswers() {
        // Opens a seeded test that the students have already answered.
        ActivityController<? extends Activity> tests = myTests();
        tap(tests.get().getWindow().getDecorView(), "Türev Tarama Testi");
        idle(Duration.ofSeconds(2));
        Activity detail = next().get();
        assertEquals(TeacherExamDetailActivity.class, detail.getClass());

        // The key's list alternates question number and letter, so its first 8 texts cover 4
        // questions.
        tap(detail.getWindow().getDecorView(), "Cevap Anahtarı");
        RecyclerView keys = next().get().findViewById(R.id.exam_truth_table_recycler_view);
        assertEquals(List.of("1", "B", "2", "D", "3", "A", "4", "C"), texts(keys).subList(0, 8));
        // taken by the students, it can't be deleted
        deleteTest(detail);
        List<String> warning = texts(AppStart.dialog(detail, "lovelyDialog"));
        assertTrue(warning.toString(), warning.contains("Bu test silinemez.") && !detail.isFinishing());

        // The class has 6 right answers out of 8 (2 + 4), which gives the %75.
        tap(detail.getWindow().getDecorView(), "Raporu Gör");
        Activity report = next().get();
        List<String> groups = texts(report);
        // 12-A: both students finished; Elif 2 of 4 right, Mert 4 of 4
        assertTrue(groups.toString(), groups.contains("12-A") && groups.contains("%100") && groups.contains("%75"));

        // Opening the class lists each student in it.
        tap(report.getWindow().getDecorView(), "12-A");
        Activity students = next().get();
        List<String> rows = texts(students);
        assertTrue(rows.toString(), rows.contains("Elif Kaya") && rows.contains("Mert Yıldız"));

        // Elif's answers, marked: 2 right, 1 wrong, 1 empty
        tap(students.getWindow().getDecorView(), "Elif Kaya");
        // The three counts on the answer screen are read in the order right, wrong, empty.
        Activity answers = next().get();
        assertEquals(List.of("2", "1", "1"), List.of(((android.widget.TextView) answers.findViewById(R.id.tvSectionCorrectCount)).getText().toString(),
                ((android.widget.TextView) answers.findViewById(R.id.tvSectionWrongCount)).getText().toString(),
                ((android.widget.TextView) answers.findViewById(R.id.tvSectionEmptyCount)).getText().toString()));
    }

    @Test
    public void aStudentsOpticFormReadByTheTeacherIsSavedAndReported() throws Exception {
        // Zeynep's form (school number 245): B, (empty), B, (empty) against the key B, D, A, C
        System.setProperty("camera.photo", com.velmevex.sebit.Controller.Student.ExamJobsTest.opticForm("245", 1, -1, 1, -1).getPath());
        // With the camera permission granted in advance, the scanner can open the camera without
        // asking. The camera.photo property set above gives the scanner the form image.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<? extends Activity> tests = myTests();
        tap(tests.get().getWindow().getDecorView(), "Türev Tarama Testi");
        Activity detail = next().get();
        tap(detail.getWindow().getDecorView(), "Optik Form");
        // The cast reaches the scanner's cameraView field, whose OpenCV view holds the fake
        // surface.
        com.velmevex.sebit.Controller.Common.OpticFormScannerActivity scanner = (com.velmevex.sebit.Controller.Common.OpticFormScannerActivity) next().get();
        // A 1080 by 1920 surface change lets the camera view start as it would on a device. The
        // idle after it gives the scan time to open the form screen.
        org.robolectric.Shadows.shadowOf(scanner.cameraView.mOpenCvCameraView).getFakeSurfaceHolder().emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, 1080, 1920);
        idle(Duration.ofSeconds(2));
        Activity form = next().get();
        // The form screen must show the school number read from the form, with the student and
        // class it maps to.
        assertTrue(texts(form).toString(), texts(form).containsAll(List.of("245", "Zeynep Arslan", "11-B")));

        // Against the key B, D, A, C, the answer B is right, B against A is wrong and the two
        // blanks are empty. That gives 1, 1 and 2.
        tap(form.getWindow().getDecorView(), "Kaydet ve Testi Aç");
        Activity result = next().get();
        assertEquals(List.of("1", "1", "2"), List.of(((android.widget.TextView) result.findViewById(R.id.tvSectionCorrectCount)).getText().toString(),
                ((android.widget.TextView) result.findViewById(R.id.tvSectionWrongCount)).getText().toString(),
                ((android.widget.TextView) result.findViewById(R.id.tvSectionEmptyCount)).getText().toString()));
        // the report: 11-B's one student has finished it, 1 of 4 right
        tap(detail.getWindow().getDecorView(), "Raporu Gör");
        // The report is opened from the detail screen, which is still open. One student with 1
        // right out of 4 gives %25.
        List<String> groups = texts(next().get());
        assertTrue(groups.toString(), groups.contains("11-B") && groups.contains("%25"));
    }

    @Test
    public void eachTestTypeListsTheCoursesTestsAndOneOpens() {
        // This test leaves the type spinner where it is, unlike myTests, because the loop picks
        // each type itself.
        ActivityController<? extends Activity> tests = openFromHome(R.string.o_teacher_home_menu_item_tests);
        Spinner types = tests.get().findViewById(R.id.examTypeSpinner);
        ((Spinner) tests.get().findViewById(R.id.coursesSpinner)).setSelection(1); // Matematik
        // Each row holds a type's label as shown in the spinner, then two of that type's test
        // names.
        String[][] listed = {{"Konu Anlatımı Testleri", "Türev Kazanım Testi 1", "İntegral Kazanım Testi 1"},
                {"Konu Kavrama Testleri", "İntegral Konu Kavrama Testi 1", "İntegral Konu Kavrama Testi 2"},
                {"Soru Bankası Testleri", "İntegral Soru Bankası Testi 1", "İntegral Soru Bankası Testi 2"}};
        for (String[] type : listed) {
            // The type is chosen by its label, not its index, so the spinner's order does not
            // matter.
            for (int i = 0; i < types.getCount(); i++) if (type[0].equals(types.getItemAtPosition(i))) types.setSelection(i);
            idle(Duration.ofSeconds(2));
            // For every type, each of its two names must be present exactly when that type is the
            // chosen one. So the chosen type's tests show and no other type's tests do.
            List<String> rows = AppStart.rows(tests.get().findViewById(R.id.recyclerView));
            // the type's tests, none of the others'
            for (String[] other : listed)
                assertTrue(rows.toString(), rows.contains(other[1]) == (other == type) && rows.contains(other[2]) == (other == type));
        }
        // After the loop, the last type, "Soru Bankası Testleri", is still selected, so its second
        // test is on the list.
        tap(tests.get().getWindow().getDecorView(), "İntegral Soru Bankası Testi 2");
        Activity detail = next().get();
        assertEquals(TeacherExamDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).toString(), texts(detail).contains("İntegral Soru Bankası Testi 2"));
    }

    @Test
    public void courseContentOpensFromTheCourseTreeAndStartsAHomework() {
        // The course tree starts with the courses and shows each topic after its course is tapped.
        Activity courses = openFromHome(R.string.o_teacher_home_menu_item_courses).get();
        assertTrue(texts(courses).toString(), texts(courses).contains("Matematik") && texts(courses).contains("Fizik"));
        tap(courses.getWindow().getDecorView(), "Matematik");
        idle(Duration.ofSeconds(2));
        List<String> topics = texts(courses);
        assertTrue(topics.toString(), topics.contains("Türev ve Uygulamaları") && topics.contains("Türevin Uygulamaları"));

        // Tapping a topic shows the contents under it.
        tap(courses.getWindow().getDecorView(), "Türev");
        idle(Duration.ofSeconds(2));
        List<String> contents = texts(courses);
        assertTrue(contents.toString(), contents.contains("Türevin Tanımı") && contents.contains("Türev Alma Kuralları"));

        // The send-homework button leaves the chosen content's sub-subject id on the app
        // delegate's newFavouriteContent, then starts CreateFavouriteActivity.
        courses.findViewById(R.id.buttonSendHw).performClick();
        assertEquals("n11", com.velmevex.sebit.Utils.AppDelegate.getAppDelegate().newFavouriteContent.courseSubSubjectID);
        assertEquals(com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity.class, next().get().getClass());
    }

    @Test
    public void anAfternoonHomeworksTimePickerKeepsItsHour() {
        // a teacher at 15.00: the start time's picker opens on it, so choosing it keeps the time
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The offset is 15 minus the current UTC hour, so the local clock reads 15 and some
        // minutes. For example, at 09:20 UTC the offset is +6 and the local time is 15:20. The
        // offset always falls between -8 and +15, which is inside the ±18 that ZoneOffset allows.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(15 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        // The old default zone is put back in finally, so the tests that follow run in their usual
        // zone even if this one fails.
        try {
            Activity courses = openFromHome(R.string.o_teacher_home_menu_item_courses).get();
            tap(courses.getWindow().getDecorView(), "Matematik");
            idle(Duration.ofSeconds(2));
            tap(courses.getWindow().getDecorView(), "Türev");
            idle(Duration.ofSeconds(2));
            courses.findViewById(R.id.buttonSendHw).performClick();
            // The text is read before the picker opens. Pressing OK without moving the picker must
            // leave the text as it was, with the afternoon hour kept.
            android.widget.TextView start = next().get().findViewById(R.id.startTimeTextView);
            String shown = start.getText().toString();
            start.performClick();
            ((android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(shown, start.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theProfileKeepsTheAvatarCalendarSyncEmailAndGsm() throws Exception {
        // The camera permission is granted so the avatar menu can be used without a permission
        // prompt.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        androidx.fragment.app.FragmentActivity profile = (androidx.fragment.app.FragmentActivity) openFromHome(R.string.o_teacher_home_menu_item_profile).get();
        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.contains("Ahmet Demir") && shown.contains("ahmet.demir@okul.example") && shown.contains("(555) 000-00-02"));

        // a photo from the gallery (the picker's stand-in hands it back), cut on the crop screen; the calendar sync off; saved
        profile.findViewById(R.id.changeAvatarButton).performClick();
        idle(Duration.ofSeconds(2));
        // The avatar button shows its choices in a popup window, so the gallery choice is found in
        // the latest popup.
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.linearChoiceGallery).performClick();
        // The picked image is a 400 by 300 green PNG written to the app's cache directory.
        java.io.File photo = new java.io.File(app.getCacheDir(), "photo.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GREEN);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(profile);
        // The gallery request is answered with the file's Uri as its data, as a picker returns a
        // chosen image.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The profile's next request for a result is the crop screen, which is then built from
        // that same intent.
        android.content.Intent cropping = shadow.getNextStartedActivityForResult().intent;
        Activity crop = org.robolectric.Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, cropping).setup().get();
        tap(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok));
        // The crop screen's own result code and intent go back to the profile, as if the crop
        // screen had returned.
        shadow.receiveResult(cropping, org.robolectric.Shadows.shadowOf(crop).getResultCode(), org.robolectric.Shadows.shadowOf(crop).getResultIntent());
        // One click turns the calendar sync off. The reopened profile checks that it stayed off.
        profile.findViewById(R.id.syncWithCalendarCheckBox).performClick();
        profile.findViewById(R.id.saveButton).performClick();
        assertEquals("Yapmış olduğunuz değişiklikler kaydedildi.", lastToast());
        // The save toast appears first, but the avatar may still be uploading. The wait ends once
        // the session user's avatar path looks like avatar/<word>.jpg.
        AppStart.idleUntil(() -> com.velmevex.sebit.Utils.AppDelegate.getSession().user.avatarPath.matches("avatar/\\w+\\.jpg"));

        // a new e-mail and phone, after the password check; the phone with the PIN the SMS brings
        profile.findViewById(R.id.editContactInfoButton).performClick();
        // The contact edit first asks for the password in a dialog found by its tag.
        View check = AppStart.dialog(profile, "CheckPasswordDialog");
        ((EditText) check.findViewById(R.id.etPassword)).setText("Ogretmen123");
        check.findViewById(R.id.tvOkay).performClick();
        idle(Duration.ofSeconds(3));
        // After a correct password, and three seconds of idle for the check, the contact dialog
        // opens.
        View contact = AppStart.dialog(profile, "EditContactInfoDialog");
        ((EditText) contact.findViewById(R.id.etEmail)).setText("ahmet.demir@posta.example");
        ((EditText) contact.findViewById(R.id.etPhoneNumber)).setText("(5321112233");
        // A changed phone number leads to a PIN dialog instead of saving at once.
        contact.findViewById(R.id.tvSave).performClick();
        View pin = AppStart.dialog(profile, "PinCodeDialogV2");
        ((EditText) pin.findViewById(R.id.squareField)).setText(backend.Backend.sms.get("5321112233").replaceAll("\\D", ""));
        // The PIN is the digits of the text the backend keeps for that number's SMS.
        pin.findViewById(R.id.tvSave).performClick();
        // The typed "(5321112233" holds ten digits, which the screen shows as "(532) 111-22-33".
        AppStart.idleUntil(() -> "(532) 111-22-33".contentEquals(((android.widget.TextView) profile.findViewById(R.id.cellPhoneText)).getText()));

        // the next login reads them back
        Activity again = openFromHome(R.string.o_teacher_home_menu_item_profile).get();
        // A freshly opened profile must read the new e-mail and phone back from the server.
        assertTrue(texts(again).toString(), texts(again).containsAll(List.of("ahmet.demir@posta.example", "(532) 111-22-33")));
        assertTrue(com.velmevex.sebit.Utils.AppDelegate.getSession().user.avatarPath.matches("avatar/\\w+\\.jpg"));
        // the sync is still off; turned on, it asks for the calendar permissions
        assertTrue(!((android.widget.CheckBox) again.findViewById(R.id.syncWithCalendarCheckBox)).isChecked());
        // Turning the sync back on asks for the calendar permissions through Dexter's activity.
        again.findViewById(R.id.syncWithCalendarCheckBox).performClick();
        assertEquals(com.karumi.dexter.DexterActivity.class, next().get().getClass());
    }

    /** Menu REPORTS, the report group opened (its open state outlives the screen, so a first tap may close it), then the report. */
    private static Activity openReport(String group, String report) {
        AppStart.launch(); // the app's start fetches Remote Config, which turns the report types on
        Activity reports = openFromHome(R.string.o_teacher_home_menu_item_reports).get();
        // If the group was already open, this tap closes it, and the report name is then missing
        // from the texts, so the group is tapped again.
        tap(reports.getWindow().getDecorView(), group);
        if (!texts(reports).contains(report)) tap(reports.getWindow().getDecorView(), group);
        tap(reports.getWindow().getDecorView(), report);
        // The report screen is taken before the idle, so it loads its data while the caller waits.
        Activity screen = next().get();
        idle(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void theCourseSufficiencyReportShowsEachTopicsStudentsByLevel() {
        Activity report = openReport("Yeterlik Seviyesi Raporları", "Konu Yeterlik Seviyesi");
        assertTrue(texts(report).toString(), texts(report).contains("Türev ve Uygulamaları") && texts(report).contains("İntegral"));
        // Tapping a course opens its topics, each with how many students are at each level.
        tap(report.getWindow().getDecorView(), "Türev ve Uygulamaları");
        List<String> topics = texts(report);
        // 12-A in Türev: Mert all right in the teacher's test (upper), Elif half (basic); no one tested in the other topic
        assertTrue(topics.toString(), topics.contains("Türev") && topics.contains("Türevin Uygulamaları") && topics.contains("1 Kişi") && topics.contains("2 Kişi"));
    }

    /** The sufficiency report's filter, open as the screen turns (is made anew), filters the turned screen. */
    @Test
    public void theCourseSufficiencyFilterAppliesAfterTheScreenTurns() {
        Activity report = openReport("Yeterlik Seviyesi Raporları", "Konu Yeterlik Seviyesi");
        // The filter line as shown before the dialog opens. It must read the same after the turned
        // screen applies the unchanged filter.
        String filtered = ((TextView) report.findViewById(R.id.filterInfoTextView)).getText().toString();
        // The info bar opens the filter dialog, and looking it up by tag makes sure it is open
        // before the screen is recreated.
        report.findViewById(R.id.layInfoBar).performClick();
        AppStart.dialog(report, "TeacherReportCourseSufficientFilterDialog");
        report.recreate();
        idle(Duration.ofSeconds(3));
        // Recreation builds a new activity, and the app delegate's currentActivity points to it.
        Activity turned = AppDelegate.getAppDelegate().currentActivity;
        // The dialog is looked up again by tag on the new activity and applied there.
        AppStart.dialog(turned, "TeacherReportCourseSufficientFilterDialog").findViewById(R.id.applyFilterButton).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(filtered, ((TextView) turned.findViewById(R.id.filterInfoTextView)).getText().toString());
    }

    @Test
    public void theStudentSufficiencyReportShowsAClassStudentsLevels() {
        // The cast gives access to the fragments, whose pages hold the lists.
        androidx.fragment.app.FragmentActivity report = (androidx.fragment.app.FragmentActivity) openReport("Yeterlik Seviyesi Raporları", "Öğrenci Yeterlik Seviyesi");
        // Türev, the first topic: the point types' cards (SAY: 12-A, EA: 11-B), then SAY's classes, then 12-A's students
        assertEquals(2, lastList(report).getAdapter().getItemCount());
        // The first click opens SAY's classes and the second opens 12-A's students. Each page is a
        // new fragment, so lastList is called again each time.
        lastList(report).getChildAt(0).performClick();
        idle(Duration.ofSeconds(2));
        lastList(report).getChildAt(0).performClick();
        idle(Duration.ofSeconds(2));
        List<String> students = texts(report);
        // Elif 2 of 4 right in the teacher's Türev test (basic), Mert 4 of 4 (upper)
        assertTrue(students.toString(), students.contains("Elif Kaya") && students.contains("T") && students.contains("Mert Yıldız") && students.contains("İ"));
    }

    @Test
    public void theTrialPointReportListsAClassStudentsByScore() {
        // The trial point report shows its default filter on opening.
        Activity report = openReport("Deneme Sınavı Raporları", "Puan Bazlı Rapor");
        List<String> rows = texts(report);
        // TYT Genel Deneme 4, TYT, 12-A: Mert's nets 4 + 4, Elif's 1.75 + 2.75, each x 3.3 over 100
        assertTrue(rows.toString(), rows.contains("TYT Genel Deneme 4, TYT, 12-A filtrelerine göre listeleniyor."));
        // Mert scores 100 + (4 + 4) × 3.3 = 126.4 and Elif 100 + (1.75 + 2.75) × 3.3 = 114.85. The
        // rows list the score and then the user name, highest score first. String.format uses the
        // default locale, so the expected text matches the device's decimal mark.
        assertEquals(List.of(String.format("%.5f", 126.4), "ogrenci2", String.format("%.5f", 114.85), "ogrenci"),
                texts(report.findViewById(R.id.recyclerView)));

        // 11-B, where no one took it: its info view alone, none of 12-A's rows
        report.findViewById(R.id.layInfoBar).performClick();
        // The trial report's filter dialog, found by its tag. Group index 1 is 11-B.
        View filter = AppStart.dialog(report, "TeacherTrialExamReportFilterDialog");
        ((Spinner) filter.findViewById(R.id.groupSpinner)).setSelection(1);
        // The group choice is given a second to take effect before the filter is applied.
        idle(Duration.ofSeconds(1));
        filter.findViewById(R.id.applyFilterButton).performClick();
        idle(Duration.ofSeconds(2));
        assertTrue(texts(report).toString(), texts(report).containsAll(List.of("TYT Genel Deneme 4, TYT, 11-B filtrelerine göre listeleniyor.", "Veri bulunmamaktadır.")));
        // With no takers, the list has no rows at all, and only the no-data text shows.
        assertEquals(List.of(), texts(report.findViewById(R.id.recyclerView)));
    }

    /** The point report's filter, open as the screen turns (is made anew), filters the turned screen by the class chosen in it. */
    @Test
    public void theTrialPointReportsFilterAppliesAfterTheScreenTurns() {
        // Same steps as the sufficiency filter test, but the class is changed after the screen
        // turns.
        Activity report = openReport("Deneme Sınavı Raporları", "Puan Bazlı Rapor");
        report.findViewById(R.id.layInfoBar).performClick();
        AppStart.dialog(report, "TeacherTrialExamReportFilterDialog");
        report.recreate();
        idle(Duration.ofSeconds(3));
        // After recreate, the app delegate's currentActivity points to the new activity, so the
        // filter and result are read from there.
        Activity turned = AppDelegate.getAppDelegate().currentActivity;
        View filter = AppStart.dialog(turned, "TeacherTrialExamReportFilterDialog");
        ((Spinner) filter.findViewById(R.id.groupSpinner)).setSelection(1);
        idle(Duration.ofSeconds(1));
        filter.findViewById(R.id.applyFilterButton).performClick();
        idle(Duration.ofSeconds(2));
        // The new activity's info text must name the class chosen in the restored dialog.
        assertTrue(texts(turned).toString(), texts(turned).contains("TYT Genel Deneme 4, TYT, 11-B filtrelerine göre listeleniyor."));
    }

    @Test
    public void theTrialCourseReportShowsEachClassTakersByLevel() {
        Activity report = openReport("Deneme Sınavı Raporları", "Ders Bazlı Rapor");
        // The first column label is shown on two lines, hence the newline in the expected text.
        List<String> rows = texts(report.findViewById(R.id.recyclerView));
        // Türkçe in TYT Genel Deneme 4: in 12-A Elif 2 of 4 right (basic), Mert 4 of 4 (upper); no one of 11-B took it
        assertTrue(rows.toString(), rows.containsAll(List.of("Okul\nGeneli", "12-A", "11-B")) && rows.stream().filter("%50"::equals).count() == 4);
    }

    /** The list of the report's last opened page. */
    private static RecyclerView lastList(androidx.fragment.app.FragmentActivity activity) {
        // Goes through the fragments in the manager's order and keeps the last one whose view
        // holds a recyclerView. It returns null if there is none.
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.recyclerView) != null) list = f.getView().findViewById(R.id.recyclerView);
        return list;
    }
}
