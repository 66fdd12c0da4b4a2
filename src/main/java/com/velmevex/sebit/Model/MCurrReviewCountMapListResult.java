/*
 * Holds a total count and a list of pairs, each a pref string with its review list count, read
 * from JSON. It is valid once the list has at least one entry.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCurrReviewCountMapListResult extends MBaseResult {
    /**
     * Boxed, so it stays null when the key is missing instead of defaulting to zero.
     */
    @SerializedName("totalCount")
    public Integer totalCount;
    @SerializedName("reviewCountMap")
    public ArrayList<ReviewCountMap> reviewCountMaps = new ArrayList<>();

    public MCurrReviewCountMapListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return reviewCountMaps != null && reviewCountMaps.size() > 0;
    }

    public static MCurrReviewCountMapListResult parse(String json)
    {
        return GsonManager.parse(json, MCurrReviewCountMapListResult.class);
    }

  public class ReviewCountMap{
            @SerializedName("pref")
            public String pref;
            /**
             * Kept as a String, so callers must convert it before using it as a number.
             */
            @SerializedName("reviewListCount")
            public String reviewListCount;
        }
}
