/*
 * Holds one student's attendance entry for a study time. The entry is either parsed from JSON or
 * built from a StudentMeetingStatusInfo. It is turned back into a small JsonObject of ids and the
 * attendance code. The avatar URL is built lazily and then cached.
 */
package com.velmevex.sebit.Model.Teacher;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.AttendanceStatus;
import com.velmevex.sebit.Model.StudentMeetingStatusInfo;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.VelmevexGlideModule;

public class MUserStudyTimeList {
    @SerializedName("userId")
    public String userId;
    @SerializedName("studyTimeId")
    public String studyTimeId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userSurname")
    public String userSurname;
    @SerializedName("userGroup")
    public String userGroup;
    @SerializedName("attendance")
    public AttendanceStatus attendance;
    @SerializedName("avatarPath")
    public String avatarPath;

    /**
     * Only the name, attendance and avatar are filled here, and userId, studyTimeId, userSurname
     * and userGroup stay null. The empty avatarPath makes the avatar URL the file server URL
     * alone.
     */
    public MUserStudyTimeList(StudentMeetingStatusInfo instance){
        userName = instance.getStudentName();
        attendance  = instance.getStatus() ? AttendanceStatus.Attended : AttendanceStatus.NotAttended;
        avatarPath = "";
    }

    public transient GlideUrl fullAvatarPath;
    /**
     * Cached after the first call, so later changes to avatarPath are not picked up.
     */
    public GlideUrl getFullAvatarPath(){
        if (fullAvatarPath == null)
            fullAvatarPath = VelmevexGlideModule.getUrl(AppDelegate.getSession().getFileServerUrl() + avatarPath);
        return fullAvatarPath;
    }

    /**
     * attendance must be non-null, since getValue() is called on it to write the numeric code.
     */
    public JsonObject getJsonForAttendance(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        jsonObject.addProperty("studyTimeId",studyTimeId);
        jsonObject.addProperty("attendance",attendance.getValue());
        return jsonObject;
    }

}
