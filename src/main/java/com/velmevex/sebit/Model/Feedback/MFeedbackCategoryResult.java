/*
 * Wraps the top-level feedback models of a response, parsed from JSON through GsonManager.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MFeedbackCategoryResult extends MBaseResult {
    //<editor-fold desc="Variables">
    @SerializedName("models")
    public ArrayList<MFeedbackModel> models;
    //</editor-fold>

    //<editor-fold desc="Functions">
    public boolean isValid() {
        // Both a missing models list and an empty one make the result invalid.
        return models != null && models.size() > 0;
    }

    public static MFeedbackCategoryResult parse(String response) {
        return GsonManager.parse(response, MFeedbackCategoryResult.class);
    }
    //</editor-fold>
}
