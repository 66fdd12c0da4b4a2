/*
 * Result listing course nodes for a review view, each optionally carrying a class node with answer
 * counts, tag count and progress. isValid requires at least one course node, and totalCount is
 * read as sent, separate from the list's size. Both nested types are Gson-mapped inner classes
 * with no behaviour of their own.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCourseByReviewListResult extends MBaseResult
{
    /**
     * Taken from the server as sent and never compared with courseNodes.size().
     */
    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("courseNodes")
    public ArrayList<MCourseNode> courseNodes;

    public static MCourseByReviewListResult parse(String jsonString)
    {
        return GsonManager.parse(jsonString, MCourseByReviewListResult.class);
    }

    public MCourseByReviewListResult(HTTPStatusCode operationCode)
    {
        this.operationCode = operationCode;
    }

    public boolean isValid()
    {
        // False for a null list as well as an empty one.
        return (this.courseNodes != null && this.courseNodes.size() > 0);
    }

    public class MCourseNode
    {
        @SerializedName("classNode")
        public MClassNode classNode;

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("nodeId")
        public String nodeId;

        /**
         * Keyed "originNodeId" here, while MClassNode uses "originNodeID"; Gson matches names
         * case-sensitively, so each field reads only its own spelling.
         */
        @SerializedName("originNodeId")
        public String originNodeID;
    }

    public class MClassNode
    {
        @SerializedName("correctCount")
        public int correctCount;

        @SerializedName("hasExam")
        public boolean hasExam;

        @SerializedName("progress")
        public double progress;

        @SerializedName("wrongCount")
        public int wrongCount;

        @SerializedName("blankCount")
        public int blankCount;

        @SerializedName("tagCount")
        public int tagCount;

        @SerializedName("nodeId")
        public String nodeID;

        /**
         * Keyed "originNodeID", which differs in case from the field name and from MCourseNode's
         * key.
         */
        @SerializedName("originNodeID")
        public String originNodeId;

        @SerializedName("name")
        public String name;
    }
}
