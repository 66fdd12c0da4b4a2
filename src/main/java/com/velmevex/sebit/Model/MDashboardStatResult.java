/*
 * Holds dashboard statistics read from JSON: the user's term totals and nets and three-day totals
 * and nets, plus weekly solved counts with a ranking. Validity depends on the first block alone.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

public class MDashboardStatResult extends MBaseResult{
    @SerializedName("userDashboardStats")
    public MUserDashboardStats userDashboardStats;

    @SerializedName("weeklySolved")
    public MUserWeeklySolved weeklySolved;

    public MDashboardStatResult (HTTPStatusCode operationCode) {
         this.operationCode = operationCode;
     }

    @Override
    public boolean isValid() {
        // weeklySolved is not checked, so it may still be null on a valid result.
        return userDashboardStats != null;
    }

    public static MDashboardStatResult parse(String json)
    {
        return GsonManager.parse(json, MDashboardStatResult.class);
    }

    /**
     * All of these values are doubles, the totals included.
     */
    public class MUserDashboardStats{

        @SerializedName("avgNetCountofThreeDays")
        public double avgNetCountofThreeDays;

        @SerializedName("avgTotalCountofThreeDays")
        public double avgTotalCountofThreeDays;

        @SerializedName("userNetCountOfTerm")
        public double userNetCountOfTerm;

        @SerializedName("userNetCountofThreeDays")
        public double userNetCountofThreeDays;

        @SerializedName("userTotalCountOfTerm")
        public double userTotalCountOfTerm;

        @SerializedName("userTotalCountofThreeDays")
        public double userTotalCountofThreeDays;
    }








    /**
     * Weekly figures kept as longs: the user's weekly total, the highest weekly total, the user's
     * rank and the number of users.
     */
    public class MUserWeeklySolved{

        @SerializedName("maxWeeklyTotalCount")
        public long maxWeeklyTotalCount;

        @SerializedName("totalUserCount")
        public long totalUserCount;

        @SerializedName("userRanking")
        public long userRanking;

        @SerializedName("weeklyTotalCount")
        public long weeklyTotalCount;


    }
}
