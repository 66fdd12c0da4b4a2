/*
 * Models a result holding a list of review questions, each with its objectives, sub-objectives and
 * solution videos, all filled by Gson through the serialized names. The nested classes are inner,
 * not static, so each instance is tied to an enclosing result object. The static parse turns a
 * JSON string into a result, and isValid then tells whether any questions came back.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MQuestionByReviewListResult extends MBaseResult {

    //region Classes

    public class MObjective {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("path")
        public String path;

        @SerializedName("course")
        public String course;

        @SerializedName("classroom")
        public int classroom;

        @SerializedName("subObjectives")
        public ArrayList<MSubObjective> subObjectives;
    }

    /**
     * Sub-objectives appear both inside an objective and directly on a question, so the same class
     * serves both places.
     */
    public class MSubObjective {

        @SerializedName("id")
        public String id;

        @SerializedName("code")
        public String code;

        @SerializedName("description")
        public String description;
    }
    public class MReviewListQuestion {

        @SerializedName("id")
        public String id;

        @SerializedName("origin")
        public String origin;

        @SerializedName("classrooms")
        public String classrooms;

        @SerializedName("coursename")
        public String courseName;

        /**
         * Gson reads the number from the key type, or from the key type.id if that is the one
         * present.
         */
        @SerializedName(value = "type", alternate = {"type.id"})
        public int typeID;

        @SerializedName("code")
        public String code;

        @SerializedName("text")
        public String text;

        @SerializedName("previewURL")
        public String previewURL;

        @SerializedName("title")
        public String title;

        @SerializedName("difficulty")
        public int difficulty;

        @SerializedName("subobjectives")
        public ArrayList<MSubObjective> subObjectives;

        @SerializedName("objectives")
        public ArrayList<MObjective> objectives;

        @SerializedName("solutionVideos")
        public ArrayList<MCourseInfoContentResult.MMasterContentObject> solutionVideos;
    }

    //endregion

    @SerializedName("question")
    public ArrayList<MReviewListQuestion> questionList;

    /**
     * Returns false both when the question key was absent, leaving the list null, and when it held
     * an empty array.
     */
    public boolean isValid() {
        return questionList != null && questionList.size() > 0;
    }

    /**
     * Hands the parsing to GsonManager with this class as the target, so callers should check the
     * result before calling isValid.
     */
    public static MQuestionByReviewListResult parse(String json) {
        return GsonManager.parse(json, MQuestionByReviewListResult.class);
    }
}
