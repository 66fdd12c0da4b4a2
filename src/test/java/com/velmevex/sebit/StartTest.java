/*
 * Robolectric tests of the app's start, run against the backend server that Backend.start brings
 * up once per JVM before the class. The first test launches the app and checks that the splash
 * screen opens and that the app delegate is the Robolectric application. The second test raises
 * the store version held in Backend's data and checks the update dialog and the route to login. It
 * then puts the version back.
 */
package com.velmevex.sebit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Backend.start returns at once when a server is already up in this JVM, so every test
        // class can call it. It must run before the app launches, because it sets the trust store
        // and hosts file that the app's HTTP client reads.
        backend.Backend.start();
    }

    @Test
    public void theLauncherOpensTheSplashScreenOfTheApplication() {
        Activity activity = AppStart.launch();

        assertSame(RuntimeEnvironment.getApplication(), AppDelegate.getAppDelegate());
        assertTrue(activity instanceof SplashActivity);
        assertNotNull(activity.findViewById(R.id.imageViewVelmevex));
    }

    /** The store has 2.3.10, a newer version than the installed 2.3.4: the start offers the update, and "Vazgeç" goes on to the login screen. */
    @Test
    public void aNewerVersionInTheStoreIsOfferedAndTheStartGoesOn() throws Exception {
        // The data field is not visible from this package, so the test reaches it by reflection.
        // The version route returns this same JsonObject on each request, so a change made in
        // place is seen by the next launch.
        Field data = backend.Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject android = ((JsonObject) data.get(null)).getAsJsonObject("version").getAsJsonObject("android");
        android.addProperty("version", "2.3.10");
        try {
            AppStart.launch();
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull("no update offered", update);
            assertEquals("Yeni sürüm mağazada.", shadowOf(update).getMessage().toString());
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // With the PAUSED looper mode set on the class, work posted to the main thread does
            // not run on its own. The test therefore lets time pass before it reads the next
            // started activity.
            AppStart.idle(Duration.ofSeconds(2));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Backend's data is static and loaded only once per JVM. Without this reset, later
            // tests would still see 2.3.10 and get the update dialog.
            android.addProperty("version", "2.3.4");
        }
    }
}
