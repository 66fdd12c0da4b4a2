/*
 * Maps term codes 0 to 3 to constants and Turkish labels; Gson reads the codes as the strings
 * given in @SerializedName.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum TermType {
    @SerializedName ("0")  None         (0),
    @SerializedName ("1")  Donem_1      (1),
    @SerializedName ("2")  Donem_2      (2),
    @SerializedName ("3")  YazOkulu     (3);

    private final int type;

    TermType(int type) {this.type = type; }

    public int getValue() { return type; }

    /**
     * Unknown codes give None, just as 0 does, rather than throwing.
     */
    public static TermType getByValue(int typeId){
        switch (typeId) {
            case 1:

                return Donem_1;

            case 2:

                return Donem_2;

            case 3:

                return YazOkulu;

            case 0:
            default:

                return None;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case Donem_1:

                return "1.Dönem";

            case Donem_2:

                return "2.Dönem";

            case YazOkulu:

                return "Yaz Okulu";

            // None, and therefore any unmatched code after getByValue, prints as an empty string.
            default:

                return "";
        }
    }
}
