/*
 * Holds one page of exam nodes under "nodes", along with the total record count.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MCurrNodeBySectionItemResult extends MBaseResult {
    @SerializedName("nodes")
    public ArrayList<com.velmevex.sebit.Model.Exam.MExamResult.MNode> nodes;


    @SerializedName("totalRecords")
    public int totalRecords;

    /**
     * Returns false whatever was read, so neither field affects this check.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
