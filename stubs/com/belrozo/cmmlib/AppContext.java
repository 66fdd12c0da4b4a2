// Stand-in for the video-meeting SDK: the native side's named configuration stores.
package com.belrozo.cmmlib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppContext {
    public static final String APP_NAME_CHAT = "chat";

    private static final Map<String, String> sValues = new HashMap<>();
    private static Context sContext;

    private final String mName;

    public AppContext(String name) {
        mName = name;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    public void setKeyValue(String key, String value, String appName) {
        synchronized (sValues) {
            sValues.put(appName + "/" + mName + "/" + key, value);
        }
    }
}
