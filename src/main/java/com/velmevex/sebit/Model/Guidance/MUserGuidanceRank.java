/*
 * Holds one user's point and rank for an exam, point type and term, together with the ids of the
 * lowest and highest guidance ranks. userPoint and userRank are boxed types, so they stay null
 * when the JSON leaves them out.
 */
package com.velmevex.sebit.Model.Guidance;

import com.google.gson.annotations.SerializedName;

public class MUserGuidanceRank {

    @SerializedName("id")
    public String id;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userPoint")
    public Double userPoint;

    @SerializedName("examId")
    public String examId;

    @SerializedName("pointTypeId")
    public String pointTypeId;

    @SerializedName("term")
    public String term;

    @SerializedName("userRank")
    public Long userRank;

    @SerializedName("lowestGuidenceRankId")
    public String lowestGuidenceRankId;

    @SerializedName("highestGuidenceRankId")
    public String highestGuidenceRankId;
}
