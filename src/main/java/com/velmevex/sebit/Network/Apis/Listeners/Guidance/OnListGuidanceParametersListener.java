/*
 * Callback contract: implementers receive an MListGuidanceParametersResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Guidance;

import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnListGuidanceParametersListener extends BaseListener {
	void onGetData(MListGuidanceParametersResult result);
}
