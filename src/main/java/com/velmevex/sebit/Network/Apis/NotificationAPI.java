/*
 * Wraps the notification service through APIManager.notificationAPI: it pages active
 * notifications, marks one read or deletes it by id, and registers or removes the device push
 * token for the user id from AppPrefManager. Every method is static synchronized, so only one of
 * them at a time builds and hands off its request on the class lock. getNotifications turns the
 * raw result into MNotificationResult and reports through onGetData or onFail with an
 * HTTPStatusCode value, while the read and delete calls ignore their result.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MNotificationResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnNotificationListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class NotificationAPI {
    public static synchronized void getNotifications(String afterKey, int pageSize, OnNotificationListener listener) {
        RequestParams requestParams = new RequestParams();
        // -1 leaves the page size to the server
        if (pageSize != -1) {
            requestParams.put("size", pageSize);
        }
        // The key from the previous page is sent as cursor.
        requestParams.put("cursor", afterKey);
        APIManager.notificationAPI(APIManager.GET, "v1/notifications/active", requestParams, (MBaseResult result) -> {
            if (result.success) {
                MNotificationResult parse = MNotificationResult.parse(result.response);
                if (parse == null) {
                    listener.onFail(HTTPStatusCode.parseError);
                } else if (parse.isValid()) {
                    listener.onGetData(parse);
                } else {
                    listener.onFail(HTTPStatusCode.noItemFound);
                }
            } else {
                // A failed request passes the result's operationCode, not an HTTPStatusCode
                // constant.
                listener.onFail(result.operationCode);
            }
        });
    }

    public static synchronized void notificationMakeRead(String id) {
        // The empty callback means the outcome is neither checked nor reported.
        APIManager.notificationAPI(APIManager.PUT, "v1/notifications/" + id + "/read", null, (result) -> {
        });
    }

    public static synchronized void setAccessToken(String accessToken, OnGetMBaseResultListener listener) {
        RequestParams requestParams = new RequestParams();
        // platformType 1 and the version code are sent together with the token for the current
        // user id.
        requestParams.put("platformType", 1);
        requestParams.put("firebaseEnabled", "true");
        requestParams.put("userId", AppPrefManager.getUserId());
        requestParams.put("version", Utils.getAppVersionCode());
        requestParams.put("product", "velmevex");
        requestParams.put("token", accessToken);

        APIManager.notificationAPI(APIManager.POST, "v1/notifications/token", requestParams, listener);
    }

    public static synchronized void deleteAccessToken(OnGetMBaseResultListener listener) {
        RequestParams requestParams = new RequestParams();
        // Unlike setAccessToken, product and userId travel in the query string, and the params
        // object is left empty.
        APIManager.notificationAPI(APIManager.DELETE, "v1/notifications/token?product=velmevex&userId=" + AppPrefManager.getUserId(), requestParams, listener);
    }

    public static synchronized void deleteNotification(String id) {
        APIManager.notificationAPI(APIManager.DELETE, "v1/notifications/" + id, null, (result) -> {
        });
    }
}
