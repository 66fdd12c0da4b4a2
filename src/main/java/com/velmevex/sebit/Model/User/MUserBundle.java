/*
 * Gson model of a user bundle with its identity, status, type, point type, product, classroom,
 * priority and create and update values. MUser holds two of these in transient fields, so they are
 * never filled from the user JSON itself.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Type;
import com.velmevex.sebit.Utils.GsonManager;

public class MUserBundle {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String destription;

    @SerializedName("status")
    public int status;

    @SerializedName("code")
    public String code;

    @SerializedName("type")
    public Type type;

    @SerializedName("pointType")
    public MListGuidanceParametersResult.MPointType pointType;

    @SerializedName("corpType")
    public int corpType;

    @SerializedName("product")
    public MProduct product;

    @SerializedName("classroom")
    public MUserClassroom classroomData;

    @SerializedName("priority")
    public int priority;

    @SerializedName("createDate")
    public double createDate;

    @SerializedName("updatedate")
    public double updatedate;

    /**
     * Returns GsonManager.parse's result directly; MUser treats a null result from that helper as
     * possible, so callers should check it.
     */
    public static MUserBundle parse(String packageJson) {
        return GsonManager.parse(packageJson, MUserBundle.class);
    }
}
