/*
 * Gson-mapped QR code entry for an exam. It holds the code text, its own id, the exam id and exam
 * code, and a term string.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;

public class MExamQrcode {

    @SerializedName("qrcode")
    public String qrCode;

    @SerializedName("id")
    public String id;

    @SerializedName("examId")
    public String examID;

    @SerializedName("examCode")
    public String examCode;

    @SerializedName("term")
    public String term;
}
