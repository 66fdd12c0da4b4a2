/*
 * Gson-mapped record of an exam's last performance. It holds a finished flag, the answers,
 * correct, wrong and empty tallies, a success value, start and finish dates kept as strings, the
 * application id and mode, and a seen flag.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.MAnswer;

import java.util.ArrayList;

public class MExamLastPerformance {

    /**
     * MExam.checkExamIsFinished returns this flag.
     */
    @SerializedName("isfinished")
    public boolean isfinished;

    @SerializedName("answers")
    public ArrayList<MAnswer> answers;

    @SerializedName("perfCorrect")
    public int perfCorrect;

    @SerializedName("perfWrong")
    public int perfWrong;

    @SerializedName("perfEmpty")
    public int perfEmpty;

    @SerializedName("perfStartdate")
    public String perfStartdate;

    @SerializedName("perfFinishdate")
    public String perfFinishdate;

    @SerializedName("perfSuccess")
    public double perfSuccess;

    @SerializedName("applicationId")
    public String applicationID;

    @SerializedName("seen")
    public boolean seen;

    @SerializedName("applicationMode")
    public ExamApplicationMode applicationMode;

}
