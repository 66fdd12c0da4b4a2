/*
 * Lazily creates and reuses two Gson instances: a default one, and one that writes nulls and
 * pretty-prints. The synchronized getters make concurrent first calls share a single instance.
 */
package com.velmevex.sebit.Utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonManager {

    private static Gson gsonManager;
    private static Gson gsonNullManager;

    public static synchronized Gson manager() {

        if (gsonManager == null) {
            gsonManager = new Gson();
        }

        return gsonManager;
    }

    public static synchronized Gson managerNull() {
        if (gsonNullManager == null) {
            gsonNullManager = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
        }

        return gsonNullManager;
    }

    /**
     * Any parse exception is logged to Crashlytics with the user name and the raw JSON, then
     * swallowed, so callers must treat a null result as failure.
     */
    public static <T> T parse(String json, Class<T> gsonClassOfType) {
        try {
            return manager().fromJson(json, gsonClassOfType);
        } catch (Exception ex) {
            ex.printStackTrace();

            FirebaseCrashlytics.getInstance().log(AppPrefManager.getUsername() + " HATALI VERI = " + json);
            FirebaseCrashlytics.getInstance().recordException(ex);

            return null;
        }
    }
}
