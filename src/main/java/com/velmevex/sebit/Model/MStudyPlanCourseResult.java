/*
 * Gson model wrapping MCourseResult.MCourse entries under the JSON key course. isValid needs at
 * least one course, the constructor builds a status-only result, and parse delegates to
 * GsonManager.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStudyPlanCourseResult extends MBaseResult {

    @SerializedName("course")
    public ArrayList<MCourseResult.MCourse> course = new ArrayList<>();

    public MStudyPlanCourseResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return course != null && course.size() > 0;
    }

    public static MStudyPlanCourseResult parse(String fileName) {
        return GsonManager.parse(fileName, MStudyPlanCourseResult.class);
    }
}
