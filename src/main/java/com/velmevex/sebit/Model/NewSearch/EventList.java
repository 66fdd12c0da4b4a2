/*
 * Gson target for one entry of an event listing: the nested Event plus a lock flag, a warning flag
 * and several string ids that accompany it.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventList {

    @SerializedName("event")
    @Expose
    public Event event;
    /**
     * Separate from the islock field inside Event; Gson fills each from its own key, so the two
     * may differ.
     */
    @SerializedName("islock")
    @Expose
    public Boolean islock;
    @SerializedName("eventId")
    @Expose
    public String eventId;
    @SerializedName("originSubjectId")
    @Expose
    public String originSubjectId;
    @SerializedName("subSubjectId")
    @Expose
    public String subSubjectId;
    @SerializedName("course")
    @Expose
    public String course;
    @SerializedName("schoolUnitId")
    @Expose
    public String schoolUnitId;
    @SerializedName("schoolSubjectId")
    @Expose
    public String schoolSubjectId;
    @SerializedName("schoolSubjectName")
    @Expose
    public String schoolSubjectName;
    @SerializedName("sectionId")
    @Expose
    public String sectionId;
    @SerializedName("showExtracurricularWarning")
    @Expose
    public Boolean showExtracurricularWarning;
    /**
     * Null, not empty, when the JSON omits pointTypes.
     */
    @SerializedName("pointTypes")
    @Expose
    public List<String> pointTypes = null;

}
