/*
 * Holds a calculated point result with its type ids, past-exam count, average point and a guidance
 * rank. Instances are ordered by averagePoint.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MUserGuidanceRank;

public class MPointCalculateResult extends MBaseResult implements Comparable<MPointCalculateResult> {

    @SerializedName("point")
    public double point;

    @SerializedName("pointName")
    public String pointName;

    @SerializedName("pointTypeId")
    public String pointTypeID;

    @SerializedName("pointTypeParentId")
    public String pointTypeParentID;

    /**
     * Boxed Long, so an absent count stays null rather than 0.
     */
    @SerializedName("countByPastExamData")
    public Long countByPastExamData;

    @SerializedName("averagePoint")
    public double averagePoint;

    @SerializedName("userGuidenceRank")
    public MUserGuidanceRank userGuidenceRank;

    /**
     * Transient, so Gson never reads or writes it; only app code sets it.
     */
    public transient double placementPoint;

    public MPointCalculateResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    public MPointCalculateResult() {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Sorts ascending by averagePoint; for example, 70.5 compared with 80.0 gives -1. If either
     * value is NaN, both tests fail and the result is 0.
     */
    @Override
    public int compareTo(MPointCalculateResult mPointCalculateResult) {
        if(averagePoint > mPointCalculateResult.averagePoint) return 1;
        else if(averagePoint < mPointCalculateResult.averagePoint) return -1;
        else return 0;
    }
}
