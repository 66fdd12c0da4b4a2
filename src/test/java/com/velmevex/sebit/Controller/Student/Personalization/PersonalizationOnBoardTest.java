/*
 * Logs a student in against a locally started backend, then builds the onboarding activity under
 * Robolectric and checks the page list that its shared view model publishes and the page that the
 * start button shows. The main looper is paused, so login and auth-info answers arrive as queued
 * callbacks. Each step waits through await, which drives that looper until its condition holds.
 * The view model comes from a ViewModelProvider on the activity, so it is the activity-scoped
 * instance whose list the screen builds.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * A student who has done every onboarding step logs in and opens the onboarding screen: its view
 * model loads the user and the target stages, its collectors build the page list from the user's steps, and
 * the start button moves to the first page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalizationOnBoardTest {

    /**
     * Runs once before any test in the class; both API calls and the activity's loads need the
     * backend running.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theUsersStepsGiveThePagesAndStartOpensTheFirst() {
        // The reference starts null, so await can tell an unanswered login from a failed one.
        AtomicReference<Boolean> login = new AtomicReference<>();
        LoginAPI.login("ogrenci", "Ogrenci123", null, null, (success, message, code, linkUrl, linkName) -> login.set(success));
        await(() -> login.get() != null);
        assertTrue(login.get());
        // Fetched only after the login has answered, with the same wait-then-assert pattern.
        AtomicReference<Boolean> authInfo = new AtomicReference<>();
        UserAPI.getAuthInfo(authInfo::set);
        await(() -> authInfo.get() != null);
        assertTrue(authInfo.get());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalizationOnBoardVtwoActivity.class);
        // setup() takes the activity through create, start and resume, which starts its view
        // model's loads.
        PersonalizationOnBoardVtwoActivity activity = Robolectric.buildActivity(PersonalizationOnBoardVtwoActivity.class, intent).setup().get();
        PersonalizationOnBoardSharedViewModel viewModel = new ViewModelProvider(activity).get(PersonalizationOnBoardSharedViewModel.class);
        // The list is only filled once the collectors have the user's steps, so an empty list
        // means they have not answered yet.
        await(() -> !viewModel.getFragmentList().getValue().isEmpty());

        List<Fragment> pages = viewModel.getFragmentList().getValue();
        assertEquals(6, pages.size());
        assertTrue(pages.get(0) instanceof PersonalizationOnBoard22Fragment);
        assertTrue(pages.get(3) instanceof PersonalizationOnBoard333Fragment);

        activity.findViewById(R.id.tvStartButton).performClick();
        // Compares by identity, so the container must hold the exact first page of the list, not
        // another instance of the same class.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == pages.get(0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PersonalizationOnBoard22Fragment);
    }

    /** Answers come on the main looper: run it until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // After 20 seconds the loop simply ends; the caller's next assertion then fails if the
        // condition never held.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs every task queued on the paused main looper; the 20 ms sleep gives background
            // threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the wait run on.
                throw new AssertionError(e);
            }
        }
    }
}
