/*
 * Groups the exam applications of one set with its point map and set name. It derives a combined
 * trial type and a completion state from the first two entries' front-end state ids. Both results
 * are cached in transient fields, except the single-entry trial type, which is returned uncached.
 * The entries are expected in TYT-then-AYT order, which MCommonExamForBundle's preparation passes
 * establish.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.TTStudentTrialType;

import java.io.Serializable;
import java.util.ArrayList;

public class MCommonExamApplicationForTT implements Serializable
{
    @SerializedName("commonExamApplicationList")
    public ArrayList<MCommonExamApplication> commonExamApplicationList;

    @SerializedName("pointNamePointMap")
    public MPointNamePointMap MPointNamePointMap;

    @SerializedName("setName")
    public String setName;

    private transient TTStudentTrialType ttStudentTrialType;

    private transient ExamState examState;

    /**
     * With zero or one entry this returns Any without caching, so it is recomputed on every call.
     * With two or more, it combines the state ids of entries 0 and 1 and caches the result. The
     * list must be non-null.
     */
    public TTStudentTrialType getTTStudentTrialType()
    {
        if (this.ttStudentTrialType == null)
        {
            if (this.commonExamApplicationList.size() <= 1)
            {
                return TTStudentTrialType.Any;
            }
            else
            {
                this.ttStudentTrialType = TTStudentTrialType.getType(this.commonExamApplicationList.get(0).examFrontEndObject.state.id, this.commonExamApplicationList.get(1).examFrontEndObject.state.id);
            }
        }

        return this.ttStudentTrialType;
    }

    public ExamState getExamState()
    {
        if (this.examState == null)
        {
            // A single entry that is completed, or a pair whose first two entries are both
            // completed, yields Completed. The result is cached after the first call.
            if (this.commonExamApplicationList.size() == 1 && ExamState.getTypeWithInt(this.commonExamApplicationList.get(0).examFrontEndObject.state.id) == ExamState.Completed)
            {
                this.examState = ExamState.Completed;
            }
            else if (ExamState.getTypeWithInt(this.commonExamApplicationList.get(0).examFrontEndObject.state.id) == ExamState.Completed && ExamState.getTypeWithInt(this.commonExamApplicationList.get(1).examFrontEndObject.state.id) == ExamState.Completed)
            {
                this.examState = ExamState.Completed;
            }
            else
            {
                this.examState = ExamState.Incompleted;
            }
        }

        return this.examState;
    }

    /**
     * Maps each point name to its value as text; the keys are matched case-sensitively, including
     * the non-ASCII "Y-SÖZ" and "SÖZ".
     */
    public static class MPointNamePointMap implements Serializable
    {
        @SerializedName("Y-TYT")
        public String yTYT;

        @SerializedName("Y-SAY")
        public String ySAY;

        @SerializedName("Y-EA")
        public String yEA;

        @SerializedName("Y-SÖZ")
        public String ySOZ;

        @SerializedName("TYT")
        public String TYT;

        @SerializedName("SAY")
        public String SAY;

        @SerializedName("EA")
        public String EA;

        @SerializedName("SÖZ")
        public String SOZ;

        /**
         * On read, Gson also accepts "SDS-9" or "SDS-10" for this field; on write, it always uses
         * "SDS".
         */
        @SerializedName(value = "SDS", alternate = {"SDS-9", "SDS-10"})
        public String SDS;
    }
}
