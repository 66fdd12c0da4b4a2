/*
 * Gson model wrapping the student timetable entries; isValid needs at least one entry, and parse
 * delegates to GsonManager without catching anything. The JSON key studentTimetableList differs in
 * letter case from the field name.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStudentTimeTableListResult extends MBaseResult {

    @SerializedName("studentTimetableList")
    public ArrayList<MStudentTimeTableListItem> studentTimeTableList = new ArrayList<>();

    public MStudentTimeTableListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        return studentTimeTableList != null && studentTimeTableList.size() > 0;
    }

    public static MStudentTimeTableListResult parse(String fileName) {
        return GsonManager.parse(fileName, MStudentTimeTableListResult.class);
    }
}
