/*
 * Parses a page of guidance entries together with totalRecord. The field reads the JSON key
 * "guidence" exactly as written. isValid always returns false, so callers must inspect the lists
 * directly.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MListGuidanceResult extends MBaseResult {

    @SerializedName("guidence")
    public ArrayList<MGuidance> guidance;
    @SerializedName("totalRecord")
    public int totalRecord;

    public MListGuidanceResult(HTTPStatusCode statusCode) {
        this.operationCode = statusCode;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public static MListGuidanceResult parse(String json) {
        return GsonManager.parse(json,MListGuidanceResult.class);
    }

}
