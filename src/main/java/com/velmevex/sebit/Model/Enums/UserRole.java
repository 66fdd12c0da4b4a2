/*
 * Maps numeric role codes to constants. Gson reads the codes through @SerializedName, and
 * getCategory converts plain ints.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum UserRole {
    /**
     * The codes are not in declaration order, since 39 comes before 2. Use getNumericType, never
     * ordinal(), to get a constant's code.
     */
    @SerializedName("0")  NotIdentify   (0),
    @SerializedName("3")  Student       (3),
    @SerializedName("39") Parent        (39),
    @SerializedName("2")  Teacher       (2),
    @SerializedName("40") SCManager     (40),;

    private final int type;

    UserRole(int type) {this.type = type;}

    /**
     * Codes not listed here, such as 1, return NotIdentify.
     */
    public static UserRole getCategory(int typeId){
        switch (typeId) {
            case 2:

                return Teacher;

            case 3:

                return Student;

            case 39:

                return Parent;

            case 40:

                return SCManager;

            case 0:
            default:

                return NotIdentify;
        }
    }

    public int getNumericType() { return type; }
}
