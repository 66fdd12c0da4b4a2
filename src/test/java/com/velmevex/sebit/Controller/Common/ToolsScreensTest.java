package com.velmevex.sebit.Controller.Common;

import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.await;
import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.find;
import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.logIn;
import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.next;
import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.row;
import static com.velmevex.sebit.Controller.Common.ToolsJobsTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.karumi.dexter.DexterActivity;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Tablet.TabletMainActivity;
import com.velmevex.sebit.Tablet.TabletWebView;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.CustomControl.UserSpecific.BannerWidgetView;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Theme;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Calendar, search, theme, PDF, an exam's print and solution video, device info, the tablet UI and the live-exam screen as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolsScreensTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** The month's events and the class's live lessons; the open live class's join button runs the live-lesson flow. */
    @Test
    public void studentSeesCalendarAndJoinsTheOpenLiveClass() {
        // A device with GLES 2.0, so that the meeting SDK gets past its device check to its licence check.
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        Activity home = logIn("ogrenci", "Ogrenci123");
        tapMenu(home, MenuType.CALENDAR);
        Activity calendar = AppStart.launch(next());
        View live = row(calendar, 0);
        assertEquals("Canlı Etüt Odası", ((TextView) live.findViewById(R.id.titleTextView)).getText().toString());
        live.performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View join = row(calendar, 0).findViewById(R.id.btnStartMeeting);
        assertEquals(View.VISIBLE, join.getVisibility());
        assertEquals(1f, join.getAlpha(), 0);
        ShadowToast.reset();
        join.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Derse katılırken bir hata meydana geldi. Hata kodu: 3--1", ToolsJobsTest.toast());
        assertEquals("Türev Etüdü", ((TextView) row(calendar, 1).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Türev Canlı Ders", ((TextView) row(calendar, 2).findViewById(R.id.titleTextView)).getText().toString());
    }

    /** A calendar row's line has its event type's colour: the school's trial exam the corporation exams'. */
    @Test
    public void calendarShowsTheSchoolsTrialExamInItsColour() {
        Activity home = logIn("ogrenci", "Ogrenci123");
        tapMenu(home, MenuType.CALENDAR);
        Activity calendar = AppStart.launch(next());
        View exam = row(calendar, 3);
        // The sync's case may have replaced it with "TYT Genel Deneme 5", of the same type.
        assertTrue(((TextView) exam.findViewById(R.id.titleTextView)).getText().toString().startsWith("TYT Genel Deneme"));
        assertEquals(calendar.getColor(R.color.colorCalendarCorporationTrialExam), ((ColorDrawable) exam.findViewById(R.id.typeLineView).getBackground()).getColor());
    }

    /** The calendar's sync: ticking the profile's calendar sync asks for the calendar permissions, then writes the term's events to the device's calendar; a later sync follows the changes. */
    @Test
    public void studentSyncsTheEventsToTheDeviceCalendar() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        Activity home = logIn("ogrenci", "Ogrenci123");
        tapMenu(home, MenuType.PROFILE);
        Activity profile = AppStart.launch(next());
        View sync = profile.findViewById(R.id.syncWithCalendarCheckBox);
        sync.performClick();
        sync.performClick();
        Activity ask = AppStart.launch(ToolsJobsTest.next(DexterActivity.class));
        String[] calendar = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        ask.onRequestPermissionsResult(42, calendar, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(() -> DeviceCalendar.rows.size() == 2);
        assertEquals(Set.of("Velmevex - YKS - TYT Oturumu", "Velmevex - TYT Genel Deneme 4"), Set.copyOf(deviceTitles()));

        // A day later the school has replaced its trial exam with another on its calendar, and the user,
        // who took the calendar permissions back meanwhile, ticks the sync again.
        synchronized (backend.Backend.class) {
            JsonArray events = ((JsonObject) get(field(backend.Backend.class, "data"), null)).getAsJsonArray("calendarEvents");
            JsonObject replaced = events.remove(2).getAsJsonObject();
            replaced.addProperty("id", "ev4");
            replaced.add("title", JsonParser.parseString("{\"tr-tr\": \"TYT Genel Deneme 5\"}"));
            events.add(replaced);
        }
        AppPrefManager.setLastCalendarSyncTime(System.currentTimeMillis() - 86400001L);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(calendar);
        sync.performClick();
        sync.performClick();
        ask = AppStart.launch(ToolsJobsTest.next(DexterActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        ask.onRequestPermissionsResult(42, calendar, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(() -> deviceTitles().contains("Velmevex - TYT Genel Deneme 5"));
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(2, DeviceCalendar.rows.size());
        assertEquals(Set.of("Velmevex - YKS - TYT Oturumu", "Velmevex - TYT Genel Deneme 5"), Set.copyOf(deviceTitles()));
    }

    static List<String> deviceTitles() {
        List<String> titles = new ArrayList<>();
        for (ContentValues row : DeviceCalendar.rows) titles.add(row.getAsString(CalendarContract.Events.TITLE));
        return titles;
    }

    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The device's calendar provider, as a device has it: events kept in memory. */
    public static class DeviceCalendar extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = rows.size() + 1;
            ContentValues row = new ContentValues(values);
            row.put(CalendarContract.Events._ID, id);
            rows.add(row);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            return rows.removeIf(row -> row.getAsLong(CalendarContract.Events._ID) == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Typed text gives suggestions and results from the user's courses; a topic opens its course page; no match shows none. */
    @Test
    public void studentSearchesTopicsAndOpensOne() {
        Activity home = logIn("ogrenci", "Ogrenci123");
        shadowOf(home).clickMenuItem(R.id.menuActionSearch);
        Activity search = AppStart.launch(next());
        AutoCompleteTextView text = search.findViewById(R.id.searchAutoCompleteTextView);
        text.setText("türev");
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("Türev", text.getAdapter().getItem(0).toString());
        search.findViewById(R.id.searchButton).performClick();
        Activity result = AppStart.launch(next());
        await(() -> AppStart.texts(result).contains("Türev"));
        row(result, 1).performClick();
        Intent course = next();
        assertEquals(OCourseDetailActivity.class.getName(), course.getComponent().getClassName());

        text.setText("kuantum");
        search.findViewById(R.id.searchButton).performClick();
        Activity none = AppStart.launch(next());
        await(() -> AppStart.texts(none).toString().contains("0 sonuç bulundu"));
    }

    /** The chosen theme applies and is saved through saveuserconf, and comes back on the next login. */
    @Test
    public void studentChoosesAThemeThatComesBackOnTheNextLogin() throws Exception {
        Activity home = logIn("ogrenci", "Ogrenci123");
        tapMenu(home, MenuType.PROFILE);
        FragmentActivity profile = (FragmentActivity) AppStart.launch(next());
        profile.findViewById(R.id.themeText).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View dialog = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("themesPopupDialog")).getView();
        dialog.findViewById(R.id.tealButton).performClick();
        dialog.findViewById(R.id.applyButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(Theme.TEAL_LIGHT.ordinal(), AppPrefManager.getAppTheme());

        // The next login as on another device: none of the app's preferences.
        Field prefs = AppPrefManager.class.getDeclaredField("pref");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
        assertEquals(0, AppPrefManager.getAppThemeForClassroom(12L));
        logIn("ogrenci", "Ogrenci123");
        assertEquals(Theme.TEAL_LIGHT.ordinal(), AppPrefManager.getAppTheme());
    }

    /** The dashboard banner's announcement opens its PDF from the file server in the viewer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studentOpensTheAnnouncementPdf() throws Exception {
        Activity home = logIn("ogrenci", "Ogrenci123");
        await(() -> find(home.getWindow().getDecorView(), BannerWidgetView.class) != null);
        // the second banner, after the book codes' one
        row(find(home.getWindow().getDecorView(), BannerWidgetView.class), 1).findViewById(R.id.actionButton).performClick();
        Intent open = next();
        assertEquals("https://www.portal.example/files/duyuru/deneme-takvimi-ocak.pdf", open.getStringExtra("pdfUrl"));
        Activity viewer = AppStart.launch(open);
        assertEquals(PDFViewerActivity.class, viewer.getClass());
        // The download (HEAD, then GET with the session) lands in the viewer's cache, and the viewer shows its page.
        assertEquals(1, AppStart.pdfPages(viewer, "pdf-announcement"));
        Field file = PDFViewerActivity.class.getDeclaredField("pdfFile");
        file.setAccessible(true);
        File got = (File) get(file, viewer);
        assertTrue(got.toString(), got.getParent().endsWith("pdfCache") && got.getName().endsWith(".pdf"));
    }

    /** Print: print is on (Remote Config), so an exam's landing prints it: the print page loads, and the exam it hands over becomes a PDF that opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studentPrintsAnExam() throws Exception {
        Activity landing = examByItsCode("MAT12TRV001");
        shadowOf(landing).clickMenuItem(R.id.menuActionPrint);
        Activity printer = AppStart.launch(next());
        WebView page = printer.findViewById(R.id.webView);
        assertEquals("https://www.portal.example/isp/VCollabEcosystemPlayer_v0.0.905/examprintsystem/index.html"
                + "?adminurl=https://www.portal.example/ecosystem/&id=kt1&type=31", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("ContentSystemJavascriptInterface");
        bridge.getClass().getMethod("hidePreloader").invoke(bridge);
        AppStart.idle(Duration.ofSeconds(1));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("$('#printButton').click()"));
        bridge.getClass().getMethod("printExam", String.class).invoke(bridge, "{\"title\":\"Turev Kazanim Testi 1\",\"html\":\"<p>1. Turevin tanimi</p>\"}");
        Intent open = ToolsJobsTest.next(PDFViewerActivity.class);
        File printed = (File) open.getSerializableExtra("fileUrl");
        String pdf = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("1. Turevin tanimi Turev Kazanim Testi 1"));
        assertEquals(1, AppStart.pdfPages(AppStart.launch(open), "pdf-exam-print"));
    }

    /** Once an answer is checked, its solution video plays from the content service's URL, which carries the session as its sid. */
    @Test
    public void studentWatchesACheckedAnswersSolutionVideo() throws Exception {
        Activity landing = examByItsCode("MAT12TRV001");
        landing.findViewById(R.id.singleModeButton).performClick();
        landing.findViewById(R.id.examStartButton).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Activity exam = AppStart.launch(next());
        exam.findViewById(R.id.choiceAButton).performClick();
        exam.findViewById(R.id.layControlQuestion).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        exam.findViewById(R.id.layAnswerVideo).performClick();
        Activity video = AppStart.launch(next());
        String url = (String) get(field(video.getClass(), "videoUrl"), video);
        assertEquals("https://uygulama.portal.example/ContentService/content/cozum/matHS/12/turev/kt1/kt1-q1/resources/video/kt1-q1.mp4"
                + "?fromcdn=true&sid=" + AppPrefManager.getSID(), url);
        assertEquals(16, http("GET", url, null, null).length());
    }

    /** The student scans a printed exam's code with the tab bar's QR reader; the exam's landing opens. */
    static Activity examByItsCode(String code) {
        Activity home = logIn("ogrenci", "Ogrenci123");
        // the user has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(home).clickMenuItem(R.id.menuActionQr);
        QRCodeReaderActivity reader = (QRCodeReaderActivity) AppStart.launch(next());
        reader.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        Activity landing = AppStart.launch(ToolsJobsTest.next(ExamLandingActivity.class));
        // the notice before the user's first exam
        if (landing.findViewById(R.id.okayButton) != null) landing.findViewById(R.id.okayButton).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        return landing;
    }

    static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The live-exam screen opens with the extra that openLiveExamWebView passes and loads the player through redirectplayer. */
    @Test
    public void liveExamScreenLoadsThePlayer() {
        BaseActivity home = (BaseActivity) logIn("ogrenci", "Ogrenci123");
        home.openLiveExamWebView("canli-sinav/");
        Activity live = AppStart.launch(next());
        WebView web = live.findViewById(R.id.webView);
        assertEquals("https://www.portal.example/redirectplayer?sid=" + AppPrefManager.getSID()
                + "&redirectURL=https://www.portal.example/isp/canli-sinav/liveexam.html", shadowOf(web).getLastLoadedUrl());
    }

    /** On a tablet with the tablet UI chosen, the web app loads; once its page has the session, its bridge's methods act. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabletUiRunsTheWebAppAndItsBridge() throws Exception {
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        AppPrefManager.changeUIToTablet();
        AppStart.launch();
        TabletMainActivity tablet = (TabletMainActivity) AppStart.launch(ToolsJobsTest.next(TabletMainActivity.class));
        WebView web = find(tablet.getWindow().getDecorView(), TabletWebView.class);
        assertEquals("https://www.portal.example/webviewlogin", shadowOf(web).getLastLoadedUrl());

        // The page: its form logs in, it keeps the session as its cookie and opens its index page.
        JsonObject login = JsonParser.parseString(http("POST", "https://www.portal.example/webviewlogin", "l_username=ogrenci&l_pass=Ogrenci123", null)).getAsJsonObject();
        String sid = login.get("sid").getAsString();
        CookieManager.getInstance().setCookie("https://www.portal.example/", "sid=" + sid);
        shadowOf(web).getWebViewClient().onPageFinished(web, login.get("redirect").getAsString());
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(sid, AppPrefManager.getSID());
        assertEquals("Elif", AppDelegate.getSession().user.name);

        Object bridge = shadowOf(web).getJavascriptInterface("VelmevexTabletInterface");
        bridge.getClass().getMethod("SetUserInfo", String.class, String.class).invoke(bridge, "ogrenci", "k1");
        bridge.getClass().getMethod("GetUserInfo").invoke(bridge);
        AppStart.idle(Duration.ofMillis(500));
        assertEquals("kmli(\"ogrenci|k1\")", shadowOf(web).getLastEvaluatedJavascript());

        bridge.getClass().getMethod("downloadPdf", String.class).invoke(bridge, "https://www.portal.example/files/kitap/matematik.pdf?id=kt1");
        Intent book = next();
        assertEquals("https://www.portal.example/files/kitap/matematik.pdf?id=kt1", book.getStringExtra("pdfUrl"));
        assertEquals(1, AppStart.pdfPages(AppStart.launch(book), "pdf-tablet-download"));

        // The print page hands the exam's HTML to printExam, the converter makes the PDF and the viewer opens it.
        bridge.getClass().getMethod("printExam", String.class).invoke(bridge, "{\"title\":\"Turev Testi\",\"html\":\"<h1>Turev Testi</h1><p>12 soru</p>\"}");
        Intent print = ToolsJobsTest.next(PDFViewerActivity.class);
        File printed = (File) print.getSerializableExtra("fileUrl");
        String pdf = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Turev Testi 12 soru"));
        assertEquals(1, AppStart.pdfPages(AppStart.launch(print), "pdf-tablet-print"));

        // The page joins the class's open live lesson and hands its token to the app.
        JsonObject meeting = JsonParser.parseString(http("GET", "https://livelesson.portal.example/LiveLessonStartService/join/ll2", null, sid))
                .getAsJsonObject().getAsJsonArray("entities").get(0).getAsJsonObject().getAsJsonObject("meeting");
        ShadowToast.reset();
        bridge.getClass().getMethod("openLiveLesson", String.class).invoke(bridge, "{\"meetingId\":\"" + meeting.get("id").getAsString()
                + "\",\"token\":\"" + meeting.get("token").getAsString() + "\",\"userName\":\"Elif\",\"userSurname\":\"Kaya\",\"meetingOwner\":false}");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Derse katılırken bir hata meydana geldi. Hata kodu: 3--1", ToolsJobsTest.toast());

        bridge.getClass().getMethod("logout").invoke(bridge);
        AppStart.idle(Duration.ofMillis(500));
        assertEquals(null, AppPrefManager.getUserInfo());
        assertEquals("https://www.portal.example/webviewlogin", shadowOf(web).getLastLoadedUrl());
    }

    /** In the tablet UI, a link of the web app to another site opens in the browser; the web app's own pages stay in its view. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletUiOpensOtherSitesInTheBrowser() {
        AppPrefManager.changeUIToTablet();
        AppStart.launch();
        TabletMainActivity tablet = (TabletMainActivity) AppStart.launch(ToolsJobsTest.next(TabletMainActivity.class));
        WebView web = find(tablet.getWindow().getDecorView(), TabletWebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(false, client.shouldOverrideUrlLoading(web, "https://www.portal.example/index.html"));
        assertEquals(true, client.shouldOverrideUrlLoading(web, "https://www.content-site.example/"));
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.content-site.example/", browser.getDataString());
        assertEquals("https://www.portal.example/webviewlogin", shadowOf(web).getLastLoadedUrl());
    }

    /** What the web page sends to its servers, with its session cookie. */
    static String http(String method, String url, String form, String sid) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (sid != null) connection.setRequestProperty("Cookie", "sid=" + sid);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The login screen's version label opens the device's and app's values. */
    @Test
    public void versionLabelShowsDeviceInfo() {
        LoginActivity login = (LoginActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.versionTextView).performClick();
        Activity info = AppStart.launch(next());
        String shown = ((TextView) info.findViewById(R.id.deviceInfo)).getText().toString();
        assertTrue(shown, shown.startsWith("Uygulama Versiyonu: 2.3.4\nÜretici: " + android.os.Build.MANUFACTURER));
        assertTrue(shown, shown.contains("İşletim Sistemi Versiyonu: 35"));
    }
}
