package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;

public class MGroupCompetency {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("pointTypeName")
    public String pointTypeName;

    @SerializedName("upperStudentCount")
    public int upperStudentCount;

    @SerializedName("subBaseStudentCount")
    public int subBaseStudentCount;

    @SerializedName("basisStudentCount")
    public int basisStudentCount;

    @SerializedName("competenceStudentCount")
    public int competenceStudentCount;

    @SerializedName("notStartedStudentCount")
    public int notStartedStudentCount;

    @SerializedName("groupCount")
    public int groupCount;

    @SerializedName("groupNetAvg")
    public double groupNetAvg;

    @SerializedName("group")
    public MSharedGroup group;

    @SerializedName("classroom")
    public int classroom;

    /**
     * These percentages come from JSON, and calculatePercentages overwrites the first four of
     * them.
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

    /**
     * Derives each percentage from the counts over all students, including those not started.
     * notStartedPercentage is left as parsed.
     */
    public void calculatePercentages() {
        // calculate user counts
        int totalCountWithoutNotStarted = upperStudentCount + subBaseStudentCount + basisStudentCount + competenceStudentCount;
        int totalWithNotStarted = totalCountWithoutNotStarted + notStartedStudentCount;

        // Float division keeps fractions. For example, counts 2, 3, 4, 1 plus 10 not started give
        // a total of 20, so upper is 2/20*100 = 10. With int division it would be 0.
        // With no students every count is zero, so a divisor of 1 gives percentages of 0.
        float totalCount = totalWithNotStarted == 0 ? 1 : totalWithNotStarted;
        // calculate seperate percentages
        upperPercentage = (upperStudentCount / totalCount) * 100;
        subBasePercentage = (subBaseStudentCount / totalCount) * 100;
        basisPercentage = (basisStudentCount / totalCount) * 100;
        competencePercentage = (competenceStudentCount / totalCount) * 100;
    }
}
