/*
 * Callback contract that passes an MStudentTimeTableListResult to onGetData; failures arrive
 * through onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MStudentTimeTableListResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnStudentTimeTableListResultListener extends BaseListener{
    void onGetData(MStudentTimeTableListResult result);
}
