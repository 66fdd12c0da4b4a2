/*
 * Holds a trial-exam detail response: an exam name and its section courses. parse hands the JSON
 * text to GsonManager, while the constructor builds a result carrying only a status code. isValid
 * accepts the result only when at least one section course is present.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MTrailExamDetailResult extends MBaseResult{

    @SerializedName("examName")
    public String examName;

    @SerializedName("sectionCourse")
    public ArrayList<MSectionCourse> sectionCourses=new ArrayList<>();

    public MTrailExamDetailResult(HTTPStatusCode statusCode){
        this.operationCode=statusCode;
    }

    @Override
    public boolean isValid() {
        return sectionCourses!=null&&sectionCourses.size()>0;
    }

    public static MTrailExamDetailResult parse(String response){
        return GsonManager.parse(response,MTrailExamDetailResult.class);
    }
}
