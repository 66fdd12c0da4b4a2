/*
 * Callback with a success flag, the raw response text and a status code.
 */
package com.velmevex.sebit.Network.APIManager;

public interface OnGetResponseListener {
	public void onGetResponse(boolean success, String responseString, int responseCodeValue);
}
