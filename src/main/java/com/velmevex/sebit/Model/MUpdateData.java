/*
 * Holds update data that parse reads from JSON: a force flag, a url, a version and a message. It
 * extends no base result, so it has no status code or validity check.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MUpdateData {

    @SerializedName("force")
    public boolean force;

    @SerializedName("url")
    public String url;

    @SerializedName("version")
    public String version;

    @SerializedName("message")
    public String message;

    public static MUpdateData parse(String response){
        return GsonManager.parse(response,MUpdateData.class);
    }
}
