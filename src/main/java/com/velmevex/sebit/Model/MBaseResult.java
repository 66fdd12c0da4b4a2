/*
 * Common fields and parsing for server responses: the JSON operation code, message and flags, plus
 * transient state set in code such as success and the raw response text. parse combines a body,
 * the transport success flag and an error code into one result, and falls back to a parseError
 * result when the body can't be read. Subclasses add their own fields and override isValid.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;

public class MBaseResult {

    public boolean logEvent = false;
    @SerializedName("sidValue")
    public String sidValue;
    @SerializedName("operationCode")
    public HTTPStatusCode operationCode;
    @SerializedName("operationMessage")
    public String operationMessage;
    @SerializedName("success")
    public boolean responseValueSuccess;
    @SerializedName("hasCardItem")
    public boolean hasCardItem;
    @SerializedName("approachToQuestionStatus")
    public boolean approachToQuestionStatus;
    /**
     * Transient fields are skipped by Gson and are filled by parse or by callers.
     */
    public transient boolean isConnected = true;
    public transient boolean success;
    public transient boolean requestSuccess;
    public transient String response;
    public void setRequestSuccess(boolean requestSuccess){
        // Only a missing operationCode is filled with ok, and only when the request succeeded.
        if(requestSuccess && operationCode == null)
            operationCode = HTTPStatusCode.ok;
    }
    public MBaseResult() {
    }

    public MBaseResult(String message, boolean success) {
        this.operationMessage = message;
        this.success = success;
    }
    public MBaseResult(HTTPStatusCode status) {
        this.operationCode = status;
    }
    public MBaseResult(String message, boolean success,HTTPStatusCode status) {
        this.operationMessage = message;
        this.success = success;
        this.operationCode = status;
    }

    /**
     * Whether the parsed body holds what its screen needs; results override it with their own
     * check, a plain result has nothing more to hold.
     */
    public boolean isValid() {
        return true;
    }

    public static MBaseResult parse(String responseValue, boolean requestSuccess, int errorCode) {
        try {
            if(responseValue != null) {
                MBaseResult result = GsonManager.parse(responseValue, MBaseResult.class);
                if (result != null) {
                    // When the body has an operation code, success needs both an ok code and a
                    // successful request; a successful transport with an error code in the body
                    // gives false.
                    if (result.operationCode != null) {
                        result.success = result.operationCode.isOk() && requestSuccess;
                    } else {
                        // Without a body code, the caller's errorCode gives the operation code and
                        // success follows the transport alone.
                        result.operationCode = HTTPStatusCode.getByValue(errorCode);
                        result.success = requestSuccess;
                    }
                    result.response = responseValue;
                    return result;
                } else {
                    // A null parse result yields a parseError result with a fixed user message and
                    // the raw body kept in response.
                    MBaseResult r = new MBaseResult(HTTPStatusCode.parseError);
                    r.success = false;
                    r.response = responseValue;
                    r.operationMessage = "Veriler işlenirken bir hata meydana geldi.";
                    // In debug mode the raw body is copied to the clipboard when it fails to parse.
                    Utils.copyToClipBoard(responseValue);
                    return r;
                }
            }else {
                // With no body, the operation code comes from errorCode and success is set only
                // for a successful request; otherwise it stays false. If getByValue returns null,
                // isOk throws and the catch below takes over.
                MBaseResult r = new MBaseResult(HTTPStatusCode.getByValue(errorCode));
                if(requestSuccess){
                    r.success = r.operationCode.isOk() && requestSuccess;
                }
                r.response = responseValue;
                return r;
            }
        } catch (Exception e) {
            // Any exception, including one from the branches above, is recorded and turned into
            // the same parseError result as an unreadable body.
            FirebaseCrashlytics.getInstance().recordException(e);
            MBaseResult  r = new MBaseResult(HTTPStatusCode.parseError);
            r.success = false;
            r.response = responseValue;
            r.operationMessage = "Veriler işlenirken bir hata meydana geldi.";
            Utils.copyToClipBoard(responseValue);
            return r;
        }
    }
}
