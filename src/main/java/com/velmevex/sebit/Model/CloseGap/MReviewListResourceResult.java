/*
 * Models a result with two lists of review entries, the resources and the exams, parsed from JSON
 * through GsonManager.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MReviewListResourceResult extends MBaseResult {

    @SerializedName("reviewListResource")
    public ArrayList<ReviewListResource> reviewListResources;

    @SerializedName("exams")
    public ArrayList<ReviewListResource> reviewListExams;

    /**
     * Only the resources list counts here, so a result with exams but no resources is reported as
     * not valid.
     */
    public boolean isValid() {
        return reviewListResources != null && reviewListResources.size() > 0;
    }

    public static MReviewListResourceResult parse(String json) {
        return GsonManager.parse(json, MReviewListResourceResult.class);
    }
}
