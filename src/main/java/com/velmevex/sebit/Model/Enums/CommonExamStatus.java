/*
 * Enum of common exam publication states with a lookup from integer codes.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum CommonExamStatus {
    @SerializedName("-1")
    NoData(-1),
    @SerializedName("0")
    NoCalcuation(0),
    @SerializedName("1")
    DataPreparing(1),
    @SerializedName("2")
    ReadyToPublished(2),
    @SerializedName("3")
    Published(3);

    /**
     * The status code is discarded; getWithValue supplies the reverse mapping.
     */
    CommonExamStatus(int status){ }

    public static CommonExamStatus getWithValue(int status){
        switch (status){
            case 0:
                return CommonExamStatus.NoCalcuation;
            case 1:
                return CommonExamStatus.DataPreparing;
            case 2:
                return CommonExamStatus.ReadyToPublished;
            case 3:
                return CommonExamStatus.Published;
            case -1:
                return CommonExamStatus.NoData;
        }
        // Any code outside -1 to 3 also yields NoData, so callers cannot tell an unknown code from
        // an explicit -1.
        return CommonExamStatus.NoData;
    }
}
