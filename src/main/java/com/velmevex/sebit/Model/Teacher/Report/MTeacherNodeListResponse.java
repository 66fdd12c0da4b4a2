/*
 * Wraps the teacher's node tree response, a single root MNodeWithPerformance whose children hold
 * the report.
 */
package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MTeacherNodeListResponse extends MBaseResult {

    @SerializedName("nodeWithPerformance")
    public MNodeWithPerformance performance;

    @Override
    public boolean isValid() {
        // Checks two levels: the root must exist and must have at least one child node, so a root
        // with no children is invalid.
        return performance != null && performance.nodeWithPerformances != null &&
               performance.nodeWithPerformances.size() > 0;
    }

    public static MTeacherNodeListResponse parse(String response) {
        return GsonManager.parse(response, MTeacherNodeListResponse.class);
    }
}
