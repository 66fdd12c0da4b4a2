/*
 * Lists feedback resource locations, each with a fixed integer code from 1 to 7 returned by
 * getValue.
 */
package com.velmevex.sebit.Model.Enums.Feedback;

public enum FeedbackResourceLocationType
{

    RES_LOC_TYPE_MODULE( 1),
    RES_LOC_TYPE_REVIEWLIST (2),
    RES_LOC_TYPE_EXAM_LO (3),
    RES_LOC_TYPE_EXAM_QUESTION(4),
    RES_LOC_TYPE_GENERAL(5),
    RES_LOC_TYPE_EXAM_REPORT (6) ,
    RES_LOC_TYPE_MOBILE (7);

    /**
     * A public mutable field on an enum constant, shared by every user of that constant.
     */
    public String positionID;
    private final int type;

    FeedbackResourceLocationType(int type){
        this.type = type;
    }

    public int getValue(){
        return type;
    }

}
