/*
 * Agreement text with its id and version, as returned by the server. It is built either from a
 * status code or from JSON through parse.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

public class MAgreementResult extends MBaseResult {
    public MAgreementResult(HTTPStatusCode status) {
        operationCode = status;
    }
    @SerializedName("agreementId")
    public int agreementID;
    @SerializedName("version")
    public int version;
    @SerializedName("content")
    public String content;
    public static MAgreementResult parse(String responseValue) {
        try {
            return GsonManager.parse(responseValue, MAgreementResult.class);
        } catch (Exception e) {

            // Any parse failure is swallowed and yields null with nothing logged, so callers must
            // check for null.
            return null;
        }
    }
}
