/*
 * Drives LoginActivity through AppStart.logIn against a backend started once for the class, then
 * reads which screen the app started next. A successful login is judged by the class name of the
 * next started activity. A refused one is judged by the latest alert dialog's message, an empty
 * start queue and a login screen that is not finishing.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Parent.Activities.ParentMainActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherTabbarActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Backend;

/** Logging in on LoginActivity against the backend stand-in, as each role of its data file. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before all tests, so both tests share one backend and its data.
        Backend.start();
    }

    private static String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call; that keeps each role's assertion tied to its own login.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when nothing was started, as after a refused login.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRoleReachesItsMainScreen() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        assertEquals(StudentTabbarActivity.class.getName(), nextScreen());
        AppStart.logIn("ogretmen", "Ogretmen123");
        assertEquals(TeacherTabbarActivity.class.getName(), nextScreen());
        AppStart.logIn("veli", "Veli123");
        assertEquals(ParentMainActivity.class.getName(), nextScreen());
        // the teacher's students of 11-B and of the second school (12-C and 10-A), each on an app logged out as the menu's logout
        // leaves it, with no package id kept from an earlier login
        for (String student : new String[]{"ogrenci3", "ogrenci4", "ogrenci5"}) {
            // The stored preferences and the in-memory session are both cleared before each
            // student logs in.
            AppPrefManager.logout();
            AppDelegate.getSession().logout();
            AppStart.logIn(student, "Ogrenci123");
            // The username is the assertion message, so a failure names the student.
            assertEquals(student, StudentTabbarActivity.class.getName(), nextScreen());
        }
    }

    @Test
    public void aWrongPasswordShowsTheMessageAndStaysOnLogin() {
        LoginActivity login = AppStart.logIn("ogrenci", "yanlis");

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.please_check_your_credential), shadowOf(alert).getMessage().toString());
        assertNull(nextScreen());
        // Not finishing means the login activity was left open after the refusal.
        assertFalse(login.isFinishing());
    }
}
