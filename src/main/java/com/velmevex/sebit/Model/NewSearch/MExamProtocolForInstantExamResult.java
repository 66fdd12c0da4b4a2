/*
 * Parses a JSON response into a result holding a list of Resource items, on top of the fields
 * MBaseResult supplies.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;
import java.util.List;

public class MExamProtocolForInstantExamResult extends MBaseResult{

    @SerializedName("resources")
    public List<Resource> resources = new ArrayList<>();

    /**
     * Any parse failure is caught and printed, and the method then returns null, so callers must
     * check for null.
     */
    public static MExamProtocolForInstantExamResult parse(String _data){
        MExamProtocolForInstantExamResult classroomResult = null;
        try {
            classroomResult = GsonManager.parse(_data, MExamProtocolForInstantExamResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classroomResult;
    }
}
