/*
 * Gson model naming where a calendar event comes from, as string references to an exam parent,
 * webinar, live lesson, study time or holiday.
 */
package com.velmevex.sebit.Model.Calendar;

import com.google.gson.annotations.SerializedName;

public class MCalendarEntitySource {

    @SerializedName("examParentId")
    public String examParentID;

    @SerializedName("webinar")
    public String webinar;

    @SerializedName("liveLesson")
    public String liveLesson;

    @SerializedName("studyTimeId")
    public String studyTimeID;

    @SerializedName("publicHoliday")
    public String publicHoliday;

}
