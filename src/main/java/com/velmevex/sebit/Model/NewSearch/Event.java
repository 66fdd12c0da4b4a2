/*
 * Gson target for one event record, the payload EventList wraps under its event key. Public fields
 * are set straight from the JSON keys in the annotations. Nested objects map onto Owner,
 * LearningCyclePlace, LearningCycleType and other model classes, and fields typed Object accept
 * any JSON shape.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("version")
    @Expose
    public Integer version;
    @SerializedName("owner")
    @Expose
    public Owner owner;
    @SerializedName("latexes")
    @Expose
    public Object latexes;
    /**
     * Boxed Long, null when the key is absent or null; releaseDate below is read the same way.
     */
    @SerializedName("createdate")
    @Expose
    public Long createdate;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("learningCyclePlace")
    @Expose
    public LearningCyclePlace learningCyclePlace;
    @SerializedName("learningCycleType")
    @Expose
    public LearningCycleType learningCycleType;
    @SerializedName("type")
    @Expose
    public Type type;
    @SerializedName("approver")
    @Expose
    public Object approver;
    @SerializedName("targetStudentType")
    @Expose
    public TargetStudentType targetStudentType;
    @SerializedName("contentCategoryId")
    @Expose
    public Integer contentCategoryId;
    @SerializedName("releaseDate")
    @Expose
    public Long releaseDate;
    /**
     * Initialised to null, so Gson leaves it null when the JSON has no thumbnails key, unlike the
     * lists in Exam that start empty; check for null before iterating.
     */
    @SerializedName("thumbnails")
    @Expose
    public List<Thumbnail> thumbnails = null;
    @SerializedName("notified")
    @Expose
    public Boolean notified;
    @SerializedName("deleted")
    @Expose
    public Boolean deleted;
    @SerializedName("released")
    @Expose
    public Boolean released;
    @SerializedName("template")
    @Expose
    public Boolean template;
    @SerializedName("searchKeywords")
    @Expose
    public String searchKeywords;
    /**
     * Read as a String here, while Owner keeps its organizationId as an Integer; comparing the two
     * needs a conversion.
     */
    @SerializedName("organizationId")
    @Expose
    public String organizationId;
    @SerializedName("moderationState")
    @Expose
    public Integer moderationState;
    @SerializedName("specialSearchKeywords")
    @Expose
    public Object specialSearchKeywords;
    @SerializedName("islock")
    @Expose
    public Boolean islock;
    /**
     * Also null when the key is absent; each element is read as a String.
     */
    @SerializedName("paths")
    @Expose
    public List<String> paths = null;
    @SerializedName("resources")
    @Expose
    public Object resources;
    @SerializedName("duration")
    @Expose
    public Integer duration;
    @SerializedName("contentCategoryName")
    @Expose
    public Object contentCategoryName;

}
