/*
 * Holds one point type of the group competency report. It carries the percentage for each level,
 * the MGroupCompetency row for each group, the average points at school, corporation and country
 * level, and the student total. Gson fills it either inside
 * MGroupCompetencyReportByPointTypeResult or alone through its own parse.
 */
package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MGroupReportPointType extends MBaseResult{

    @SerializedName("pointTypeId")
    public String pointTypeId;

    @SerializedName("pointTypeName")
    public String pointTypeName;

    /**
     * These percentages come ready from the JSON, and nothing in this class computes them.
     */
    @SerializedName("upperPercentage")
    public float upperPercentage;

    @SerializedName("subBasePercentage")
    public float subBasePercentage;

    @SerializedName("basisPercentage")
    public float basisPercentage;

    @SerializedName("competencePercentage")
    public float competencePercentage;

    @SerializedName("notStartedPercentage")
    public float notStartedPercentage;

    @SerializedName("groupCompetencies")
    public ArrayList<MGroupCompetency> groupCompetencies;

    @SerializedName("schoolPointAvg")
    public float schoolPointAvg;

    @SerializedName("corporationPointAvg")
    public float corporationPointAvg;

    @SerializedName("countryPointAvg")
    public float countryPointAvg;

    @SerializedName("totalStudentCount")
    public long totalStudentCount;

    @Override
    public boolean isValid() {
        // Returns true whatever was parsed, so even an entry with no groupCompetencies counts as
        // valid.
        return true;
    }

    public static MGroupReportPointType parse(String response) {
        return GsonManager.parse(response, MGroupReportPointType.class);
    }
}
