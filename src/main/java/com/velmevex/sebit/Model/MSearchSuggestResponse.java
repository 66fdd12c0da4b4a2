/*
 * Holds the suggestion strings mapped from the suggestList key of a response.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MSearchSuggestResponse extends MBaseResult {

    @SerializedName("suggestList")
    public ArrayList<String> suggestList;

}
