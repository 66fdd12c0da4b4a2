/*
 * Gson model for one timetable entry: a course placed on a day, identified by a day id, with its
 * order within that day.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MStudentTimeTableListItem {

    @SerializedName("id")
    public String id;
    @SerializedName("dayOrder")
    public int dayOrder;
    @SerializedName("course")
    public String course;
    @SerializedName("dayId")
    public int dayID;
}
