/*
 * Holds one resource entry of a favourite list, with the content object it points to and an
 * optional status.
 */
package com.velmevex.sebit.Model.Favourite;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCourseInfoContentResult;

public class MResourceList {
    //<editor-fold desc="Properties">
    @SerializedName("id")
    public String id;

    @SerializedName("favouriteListId")
    public String favouriteListID;

    @SerializedName("resourceId")
    public String resourceID;

    @SerializedName("resourceTypeId")
    public int resourceType;

    @SerializedName("object")
    public MCourseInfoContentResult.MMasterContentObject content;

    @SerializedName("status")
    public NodeState status;

    /**
     * The neighbour links and the 1-based index are filled by MFavouriteListResult through
     * preparePrevNextContent and calculateNumbers.
     */
    public MResourceList prevResource;
    public MResourceList nextResource;
    public transient int index;
    //</editor-fold>
}
