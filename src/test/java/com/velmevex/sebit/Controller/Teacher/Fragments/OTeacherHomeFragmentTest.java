/*
 * Checks, under Robolectric with a paused looper, that after the teacher logs in the home shows a
 * school, a class and the students menu item. It then picks another school and then another class
 * in the change dialog, and checks that the home follows each switch. Both switches go through the
 * pick helper, which opens the dialog, touches the spinner and selects an entry.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments;

import static com.velmevex.sebit.AppStart.idle;
import static com.velmevex.sebit.AppStart.next;
import static com.velmevex.sebit.AppStart.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The teacher's home: its school and class, and switching both. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OTeacherHomeFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called once for the whole class, before any test logs in.
        Backend.start();
    }

    /** Opens the change dialog and picks the spinner's entry as a user does: a touch, then the choice. */
    private static void pick(Activity home, int spinner, int position) {
        home.findViewById(R.id.classroomChangeButton).performClick();
        // With the looper paused, the dialog shown by the click only appears once queued work
        // runs; looking up its fragment before that would return null.
        idle(Duration.ofSeconds(1));
        View dialog = ((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("ChangeSchoolAndClassroomDialog")).requireView();
        Spinner choice = dialog.findViewById(spinner);
        long now = SystemClock.uptimeMillis();
        // A down event at (1,1) reaches the spinner before setSelection, so the spinner has had a
        // touch when its item changes; animate false sets the item at once.
        choice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        choice.setSelection(position, false);
        // This longer wait gives the switch time to reach the home screen before the caller reads
        // its texts.
        idle(Duration.ofSeconds(4));
    }

    @Test
    public void theHomeShowsItsSchoolAndClassAndFollowsASwitchOfBoth() {
        AppStart.logIn("ogretmen", "Ogretmen123");
        ActivityController<? extends Activity> home = next();
        List<String> shown = texts(home.get());
        assertTrue(shown.toString(), shown.contains("Deneme Anadolu Lisesi") && shown.contains("12-A")
                && shown.contains(home.get().getString(R.string.o_teacher_home_menu_item_students)));

        // Position 1 is the spinner's second school, and the assertion below shows that the class
        // changes with it.
        pick(home.get(), R.id.schoolSpinner, 1);
        shown = texts(home.get());
        assertTrue(shown.toString(), shown.contains("Örnek Fen Lisesi") && shown.contains("12-C"));

        // Only the class changes here; the school from the previous pick stays as it was.
        pick(home.get(), R.id.classSpinner, 1);
        shown = texts(home.get());
        assertTrue(shown.toString(), shown.contains("Örnek Fen Lisesi") && shown.contains("10-A"));
    }
}
