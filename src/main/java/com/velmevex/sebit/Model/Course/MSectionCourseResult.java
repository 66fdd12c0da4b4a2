/*
 * Gson result holding an exam name and its section course list, parsed from a string through
 * GsonManager or created directly with a status code.
 */
package com.velmevex.sebit.Model.Course;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MSectionCourseResult extends MBaseResult {


    @SerializedName("examName")
    public String examName;

    @SerializedName("sectionCourse")
    public ArrayList<MSectionCourse> sectionCourse;


    public MSectionCourseResult(HTTPStatusCode statusCode) {
        super();

        this.operationCode = statusCode;
    }

    public boolean isValid(){
        // A null or an empty list both count as invalid.
        return sectionCourse != null && sectionCourse.size() > 0;
    }

    public static MSectionCourseResult parse(String data){
        return GsonManager.parse(data,MSectionCourseResult.class);
    }
}
