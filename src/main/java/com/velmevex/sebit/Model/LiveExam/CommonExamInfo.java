package com.velmevex.sebit.Model.LiveExam;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Lists common exams with a player URL and two flags.
 */
public class CommonExamInfo {
    @SerializedName("commonExams")
    public ArrayList<CommonExam> commonExams;

    @SerializedName("velmevexPlayerUrl")
    public String velmevexPlayerUrl;

    @SerializedName("hasLiveExam")
    public boolean hasLiveExam;

    @SerializedName("hasReport")
    public boolean hasReport;
    /**
     * Requires at least one exam plus either flag. For example, one exam with hasReport true and
     * hasLiveExam false still returns true.
     */
    public boolean redirectLive() {
        return (commonExams != null) && (commonExams.size() > 0) && (hasLiveExam || hasReport);
    }
}
