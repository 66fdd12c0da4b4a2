/*
 * Callback pair that does not extend BaseListener; besides onGetData, it declares its own onFail,
 * which takes a message string as well as the HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MPassPastSubjectsInfoResult;

public interface OnGetPassPastSubjectsInfoResult {
    public void onGetData(MPassPastSubjectsInfoResult result);
    public void onFail(String failMessage, HTTPStatusCode statusCode);
}
