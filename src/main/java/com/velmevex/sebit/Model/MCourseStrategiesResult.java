/*
 * Reads the same "course" list shape as MCourseResult, reusing its MCourse type, and is valid once
 * at least one course is present.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCourseStrategiesResult extends MBaseResult{
    @SerializedName("course")
    public ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();

    public MCourseStrategiesResult (HTTPStatusCode operationCode){
        this.operationCode = operationCode;
    }

    /**
     * Parsing is left to GsonManager, with this class as the target type.
     */
    public static MCourseStrategiesResult parse(String json)
    {
        return GsonManager.parse(json, MCourseStrategiesResult.class);
    }

    @Override
    public boolean isValid() {
        return courses != null && courses.size() > 0;
    }
}
