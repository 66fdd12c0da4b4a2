/*
 * Holds a course list read from JSON under the key "course". Each MCourse carries its ids, study
 * strategy and study day names. isValid requires at least one course, and an MCourse can also
 * build a small JSON payload of its child id and strategy value.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Utils.GsonManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class MCourseResult extends MBaseResult{

    @SerializedName("course")
    public ArrayList<MCourse> courses;

    public MCourseResult (HTTPStatusCode operationCode){
        this.operationCode = operationCode;
    }


    public boolean isValid() {
        return courses != null && courses.size() > 0;
    }

    public static MCourseResult parse(String json)
    {
        return GsonManager.parse(json, MCourseResult.class);
    }

    /**
     * Static nested, so instances can be created without an enclosing result, as the two-argument
     * constructor allows.
     */
    public static class MCourse implements Serializable{

        @SerializedName("childId")
        public String childID;

        @SerializedName("currNodeId")
        public String currNodeID;

        @SerializedName("id")
        public String id;

        @SerializedName("isleaf")
        public boolean isLeaf;

        @SerializedName("name")
        public String name;

        @SerializedName("parentid")
        public String parentID;

        @SerializedName("product")
        public String product;

        @SerializedName("sectionCourseId")
        public String sectionCourseID;

        @SerializedName("studyStrategyId")
        public StrategyType strategyType;

        @SerializedName("studyDayNames")
        public ArrayList<String> studyDayNames;

        public MCourse(String id, String name){
            this.id = id;
            this.name = name;
        }

        /**
         * Builds a one-entry object that maps childID to the strategy's value; for example,
         * childID "c1" with value 2 gives {"c1":2}. Any exception, such as one from a null
         * strategyType, returns "{}" instead.
         */
        public String getJsonData() {
            try {
                JSONObject allData = new JSONObject();
                allData.put(childID, this.strategyType.getValue());
                return allData.toString();
            } catch (Exception e) {
                return "{}";
            }
        }

        /**
         * Returns name, so any text taken from toString shows the course name, or null if name is
         * unset.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
