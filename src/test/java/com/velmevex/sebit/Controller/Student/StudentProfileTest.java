/*
 * Drives the student profile screen end to end under Robolectric, with a paused looper, against a
 * backend started once for the class. It covers opening the screen from the menu, changing the
 * avatar through the gallery picker and the crop screen, editing the study plan and calendar sync,
 * verifying the phone with the password and an SMS pin, editing contact info, adding a parent
 * coach (also across a recreated activity), and changing the password. Helpers wrap AppStart:
 * click performs a click and then idles for three seconds so server answers land. The toast helper
 * and the idleUntil calls poll until the expected state shows.
 */
package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The student's profile and settings, from the "others" menu's PROFILE. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StudentProfileTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Every test here talks to this backend, so it must be up before the first one runs.
        Backend.start();
    }

    /** Waits for the toast that the screen shows after the server's answer. */
    private static void toast(String text) {
        // Polls until the last toast is the expected text; a RuntimeException from lastToast
        // counts as not yet.
        AppStart.idleUntil(() -> {
            try {
                return text.equals(AppStart.lastToast());
            } catch (RuntimeException none) {
                return false;
            }
        });
        // Asserted again so that a wait ending without the toast fails with both the expected and
        // the actual text.
        assertEquals(text, AppStart.lastToast());
    }

    /** The open "add parent" sheet, filled in. */
    private static View parentSheet(FragmentActivity screen, String name, String surname, String idNo, String phone, String email) {
        // The sheet is found by its class's simple name among the activity's fragments. The fields
        // are then looked up under the decor view of its dialog's window. get() throws if no such
        // sheet is open.
        View sheet = ((DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("StudentParentAddingBottomSheetFragment")).findFirst().get()).getDialog().getWindow().getDecorView();
        type(sheet, R.id.parentNameEditText, name);
        type(sheet, R.id.parentSurnameEditText, surname);
        type(sheet, R.id.parentIdNoEditText, idNo);
        type(sheet, R.id.parentCellPhoneEditText, phone);
        type(sheet, R.id.emailEditText, email);
        return sheet;
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The fixed three-second idle after every click lets server answers come back and their
        // callbacks run before the next step.
        AppStart.idle(Duration.ofSeconds(3));
    }

    /** A cell of the study plan's grid (seven days a row), laid out as on a phone's width. */
    private static View cell(Activity profile, int position) {
        RecyclerView plan = profile.findViewById(R.id.programRecyclerView);
        // The plan arrives from the server, so the adapter may not be set yet.
        AppStart.idleUntil(() -> plan.getAdapter() != null);
        // An explicit measure at 1080 px wide with unbounded height, then a layout at the measured
        // height, make the list bind its rows. Only then can a position be looked up; with seven
        // cells a row, position 1 is the first row's second cell.
        plan.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        plan.layout(0, 0, 1080, plan.getMeasuredHeight());
        return plan.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theProfileShowsTheStudentAndKeepsAvatarAndStudyPlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity main = AppStart.studentMain();
        FragmentActivity profile = (FragmentActivity) AppStart.openMenu(main, MenuType.PROFILE);
        // A shown "245" marks the profile data as loaded; only then are the name, phone and
        // numbers read.
        AppStart.idleUntil(() -> AppStart.texts(profile).contains("245"));
        List<String> texts = AppStart.texts(profile);
        assertTrue(texts.toString(), texts.containsAll(List.of("Elif Kaya", "(555) 000-00-01", "245", "80")));

        // a photo from the gallery, handed back by the picker, then cut on the crop screen
        click(profile, R.id.changeAvatarButton);
        // The avatar button opens a popup window; the gallery choice is clicked inside its content
        // view.
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.linearChoiceGallery);
        // A 400 x 300 blue PNG is written to the cache directory; its file Uri is the picker's
        // answer.
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(profile);
        // Handing the picked file back as the result of the first request makes the screen start
        // the crop screen, whose intent is the next request.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadow.getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropping).setup().get();
        AppStart.tap(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok));
        // The crop screen's own result code and intent go back to the profile as the answer to the
        // cropping request.
        shadow.receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Kimya on Tuesday (the plan's second column); the calendar sync turned off
        click(profile, R.id.syncWithCalendarCheckBox);
        // Clicking a cell opens the course selection dialog, which AppStart.dialog finds by its
        // tag.
        cell(profile, 1).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        AppStart.tap(AppStart.dialog(profile, "StudyPlanCourseSelectionDialog"), "Kimya");
        click(profile, R.id.saveButton);
        // Read at once, since the save click has already idled three seconds.
        assertEquals("Yapmış olduğunuz değişiklikler kaydedildi.", AppStart.lastToast());
        // The regex must match the whole path, so the wait ends only once the session holds the
        // avatar path in that form.
        AppStart.idleUntil(() -> AppDelegate.getSession().user.avatarPath.matches("avatar/\\w+\\.jpg"));
        AppStart.idle(Duration.ofSeconds(2));

        // the next read (a new login) shows what was kept
        FragmentActivity again = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        assertTrue(AppDelegate.getSession().user.avatarPath, AppDelegate.getSession().user.avatarPath.matches("avatar/\\w+\\.jpg"));
        // The cell shows the course's short form, so "Kimya" reads as "Kim.".
        assertEquals("Kim.", ((TextView) cell(again, 1).findViewById(R.id.nameTextView)).getText().toString());
        // the sync is still off; turned on, it asks for the calendar permissions
        assertFalse(((CheckBox) again.findViewById(R.id.syncWithCalendarCheckBox)).isChecked());
        click(again, R.id.syncWithCalendarCheckBox);
        // Dexter's activity being started next shows that the permission request began.
        assertEquals(DexterActivity.class, AppStart.next().get().getClass());
    }

    @Test
    public void theGsmIsVerifiedWithItsPinAndTheContactInfoIsKept() {
        FragmentActivity profile = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        click(profile, R.id.tvVerifyPhoneNumber);
        View check = AppStart.dialog(profile, "CheckPasswordDialog");
        type(check, R.id.etPassword, "yanlis");
        // A wrong password leaves the dialog open with its error text, so the same dialog takes
        // the right one.
        click(check, R.id.tvOkay);
        AppStart.idleUntil(() -> check.findViewById(R.id.tvErrorCodeMessage).getVisibility() == View.VISIBLE);
        assertEquals("Hatalı şifre girdin.", ((TextView) check.findViewById(R.id.tvErrorCodeMessage)).getText().toString());
        type(check, R.id.etPassword, "Ogrenci123");
        click(check, R.id.tvOkay);

        View pin = AppStart.dialog(profile, "PinCodeDialogV2");
        // Backend.sms holds the message sent to that number; stripping the non-digits leaves its
        // code for the pin field.
        type(pin, R.id.squareField, Backend.sms.get("5550000001").replaceAll("\\D", ""));
        click(pin, R.id.tvSave);
        AppStart.idleUntil(() -> profile.findViewById(R.id.tvVerifyPhoneNumber).getVisibility() == View.GONE);
        assertEquals(View.GONE, profile.findViewById(R.id.tvVerifyPhoneNumber).getVisibility());

        // Waits for the verification's password dialog to be gone, so that the dialog lookup below
        // finds the new one and not the old.
        AppStart.idleUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("CheckPasswordDialog") == null);
        click(profile, R.id.editContactInfoButton);
        View password = AppStart.dialog(profile, "CheckPasswordDialog");
        type(password, R.id.etPassword, "Ogrenci123");
        click(password, R.id.tvOkay);
        View contact = AppStart.dialog(profile, "EditContactInfoDialog");
        type(contact, R.id.etEmail, "elif.kaya@posta.net");
        click(contact, R.id.tvSave);
        AppStart.idleUntil(() -> ((TextView) profile.findViewById(R.id.emailText)).getText().toString().equals("elif.kaya@posta.net"));
        assertEquals("elif.kaya@posta.net", ((TextView) profile.findViewById(R.id.emailText)).getText().toString());
        // the verified number is a username at login
        AppStart.logIn("5550000001", "Ogrenci123");
        // Landing on the student tab bar means the number was accepted as a username.
        assertEquals("StudentTabbarActivity", AppStart.next().get().getClass().getSimpleName());
    }

    @Test
    public void aParentCoachIsAddedAfterTheNameCheck() {
        FragmentActivity profile = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        click(profile, R.id.addParentCoachProfile);
        // The two-letter name is refused with the too-short toast and the sheet stays open. The
        // test then corrects that field on the same sheet and saves again.
        View sheet = parentSheet(profile, "Al", "Kaya", "10000000078", "5551112233", "ali.kaya@posta.net");
        click(sheet, R.id.student_parent_save_button);
        assertEquals(profile.getString(R.string.name_too_short_text), AppStart.lastToast());
        type(sheet, R.id.parentNameEditText, "Ali");
        click(sheet, R.id.student_parent_save_button);
        AppStart.idleUntil(() -> ((TextView) profile.findViewById(R.id.coachNameTextView)).getText().length() > 0);
        assertEquals("Ali Kaya", ((TextView) profile.findViewById(R.id.coachNameTextView)).getText().toString());
    }

    /** An ID whose first check digit comes from a negative remainder (1 x 7 - 36) is valid too. */
    @Test
    public void aParentCoachWithSuchAValidIdIsAdded() {
        FragmentActivity profile = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        click(profile, R.id.addParentCoachProfile);
        // The coach name only shows if both the sheet and the server accept this ID.
        View sheet = parentSheet(profile, "Ayşe", "Kaya", "19090909018", "5551112244", "ayse.kaya@posta.net");
        click(sheet, R.id.student_parent_save_button);
        AppStart.idleUntil(() -> ((TextView) profile.findViewById(R.id.coachNameTextView)).getText().toString().equals("Ayşe Kaya"));
        assertEquals("Ayşe Kaya", ((TextView) profile.findViewById(R.id.coachNameTextView)).getText().toString());
    }

    /** The screen turns (is made anew) while the sheet is open; on the turned screen the parent is added. */
    @Test
    public void aParentCoachIsAddedAfterTheScreenTurns() {
        FragmentActivity profile = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        click(profile, R.id.addParentCoachProfile);
        // recreate() builds a new activity instance; the shadow's private controller field then
        // holds it, which is why it is read by reflection.
        profile.recreate();
        AppStart.idle(Duration.ofSeconds(2));
        FragmentActivity turned = (FragmentActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(profile), "controller")).get();
        // the sheet that the turn made anew has no listener and closes; the user opens it again
        click(turned, R.id.addParentCoachProfile);
        View sheet = parentSheet(turned, "Veli", "Kaya", "10000000078", "5551112255", "veli.kaya@posta.net");
        click(sheet, R.id.student_parent_save_button);
        AppStart.idleUntil(() -> ((TextView) turned.findViewById(R.id.coachNameTextView)).getText().toString().equals("Veli Kaya"));
        assertEquals("Veli Kaya", ((TextView) turned.findViewById(R.id.coachNameTextView)).getText().toString());
    }

    /** The screen turns while the parent is being saved; the turned screen shows the coach when the user comes back to it. */
    @Test
    public void aParentCoachSavedAsTheScreenTurnsIsShownOnTheTurnedScreen() {
        FragmentActivity profile = (FragmentActivity) AppStart.openStudentMenu(MenuType.PROFILE);
        click(profile, R.id.addParentCoachProfile);
        View sheet = parentSheet(profile, "Ayten", "Kaya", "19090909018", "5551112266", "ayten.kaya@posta.net");
        // Clicked without the helper's idle, so the recreation starts while the save request is
        // still pending.
        sheet.findViewById(R.id.student_parent_save_button).performClick();
        profile.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        ActivityController<?> turned = ReflectionHelpers.getField(shadowOf(profile), "controller");
        // Takes the new instance through leaving and coming back; the coach name is awaited after
        // this resume.
        turned.pause().stop().restart().start().resume();
        AppStart.idleUntil(() -> ((TextView) turned.get().findViewById(R.id.coachNameTextView)).getText().toString().equals("Ayten Kaya"));
        assertEquals("Ayten Kaya", ((TextView) turned.get().findViewById(R.id.coachNameTextView)).getText().toString());
    }

    private static void changePassword(Activity main, String from, String to) {
        Activity profile = AppStart.openMenu(main, MenuType.PROFILE);
        // Clears the recorded toasts so the toast helper cannot match a message from an earlier
        // change.
        ShadowToast.reset();
        click(profile, R.id.changePasswordButton);
        // The button starts another activity; AppStart.launch builds it from the intent
        // Robolectric recorded.
        Activity reset = AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(reset.getWindow().getDecorView(), R.id.oldPasswordEditText, from);
        type(reset.getWindow().getDecorView(), R.id.newPasswordEditText, to);
        type(reset.getWindow().getDecorView(), R.id.newPasswordAgainEditText, to);
        AppStart.tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
    }

    @Test
    public void aWrongCurrentPasswordShowsItsMessageAndTheNewPasswordIsKept() {
        Activity main = AppStart.studentMain();
        // The wrong current password first, then the right one, on the same main screen.
        changePassword(main, "yanlis1", "Yeni1234");
        toast("Şifreniz hatalı lütfen kontrol ediniz.");
        changePassword(main, "Ogrenci123", "Yeni1234");
        toast("Şifreniz başarıyla değiştirildi!");

        // Logging in with the new password shows the change was kept on the server.
        AppStart.logIn("ogrenci", "Yeni1234");
        main = AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("StudentTabbarActivity", main.getClass().getSimpleName());
        ShadowToast.reset();
        // Sets the password back to the original, so later logins with it still succeed.
        changePassword(main, "Yeni1234", "Ogrenci123");
        toast("Şifreniz başarıyla değiştirildi!");
    }
}
