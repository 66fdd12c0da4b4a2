/*
 * Callback contract delivering an MListGuidanceResult to implementers via onGetData; it extends
 * BaseListener as well.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Guidance;

import com.velmevex.sebit.Model.MListGuidanceResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnListGuidanceResultListener extends BaseListener {
	void onGetData(MListGuidanceResult result);
}
