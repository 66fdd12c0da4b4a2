/*
 * Maps a last-feedback response: parse hands the JSON text to GsonManager, which fills
 * userFeedBackLists from the "userFeedbackList" key. The list starts empty.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserLastFeedBackResult extends MBaseResult {

    @SerializedName("userFeedbackList")
    public ArrayList<MUserFeedBackList> userFeedBackLists=new ArrayList<>();

    public static MUserLastFeedBackResult parse(String response){
        return GsonManager.parse(response,MUserLastFeedBackResult.class);
    }
    public class MUserFeedBackList {

    }
}
