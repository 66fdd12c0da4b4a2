package com.velmevex.sebit.Controller.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ContractActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ForgotPasswordActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.GetInformationActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.KVKKActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.PermissionsActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.PrepAppActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity;
import com.velmevex.sebit.Controller.Common.OnBoarding.OnBoardingActivity;
import com.velmevex.sebit.Controller.Parent.Activities.ParentMainActivity;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Controller.Student.Activities.LandingPageActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Activities.TTStudentTabbarActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherTabbarActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Tablet.TabletMainActivity;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The common account jobs, each run from its start as a user runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// A tall phone, so that the menus' lists show all their items
@Config(qualifiers = "w360dp-h1600dp")
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** Each test starts as a freshly installed app: no stored preferences or session from the test before. */
    @Before
    public void freshApp() throws Exception {
        for (String name : new String[]{"pref", "prefEditor"}) {
            Field field = AppPrefManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppDelegate.getSession().authInfo = null;
        AppDelegate.getSession().user = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A4 and the mailed link of A5: an empty form shows its message, a known user gets the mail, its link sets a new password. */
    @Test
    public void forgotPasswordMailsALinkThatSetsANewPassword() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.getWindow().getDecorView(), "Şifremi Unuttum");
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) follow();
        tap(forgot.getWindow().getDecorView(), "Gönder");
        assertEquals(forgot.getString(R.string.please_enter_username_and_captcha), alert());

        ((EditText) forgot.findViewById(R.id.usernameEditText)).setText("unutkan");
        ((EditText) forgot.findViewById(R.id.captchaEditText)).setText(captchaShown(forgot));
        String log = backendLog(() -> tap(forgot.getWindow().getDecorView(), "Gönder"));
        assertEquals("Şifre yenileme bağlantısı burak.celik@okul.example adresine gönderildi.", alert());
        Matcher mail = Pattern.compile("mail to burak.celik@okul.example: (\\S+)").matcher(log);
        assertTrue(log, mail.find());

        // The mail's link opens the app as Android delivers it, to Splash, which hands it to the login screen.
        AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(mail.group(1))).setClassName(login, SplashActivity.class.getName()));
        assertEquals(LoginActivity.class, follow().getClass());
        ResetPasswordActivity reset = (ResetPasswordActivity) follow();
        ((EditText) reset.findViewById(R.id.newPasswordEditText)).setText("Hatirla42");
        ((EditText) reset.findViewById(R.id.newPasswordAgainEditText)).setText("Hatirla42");
        tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
        assertEquals("Şifreniz başarıyla değiştirildi!", toast());

        assertEquals(StudentTabbarActivity.class, logIn("unutkan", "Hatirla42").getClass());
        AppStart.logIn("unutkan", "Unutkan123");
        assertEquals(login.getString(R.string.please_check_your_credential), alert());
    }

    /** A user whose getuserinfo asks for a new password must set it (a wrong old password and a mismatch show their messages), and may change it from the profile. */
    @Test
    public void forcedPasswordChangeKeepsTheNewPassword() {
        ResetPasswordActivity reset = (ResetPasswordActivity) logIn("yenisifre", "Gecici123");
        EditText old = reset.findViewById(R.id.oldPasswordEditText);
        assertEquals("Gecici123", old.getText().toString());
        old.setText("Yanlis123");
        ((EditText) reset.findViewById(R.id.newPasswordEditText)).setText("Kalici789");
        ((EditText) reset.findViewById(R.id.newPasswordAgainEditText)).setText("Kalici789");
        tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
        assertEquals("Şifreniz hatalı lütfen kontrol ediniz.", toast());

        old.setText("Gecici123");
        ((EditText) reset.findViewById(R.id.newPasswordAgainEditText)).setText("Kalici780");
        tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
        assertEquals("Yeni şifreniz uyuşmuyor lütfen tekrar giriniz!", toast());

        ((EditText) reset.findViewById(R.id.newPasswordAgainEditText)).setText("Kalici789");
        tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
        assertEquals("Şifreniz başarıyla değiştirildi!", toast());
        assertEquals(StudentTabbarActivity.class, follow().getClass());

        AppStart.logIn("yenisifre", "Gecici123");
        assertEquals(reset.getString(R.string.please_check_your_credential), alert());

        // From the profile, the user may change it again.
        StudentTabbarActivity tabbar = (StudentTabbarActivity) logIn("yenisifre", "Kalici789");
        openOthers(tabbar);
        tap(tabbar.getWindow().getDecorView(), tabbar.getString(R.string.openProfile));
        click(follow(), R.id.changePasswordButton);
        reset = (ResetPasswordActivity) follow();
        ((EditText) reset.findViewById(R.id.oldPasswordEditText)).setText("Kalici789");
        ((EditText) reset.findViewById(R.id.newPasswordEditText)).setText("Profil456");
        ((EditText) reset.findViewById(R.id.newPasswordAgainEditText)).setText("Profil456");
        tap(reset.getWindow().getDecorView(), "Şifreyi Değiştir");
        assertEquals("Şifreniz başarıyla değiştirildi!", toast());
        assertTrue(reset.isFinishing());
        assertEquals(StudentTabbarActivity.class, logIn("yenisifre", "Profil456").getClass());
    }

    /** Contract, KVKK and IYS stop the user in turn; the answers are kept, so the next login goes past them. */
    @Test
    public void consentsAreAskedOnceInTurn() {
        ContractActivity contract = (ContractActivity) logIn("onay", "Onay123");
        click(contract, R.id.confirmContractButton);
        KVKKActivity kvkk = (KVKKActivity) follow();
        TextView kvkkText = kvkk.findViewById(R.id.KVKKTextView);
        await(() -> kvkkText.getText().toString().startsWith("Kişisel Verilerin Korunması Aydınlatma Metni"));
        click(kvkk, R.id.confirmButton);
        PermissionsActivity iys = (PermissionsActivity) follow();
        TextView iysText = iys.findViewById(R.id.permissionsTextView);
        await(() -> iysText.getText().toString().startsWith("Ticari elektronik ileti onay metni"));
        click(iys, R.id.confirmButton);
        assertEquals(StudentTabbarActivity.class, follow().getClass());

        assertEquals(StudentTabbarActivity.class, logIn("onay", "Onay123").getClass());
    }

    /** A first-run student goes through the setup, the landing page and the welcome pages; finishing them is kept. */
    @Test
    public void firstRunStudentSetsUpAndIsWelcomedOnce() {
        assertEquals(PrepAppActivity.class, logIn("yeni", "Yeni123").getClass());
        LandingPageActivity landing = (LandingPageActivity) follow();
        assertTrue(AppStart.texts(landing).contains("Merhaba Ece"));
        assertTrue(AppStart.texts(landing).contains("SAY"));
        // The trial exams' card, without that package: its welcome pages end in the error message (not an endless retry).
        click(landing, R.id.cvDenemeSinavlari);
        click(follow(), R.id.closeButton);
        assertEquals("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz.", toast());
        click(landing, R.id.cvVelmevex);
        Activity welcome = follow();
        assertEquals(OnBoardingActivity.class, welcome.getClass());
        click(welcome, R.id.closeButton);
        assertEquals(SplashActivity.class, follow().getClass());
        assertEquals(StudentTabbarActivity.class, follow().getClass());

        assertEquals(StudentTabbarActivity.class, logIn("yeni", "Yeni123").getClass());
    }

    /** A student with both bundles switches to the trial package from the Others grid and back from its profile tab. */
    @Test
    public void studentSwitchesToTheTrialPackageAndBack() {
        StudentTabbarActivity tabbar = (StudentTabbarActivity) logIn("paket", "Paket123");
        openOthers(tabbar);
        tap(tabbar.getWindow().getDecorView(), tabbar.getString(R.string.denemePaketi));
        assertEquals(SplashActivity.class, follow().getClass());
        TTStudentTabbarActivity trial = (TTStudentTabbarActivity) follow();
        ((BottomNavigationView) trial.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabProfil);
        click(trial, R.id.changePackageLayout);
        assertEquals(SplashActivity.class, follow().getClass());
        assertEquals(StudentTabbarActivity.class, follow().getClass());
    }

    /** A teacher who is also a parent opens the parent's screen and goes back to the teacher's. */
    @Test
    public void teacherSwitchesToParentAndBack() {
        TeacherTabbarActivity teacher = (TeacherTabbarActivity) logIn("ogretmenveli", "Ogretmenveli123");
        tap(teacher.getWindow().getDecorView(), teacher.getString(R.string.o_teacher_home_menu_item_parent_page));
        assertEquals(SplashActivity.class, follow().getClass());
        ParentMainActivity parent = (ParentMainActivity) follow();
        tap(parent.getWindow().getDecorView(), parent.getString(R.string.teacher_page));
        assertEquals(SplashActivity.class, follow().getClass());
        assertEquals(TeacherTabbarActivity.class, follow().getClass());
    }

    /** Each role logs out from its menu; its device token is deleted on the server and the login screen opens with no session. */
    @Test
    public void eachRoleLogsOutFromItsMenu() throws Exception {
        String[][] users = {{"ogrenci", "Ogrenci123", "1001"}, {"ogretmen", "Ogretmen123", "2001"}, {"veli", "Veli123", "3001"}};
        for (String[] user : users) {
            assertEquals(1, deviceTokens(user[2]));
            Activity main = logIn(user[0], user[1]);
            if (main instanceof StudentTabbarActivity) openOthers(main);
            tap(main.getWindow().getDecorView(), main.getString(R.string.logout));
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            String log = backendLog(() -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.okay)));
            assertTrue(log, log.contains("backend: DELETE kapi.portal.example/notify/v1/notifications/token -> 200"));
            assertEquals(0, deviceTokens(user[2]));
            assertEquals(LoginActivity.class, follow().getClass());
            assertFalse(AppPrefManager.isUserLoggedIn());
            assertTrue(main.isFinishing());
        }
    }

    /** The login screen's info button opens the info page's URL. */
    @Test
    public void infoButtonOpensTheInfoPage() {
        LoginActivity login = (LoginActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.getWindow().getDecorView(), "Bilgi Al");
        GetInformationActivity info = (GetInformationActivity) follow();
        assertEquals("https://www.info.example/about", shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The QR reader of the student's tab bar logs the user in to the web site and opens a printed exam's code; an unknown link or code shows its message. */
    @Test
    public void qrReaderLogsInToTheWebSite() {
        StudentTabbarActivity tabbar = (StudentTabbarActivity) logIn("ogrenci", "Ogrenci123");
        // the user has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(tabbar).clickMenuItem(R.id.menuActionQr);
        QRCodeReaderActivity reader = (QRCodeReaderActivity) follow();
        reader.handleResult(new Result("https://www.portal.example/giris?kod=123", null, null, BarcodeFormat.QR_CODE));
        assertEquals("Karekod geçersiz. Lütfen tekrar deneyiniz!", alert());

        ShadowToast.reset();
        reader.handleResult(new Result("https://www.portal.example/giris?loginQR=WL-4K7Q2M9X8P3R", null, null, BarcodeFormat.QR_CODE));
        assertEquals("Giriş işlemi başarılı. Tarayıcıdan devam edebilirsiniz!", toast());
        assertTrue(reader.isFinishing());

        shadowOf(tabbar).clickMenuItem(R.id.menuActionQr);
        QRCodeReaderActivity exams = (QRCodeReaderActivity) follow();
        ShadowToast.reset();
        exams.handleResult(new Result("MAT12TRV999", null, null, BarcodeFormat.QR_CODE));
        assertEquals("Bu koda ait sınav bulunamadı.", toast());
        exams.handleResult(new Result("MAT12TRV001", null, null, BarcodeFormat.QR_CODE));
        Activity exam = follow();
        assertEquals(ExamLandingActivity.class, exam.getClass());
        click(exam, R.id.okayButton); // the notice before the first exam
        assertTrue(AppStart.texts(exam).toString(), AppStart.texts(exam).contains("Türev Kazanım Testi 1"));
    }

    /** On a tablet the first start asks for the UI and the phone choice goes on to login; each role's menu item opens the tablet UI. */
    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    public void tabletAsksWhichUiToUse() {
        AppStart.launch();
        ChooseUIActivity choose = (ChooseUIActivity) follow();
        tap(choose.getWindow().getDecorView(), "Telefon");
        assertEquals("phone", AppPrefManager.getDeviceUI());
        assertEquals(SplashActivity.class, follow().getClass());
        assertEquals(LoginActivity.class, follow().getClass());

        String[][] users = {{"ogrenci", "Ogrenci123"}, {"ogretmen", "Ogretmen123"}, {"veli", "Veli123"}};
        for (String[] user : users) {
            AppPrefManager.changeUIToPhone();
            Activity main = logIn(user[0], user[1]);
            if (main instanceof StudentTabbarActivity) openOthers(main);
            tap(main.getWindow().getDecorView(), main.getString(R.string.open_tablet_ui));
            assertEquals("tablet", AppPrefManager.getDeviceUI());
            assertEquals(SplashActivity.class, follow().getClass());
            assertEquals(TabletMainActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    // ---- helpers ----

    /** The push tokens the backend holds for the user's devices (data.json has one from an earlier install). */
    private static int deviceTokens(String userId) throws Exception {
        Field data = backend.Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        int count = 0;
        synchronized (backend.Backend.class) {
            for (com.google.gson.JsonElement token : ((com.google.gson.JsonObject) data.get(null)).getAsJsonArray("notificationTokens"))
                if (userId.equals(token.getAsJsonObject().get("userId").getAsString())) count++;
        }
        return count;
    }

    /** Logs in on the login screen as the user would, and opens the screen that the login goes on to. */
    private static Activity logIn(String username, String password) {
        LoginActivity login = (LoginActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.onClickLogin(null);
        return follow();
    }

    /** Opens a screen from its intent, as Android would, and lets its start run. */
    private static Activity open(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            AppStart.idle(Duration.ofMillis(300));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app starts, once it has started one. */
    private static Intent next() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen the app starts. */
    private static Activity follow() {
        return open(next());
    }

    /** Runs the main looper, as the answers come in, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) AppStart.idle(Duration.ofMillis(100));
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The student's "Others" tab, which opens the sheet of menu items. */
    private static void openOthers(Activity tabbar) {
        ((BottomNavigationView) tabbar.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabOthers);
        AppStart.idle(Duration.ofMillis(500));
    }

    /** Taps the view that shows the text (or its nearest clickable parent), once it is shown. */
    private static void tap(View root, String text) {
        await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Clicks the screen's view once the screen shows it. */
    private static void click(Activity screen, int id) {
        await(() -> screen.findViewById(id) != null);
        click(screen.findViewById(id));
    }

    /** Clicks the view; the messages looked at afterwards are the ones that the click brings. */
    private static void click(View view) {
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        view.performClick();
        AppStart.idle(Duration.ofMillis(500));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String alert() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String toast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The backend's output (its request log and mails) while the action runs. */
    public static String backendLog(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        System.setOut(new PrintStream(copy, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return copy.toString();
    }

    /** The text that the captcha image the screen loaded shows, as the user reads it. */
    private static String captchaShown(ForgotPasswordActivity screen) throws Exception {
        Field id = ForgotPasswordActivity.class.getDeclaredField("captchaID"), answers = backend.Backend.class.getDeclaredField("captchas");
        id.setAccessible(true);
        answers.setAccessible(true);
        Map<?, ?> shown = (Map<?, ?>) answers.get(null);
        await(() -> {
            try {
                return shown.containsKey(id.get(screen));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        return shown.get(id.get(screen)).toString();
    }
}
