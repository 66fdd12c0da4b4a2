/*
 * Enum of content item kinds read from codes 1 to 7, each with an icon glyph string, a Turkish
 * title and its stored numeric code.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.VelmevexFontHelper;

public enum ContentItemType {
    @SerializedName("1")
    VideoContent(1),
    @SerializedName("2")
    CriticalQuestionContent(2),
    @SerializedName("3")
    OSYMQuestionContent(3),
    @SerializedName("4")
    SummaryContent(4),
    @SerializedName("5")
    ExamContent(5),
    @SerializedName("6")
    MyMissingContent(6),
    @SerializedName("7")
    ApproachToQuestion(7);

     private final int type;

     ContentItemType(int type){
         this.type = type;
    }

    /**
     * Each of the first six kinds returns a fixed one-character glyph string; the empty string is
     * returned only for a constant without a case.
     */
    public String getIcon(){
        switch (this) {
            case VideoContent:
                return "\uf144";
            case CriticalQuestionContent:
                return "\uf059";
            case OSYMQuestionContent:
                return "\uea21";
            case SummaryContent:
                return "\uf0f6";
            case ExamContent:
                return "\uea38";
            case MyMissingContent:
                return "\uea20";
            case ApproachToQuestion:
                // Looked up by glyph name through VelmevexFontHelper instead of a literal character.
                return VelmevexFontHelper.fontCharNameToUnicode("rf-sorulara-yaklasim");
        }
        return "";
    }

    /**
     * Turkish display titles; a constant added without a case gets an empty string.
     */
    public String getTitle(){
        switch (this) {
            case VideoContent:
                return "Video";
            case CriticalQuestionContent:
                return "Kritik Sorular";
            case OSYMQuestionContent:
                return "ÖSYM Soruları";
            case SummaryContent:
                return "Özet";
            case ExamContent:
                return "Sınav";
            case MyMissingContent:
                return "Eksiklerim";
            case ApproachToQuestion:
                return "Sorulara Yaklaşım";
        }
        return "";
    }

    /**
     * Use this rather than ordinal(), which is one lower for each constant.
     */
    public int getValue() {
       return this.type;
    }
}
