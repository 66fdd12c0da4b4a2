/*
 * Three course calendar completion states read by Gson from codes 1 to 3; the code itself is
 * discarded.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum CourseCalendarCompletetionState {
    @SerializedName("1")
    Completed(1),

    @SerializedName("2")
    ProperWithCalendar(2),

    @SerializedName("3")
    BehindCalendar(3);

    CourseCalendarCompletetionState(int type){ }

}
