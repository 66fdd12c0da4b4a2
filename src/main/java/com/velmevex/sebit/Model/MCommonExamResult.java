/*
 * List result for common exam applications. The server may send the applications under "exams" or
 * under "commonExamApplications", so both keys are mapped to separate lists. isValid accepts the
 * result when either list is non-empty, and isValidForCache applies the same rule. totalRecords is
 * read as sent and is not checked against either list's size.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCommonExamResult extends MBaseResult
{
    @SerializedName("exams")
    public ArrayList<MCommonExamApplication> exams;

    @SerializedName("commonExamApplications")
    public ArrayList<MCommonExamApplication> commonExamApplications;

    @SerializedName("totalRecords")
    public int totalRecords;

    public static MCommonExamResult parse(String jsonString)
    {
        return GsonManager.parse(jsonString, MCommonExamResult.class);
    }

    public MCommonExamResult(HTTPStatusCode operationCode)
    {
        this.operationCode = operationCode;
    }

    /**
     * Decides whether the result may be cached, using exactly the isValid rule.
     */
    public boolean isValidForCache()
    {
        return isValid();
    }

    /**
     * Checks commonExamApplications first, then exams; it is false only when both are null or
     * empty.
     */
    public boolean isValid()
    {
        if (this.commonExamApplications != null && this.commonExamApplications.size() > 0)
        {
            return true;
        }

        if (this.exams != null && this.exams.size() > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Last-performance summary of one trial exam application: counts, time spent, net and success
     * percentage.
     */
    public class MTrialExamLastPerformance
    {
        @SerializedName("totalCorrect")
        public int totalCorrect;

        @SerializedName("totalWrong")
        public int totalWrong;

        /**
         * Held as an int rather than a boolean, matching the JSON value.
         */
        @SerializedName("isAttended")
        public int isAttended;

        @SerializedName("totalBlank")
        public int totalBlank;

        @SerializedName("spendTimeInSec")
        public int spendTimeInSec;

        @SerializedName("applicationId")
        public String applicationID;

        @SerializedName("applicationMode")
        public int applicationMode;

        @SerializedName("examId")
        public String examID;

        @SerializedName("finishDate")
        public double finishDate;

        @SerializedName("startDate")
        public double startDate;

        /**
         * The JSON key is all lower case, unlike the field name.
         */
        @SerializedName("successpercentage")
        public double successPercentage;

        @SerializedName("net")
        public double net;
    }
}
