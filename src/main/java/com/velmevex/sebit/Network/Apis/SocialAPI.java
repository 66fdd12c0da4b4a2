/*
 * Reads and changes the user's messages through APIManager.messageAPI. Inbox and outbox fetches
 * send the same paging and filter fields and parse the result into MMessageResult. They report
 * parseError, noItemFound for a missing or empty entity list, or the request's operationCode.
 * sendMessage hands the raw result to its listener, and the read and remove calls ignore theirs.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnMessageResultListener;

public class SocialAPI {
    /**
     * query must not be null, since isEmpty is called on it. infiniteScroll is "true" only for an
     * empty query: "" gives "true", "math" gives "false".
     */
    public static void getInboxMessages(int pageSize, String afterKey, String query, OnMessageResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", pageSize);
        requestParams.put("cursor", afterKey);
        requestParams.put("filterText", query);
        requestParams.put("infiniteScroll", query.isEmpty() ? "true" : "false");

        // The "/0" path segment is shared with messageMakeRead and removeReceivedMessage.
        APIManager.messageAPI(APIManager.GET, "v1/message/received/0", requestParams, result -> {
            if (result.success) {
                MMessageResult parse = MMessageResult.parse(result.response);
                if (parse == null) {
                    listener.onFail(HTTPStatusCode.parseError);
                    return;
                }
                // A null list and an empty list are treated alike, so the caller sees noItemFound
                // for both.
                if (parse.entities == null || parse.entities.size() == 0) {
                    listener.onFail(HTTPStatusCode.noItemFound);
                } else {
                    listener.onGetData(parse);
                }
            } else {
                listener.onFail(result.operationCode);
            }
        });
    }

    /**
     * The same fields and result handling as getInboxMessages. Only the path differs.
     */
    public static void getOutboxMessages(int pageSize, String afterKey, String query, OnMessageResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", pageSize);
        requestParams.put("cursor", afterKey);
        requestParams.put("filterText", query);
        requestParams.put("infiniteScroll", query.isEmpty() ? "true" : "false");

        APIManager.messageAPI(APIManager.GET, "v1/message/sent", requestParams, result -> {
            if (result.success) {
                MMessageResult parse = MMessageResult.parse(result.response);
                if (parse == null) {
                    listener.onFail(HTTPStatusCode.parseError);
                    return;
                }
                if (parse.entities == null || parse.entities.size() == 0) {
                    listener.onFail(HTTPStatusCode.noItemFound);
                } else {
                    listener.onGetData(parse);
                }
            } else {
                listener.onFail(result.operationCode);
            }
        });
    }

    /**
     * The three selection strings are passed unchanged, so the caller must already have put them
     * in the format each receiver field expects.
     */
    public static void sendMessage(String title, String text, String selectionChildren, String selectionStudents, String selectionParent, OnGetMBaseResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", title);
        requestParams.put("body", text);
        requestParams.put("receivergroupjson", selectionChildren);
        requestParams.put("receiveridlist", selectionStudents);
        requestParams.put("receiverrolelist", selectionParent);

        APIManager.messageAPI(APIManager.POST, "v1/message", requestParams, listener);
    }

    public static void messageMakeRead(String id) {
        // The result is ignored, so the caller is never told whether the read mark succeeded.
        APIManager.messageAPI(APIManager.PUT, "v1/message/received/0/" + id + "/read", null, (result) -> {
        });
    }

    public static void removeReceivedMessage(String id) {
        APIManager.messageAPI(APIManager.DELETE, "v1/message/received/0/" + id, null, (result) -> {
        });
    }

    /**
     * Sent messages use a path without the "/0" segment, unlike received ones.
     */
    public static void removeSentMessage(String id) {
        APIManager.messageAPI(APIManager.DELETE, "v1/message/sent/" + id, null, (result) -> {
        });
    }
}
