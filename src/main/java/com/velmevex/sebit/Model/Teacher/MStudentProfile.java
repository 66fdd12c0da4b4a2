/*
 * Describes a student's profile as read from JSON, and builds the Glide URL for the avatar on
 * demand by joining the session's file server URL with avatarPath.
 */
package com.velmevex.sebit.Model.Teacher;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.VelmevexGlideModule;

public class MStudentProfile {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("surname")
    public String surname;
    @SerializedName("avatarPath")
    public String avatarPath;
    @SerializedName("nameAndSurname")
    public String nameAndSurname;
    @SerializedName("sharedGroupId")
    public String sharedGroupId;
    @SerializedName("pointTypeId")
    public String	pointTypeID;
    @SerializedName("sharedGroupName")
    public String	sharedGroupName;
    @SerializedName("username")
    public String	username;
    @SerializedName("classroom")
    public int classroom;

    /**
     * Cache for getFullAvatarPath; transient keeps it out of Java serialisation and Gson's default
     * mapping, so a freshly parsed profile starts without it.
     */
    public transient GlideUrl fullAvatarPath = null;
    public GlideUrl getFullAvatarPath(){
        // Built only on the first call, so later changes to avatarPath or to the file server URL
        // are not seen until this field is reset to null.
        if (fullAvatarPath == null)
            fullAvatarPath = VelmevexGlideModule.getUrl(AppDelegate.getSession().getFileServerUrl() + avatarPath);
        return fullAvatarPath;
    }
}
