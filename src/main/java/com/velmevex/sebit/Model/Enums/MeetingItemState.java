/*
 * Meeting item states with display labels. Gson maps the JSON values "8", "7" and "4" to three
 * constants through SerializedName. getByValue maps the same numbers from an int. Unready is the
 * fallback for any other number.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum MeetingItemState {

    @SerializedName("8")
    Joined(8),

    @SerializedName("7")
    NotJoined(7),

    @SerializedName("4")
    NotStarted(4),

    /**
     * Unready has no SerializedName, so Gson matches it only by the name "Unready".
     */
    Unready(0);

    /**
     * The number is discarded; only the annotations and getByValue tie constants to numbers.
     */
    MeetingItemState(int type) {

    }

    @Override
    public String toString() {
        switch (this) {
            case Joined:
                return "Katıldın";

            case NotJoined:
                return "Katılmadın";

            case NotStarted:
                return "Başlatılmadı";

            case Unready:
                return "Rapor Oluşturulmadı";
        }

        return "";
    }

    /**
     * Example: getByValue(7) gives NotJoined, while 0, 5 or -1 skip every case and keep the
     * Unready default.
     */
    public static MeetingItemState getByValue(int type) {

        MeetingItemState returnType = MeetingItemState.Unready;

        switch (type) {

            case 8:
                returnType = Joined;
                break;

            case 7:
                returnType = NotJoined;
                break;

            case 4:
                returnType = NotStarted;
                break;
        }

        return returnType;
    }

}
