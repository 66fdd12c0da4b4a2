package com.velmevex.sebit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Utils.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void theLauncherOpensTheSplashScreenOfTheApplication() {
        Activity activity = AppStart.launch();

        assertSame(RuntimeEnvironment.getApplication(), AppDelegate.getAppDelegate());
        assertTrue(activity instanceof SplashActivity);
        assertNotNull(activity.findViewById(R.id.imageViewVelmevex));
    }
}
