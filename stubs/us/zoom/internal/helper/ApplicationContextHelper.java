// Stand-in for the video-meeting SDK: holds the host's Application.
package us.zoom.internal.helper;

import android.app.Application;

public class ApplicationContextHelper {
    private static final ApplicationContextHelper instance = new ApplicationContextHelper();

    private Application mApplication;

    public static ApplicationContextHelper getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }
}
