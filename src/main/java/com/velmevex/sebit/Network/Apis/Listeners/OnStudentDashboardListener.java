/*
 * Callback contract that passes an MStudentDashboardResult to onGetData, and inherits onFail from
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MStudentDashboardResult;

public interface OnStudentDashboardListener extends BaseListener {
    public void onGetData(MStudentDashboardResult result);
}
