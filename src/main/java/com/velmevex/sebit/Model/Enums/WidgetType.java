/*
 * Lists widget kinds by the string that Gson reads and writes and that toString returns. For each
 * constant, the annotation, the constant name and the stored string are identical. An unrecognized
 * string in JSON becomes null rather than one of these constants.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum WidgetType {
    @SerializedName("banner")       banner          ("banner"),
    @SerializedName("courseStats")  courseStats     ("courseStats"),
    @SerializedName("lessonPlan")   lessonPlan      ("lessonPlan"),
    @SerializedName("badge")        badge           ("badge"),
    @SerializedName("schedule")     schedule        ("schedule"),
    @SerializedName("target")       target          ("target"),
    @SerializedName("guidence")     guidence        ("guidence"),
    @SerializedName("stats")        stats           ("stats"),
    @SerializedName("trials")       trials          ("trials"),;

    private final String type;

    WidgetType(String type) { this.type = type; }

    @Override
    public String toString() { return type; }
}
