/*
 * Drives the student app end to end under Robolectric with a paused main looper. Every test clears
 * the app's static preferences, goes from launch through login to the tab bar, then opens one job
 * and checks what its screen shows or starts. The static helpers are shared with
 * ExtrasPhotoJobsTest: start gives the tab bar, tapMenu opens an item of the others grid, next
 * launches whatever the last tap started, and find, tap and dialog locate views by their visible
 * text or a dialog tag. Because the looper is paused, clicks are followed by AppStart.idle so that
 * posted work runs before the assertions.
 */
package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Student.Activities.RapidReadActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Student extras from the launcher: Splash, login, the main screen's "others" menu, each job's
 * screen, against the backend stand-in (ogrenci holds the menu items' authorities, ogrenci2 none).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExtrasJobsTest {

    /**
     * Runs once for the whole class rather than per test; every test here logs in through start
     * and needs it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /**
     * Read on every call rather than cached in a field, because Robolectric gives each test its
     * own Application.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher's Splash, the login screen it opens, the user's login and the main screen it leads to. */
    static StudentTabbarActivity start(String username, String password) throws Exception {
        // The app keeps its preferences in statics: each test's new Application starts as a fresh install.
        for (String name : new String[]{"pref", "prefEditor", "SID"}) {
            // The fields are found by name, so renaming any of them in AppPrefManager makes
            // getDeclaredField throw NoSuchFieldException and fails every test that logs in.
            Field field = AppPrefManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The order is fixed: the launcher's Splash runs first, then the intent it queued is
        // launched and cast to the login screen. A different first screen fails here with a
        // ClassCastException.
        AppStart.launch();
        LoginActivity login = (LoginActivity) AppStart.launch(shadowOf(app()).getNextStartedActivity());
        AppStart.logIn(login, username, password);
        // Logging in is expected to queue the tab bar's intent next, which is launched the same
        // way.
        StudentTabbarActivity tabbar = (StudentTabbarActivity) AppStart.launch(shadowOf(app()).getNextStartedActivity());
        // Empties the queue so that a test's first next() sees only what its own taps started, not
        // anything left over from login.
        shadowOf(app()).clearNextStartedActivities();
        return tabbar;
    }

    /** Taps the tab bar's "others" tab and the menu item in its grid. */
    static void tapMenu(StudentTabbarActivity tabbar, MenuType item) {
        // The grid must be opened before its item can be found. The item's label comes from the
        // enum's title resource, so it matches the text as the test's resources render it.
        tabbar.findViewById(R.id.tabOthers).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // Searches the whole decor view, so the first visible view with that exact text wins, even
        // one outside the grid.
        tap(tabbar.getWindow().getDecorView(), tabbar.getString(item.getTitle()));
        AppStart.idle(Duration.ofSeconds(1));
    }

    /** The screen that the last tap started. */
    static Activity next() {
        // getNextStartedActivity removes the intent it returns, so two calls in a row launch two
        // different screens.
        return AppStart.launch(shadowOf(app()).getNextStartedActivity());
    }

    /** Clicks the shown view with this text, or the nearest of its parents that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Fails with the searched text when nothing visible matches. Otherwise the loop below
        // climbs to the first ancestor with a click listener, so a label inside a clickable row or
        // button container fires that container's handler. If no ancestor has one, the loop ends
        // at the topmost View and clicks that.
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // The longer idle lets the click's posted work run and the screen settle before the caller
        // asserts.
        AppStart.idle(Duration.ofSeconds(2));
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the argument exactly, case included. Buttons and EditTexts match too, as TextView
     * subclasses. A view that is not VISIBLE hides its whole subtree, so a matching label inside a
     * GONE card returns null.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The window of the dialog fragment shown under this tag. */
    static View dialog(FragmentActivity activity, String tag) {
        // A tag with no fragment gives a null cast result and then a NullPointerException on
        // requireDialog. A fragment without a dialog makes requireDialog throw.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    /**
     * Every text from AppStart.texts, one per line. It serves both as the haystack for contains
     * checks and as the failure message, so a failed check prints the screen.
     */
    static String shown(Activity activity) {
        return String.join("\n", AppStart.texts(activity));
    }

    @Test
    public void aStudentWithoutTheAuthoritiesSeesNoneOfTheirMenuItems() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci2", "Ogrenci123");
        tabbar.findViewById(R.id.tabOthers).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View menu = tabbar.getWindow().getDecorView();

        // The four gated items must all be absent. The positive BRING_FRIENDS check below proves
        // the grid was rendered, so these nulls do not come from an empty screen.
        for (MenuType item : new MenuType[]{MenuType.DERSLAB, MenuType.REPORT_ASSISTANT, MenuType.ASK_QUESTION, MenuType.ADAPTTEEN})
            assertEquals(item.name(), null, find(menu, tabbar.getString(item.getTitle())));
        assertTrue(find(menu, tabbar.getString(MenuType.BRING_FRIENDS.getTitle())) != null);
    }

    @Test
    public void reportAssistantTypesOutTheStudentsReportAndACoursesOnTap() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci", "Ogrenci123");
        tapMenu(tabbar, MenuType.REPORT_ASSISTANT);
        Activity assistant = next();
        // The long idle gives the screen time to fill in its report text before the first check.
        AppStart.idle(Duration.ofSeconds(6));
        assertTrue(shown(assistant), shown(assistant).contains("Başarın en yüksek Kimya dersinde (%72), en düşük Fizik dersinde (%54)."));

        tap(assistant.getWindow().getDecorView(), "Fizik");
        AppStart.idle(Duration.ofSeconds(6));
        // The numbers agree with each other: a target of 75 minus a success of 54 leaves the 21
        // points the sentence names.
        assertTrue(shown(assistant), shown(assistant).contains("Fizik dersinde başarın %54, hedefin %75. Hedefine ulaşmak için 21 puan daha ilerlemelisin."));
    }

    @Test
    public void adaptteenWithoutThePurchaseOffersItsPurchaseLink() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci", "Ogrenci123");
        tapMenu(tabbar, MenuType.ADAPTTEEN);

        // The Adaptteen item answers with a dialog on the tab bar itself, not a new activity. Its
        // title and button texts are read from AppPrefManager, so the test follows whatever those
        // return.
        View popup = dialog(tabbar, "lovelyDialog");
        assertTrue(find(popup, AppPrefManager.getAdaptteenPopupTitle()) != null);
        tap(popup, AppPrefManager.getAdaptteenPopupButton());
        // The dialog button is expected to start a VIEW intent, checked by its action and its
        // exact data string.
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://magaza.portal.example/canli-rehberlik", link.getDataString());
    }

    @Test
    public void bringFriendsAgreementCreatesTheAccountAndAGiftCodeIsSent() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci", "Ogrenci123");
        tapMenu(tabbar, MenuType.BRING_FRIENDS);
        Activity screen = next();
        assertTrue(shown(screen), shown(screen).contains("Arkadaşını getir, hediye çeki kazan! Kodunla paket alan her arkadaşın için 250 TL hediye çeki senin."));
        View agree = screen.findViewById(R.id.tvAgree);
        // The agreement view starts disabled, so the condition box is checked before the agreement
        // is tapped.
        assertFalse(agree.isEnabled());

        screen.findViewById(R.id.cbCampaignCondition).performClick();
        tap(screen.getWindow().getDecorView(), "Kabul ediyorum");
        // After agreeing, the screen shows the student's code and a list of two friends who used
        // it; child 0 is the first row on screen.
        assertEquals("VLM1001", ((TextView) screen.findViewById(R.id.tvCode)).getText().toString());
        RecyclerView codes = screen.findViewById(R.id.recyclerView);
        assertEquals(2, codes.getAdapter().getItemCount());
        View mert = codes.getChildAt(0);
        assertEquals("Mert Aydın", ((TextView) mert.findViewById(R.id.tvUsedName)).getText().toString());

        // The tap climbs from the button text to the row's clickable view, and the confirmation
        // dialog names the phone number the SMS goes to.
        tap(mert, "Hediye çeki gönder");
        View sms = dialog((FragmentActivity) screen, "lovelyDialog");
        assertTrue(find(sms, "Hediye çekin 5550000001 numaralı telefonuna SMS ile gönderilecek.") != null);
        tap(sms, screen.getString(R.string.send_sms));
        // Child 0 is read again rather than reusing the earlier view, so the check sees the row as
        // it is bound after sending: the sent-state layout shown and the send button gone.
        assertEquals(View.VISIBLE, codes.getChildAt(0).findViewById(R.id.layoutGiftSendCase).getVisibility());
        assertEquals(View.GONE, codes.getChildAt(0).findViewById(R.id.tvSendGiftCode).getVisibility());
    }

    @Test
    public void bringFriendsWithoutAVerifiedPhoneSendsTheStudentToTheProfile() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci2", "Ogrenci123");
        tapMenu(tabbar, MenuType.BRING_FRIENDS);
        Activity screen = next();
        // For this student the send tap is expected to bring a dialog whose button starts
        // StudentProfileActivity instead of the SMS confirmation.
        tap(screen.getWindow().getDecorView(), "Hediye çeki gönder");

        tap(dialog((FragmentActivity) screen, "lovelyDialog"), "PROFİLE GİT");
        assertEquals(StudentProfileActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rapidReadingWithNoHistoryOpensTheTestAndItsResultIsSavedAndShown() throws Exception {
        StudentTabbarActivity tabbar = start("ogrenci2", "Ogrenci123");
        // The rapid read test is reached through the profile screen, opened from the menu, not
        // through the others grid.
        tapMenu(tabbar, MenuType.PROFILE);
        Activity profile = next();
        profile.findViewById(R.id.rfivRapidRead).performClick();
        Activity screen = next();
        assertTrue(screen instanceof RapidReadActivity);

        CookieWebView page = screen.findViewById(R.id.cookieWebView);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The player page is the site URL from preferences plus a fixed path, and the view must
        // not allow mixed content.
        assertEquals(AppPrefManager.getVelmevexSiteUrl() + "/NewVelmevexSite/hizligo-player/dataLevel.html", shadowOf((WebView) page).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // The player page's close callback, as its JavaScript calls the bridge.
        ((CookieWebView.CookieWebViewJavaInterface) shadowOf((WebView) page).getJavascriptInterface("ContentSystemJavascriptInterface"))
                .event_rapidread_closed("{\"message\":\"closed\",\"data\":{\"readSpeed\":275,\"levelOfComprehension\":80,\"correctCount\":8,"
                        + "\"wrongCount\":2,\"textLength\":\"1150\",\"timeText\":\"4:11\",\"selectedClass\":\"12\"}}");
        // After the close event and idling, the web view must be hidden. The readSpeed of 275 and
        // levelOfComprehension of 80 from the JSON must appear as the screen's read speed and
        // understanding texts.
        AppStart.idle(Duration.ofSeconds(3));

        assertEquals(View.GONE, page.getVisibility());
        assertEquals("275", ((TextView) screen.findViewById(R.id.tvReadData)).getText().toString());
        assertEquals("80", ((TextView) screen.findViewById(R.id.tvUnderstanding)).getText().toString());
    }
}
