/*
 * Holds one exam entry of the seen-exam list, filled by Gson from the JSON keys in each
 * annotation. Some Java names differ from their keys: parentId becomes parentID, startdate becomes
 * startDate and fulltrial becomes fullTrial.
 */
package com.velmevex.sebit.Model.Teacher.Exam;

import com.google.gson.annotations.SerializedName;

public class MExamNameTypeList {

    @SerializedName("examType")
    public String examType;

    @SerializedName("applicationType")
    public String applicationType;

    @SerializedName("examPackageType")
    public String examPackageType;

    @SerializedName("name")
    public String name;

    @SerializedName("shortName")
    public String shortName;

    @SerializedName("title")
    public String title;

    @SerializedName("parentId")
    public String parentID;

    /**
     * The date arrives as a JSON number and is kept as a double.
     */
    @SerializedName("startdate")
    public double startDate;

    @SerializedName("order")
    public long order;

    @SerializedName("practiceType")
    public int practiceType;

    @SerializedName("ygs")
    public boolean ygs;

    @SerializedName("fulltrial")
    public boolean fullTrial;
}
