/*
 * Fetches badge data from the badge service through APIManager.badgeAPI and hands each response to
 * the caller's listener as either a parsed model or an HTTPStatusCode failure. Two requests use
 * the MBaseResult callback, where the failure code arrives ready-made as operationCode, while the
 * lookup by id uses the raw callback and maps the numeric status itself. Only the last-and-next
 * badge result is written to CacheManager.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Model.Badge.MBadgeCollectionListResult;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnBadgeItemListener;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnBadgeListener;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Utils.CacheManager;

public class BadgeAPI {

    public static void getLastAndNextBadge(final OnLastAndNextBadgeCollectionListResult listener) {

        // Sent with no parameters; when parsing yields null the call is reported as parseError
        // rather than delivered.
        APIManager.badgeAPI(APIManager.POST, "home/getlastandnextbadge", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MLastAndNextBadgeCollectionListResult lastAndNextBadgeCollectionListResult = MLastAndNextBadgeCollectionListResult.parse(result.response);
                    if (lastAndNextBadgeCollectionListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // The result is cached under its class key before the listener runs, so a
                        // listener that reads the cache sees the fresh value.
                        CacheManager.getManager().putData(MLastAndNextBadgeCollectionListResult.class, lastAndNextBadgeCollectionListResult);
                        listener.onGetData(lastAndNextBadgeCollectionListResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });
    }

    public static void getBadgeById(String badgeId, final OnBadgeItemListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("badgeid", badgeId);
        // Uses the raw response callback, so a failed call's numeric status is converted with
        // HTTPStatusCode.getByValue instead of arriving as an operation code.
        APIManager.badgeAPI(APIManager.POST, "home/getbadgebyid", requestParams, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int statusCode) {
                if (success) {
                    MBadgeItem mBadgeItem = MBadgeItem.parse(response);
                    if (mBadgeItem != null) {
                        listener.onGetData(mBadgeItem);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(statusCode));
                }
            }
        });
    }

    public static void getBadgeList(final OnBadgeListener listener) {
        APIManager.badgeAPI(APIManager.POST, "home/getbadgecollection", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MBadgeCollectionListResult mBadgeCollectionListResult = MBadgeCollectionListResult.parse(result.response);
                    // A parsed result whose collection list is null or has no elements fails with
                    // noItemFound, so onGetData only receives a result with at least one
                    // collection; this result is not cached.
                    if (mBadgeCollectionListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else if (mBadgeCollectionListResult.badgeCollectionList == null || mBadgeCollectionListResult.badgeCollectionList.size() == 0) {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onGetData(mBadgeCollectionListResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });
    }
}
