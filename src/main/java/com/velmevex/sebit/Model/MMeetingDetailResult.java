/*
 * Wraps one meeting detail parsed from JSON, valid only when the meeting object is present. The
 * constructor sets just the inherited operation code.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

public class MMeetingDetailResult extends MBaseResult {

    @SerializedName("meeting")
    public MMeetingDetail meeting;

    public MMeetingDetailResult(HTTPStatusCode statusCode) {
        operationCode = statusCode;
    }

    @Override
    public boolean isValid() {
        return meeting != null;
    }

    public static MMeetingDetailResult parse(String json) {
        return GsonManager.parse(json,MMeetingDetailResult.class);
    }
}
