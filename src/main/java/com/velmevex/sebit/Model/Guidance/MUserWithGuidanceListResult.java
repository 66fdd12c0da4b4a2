/*
 * Wraps a result that Gson parses from JSON and that holds a list of users, each carrying two
 * lists of MGuidance records. The validity checks tell callers whether any user came back and
 * whether the first user's guidanceList has entries.
 */
package com.velmevex.sebit.Model.Guidance;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserWithGuidanceListResult  extends MBaseResult {

    /**
     * An inner (non-static) class. Both of its lists start empty, so a key that is missing from
     * the JSON leaves an empty list rather than null.
     */
    public class MUserWithGuidanceList {
        @SerializedName("userId")
        public String userID;

        @SerializedName("userName")
        public String userName;

        @SerializedName("userSurname")
        public String userSurname;

        @SerializedName("currentPoint")
        public double currentPoint;

        @SerializedName("currentPointName")
        public  String currentPointName;

        @SerializedName("guidenceList")
        public ArrayList<MGuidance> guidanceList = new ArrayList<>();

        @SerializedName("userWithGuidenceList")
        public ArrayList<MGuidance> userWithGuidenceList = new ArrayList<>();
    }

    @SerializedName("userWithGuidenceList")
    public ArrayList<MUserWithGuidanceList> userWithGuidanceLists = new ArrayList<>();


    /**
     * Stores the status in operationCode, which is inherited from MBaseResult.
     */
    public MUserWithGuidanceListResult(HTTPStatusCode statusCode) {
        this.operationCode = statusCode;
    }

    public static MUserWithGuidanceListResult parse(String data)
    {
        return GsonManager.parse(data, MUserWithGuidanceListResult.class);
    }

    /**
     * True only when at least one user entry was returned.
     */
    public boolean isValid() {
        return (userWithGuidanceLists != null) && (userWithGuidanceLists.size() > 0);
    }

    public boolean isValidGuidanceList() {
        // Checks only the first user's guidanceList. Later users are not checked, and neither is
        // userWithGuidenceList.
        return (userWithGuidanceLists != null) && (userWithGuidanceLists.size() > 0) && (userWithGuidanceLists.get(0).guidanceList != null) && (userWithGuidanceLists.get(0).guidanceList.size() > 0);
    }
}
