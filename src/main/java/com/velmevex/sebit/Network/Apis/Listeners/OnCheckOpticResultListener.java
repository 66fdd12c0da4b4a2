/*
 * Callback contract that passes an MCheckOptic to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.Exam.MCheckOptic;

public interface OnCheckOpticResultListener extends BaseListener{
    void onGetData(MCheckOptic result);
}
