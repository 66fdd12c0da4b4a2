/*
 * Gson model for one named group of badges, carrying its display title, a sort order and the badge
 * items it holds.
 */
package com.velmevex.sebit.Model.Badge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MBadgeCollectionList {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("sortorder")
    public int sortOrder;

    @SerializedName("badgeList")
    public ArrayList<MBadgeItem> badgeList = new ArrayList<>();

}
