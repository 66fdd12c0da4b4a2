/*
 * Holds two lists of MSharedGroup parsed from one response, under the keys sharedGroupList and
 * groupList.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MTeacherClassResult {
    @SerializedName("sharedGroupList")
    public ArrayList<MSharedGroup> sharedGroups;
    @SerializedName("groupList")
    public ArrayList<MSharedGroup> groupList;

    public boolean isValid() {
        // Either list being non-empty is enough, so a response with only groupList entries still
        // passes.
        return (sharedGroups != null && sharedGroups.size() > 0) || (groupList != null && groupList.size() > 0);
    }

    public static MTeacherClassResult parse(String response) {
        return GsonManager.parse(response, MTeacherClassResult.class);
    }
}
