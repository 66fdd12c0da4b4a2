/*
 * Callback contract that passes an MStudyPlanCourseResult to onGetData; failures arrive through
 * onFail, which comes from BaseListener with an HTTPStatusCode.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course;

import com.velmevex.sebit.Model.MStudyPlanCourseResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnStudyPlanCourseResultListener extends BaseListener{
    public void onGetData(MStudyPlanCourseResult result);
}
