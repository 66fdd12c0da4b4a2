/*
 * Holds a server response that lists favourite lists with their assignment details. It is built
 * either from a status code alone or by parsing a JSON string through GsonManager. Callers check
 * isValid before reading the list.
 */
package com.velmevex.sebit.Model.Favourite;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MAssignedFavouriteListResult extends MBaseResult {

    @SerializedName("totalRecords")
    public int totalRecords;

    @SerializedName("favouriteListWithAssignmentSet")
    public ArrayList<MFavouriteListWithAssignmentSet> favouriteListWithAssignmentSets;

    public MAssignedFavouriteListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    public static MAssignedFavouriteListResult parse(String response) {
        return GsonManager.parse(response, MAssignedFavouriteListResult.class);
    }

    /**
     * Returns false both when the list field was absent from the JSON and when it arrived empty.
     */
    public boolean isValid() {
        return favouriteListWithAssignmentSets != null && favouriteListWithAssignmentSets.size() > 0;
    }
}
