// Stand-in for the video-meeting SDK: the meeting screen, shaped by its subclass's hooks.
package us.zoom.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * This stub only applies the fullscreen flag, the sensor orientation and the layout from the
 * hooks, unlike the SDK's screen, which also runs the meeting.
 */
public abstract class MeetingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAlwaysFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isSensorOrientationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        setContentView(getLayout());
    }

    protected abstract int getLayout();

    protected abstract boolean isAlwaysFullScreen();

    protected abstract boolean isSensorOrientationEnabled();
}
