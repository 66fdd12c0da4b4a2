/*
 * Wraps the competency report grouped by point type, as a list of MGroupReportPointType entries
 * parsed through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher.Report;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MGroupCompetencyReportByPointTypeResult extends MBaseResult {

    @SerializedName("pointTypes")
    public ArrayList<MGroupReportPointType> groupReportPointTypes;

    @Override
    public boolean isValid() {
        // A null or empty point-type list makes the result invalid, and nothing else in the
        // response is checked.
        return groupReportPointTypes != null && groupReportPointTypes.size() > 0;
    }

    public static MGroupCompetencyReportByPointTypeResult parse(String response) {
        return GsonManager.parse(response, MGroupCompetencyReportByPointTypeResult.class);
    }
}
