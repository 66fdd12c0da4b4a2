/*
 * Recursive group-performance node. Each group carries a completion ratio and an average success,
 * and may hold subGroups of the same type, forming a tree.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MPerformance implements Serializable
{
    @SerializedName("groupId")
    public String groupID;

    @SerializedName("groupName")
    public String groupName;

    @SerializedName("completedRatio")
    public double completedRatio;

    @SerializedName("averageSuccess")
    public double averageSuccess;

    @SerializedName("subGroups")
    public ArrayList<MPerformance> subGroups;

    /**
     * Starts true when built through the no-arg constructor, which is how Gson builds it. Java
     * deserialization skips transient fields and this class's initializers, so the flag comes back
     * false.
     */
    public transient boolean showDetail = true;

}
