package com.velmevex.sebit.Controller.Common.Meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherTabbarActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.ExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Fragments.TeacherLiveLecturesFragment;
import com.velmevex.sebit.Model.Teacher.Entity;
import com.velmevex.sebit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import us.zoom.sdk.ZoomSDK;

/**
 * The data file's teacher logs in, opens the live classes screen and starts the lesson it lists, as
 * TeacherLiveLecturesFragment does: the backend's live-lesson calls answer, StartMeetingFlow builds
 * the meeting from the lesson and initialises the meeting SDK, whose licence check refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMeetingFlowTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void teacherStartsLessonAndTheSdkLicenceRefusesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // A device with GLES 2.0, so that the SDK gets past its device check to its licence check.
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameEditText)).setText("ogretmen");
        ((TextView) login.findViewById(R.id.passwordEditText)).setText("Ogretmen123");
        login.onClickLogin(null);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(TeacherTabbarActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ExtraStudyActivity screen = Robolectric.buildActivity(ExtraStudyActivity.class).setup().get();
        await(() -> lectures(screen) != null && !lectures(screen).entityList.isEmpty());
        Entity lesson = lectures(screen).entityList.get(0);

        ShadowToast.reset();
        StartMeetingFlow flow = new StartMeetingFlow(null, lesson.getId(), screen);
        await(() -> ShadowToast.getLatestToast() != null);

        String meetingUrl = ShadowLog.getLogsForTag("meetingUrl").get(0).msg;
        assertTrue(meetingUrl, meetingUrl.contains("meetingID=" + lesson.getMeeting().getId() + "&") && meetingUrl.endsWith("&owner=true"));
        assertEquals(flow.WEB_DOMAIN, ZoomSDK.getInstance().getDomain());
        // The app shows the custom toast layout, whose text view holds the message; 3 is the SDK's
        // code for an auth result it does not map, -1 the stand-in's licence refusal.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Derse katılırken bir hata meydana geldi. Hata kodu: 3--1", toast.getText().toString());
        assertFalse(ZoomSDK.getInstance().isInitialized());
        assertNull(ZoomSDK.getInstance().getMeetingService());
    }

    /** The screen's live classes page, which lists the lessons from the backend's upcoming call. */
    private static TeacherLiveLecturesFragment lectures(ExtraStudyActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments())
            if (fragment instanceof TeacherLiveLecturesFragment) return (TeacherLiveLecturesFragment) fragment;
        return null;
    }

    /** Answers come on the main looper: run it until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
