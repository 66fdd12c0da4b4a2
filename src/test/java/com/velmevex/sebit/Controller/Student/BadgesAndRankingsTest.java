/*
 * Drives the student's badges screen and hall of fame through AppStart, against the local backend.
 * The badge tests wait for the ViewPager's two pages and read their RecyclerViews' texts. They tap
 * rows to open BadgeDetailBottomSheetDialogFragment and follow the activities that its buttons
 * start. Two tests recreate the screen and compare the texts from before and after. One test
 * reaches SocketIOManager's private socket by reflection and calls its first "badge" listener
 * directly. The hall of fame test uses range() to switch the filter sheet between the week, the
 * month and the term.
 */
package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Student.Badge.BadgeListActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Network.Socket.SocketIOManager;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import io.socket.client.Socket;

/** Badges and the hall of fame, from the student's "others" menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BadgesAndRankingsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; every test's calls go to it.
        Backend.start();
    }

    @Test
    public void badgesListTheCollectionAndABadgesLinkOpensItsPage() {
        Activity badges = AppStart.openStudentMenu(MenuType.BADGES);
        ViewPager pager = badges.findViewById(R.id.viewPager);
        // Both pages exist only once the pager has built them, so the test waits for two children
        // before reading either one.
        AppStart.idleUntil(() -> pager.getChildCount() == 2);
        pager.setCurrentItem(1);
        // Gives the paused looper a second to run the page switch before the lists are read.
        AppStart.idle(Duration.ofSeconds(1));
        // Child 0 is taken as the earned list and child 1 as the full list, in the pager's page
        // order.
        RecyclerView earned = pager.getChildAt(0).findViewById(R.id.recyclerView), all = pager.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals(List.of("Başlangıç Rozetleri", "İlk Adım", "İlk Adım", "1 konu"), AppStart.texts(earned));
        // A RecyclerView binds only the rows near its position, so the last rows show up in
        // texts() only after this scroll.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        AppStart.idle(Duration.ofSeconds(1));
        assertTrue(AppStart.texts(all).toString(), AppStart.texts(all).containsAll(List.of("Fikir Sahibi", "Günün Öğrencisi")));
        // the day's subject's link opens the first course at its active node's content
        AppStart.tap(all, "Günün Öğrencisi");
        AppStart.tap(AppStart.dialog(badges, "BadgeDetailBottomSheetDialogFragment"), "Günün Konusuna Git");
        // peekNextStartedActivity() leaves the intent in place, so AppStart.next() can still take
        // and launch it.
        AppStart.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity subject = AppStart.next().get();
        assertEquals(ModuleContainerActivity.class, subject.getClass());
        assertTrue(AppStart.texts(subject).toString(), AppStart.texts(subject).contains("Türevin Tanımı"));
        // Scrolls back to the top so the "Hedef Odaklı" row is bound again before it is tapped.
        all.scrollToPosition(0);
        AppStart.idle(Duration.ofSeconds(1));

        AppStart.tap(all, "Hedef Odaklı");
        View detail = AppStart.dialog(badges, "BadgeDetailBottomSheetDialogFragment");
        assertTrue(AppStart.texts(detail).contains("Hedefini belirledin."));
        AppStart.tap(detail, "Tercih Listeni Oluştur");
        // Only the started intent's class name is checked; the guidance screen is not launched.
        assertEquals(GuidanceActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A badge's sheet, open as the screen is recreated (the device turned), comes back with its badge. */
    @Test
    public void aBadgesSheetKeepsItsBadgeWhenTheScreenIsRecreated() {
        Activity badges = AppStart.openStudentMenu(MenuType.BADGES);
        ViewPager pager = badges.findViewById(R.id.viewPager);
        AppStart.idleUntil(() -> pager.getChildCount() == 2);
        AppStart.tap(pager.getChildAt(0).findViewById(R.id.recyclerView), "İlk Adım");
        // The sheet's texts before recreation are the reference for the recreated sheet below.
        List<String> shown = AppStart.texts(AppStart.dialog(badges, "BadgeDetailBottomSheetDialogFragment"));
        assertTrue(shown.toString(), shown.contains("İlk konunu tamamladın."));
        badges.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        // The old instance is gone after recreate(), so the new one is taken from AppDelegate's
        // currentActivity.
        Activity recreated = AppDelegate.getAppDelegate().currentActivity;
        assertTrue(recreated != badges && recreated instanceof BadgeListActivity);
        assertEquals(shown, AppStart.texts(AppStart.dialog(recreated, "BadgeDetailBottomSheetDialogFragment")));
    }

    /** The badges' two pages, as the screen is recreated (the device turned), come back with their badges. */
    @Test
    public void theBadgesPagesKeepTheirBadgesWhenTheScreenIsRecreated() {
        Activity badges = AppStart.openStudentMenu(MenuType.BADGES);
        ViewPager pager = badges.findViewById(R.id.viewPager);
        AppStart.idleUntil(() -> pager.getChildCount() == 2);
        List<String> shown = AppStart.texts(pager);
        // Both lists are sorted in natural order, so the test checks which texts appear and not
        // where the pages place them.
        shown.sort(null);
        badges.recreate();
        AppStart.idle(Duration.ofSeconds(3));
        Activity recreated = AppDelegate.getAppDelegate().currentActivity;
        assertTrue(recreated != badges && recreated instanceof BadgeListActivity);
        List<String> restored = AppStart.texts(recreated.findViewById(R.id.viewPager));
        restored.sort(null);
        assertEquals(shown, restored);
    }

    /** The socket's "badge" event, handed to the app's listener as socket.io hands it an event (no socket.io server here yet). */
    @Test
    public void aBadgeWonShowsTheWinDialog() throws Exception {
        AppStart.openStudentMenu(MenuType.BADGES);
        // manager is read as a static field (get(null)), and socket is read from the object that
        // manager holds.
        Field manager = SocketIOManager.class.getDeclaredField("manager"), socket = SocketIOManager.class.getDeclaredField("socket");
        manager.setAccessible(true);
        socket.setAccessible(true);
        ((Socket) socket.get(manager.get(null))).listeners("badge").get(0).call(Uri.encode("{\"badgeList\":[{\"id\":\"bd1\"}]}"));
        // The dialog is looked up on whatever activity is current after the listener ran.
        View win = AppStart.dialog(AppDelegate.getAppDelegate().currentActivity, "BadgeWinDialog");
        assertTrue(AppStart.texts(win).contains("İlk Adım"));
        win.findViewById(R.id.seeBadgesButton).performClick();
        assertEquals(BadgeListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The filter sheet's range (0 weekly, 1 monthly, 2 the term), its spinner laid out as on a phone so that it reports the choice. */
    private static void range(Activity hof, int position) {
        // Opens the filter sheet by tapping the view that shows the current filterInfoTextView
        // text.
        AppStart.tap(hof.getWindow().getDecorView(), ((android.widget.TextView) hof.findViewById(R.id.filterInfoTextView)).getText().toString());
        View sheet = AppStart.dialog(hof, "HallOfFameFilterDialog");
        ((Spinner) sheet.findViewById(R.id.rangeTypeSpinner)).setSelection(position, false);
        // The width is fixed at 1080 and the height capped at 1920; layout then uses the height
        // the sheet measured.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
    }

    @Test
    public void hallOfFameRanksTheStudentsAndTheFilterChangesIt() {
        Activity hof = AppStart.openStudentMenu(MenuType.HALLOFFAME);
        // Waits for the week label to be filled before checking that it ends with ". Hafta".
        AppStart.idleUntil(() -> ((android.widget.TextView) hof.findViewById(R.id.weekInfoTextView)).getText().length() > 0);
        assertTrue(((android.widget.TextView) hof.findViewById(R.id.weekInfoTextView)).getText().toString().endsWith(". Hafta"));

        range(hof, 2);
        AppStart.idleUntil(() -> AppStart.texts(hof).contains("Yıllık Sıralama"));
        // the term's nets: Mert Yıldız 131, Elif Kaya 103, Zeynep Arslan 37
        List<String> ranks = AppStart.texts(hof);
        // indexOf gives -1 for a missing name. With Mert at 0 or above, Mert before Elif and Elif
        // before Zeynep, all three names must be present and in net order. The net uses a comma
        // decimal ("131,50").
        assertTrue(ranks.toString(), ranks.indexOf("Mert Yıldız") < ranks.indexOf("Elif Kaya") && ranks.indexOf("Elif Kaya") < ranks.indexOf("Zeynep Arslan")
                && ranks.indexOf("Mert Yıldız") >= 0 && ranks.toString().contains("131,50 net"));

        // a month in which the student alone solved tests (data.json's 2026-10-12, moved on by whole weeks as the stand-in moves them)
        long week = 7 * 86400000L, shift = Math.max(0, (System.currentTimeMillis() - 1797368400000L) / week) * week;
        // The expected label is the month of the shifted instant in UTC, with the month name in
        // Turkish.
        String month = DateTimeFormatter.ofPattern("MMMM yyyy", new Locale("tr")).format(Instant.ofEpochMilli(1791799200000L + shift).atZone(ZoneOffset.UTC));
        range(hof, 1);
        // Index 1 selects the monthly range; the loop that follows steps back with prevTimeArrow
        // until the label equals month.
        AppStart.idleUntil(() -> AppStart.texts(hof).contains("Aylık Sıralama"));
        while (!((android.widget.TextView) hof.findViewById(R.id.weekInfoTextView)).getText().toString().equals(month)) hof.findViewById(R.id.prevTimeArrow).performClick();
        AppStart.idleUntil(() -> AppStart.texts(hof).contains("Elif Kaya"));
        // In that month, Elif Kaya is listed and Mert Yıldız is not.
        assertTrue(AppStart.texts(hof).toString(), AppStart.texts(hof).contains("Elif Kaya") && !AppStart.texts(hof).contains("Mert Yıldız"));
    }
}
