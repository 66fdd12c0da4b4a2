/*
 * Holds a last badge and a list of next badges decoded from JSON, with parse catching decoding
 * failures and reporting them to Crashlytics.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MLastAndNextBadgeCollectionListResult extends MBaseResult
{

    @SerializedName("lastBadge")
    public MBadgeItem lastBadge;
    @SerializedName("nextBadge")
    public ArrayList<MBadgeItem> nextBadge;


    public MLastAndNextBadgeCollectionListResult(HTTPStatusCode operationCode)
    {
        this.operationCode = operationCode;
    }

    public static MLastAndNextBadgeCollectionListResult parse(String values)
    {
        // An exception thrown while parsing is recorded in Crashlytics and swallowed, so callers
        // get null and must check for it.
        MLastAndNextBadgeCollectionListResult values_ = null;
        try
        {
            values_ = GsonManager.parse(values, MLastAndNextBadgeCollectionListResult.class);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return values_;
    }


    @Override
    public boolean isValid()
    {
        // Always true, so even a result whose badges are both null passes; callers must check the
        // fields themselves.
        return true;
    }
}
