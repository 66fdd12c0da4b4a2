/*
 * Response listing uploaded books, counted as valid only when the list is non-empty.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MBookListResponseResult extends MBaseResult {
    @SerializedName("bookUploadList")
    public ArrayList<MBook> books;

    public boolean isValid() {
        return books != null && books.size() > 0;
    }

    public static MBookListResponseResult parse(String responseValue) {
        // This parse has no try/catch, so any exception thrown while parsing reaches the caller.
        return GsonManager.parse(responseValue, MBookListResponseResult.class);
    }

}
