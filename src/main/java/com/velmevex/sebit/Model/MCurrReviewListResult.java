/*
 * Holds the review list as a tree: each MNodeWithReviewCompletion carries a child list of the same
 * type, so the JSON sets the depth. Each node may also carry an MGuidencePerformance with correct,
 * wrong and empty counts and a performance value. isValid looks only at the top level and needs at
 * least one root node.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCurrReviewListResult extends MBaseResult{
    @SerializedName("nodeWithReviewCompletions")
    public ArrayList<MNodeWithReviewCompletion> nodeWithReviewCompletion = new ArrayList<>();

    public MCurrReviewListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return nodeWithReviewCompletion != null && nodeWithReviewCompletion.size() > 0;
    }

    public static MCurrReviewListResult parse(String json)
    {
        return GsonManager.parse(json, MCurrReviewListResult.class);
    }

    public class MNodeWithReviewCompletion{
        /**
         * The key is spelled ciriticalLevel and must match the JSON exactly, otherwise the field
         * stays zero.
         */
        @SerializedName("ciriticalLevel")
        public int ciriticalLevel;
        @SerializedName("classroom")
        public int classroom;
        @SerializedName("guidencePerformance")
        public MGuidencePerformance guidencePerformance;
        @SerializedName("hasExam")
        public boolean hasExam;
        @SerializedName("id")
        public String id;
        @SerializedName("leaf")
        public boolean leaf;
        @SerializedName("locked")
        public boolean locked;
        @SerializedName("name")
        public String name;
        /**
         * Child nodes; this is null when the JSON omits the key, so code that walks the tree must
         * check it before recursing.
         */
        @SerializedName("nodeWithReviewCompletionList")
        public ArrayList<MNodeWithReviewCompletion> nodeWithReviewCompletionList;
        @SerializedName("percentage")
        public double percentage;
        @SerializedName("reviewCount")
        public int reviewCount;
        @SerializedName("sortOrder")
        public int sortOrder;
        @SerializedName("tagCount")
        public int tagCount;
    }

      /**
       * Performance summary attached to a node; netCount and performance are doubles, while the
       * answer counts are ints.
       */
      public class MGuidencePerformance {
            @SerializedName("calculated")
            public boolean calculated;
            @SerializedName("correctCount")
            public int correctCount;
            @SerializedName("currLevel")
            public int currLevel;
            @SerializedName("currNodeId")
            public String currNodeID;
            @SerializedName("emptyCount")
            public int emptyCount;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("netCount")
            public double netCount;
            @SerializedName("performance")
            public double performance;
            @SerializedName("qualificationsSize")
            public int qualificationsSize;
            @SerializedName("term")
            public String term;
            @SerializedName("userId")
            public String userID;
            @SerializedName("wrongCount")
            public int wrongCount;
        }
}
