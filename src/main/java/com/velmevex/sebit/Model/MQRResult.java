/*
 * Splits a QR lookup response by hand with org.json. It reads the status and message, then sends
 * each successful entry in the resources array to either the learning-object parser or the
 * exam-list parser. If several entries go to the same parser, the last one overwrites the earlier
 * ones. Any exception during parsing makes the method return null.
 */
package com.velmevex.sebit.Model;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;

import org.json.JSONArray;
import org.json.JSONObject;

public class MQRResult extends MBaseResult {
    public MLearningObjectListResult mLearningObjectListResult;
    public MQRExamListResult mqrExamListResult;

    public static MQRResult parse(String jsonData){
        MQRResult result = new MQRResult();

        try{
            JSONObject responseJsonObject = new JSONObject(jsonData);
            if(responseJsonObject.has("operationMessage")) {
                // The status is copied only when an operationMessage key exists; otherwise it
                // keeps whatever MBaseResult starts with.
                result.operationCode = HTTPStatusCode.getByValue(responseJsonObject.getInt("operationCode"));
                // The literal text "null" is replaced by a fixed fallback message, and any other
                // message is copied as it is.
                result.operationMessage = "null".equals(responseJsonObject.getString("operationMessage")) ? "Bu Qr koda ait i\u00e7erik bulunamad\u0131." : responseJsonObject.getString("operationMessage");
            }
            if(responseJsonObject.has("resources")) {

                JSONArray jsonArray = responseJsonObject.getJSONArray("resources");
                for (int counter = 0; counter < jsonArray.length(); counter++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(counter);
                    // getBoolean throws when success is missing, and that makes the whole parse
                    // return null. Entries whose success is false are skipped.
                    if(jsonObject.getBoolean("success")) {
                        // An entry that has a learningObjectList key goes to the learning-object
                        // parser, and all other successful entries go to the exam-list parser.
                        if (jsonObject.has("learningObjectList") && jsonObject.getString("learningObjectList") != null)
                            result.mLearningObjectListResult = MLearningObjectListResult.parse(jsonObject.toString());

                        if (!jsonObject.has("learningObjectList"))
                            result.mqrExamListResult = MQRExamListResult.parse(jsonObject.toString());
                    }
                }
            }

            // Reached only when nothing above threw; the result may still hold neither sub-result.
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }

        // Reached only after an exception was caught and printed.
        return null;
    }
}
