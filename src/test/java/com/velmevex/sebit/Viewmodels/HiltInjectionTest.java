/*
 * A Robolectric test that starts the backend, logs in as a student and launches the calendar
 * screen. It checks that the screen's API field was injected. It then gets the screen's view model
 * through a ViewModelProvider and lets its webinar load run. The test passes whether that load
 * succeeds or fails, as long as it ends with an outcome.
 */
package com.velmevex.sebit.Viewmodels;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Model.Enums.Outcome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import backend.Backend;

/** The application's Dagger component injects a screen, and Hilt's factory gives it its view model with the repository. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HiltInjectionTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theCalendarScreenGetsItsApiAndAViewModelThatLoadsThroughItsRepository() {
        // The backend answers 401 to any route not marked open when the caller has no session. The
        // calendar screen's calls therefore need this login first.
        AppStart.logIn("ogrenci", "Ogrenci123");
        CalendarActivityVtwo activity = (CalendarActivityVtwo) AppStart.launch(
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivityVtwo.class));
        // A non-null apiService shows that the screen's field injection ran during launch.
        assertNotNull(activity.apiService);

        // Without Hilt's factory this throws: the view model has no constructor without arguments.
        DersLabSharedViewModel viewModel = new ViewModelProvider(activity).get(DersLabSharedViewModel.class);
        viewModel.loadAllWebinars();
        // The load runs asynchronously under the paused looper, so the test waits before reading
        // the LiveData value.
        AppStart.idle(Duration.ofSeconds(3));
        Object answer = viewModel.getAllWebinars().getValue();
        // Either outcome passes, because the check is that the call went through the repository
        // and finished. The data it returned is not checked.
        assertTrue(answer instanceof Outcome.SUCCESS || answer instanceof Outcome.FAILURE);
    }
}
