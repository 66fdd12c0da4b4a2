/*
 * Two answer modes whose value() equals the string that Gson reads and writes through
 * SerializedName, so SingleAnswer corresponds to "2".
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum ExamApplicationMode {
    @SerializedName("1")
    AllAnswers(1),
    @SerializedName("2")
    SingleAnswer(2);

    private final int type;

    ExamApplicationMode(int mode) {
        this.type = mode;
    }

    public int value(){
        return type;
    }
}
