/*
 * A callback contract made of BaseListener plus one onGetData method that passes an
 * MGroupCompetencyReportByPointTypeResult to the implementing class.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Teacher;

import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetencyReportByPointTypeResult;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

public interface OnGroupCompetencyReportByPointTypeResultListener extends BaseListener {
    public void onGetData(MGroupCompetencyReportByPointTypeResult result);
}
