/*
 * Parses a set of favourite lists from JSON and then derives figures over all their resources,
 * taken as one flat sequence. calculateNumbers numbers and counts the resources, and
 * preparePrevNextContent chains them for navigation. Both walk the lists in the same order, so the
 * indexes and the links agree.
 */
package com.velmevex.sebit.Model.Favourite;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MFavouriteListResult extends MBaseResult {
    //<editor-fold desc="Properties">
    @SerializedName("totalRecords")
    public int totalRecords;

    @SerializedName("favouriteList")
    public ArrayList<MFavouriteList> favouriteLists = new ArrayList<>();

    public int numberOfItems = 0;
    public int numberOfCompletedItems = 0;
    //</editor-fold>

    //<editor-fold desc="Constructor">
    public MFavouriteListResult(HTTPStatusCode statusCode) {
        this.operationCode = statusCode;
    }

    /**
     * Both counters are reset first, so calling the method again does not count anything twice.
     */
    public void calculateNumbers() {
        numberOfItems = 0;
        numberOfCompletedItems = 0;
        // Indexes are 1-based and continue across lists: lists of 2 and 3 resources give indexes 1
        // to 5.
        int i = 1;
        for (MFavouriteList favouriteList : favouriteLists) {
            numberOfItems += favouriteList.resourceList.size();

            for (MResourceList res : favouriteList.resourceList) {
                res.index = i;

                // A resource counts as completed if either its own status or its content's status
                // is Completed.
                if ((res.status != null && res.status == NodeState.Completed) || (res.content.status != null && res.content.status == NodeState.Completed)) {
                    numberOfCompletedItems++;
                }

                i++;
            }
        }
    }

    // Links every resource across all lists to its neighbours
    public void preparePrevNextContent() {
        MResourceList last = null;
        for (MFavouriteList favouriteList : favouriteLists)
            for (MResourceList res : favouriteList.resourceList) {
                res.prevResource = last;
                // The first resource keeps a null previous link, and this loop never assigns the
                // last resource's next link.
                if (null != last)
                    last.nextResource = res;
                last = res;
            }
    }
    //</editor-fold>

    //<editor-fold desc="Parsing and others">
    public static MFavouriteListResult parse(String response) {
        return GsonManager.parse(response, MFavouriteListResult.class);
    }

    public boolean isValid() {
        // Only the first list's resources are checked, so later lists may be empty and the result
        // still counts as valid.
        return favouriteLists != null && favouriteLists.size() > 0 && favouriteLists.get(0).resourceList.size() > 0;
    }
    //</editor-fold>
}
