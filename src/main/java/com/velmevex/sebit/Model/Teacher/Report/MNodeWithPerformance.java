/*
 * Forms a tree of course nodes, where each node has its own competency figures and a child list of
 * the same type that Gson reads to any depth. The two transient flags are not in the JSON; they
 * are left to client code and both start false.
 */
package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MNodeWithPerformance {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("coursename")
    public String courseName;

    @SerializedName("classroom")
    public int classroom;

    @SerializedName("active")
    public boolean active;

    @SerializedName("pointTypeId")
    public String pointTypeId;

    @SerializedName("groupCompetency")
    public MGroupCompetency groupCompetency;

    @SerializedName("nodeWithPerformanceList")
    public ArrayList<MNodeWithPerformance> nodeWithPerformances;

    public transient boolean showSubItems = false;
    public transient boolean isSubItem;
}
