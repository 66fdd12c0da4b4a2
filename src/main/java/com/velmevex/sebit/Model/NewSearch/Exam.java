/*
 * Gson target for one exam record, with its public fields set from the annotated JSON keys. It
 * links to other models through classroom (a Classroom), owner (Owner_, not the Owner class used
 * by Event) and nodeList. The NodeList entries in nodeList carry nested ChildNode lists, so one
 * parse builds the whole tree.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Exam {

    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public Type type;
    @SerializedName("subType")
    public Object subType;
    @SerializedName("locked")
    public Boolean locked;
    @SerializedName("showExtracurricularWarning")
    public Boolean showExtracurricularWarning;
    /**
     * Read as a String even though classroom below holds a full Classroom object; the two come
     * from different keys and are not linked.
     */
    @SerializedName("classrooms")
    public String classrooms;
    @SerializedName("recommendedDate")
    public Long recommendedDate;
    @SerializedName("state")
    public State state;
    @SerializedName("assignedGroups")
    public Object assignedGroups;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("active")
    public Boolean active;
    @SerializedName("owner")
    public Owner_ owner;
    @SerializedName("ownerType")
    public Integer ownerType;
    /**
     * Boxed Integer, null when missing, so unboxing for arithmetic needs a null check first.
     */
    @SerializedName("durationInSec")
    public Integer durationInSec;
    @SerializedName("createDate")
    public Long createDate;
    @SerializedName("name")
    public String name;
    @SerializedName("nonPerformanceQuestionCount")
    public Integer nonPerformanceQuestionCount;
    @SerializedName("viewType")
    public Integer viewType;
    @SerializedName("classroom")
    public Classroom classroom;
    @SerializedName("yearlyPlanStartdate")
    public Object yearlyPlanStartdate;
    @SerializedName("yearlyPlanEnddate")
    public Object yearlyPlanEnddate;
    @SerializedName("avarageProgress")
    public Integer avarageProgress;
    @SerializedName("reviewListProgress")
    public Integer reviewListProgress;
    @SerializedName("resourceState")
    public ResourceState resourceState;
    @SerializedName("pdfURL")
    public Object pdfURL;
    @SerializedName("favouriteListType")
    public Integer favouriteListType;
    @SerializedName("shareType")
    public Integer shareType;
    @SerializedName("coverLetter")
    public Object coverLetter;
    @SerializedName("examShortName")
    public Object examShortName;
    /**
     * Starts as an empty list so code can iterate when the key is absent; Gson still replaces it
     * with whatever the JSON sends, including null.
     */
    @SerializedName("nodeList")
    public List<NodeList> nodeList = new ArrayList<>();
    @SerializedName("pointTypes")
    public List<Object> pointTypes = new ArrayList<>();
    @SerializedName("numberOfQuestions")
    public Integer numberOfQuestions;
    @SerializedName("courseName")
    public String courseName;
}
