/*
 * Holds one page of exams with its page number and total record count.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Exam.MExam;

import java.util.ArrayList;

public class MExamListResult extends MBaseResult {
    @SerializedName("exams")
    public ArrayList<MExam>exams;

    @SerializedName("pageNumber")
    public int pageNumber;

    @SerializedName("totalRecords")
    public int totalRecords;

    /**
     * Returns false regardless of the exams list or the counts.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
