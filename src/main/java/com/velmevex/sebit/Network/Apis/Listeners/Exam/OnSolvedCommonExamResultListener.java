/*
 * Callback contract: implementers receive an MGetSolvedCommonExamResult through onGetData, and
 * also take on BaseListener's contract.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Exam;

import com.velmevex.sebit.Model.Exam.MGetSolvedCommonExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnSolvedCommonExamResultListener extends BaseListener{
    void onGetData(MGetSolvedCommonExamResult result);

}
