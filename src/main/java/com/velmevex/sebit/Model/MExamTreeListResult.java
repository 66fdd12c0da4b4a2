/*
 * Holds an exam tree response in one of two shapes: a node whose child entries each carry a list
 * of exams, or groups of smart-assigned exams, each with a name and exams. GsonManager decodes the
 * JSON into these inner classes, and isValid accepts the result when either shape has at least one
 * entry.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MExamTreeListResult extends MBaseResult {

    @SerializedName("nodeWithFrontEndExam")
    public MNodeWithFrontEndExam nodeWithFrontEndExam;

    @SerializedName("smartAssignedExam")
    public MSmartAssignedExam  smartAssignedExam;

    /**
     * Sets only the status, so isValid is false until one of the payloads is filled.
     */
    public MExamTreeListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Checks the node's child list first and falls back to the smart-assigned list. A node with an
     * empty child list still passes if smart-assigned groups exist; both absent or empty gives
     * false.
     */
    @Override
    public boolean isValid() {
        if (nodeWithFrontEndExam != null && nodeWithFrontEndExam.nodeWithFrontEndExamList != null
                && nodeWithFrontEndExam.nodeWithFrontEndExamList.size() > 0) {
            return true;
        }else if(smartAssignedExam!=null && smartAssignedExam.mSmartAssignedExamList!=null && smartAssignedExam.mSmartAssignedExamList.size()>0)
            return true;
        else
            return false;
    }

    public static MExamTreeListResult parse(String value) {
        return GsonManager.parse(value, MExamTreeListResult.class);
    }


    public class MNodeWithFrontEndExam {
        /**
         * The JSON key is spelled ciriticallevel, so the annotation must keep that spelling.
         */
        @SerializedName("ciriticallevel")
        public int ciriticallevel;
        @SerializedName("classroom")
        public int classroom;
        @SerializedName("id")
        public String id;
        @SerializedName("leaf")
        public boolean leaf;
        @SerializedName("locked")
        public boolean locked;
        @SerializedName("name")
        public String name;
        /**
         * Entries repeat the node fields and add examList; isValid needs at least one of them.
         */
        @SerializedName("nodeWithFrontEndExamList")
        public ArrayList<MNodeWithFrontEndExamList> nodeWithFrontEndExamList;
        @SerializedName("numberOfExams")
        public int numberOfExams;
        @SerializedName("numberOfSolvedExams")
        public int numberOfSolvedExams;
        @SerializedName("parentId")
        public String parentID;
        @SerializedName("percentage")
        public int percentage;
        @SerializedName("sortOrder")
        public int sortOrder;
        @SerializedName("topNodeId")
        public String topNodeID;
    }

    public class MNodeWithFrontEndExamList {
        @SerializedName("ciriticallevel")
        public int ciriticallevel;
        @SerializedName("classroom")
        public int  classroom;
        @SerializedName("examList")
        public ArrayList<MExamFrontEndObject> examList;
        @SerializedName("id")
        public String id;
        @SerializedName("leaf")
        public boolean  leaf;
        @SerializedName("locked")
        public boolean locked;
        @SerializedName("name")
        public String name;
        @SerializedName("numberOfExams")
        public int numberOfExams;
        @SerializedName("numberOfSolvedExams")
        public int numberOfSolvedExams;
        @SerializedName("parentId")
        public String parentID;
        @SerializedName("percentage")
        public int percentage;
        @SerializedName("sortOrder")
        public int sortOrder;
        @SerializedName("topNodeId")
        public String topNodeID;
    }


    public class MSmartAssignedExam {
        /**
         * The Java name differs from the smartAssignedExamList key; only the annotation ties the
         * two together.
         */
        @SerializedName("smartAssignedExamList")
        public ArrayList<MSmartAssignedExamList> mSmartAssignedExamList;
    }

    public class MSmartAssignedExamList {
        @SerializedName("examList")
        public ArrayList<MExamFrontEndObject> examList;

        @SerializedName("name")
        public String name;
    }

}
