package com.velmevex.sebit.Controller.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListActivity;
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeControllerActions;
import com.velmevex.sebit.Model.Enums.MessageMarkType;
import com.velmevex.sebit.Model.MNotificationResult;
import com.velmevex.sebit.Model.Teacher.TeacherHomeMenuItem;
import com.velmevex.sebit.Utils.FCMManager.MyFirebaseMessagingService;
import com.velmevex.sebit.Controller.Dialogs.BadgeWinDialog;
import com.velmevex.sebit.CustomControl.UserSpecific.RateAppView;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The common tools as a user runs them from a role's main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolsJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** The rate card and the socket: the rate card asks once and keeps the answer; a feedback is sent and earns the badge its action names. */
    @Test
    public void studentRatesTheAppAndSendsFeedbackThatEarnsABadge() {
        FragmentActivity home = (FragmentActivity) logIn("ogrenci", "Ogrenci123");
        await(() -> find(home.getWindow().getDecorView(), RateAppView.class) != null);
        RateAppView rate = find(home.getWindow().getDecorView(), RateAppView.class);
        await(() -> rate.getVisibility() == View.VISIBLE);
        rate.findViewById(R.id.btnILike).performClick();
        rate.findViewById(R.id.btnDontRate).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        RateAppView again = new RateAppView(home);
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(View.GONE, again.getVisibility());

        tapMenu(home, MenuType.FEEDBACK);
        DialogFragment feedback = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("feedBackDialog");
        View dialog = feedback.getView();
        Spinner subjects = dialog.findViewById(R.id.subjectSpinner);
        await(() -> subjects.getVisibility() == View.VISIBLE);
        assertEquals("Fikir / Öneri", subjects.getAdapter().getItem(0).toString());
        dialog.findViewById(R.id.sendButton).performClick();
        assertEquals("Lütfen mesajınızı yazınız!", toast());
        ((EditText) dialog.findViewById(R.id.messageEditText)).setText("Konu anlatım videoları çok faydalı.");
        dialog.findViewById(R.id.sendButton).performClick();
        await(() -> "Geri bildirim gönderildi.".equals(toast()));

        await(() -> home.getSupportFragmentManager().findFragmentByTag("BadgeWinDialog") != null);
        View badge = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BadgeWinDialog")).getView();
        assertEquals("Fikir Sahibi", ((TextView) badge.findViewById(R.id.badgeTitleTextView)).getText().toString());
        // the badges page's won badges have it
        badge.findViewById(R.id.seeBadgesButton).performClick();
        View earned = AppStart.launch(next()).findViewById(R.id.viewPager);
        await(() -> AppStart.texts(earned).contains("Fikir Sahibi"));
    }

    /** The bell lists the user's notifications; a tap marks one read and opens what its type names (a lecture's, the day's subject), a swipe deletes one; a push routes its tap through Splash. */
    @Test
    @SuppressWarnings("unchecked")
    public void studentReadsAndDeletesNotificationsAndAPushOpensItsScreen() throws Exception {
        Activity home = logIn("ogrenci", "Ogrenci123");
        shadowOf(home).clickMenuItem(R.id.menuActionNotification);
        Activity list = AppStart.launch(next());
        assertEquals(NotificationActivity.class, list.getClass());
        assertTrue(AppStart.texts(list).containsAll(Arrays.asList("Ahmet Demir size bir mesaj gönderdi: Etüt hakkında",
                "Yeni bir ödev listesi atandı: Türev Çalışma Listesi")));
        row(list, 1).performClick();
        assertEquals(FavoriteListActivity.class.getName(), next().getComponent().getClassName());
        // a lecture notification opens the day's subject: the first course at its active node and content
        row(list, 2).performClick();
        Intent subject = next(ModuleContainerActivity.class);
        assertEquals("matHS n11 k1", subject.getStringExtra("subjectID") + " " + subject.getStringExtra("nodeOriginID") + " " + subject.getStringExtra("selectedItemID"));
        Field swipe = NotificationActivity.class.getDeclaredField("swipeControllerActions");
        swipe.setAccessible(true);
        ((SwipeControllerActions) swipe.get(list)).onRightClicked(0);
        AppStart.idle(Duration.ofSeconds(1));

        Activity again = AppStart.launch(new Intent(home, NotificationActivity.class));
        Field field = NotificationActivity.class.getDeclaredField("notifications");
        field.setAccessible(true);
        List<MNotificationResult.MNotificationEntity> shown = (List<MNotificationResult.MNotificationEntity>) field.get(again);
        assertEquals(2, shown.size());
        assertEquals("nt1", shown.get(0).id);
        assertEquals(MessageMarkType.Read, shown.get(0).mark);

        // A push as FCM hands it to the service: a notification payload, with the type and resource as data.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Ödev");
        push.putString("gcm.n.body", "Yeni bir ödev listesi atandı");
        push.putString("notificationType", "26");
        push.putString("resourceId", "fl1");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Yeni bir ödev listesi atandı", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.launch(tap);
        AppStart.launch(next(home.getClass()));
        assertEquals(FavoriteListActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A push after the app's process was started again (its counter with it) comes beside the earlier one, each tap with its own list. */
    @Test
    public void aPushAfterTheAppRestartedKeepsTheEarlierNotification() {
        Activity home = logIn("ogrenci", "Ogrenci123");
        for (String list : new String[] {"fl1", "fl2"}) {
            Bundle push = new Bundle();
            push.putString("gcm.n.e", "1");
            push.putString("gcm.n.body", "Yeni bir ödev listesi atandı");
            push.putString("notificationType", "26");
            push.putString("resourceId", list);
            MyFirebaseMessagingService.notId = 0; // each push comes to a newly started process
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        }
        List<String> taps = new ArrayList<>();
        for (Notification posted : shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            taps.add(shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("resourceId"));
        taps.sort(null);
        assertEquals(Arrays.asList("fl1", "fl2"), taps);
    }

    /** The teacher reads the inbox and the sent list, composes to the classes picked in the picker; their students find it in the inbox. */
    @Test
    public void teacherSendsAMessageThatTheStudentReads() {
        Activity home = logIn("ogretmen", "Ogretmen123");
        home.findViewById(R.id.teacherMenu).findViewById(TeacherHomeMenuItem.MESSAGES.ordinal()).performClick();
        FragmentActivity messages = (FragmentActivity) AppStart.launch(next());
        assertTrue(AppStart.texts(messages).containsAll(Arrays.asList("Elif'in etüt saati", "Zümre toplantısı", "Etüt hakkında", "Veli toplantısı")));
        row(messages.getSupportFragmentManager().getFragments().get(0).getView(), 0).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View detail = messages.findViewById(R.id.messageDetail);
        assertEquals("Elif'in etüt saati", ((TextView) detail.findViewById(R.id.subjectTextView)).getText().toString());

        messages.findViewById(R.id.newMessageButton).performClick();
        Activity compose = AppStart.launch(next());
        compose.findViewById(R.id.sendButton).performClick();
        assertEquals("En az bir alıcı seçmelisiniz!", toast());
        Activity picker = AppStart.launch(next());
        await(() -> ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3); // 12-A, 11-B and the study group
        View group = row(picker, 0);
        assertEquals("12-A", ((TextView) group.findViewById(R.id.groupNameTextView)).getText().toString());
        group.findViewById(R.id.selectionTypeIcon).performClick();
        View eleven = row(picker, 1);
        assertEquals("11-B", ((TextView) eleven.findViewById(R.id.groupNameTextView)).getText().toString());
        eleven.findViewById(R.id.selectionTypeIcon).performClick();
        picker.findViewById(R.id.saveButton).performClick();
        compose.findViewById(R.id.sendButton).performClick();
        assertEquals("Lütfen konuyu yazınız!", toast());
        ((EditText) compose.findViewById(R.id.subjectEditText)).setText("Deneme sonuçları");
        ((EditText) compose.findViewById(R.id.messageEditText)).setText("Deneme sonuçların sisteme yüklendi, inceleyelim.");
        ((CheckBox) compose.findViewById(R.id.cbSendToStudent)).setChecked(true);
        compose.findViewById(R.id.sendButton).performClick();
        await(() -> "Mesajınız başarıyla gönderilmiştir.".equals(toast()));
        Activity sent = AppStart.launch(new Intent(home, MessagesActivity.class));
        assertTrue(AppStart.texts(sent).containsAll(Arrays.asList("Elif Kaya", "Deneme sonuçları")));

        FragmentActivity student = (FragmentActivity) logIn("ogrenci", "Ogrenci123");
        tapMenu(student, MenuType.MESSAGES);
        FragmentActivity inbox = (FragmentActivity) AppStart.launch(next());
        assertTrue(AppStart.texts(inbox).containsAll(Arrays.asList("Deneme sonuçları", "Etüt hakkında", "Deneme sınavı takvimi")));
        row(inbox, 0).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals("Deneme sonuçları", ((TextView) inbox.findViewById(R.id.messageDetail).findViewById(R.id.subjectTextView)).getText().toString());

        // 11-B's student, on an app that keeps nothing of the earlier login, reads it too
        FragmentActivity eleventh = (FragmentActivity) logIn("ogrenci3", "Ogrenci123");
        tapMenu(eleventh, MenuType.MESSAGES);
        FragmentActivity elevenInbox = (FragmentActivity) AppStart.launch(next());
        assertTrue(AppStart.texts(elevenInbox).toString(), AppStart.texts(elevenInbox).contains("Deneme sonuçları"));
        row(elevenInbox, 0).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals("Deneme sonuçları", ((TextView) elevenInbox.findViewById(R.id.messageDetail).findViewById(R.id.subjectTextView)).getText().toString());
    }

    // ---- helpers ----

    /** The next started screen of the class, once the app has started it. */
    static Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = next();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row at the position of the first list (RecyclerView) of the screen. */
    static View row(Activity activity, int position) {
        return row(activity.getWindow().getDecorView(), position);
    }

    static View row(View root, int position) {
        RecyclerView list = find(root, RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppStart.idle(Duration.ofMillis(300));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the app from its launcher (Splash fetches Remote Config), logs in and opens the role's main screen. */
    static Activity logIn(String username, String password) {
        // A device with free storage, where downloads are saved.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        // The app starts logged out, as after the previous test's user.
        AppPrefManager.logout();
        AppStart.launch();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.logIn(username, password);
        // The role's main screen, past the login screen that the launcher's splash may still be opening.
        Intent[] main = new Intent[1];
        await(() -> {
            Intent next = next();
            if (next != null && !next.getComponent().getClassName().endsWith("LoginActivity")) main[0] = next;
            return main[0] != null;
        });
        return AppStart.launch(main[0]);
    }

    /** Taps the student's menu item in the extras grid of the tab bar's bottom sheet. */
    static void tapMenu(Activity home, MenuType item) {
        RecyclerView grid = home.findViewById(R.id.gridView);
        int position = MenuType.generateItemsForStudentOther().indexOf(item);
        grid.scrollToPosition(position);
        AppStart.idle(Duration.ofMillis(500));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle(Duration.ofSeconds(2));
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppStart.idle(Duration.ofMillis(100));
        }
    }
}
