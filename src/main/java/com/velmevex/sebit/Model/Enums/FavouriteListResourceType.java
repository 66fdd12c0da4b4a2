/*
 * Four resource kinds, each with a fixed integer code returned by getIntValue; these codes are not
 * ordinals.
 */
package com.velmevex.sebit.Model.Enums;

public enum FavouriteListResourceType {
    VideoContent(11),
    QuestionApproachContent(17),
    SummaryContent(12),
    ExamContent(2);

    private final int type;

    FavouriteListResourceType(int type){ this.type = type; }

    public int getIntValue(){
        return type;
    }

}
