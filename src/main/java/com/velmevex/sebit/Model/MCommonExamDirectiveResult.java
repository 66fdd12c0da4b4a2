/*
 * Result carrying the directive text and whether a start button should be shown. parse delegates
 * to GsonManager, and the constructor sets only the operation code, for results built without a
 * response body.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

public class MCommonExamDirectiveResult extends MBaseResult
{
    @SerializedName("directive")
    public String directive;

    @SerializedName("startButton")
    public boolean startButton;

    public MCommonExamDirectiveResult(HTTPStatusCode operationCode)
    {
        this.operationCode = operationCode;
    }

    public static MCommonExamDirectiveResult parse(String jsonString)
    {
        return GsonManager.parse(jsonString, MCommonExamDirectiveResult.class);
    }
}
