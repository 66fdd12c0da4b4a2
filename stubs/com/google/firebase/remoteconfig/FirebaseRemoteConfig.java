// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the Google service can't be had here, so a
// fetch reads the values from a Remote Config template that ships beside this file (template.json, in the service's
// template form: parameters.<key>.defaultValue.value; another file by -Dremoteconfig.template) and activates them, as
// the service hands a project's published template to the app. A key the template leaves out gives the service's
// empty values ("" and false). Without the template file the fetch fails, as with no service.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            String file = System.getProperty("remoteconfig.template", "stubs/com/google/firebase/remoteconfig/template.json");
            JsonObject template = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> fetched = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject("parameters").entrySet())
                fetched.put(e.getKey(), e.getValue().getAsJsonObject().getAsJsonObject("defaultValue").get("value").getAsString());
            boolean changed = !fetched.equals(values);
            synchronized (values) {
                values.clear();
                values.putAll(fetched);
            }
            return Tasks.forResult(changed);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new IOException("Remote Config service is not available", e));
        }
    }

    public String getString(String key) {
        synchronized (values) {
            return values.getOrDefault(key, "");
        }
    }

    /** As the service reads a boolean: "true", "1", "yes", "on" and "y" are true (any case). */
    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("1|true|t|yes|y|on");
    }
}
