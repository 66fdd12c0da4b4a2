/*
 * Describes one student's row in a trial-exam report and is filled by Gson from the annotated
 * keys. It keeps the user fields inherited from MUser and adds the score, ranks at country,
 * corporation, school and group level, and a participant count for each of those levels.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.User.MUser;

public class MExamTrailExamReportUser extends MUser {

    @SerializedName("countByPastExamData")
    public long countByPastExamData;

    @SerializedName("rankByPastExamData")
    public long rankByPastExamData;

    @SerializedName("point")
    public double point;

    @SerializedName("estimatedRank")
    public long estimatedRank;

    @SerializedName("countryRank")
    public long countryRank;

    @SerializedName("corporationRank")
    public long corporationRank;

    @SerializedName("schoolRank")
    public long schoolRank;

    @SerializedName("groupRank")
    public long groupRank;

    /**
     * The placement score and its ranks come under their own keys and are kept apart from point
     * and its ranks.
     */
    @SerializedName("placementPoint")
    public double placementPoint;

    @SerializedName("placementCountryRank")
    public long placementCountryRank;

    @SerializedName("placementEstimatedRank")
    public long placementEstimatedRank;

    @SerializedName("countryCount")
    public long countryCount;

    @SerializedName("corporationCount")
    public long corporationCount;

    @SerializedName("schoolCount")
    public long schoolCount;

    @SerializedName("groupCount")
    public long groupCount;

    @SerializedName("groupName")
    public String groupName;

    @SerializedName("group")
    public String group;
}
