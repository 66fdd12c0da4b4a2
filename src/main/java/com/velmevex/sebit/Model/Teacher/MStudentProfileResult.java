/*
 * Wraps the student profile response, which holds one profile under userInfo and its course rows,
 * parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStudentProfileResult extends MBaseResult {

    @SerializedName("userInfo")
    public MStudentProfile student;
    @SerializedName("courses")
    public ArrayList<MStudentCourse> courses;

    @Override
    public boolean isValid() {
        // Valid only with a profile and at least one course, so an empty course list counts as
        // invalid.
        return student != null && courses != null && courses.size() > 0;
    }
    public static MStudentProfileResult parse(String response){
        return GsonManager.parse(response,MStudentProfileResult.class);
    }
}
