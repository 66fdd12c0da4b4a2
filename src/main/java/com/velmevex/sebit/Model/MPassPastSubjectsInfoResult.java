/*
 * Holds a response listing an exam, common exam applications and the subjects a user can pass,
 * plus review progress and a class id. parse reads the JSON with Gson and guarantees a non-null
 * passableSubjects list whenever it returns a result.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MPassPastSubjectsInfoResult extends MBaseResult {

    @SerializedName("exam")
    public MExam exam;

    @SerializedName("commonExam")
    public ArrayList<MCommonExamApplication> commonExamApplications;

    @SerializedName("passableSubjects")
    public ArrayList<MPassableSubject> passableSubjects;

    @SerializedName("reviewListProgress")
    public double reviewListProgress;

    @SerializedName("classId")
    public String classID;



    public MPassPastSubjectsInfoResult() {
    }

    /**
     * Yields null when parsing throws or when Gson returns null. In the second case the field
     * access below throws and is caught, so the method returns null instead of failing.
     */
    public static MPassPastSubjectsInfoResult parse(String jsonData) {
        MPassPastSubjectsInfoResult result = null;

        try {
            result = GsonManager.parse(jsonData, MPassPastSubjectsInfoResult.class);
            // An absent or null subject list becomes an empty list, so callers can iterate without
            // a null check.
            if (result.passableSubjects == null) {
                result.passableSubjects = new ArrayList<MPassableSubject>();
            }
        } catch (Exception e) {

        }

        return result;
    }

    public class MPassableSubject {
        
        @SerializedName("id")
        public String id;
        
        @SerializedName("topNodeId")
        public String topNodeID;
        
        @SerializedName("code")
        public String code;
        
        @SerializedName("name")
        public String name;
        
        @SerializedName("parentId")
        public String parentID;
        
        @SerializedName("leaf")
        public boolean leaf;
        
        @SerializedName("coursename")
        public String courseName;
        
        @SerializedName("classroom")
        public int classroom;
        
        @SerializedName("origin")
        public String origin;
        
        @SerializedName("originId")
        public String originID;
        
        @SerializedName("locked")
        public boolean locked;
        
        @SerializedName("sortOrder")
        public int sortOrder;
        
        /**
         * An int from JSON; Gson rejects a fractional value here, and parse then returns null.
         */
        @SerializedName("percentage")
        public int percentage;
    }
}
