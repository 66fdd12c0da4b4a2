/*
 * Adds onGetData to BaseListener so that an implementer can be given an MGetUserTargetInfoResult
 * value.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Teacher;

import com.velmevex.sebit.Model.Teacher.StudentProfile.MGetUserTargetInfoResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnGetUserTargetInfoResultListener extends BaseListener {
    public void onGetData(MGetUserTargetInfoResult result);
}
