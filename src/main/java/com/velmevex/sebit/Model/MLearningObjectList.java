/*
 * Holds one learning object as it appears in the server's JSON, with each field tied to its key
 * through Gson's SerializedName. It also carries the tree nodes the object is placed under and its
 * thumbnail files. Instances arrive as elements of MLearningObjectListResult.learningObjectLists.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MLearningObjectList {

    /**
     * The boxed Boolean, Integer, Long and Double fields stay null when their key is missing, so
     * check for null before unboxing them. A primitive field would quietly become false or zero
     * instead.
     */
    @SerializedName("activitySheet")
    public Boolean activitySheet;
    @SerializedName("androidCompatible")
    public Boolean androidCompatible;
    @SerializedName("authorized")
    public Boolean authorized;
    @SerializedName("cdnReachable")
    public Boolean cdnReachable;
    @SerializedName("code")
    public String code;
    @SerializedName("contentCategoryId")
    public Integer contentCategoryId;
    @SerializedName("createDate")
    public Long createDate;
    @SerializedName("deleted")
    public Boolean deleted;
    @SerializedName("description")
    public String description;
    @SerializedName("duration")
    public Double duration;
    @SerializedName("fileSize")
    public Integer fileSize;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("height")
    public Integer height;
    @SerializedName("id")
    public String id;
    @SerializedName("introDuration")
    public Integer introDuration;
    @SerializedName("iosCompatible")
    public Boolean iosCompatible;
    @SerializedName("launchURL")
    public String launchURL;
    /**
     * Each node places this object in a course tree, and an object can sit under several nodes.
     * The list is null when the key is absent.
     */
    @SerializedName("learningObjectNodes")
    public List<MLearningObjectNode> learningObjectNodes;
    @SerializedName("moderationState")
    public Integer moderationState;
    @SerializedName("name")
    public String name;
    @SerializedName("notified")
    public Boolean notified;
    @SerializedName("organizationId")
    public String organizationId;
    @SerializedName("releaseDate")
    public Long releaseDate;
    @SerializedName("released")
    public Boolean released;
    @SerializedName("searchKeywords")
    public String searchKeywords;
    @SerializedName("specialSearchKeywords")
    public String specialSearchKeywords;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives in its generic form, such as a
     * map, list, string, number or boolean. Callers must check the runtime type before using it.
     */
    @SerializedName("targetStudentType")
    public Object targetStudentType;
    @SerializedName("thumbnails")
    public List<Thumbnail> thumbnails;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public Type type;
    @SerializedName("version")
    public Integer version;
    @SerializedName("width")
    public Integer width;

    /**
     * One entry of the thumbnails array, with its own id, version, file type and launch URL,
     * separate from those of the enclosing object.
     */
    public class Thumbnail {

        @SerializedName("fileType")
        public String fileType;
        @SerializedName("id")
        public String id;
        @SerializedName("launchURL")
        public String launchURL;
        @SerializedName("learningObjectId")
        public String learningObjectId;
        @SerializedName("version")
        public Integer version;

    }

}
