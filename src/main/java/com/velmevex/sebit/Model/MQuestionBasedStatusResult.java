/*
 * Holds per-content completion records, each with a content id, type, location id and node state.
 * parse hands the text to Gson.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MQuestionBasedStatusResult extends MBaseResult {

    public MQuestionBasedStatusResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @SerializedName("contentCompletions")
    public ArrayList<MContentCompletion> contentCompletions;

    @Override
    public boolean isValid() {
        // An empty list still counts as valid; only a missing or null list fails.
        return contentCompletions != null;
    }

    public static MQuestionBasedStatusResult parse(String jsonData) {
        // No defaults are applied, so the status in each record may be null if the JSON omits it.
        return GsonManager.parse(jsonData, MQuestionBasedStatusResult.class);
    }

    public class MContentCompletion {
        @SerializedName("contentId")
        public String contentID;

        @SerializedName("contentType")
        public int contentType;

        /**
         * Unlike some statuses in the page section model, this one has no Incompleted default.
         */
        @SerializedName("status")
        public NodeState status;

        @SerializedName("locationId")
        public int locationID;
    }
}
