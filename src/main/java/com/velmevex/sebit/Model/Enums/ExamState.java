/*
 * Three exam progress states whose integer codes Gson maps through SerializedName. getTypeWithInt
 * and getTypeWithType turn an int or a Type object back into a state, getIcon supplies a display
 * glyph string, and getIntValue returns the code.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Type;

public enum ExamState {
    @SerializedName("0")
    NotAttempted(0),
    @SerializedName("1")
    Incompleted(1),
    @SerializedName("2")
    Completed(2);

    private final int type;

    ExamState(int type){ this.type = type; }

    public String getIcon(){
        switch (this){

            case Completed:
                return "\uf058";
            case NotAttempted:
                return "\uf10c";
            case Incompleted:
                return "\uea68";
            default:
                return "\uf10c";
        }
    }

    /**
     * Unknown numbers such as 5 or -1 fall back to NotAttempted instead of failing.
     */
    public static ExamState getTypeWithInt(int state){

        switch (state){
            case 0:
                return NotAttempted;
            case 1:
                return Incompleted;
            case 2:
                return Completed;
            default:
                return NotAttempted;
        }
    }

    /**
     * Reads the id field of the given Type. A null Type, or an id outside 0 to 2, gives
     * NotAttempted.
     */
    public static ExamState getTypeWithType(Type type){

        if(type != null){
            if(type.id == 0){
                return NotAttempted;
            }else if(type.id == 1){
                return Incompleted;
            }else if(type.id == 2){
                return Completed;
            }
        }

        return NotAttempted;
    }

    /**
     * Returns the same number that Gson writes, so getTypeWithInt(getIntValue()) returns the same
     * state.
     */
    public int getIntValue(){
        return type;
    }
}
