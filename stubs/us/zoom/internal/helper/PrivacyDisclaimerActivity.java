// Stand-in for the video-meeting SDK: the screen of the login disclaimer.
package us.zoom.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belrozo.videobox.confapp.CustomizeInfo;

public class PrivacyDisclaimerActivity extends Activity {

    public static void show(Context context, CustomizeInfo info) {
        Intent intent = new Intent(context, PrivacyDisclaimerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
