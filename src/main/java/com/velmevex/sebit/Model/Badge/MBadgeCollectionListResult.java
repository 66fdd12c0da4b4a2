/*
 * Parses a badge collection response and flattens it into mixed lists for display. In each list, a
 * collection's title string is followed by that collection's badge items. getGivenBadges keeps
 * only collections with at least one given badge, and it prepares the icon of every item it scans
 * on the way. getAllBadgeAsList keeps every collection and item but does not prepare icons.
 * getNumberOfGivenBadges counts given badges across all collections.
 */
package com.velmevex.sebit.Model.Badge;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MBadgeCollectionListResult extends MBaseResult {

    @SerializedName("badgeCollectionList")
    public ArrayList<MBadgeCollectionList> badgeCollectionList = new ArrayList<>();

    public MBadgeCollectionListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Returns null instead of throwing when Gson fails, after reporting the exception to
     * Crashlytics, so callers must check for null.
     */
    public static MBadgeCollectionListResult parse(String json) {
        try {
            return GsonManager.parse(json, MBadgeCollectionListResult.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public ArrayList<Object> getGivenBadges() {
        ArrayList<Object> returnList = new ArrayList<>();
        for (MBadgeCollectionList mBadgeCollectionList : badgeCollectionList) {
            ArrayList<Object> collectionGivenBadgeList = getGivenBadgeForCollection(mBadgeCollectionList.badgeList);
            // A collection with no given badges adds nothing, not even its title. For example,
            // collection A with 2 given badges and collection B with none yield [A's title, badge,
            // badge].
            if (collectionGivenBadgeList.size() > 0) {
                returnList.add(mBadgeCollectionList.title);
                returnList.addAll(collectionGivenBadgeList);
            }
        }
        return returnList;
    }

    public ArrayList<Object> getAllBadgeAsList() {
        ArrayList<Object> returnList = new ArrayList<>();
        for (MBadgeCollectionList mBadgeCollectionList : badgeCollectionList) {
            returnList.add(mBadgeCollectionList.title);
            returnList.addAll(mBadgeCollectionList.badgeList);
        }
        return returnList;
    }

    private ArrayList<Object> getGivenBadgeForCollection(ArrayList<MBadgeItem> collectionBadgeList) {
        ArrayList<Object> returnGivenBadgeList = new ArrayList<>();
        for (MBadgeItem mBadgeItem : collectionBadgeList) {
            // Icons are prepared for every badge, given or not, so fontIcon is set on all scanned
            // items before the given filter runs.
            mBadgeItem.prepareIcon();

            if (mBadgeItem.given) {
                returnGivenBadgeList.add(mBadgeItem);
            }
        }

        return returnGivenBadgeList;
    }

    public int getNumberOfGivenBadges() {
        int counter = 0;

        // Returns 0 when the collection list is null or empty.
        if (badgeCollectionList != null && badgeCollectionList.size() > 0)
            for (MBadgeCollectionList mBadgeCollectionList : badgeCollectionList) {
                for (MBadgeItem mBadgeItem : mBadgeCollectionList.badgeList)
                    if (mBadgeItem.given)
                        counter++;
            }
        return counter;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
