/*
 * Maps university type codes 1 and 2 to constants and Turkish labels, with matching Gson names.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum UniversityType {
    @SerializedName("1")  UT_Gov          (1),
    @SerializedName("2")  UT_Foundation   (2);

    private final int type;

    UniversityType(int type) { this.type = type; }

    /**
     * Any code other than 1, including 0 or negative codes, resolves to UT_Foundation, not to an
     * error or null.
     */
    public static UniversityType getCategory(int typeId){
        switch (typeId) {
            case 1:

                return UT_Gov;

            case 2:
            default:

                return UT_Foundation;
        }
    }

    public int getNumericType() { return type; }

    @Override
    public String toString() {
        switch (this) {
            case UT_Gov:

                return "Devlet";

            case UT_Foundation:

            default:

                return "Vakıf";
        }
    }
}
