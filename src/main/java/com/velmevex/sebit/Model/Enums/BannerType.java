/*
 * Enum of banner types read by Gson from numeric string codes and mapped to an icon glyph string
 * for display.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum BannerType {
    @SerializedName("1")
    ANNOUNCEMENT(1),
    @SerializedName("2")
    PERSONALIZATION(2),
    @SerializedName("3")
    COMMON_EXAM(3),
    @SerializedName("4")
    PREVIOUS_COMMON_EXAM(4),
    @SerializedName("5")
    HBS(5),
    @SerializedName("6")
    COMMON_EXAM_REPORT(6),
    @SerializedName("7")
    ONCOMING_COMMON_EXAM(7),
    @SerializedName("8")
    DEFAULT(8),
    @SerializedName("9")
    RELATED_TRIAL_EXAM(9),
    @SerializedName("11")
    PASS_COURSES_ANNOUNCEMENT(11),
    @SerializedName("-1")
    LIVE_LESSON(-1),
    @SerializedName("14")
    DERSLAB(14),
    @SerializedName("15")
    BRING_FRIENDS(15),
    @SerializedName("41")
    ADAPTEEN(41);

    /**
     * The code is discarded; codes are not contiguous (no 10, 12 or 13, and LIVE_LESSON uses -1),
     * so declaration order cannot stand in for them.
     */
    BannerType(int type){ }

    public String getIcon(){
        switch (this) {
            case ANNOUNCEMENT:
                return "\uea83";
            case PERSONALIZATION:
                return "\uea03";
            case COMMON_EXAM:
            // These three types share one glyph.
            case PREVIOUS_COMMON_EXAM:
            case RELATED_TRIAL_EXAM:
                return "\uea31";
            case ONCOMING_COMMON_EXAM:
                return "\uf073";
            case HBS:
                return "\uea38";
            case DEFAULT:
                return "\uf144";
            case COMMON_EXAM_REPORT:
                return "\uf200";
            case PASS_COURSES_ANNOUNCEMENT:
                return "\uf04e";
            case DERSLAB:
                return "\uea2b";
            case LIVE_LESSON:
                return "\uea74";
            case ADAPTEEN:
                return "\uea16";
            case BRING_FRIENDS:
                return "\uf06b";
        }
        // Every current constant has a case; the empty string is returned only for a constant
        // added without one.
        return "";
    }






}
