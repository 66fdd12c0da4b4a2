/*
 * Logs in as the student, then reads every activity the app's package declares and launches each
 * one under Robolectric from an explicit intent. Each is run through setup to destroy, with the
 * main looper idled between steps so posted work also runs. An exception counts as a failure only
 * when its cause chain holds a resource, inflation, missing-field or cast error; every exception
 * is still printed.
 */
package com.velmevex.sebit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Every activity of the manifest opens from its intent with the resources and views its code uses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivitiesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void everyActivityOpensWithItsResources() throws Exception {
        // Logs in first, so that screens which read the session find one stored.
        AppStart.logIn("ogrenci", "Ogrenci123");
        List<String> failures = new ArrayList<>();
        // Without GET_ACTIVITIES the activities array of the package info is not filled.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo activity : activities) {
            try {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity.name);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class), intent).setup();
                // Runs the looper for three seconds inside the try, so that errors from posted
                // work and network answers are caught here as well.
                AppStart.idle(Duration.ofSeconds(3));
                screen.pause().stop().destroy();
                AppStart.idle(Duration.ofSeconds(1));
            } catch (Throwable e) {
                // Walks the cause chain and records only the first matching cause, so each
                // activity adds at most one entry.
                for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                    if (cause instanceof Resources.NotFoundException || cause instanceof InflateException
                            || cause instanceof NoSuchFieldError || cause instanceof ClassCastException) {
                        failures.add(activity.name + ": " + cause);
                        break;
                    }
                }
                System.out.println("ActivitiesTest: " + activity.name + ": " + e);
                e.printStackTrace(System.out);
            }
        }
        // Comparing with an empty list makes the assertion message list every failing activity at
        // once.
        assertEquals(new ArrayList<String>(), failures);
    }
}
