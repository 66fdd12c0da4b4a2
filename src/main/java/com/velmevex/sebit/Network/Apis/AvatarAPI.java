/*
 * Uploads an avatar as a Base64 string to the session's file server and reports the outcome
 * through an OnAvatarResultListener, turning the raw HTTP callback into a parsed
 * MAvatarUploadResult or an HTTPStatusCode failure.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MAvatarUploadResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener;
import com.velmevex.sebit.Utils.AppDelegate;

public class AvatarAPI {

    public synchronized static void updateAvatar(String base64, OnAvatarResultListener listener){

        RequestParams params = new RequestParams();
        // Newline characters are stripped so the Base64 text goes out as one unbroken value; a
        // null base64 throws here before any request is made.
        params.put("imagestring", base64.replace("\n", ""));
        params.put("fs_op", "uploadasbase64");

        // The endpoint is the file server URL with "avatar.jsp" appended directly, with no
        // separator inserted between them.
        APIManager.connect(APIManager.POST, AppDelegate.getSession().getFileServerUrl() + "avatar.jsp", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int statusCode) {
                if(success){
                    MAvatarUploadResult result = MAvatarUploadResult.parse(response);
                    if(result != null){
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(statusCode));
                }
            }
        }, null);


    }
}
