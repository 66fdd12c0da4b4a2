/*
 * Wraps a single last-feedback record from a response, parsed from JSON through GsonManager.
 */
package com.velmevex.sebit.Model.Feedback;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MLastFeedbackResult extends MBaseResult {
    //<editor-fold desc="Variables">
    @SerializedName("model")
    public MLastFeedbackModel model;
    //</editor-fold>

    //<editor-fold desc="Functions">
    public static MLastFeedbackResult parse(String response) {
        return GsonManager.parse(response, MLastFeedbackResult.class);
    }

    /**
     * Returns true whenever a model object is present, even if all its fields are null.
     */
    public boolean isValid() {
        return model != null;
    }
    //</editor-fold>
}
