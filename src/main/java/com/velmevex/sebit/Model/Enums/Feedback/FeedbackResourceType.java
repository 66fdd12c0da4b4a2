/*
 * Lists feedback resource kinds with integer codes 1 to 3, returned by getValue. positionID is a
 * mutable field shared by every user of its constant.
 */
package com.velmevex.sebit.Model.Enums.Feedback;

public enum FeedbackResourceType
{
    RESOURCE_TYPE_LEARNING_OBJECT (1),
    RESOURCE_TYPE_QUESTION (2),
    RESOURCE_TYPE_GENEL(3);

    public String positionID;

    private final int type;

    FeedbackResourceType(int type){
        this.type = type;
    }

    public int getValue(){
        return type;
    }
}
