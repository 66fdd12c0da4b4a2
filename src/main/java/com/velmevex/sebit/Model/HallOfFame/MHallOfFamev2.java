/*
 * Holds one hall-of-fame row for a user: true, blank, total and net counts, rank and how many
 * users share it. rank is an Integer, so it stays null when the JSON leaves it out.
 */
package com.velmevex.sebit.Model.HallOfFame;

import com.google.gson.annotations.SerializedName;

public class MHallOfFamev2 {

    @SerializedName("isCurrentUser")
    public boolean isCurrentUser;

    @SerializedName("userID")
    public String userId;

    @SerializedName("userName")
    public String userName;

    @SerializedName("trueCount")
    public int trueCount;

    @SerializedName("netCount")
    public double netCount;

    @SerializedName("blankCount")
    public int blankCount;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("rank")
    public Integer rank;

    @SerializedName("sameRankCount")
    public int sameRankCount;
}
