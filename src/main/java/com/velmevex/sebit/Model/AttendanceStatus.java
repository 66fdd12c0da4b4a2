/*
 * Attendance states that Gson maps from the JSON strings "0", "1" and "2", each also exposing that
 * same number through getValue().
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public enum AttendanceStatus {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Attended(1),
    @SerializedName("2")
    NotAttended(2);

    private final int type;

    AttendanceStatus(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
