/*
 * Callback contract: implementers receive an MUniversityListResult through onGetData, and also
 * take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Guidance;

import com.velmevex.sebit.Model.MUniversityListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnUniversityListResultListener extends BaseListener {
    void onGetData(MUniversityListResult result);
}
