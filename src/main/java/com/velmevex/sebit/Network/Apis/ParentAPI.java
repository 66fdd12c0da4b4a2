/*
 * Posts the chosen childid to the front-end endpoint home/user/changechild and passes the raw
 * result straight to the caller's listener.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;

public class ParentAPI {

    public static void changeChild(String childId, OnGetMBaseResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("childid", childId);
        APIManager.frontEndApi(APIManager.POST,"home/user/changechild",requestParams,listener);
    }
}
