/*
 * Parses the learning-object list response. The result counts as valid only when at least one
 * learning object came back.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MLearningObjectListResult extends MBaseResult {
    @SerializedName("learningObjectList")
    public ArrayList<MLearningObjectList> learningObjectLists;

    public static MLearningObjectListResult parse(String json){
        return GsonManager.parse(json,MLearningObjectListResult.class);
    }

    @Override
    public boolean isValid() {
        // A missing key leaves the list null, and that case counts as invalid the same as an empty
        // list.
        return learningObjectLists != null && learningObjectLists.size() > 0;
    }
}
