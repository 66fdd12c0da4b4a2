/*
 * Holds a ranking response: the current user's entry, a ranked list of users, and a limit with a
 * flag telling whether it was exceeded. parse decodes the JSON through GsonManager.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.HallOfFame.MHallOfFamev2;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MHallOfFameResult extends MBaseResult
{

    @SerializedName("hallOfFamev2")
    public MHallOfFamev2 currentUser;
    @SerializedName("userRankkingListv2")
    public ArrayList<MHallOfFamev2> userRankkingListv2;
    @SerializedName("limitExceeded")
    public boolean limitExceeded;
    @SerializedName("limit")
    public int limit;


    public MHallOfFameResult(HTTPStatusCode operationCode)
    {
        this.operationCode = operationCode;
    }


    @Override
    public boolean isValid() {
        // Needs both the current user and a non-empty ranking list; if either is missing, the
        // result is invalid.
        return currentUser != null && userRankkingListv2 != null && userRankkingListv2.size() > 0;
    }


    public static MHallOfFameResult parse(String value)
    {
        return GsonManager.parse(value, MHallOfFameResult.class);
    }
}
