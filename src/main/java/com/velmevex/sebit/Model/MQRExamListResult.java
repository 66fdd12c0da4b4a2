/*
 * Holds the exam data behind a QR code: a single exam, an exam list, QR code contents, a node and
 * a warning flag. parse hands the text straight to Gson, and isValid accepts the result if any one
 * of the three exam-related parts carries data.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MQRExamListResult extends MBaseResult {

    public MQRExamListResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @SerializedName("examList")
    public ArrayList<MExam> examList;

    @SerializedName("qrCodeContents")
    public ArrayList<MQRCodeContent> qrCodeContents;

    @SerializedName("exam")
    public MExam exam;

    /**
     * Uses the node type nested in MExamResult, so it has the same JSON shape as that result's
     * nodes.
     */
    @SerializedName("node")
    public MExamResult.MNode node;

    @SerializedName("showExtracurricularWarning")
    public boolean showExtracurricularWarning;

    @Override
    public boolean isValid() {
        // Invalid only when all three are empty. For example, exam null, examList empty and
        // qrCodeContents holding one entry counts as valid.
        return !(exam == null && (examList == null || examList.size() <= 0) && (qrCodeContents == null || qrCodeContents.size() <= 0));
    }

    public static MQRExamListResult parse(String jsonData) {
        // No defaults are applied, so any list field may be null after parsing.
        return GsonManager.parse(jsonData, MQRExamListResult.class);
    }

    public class MQRCodeContent {
        @SerializedName("courseId")
        public String courseID;

        @SerializedName("classId")
        public String classID;

        @SerializedName("nodeId")
        public String nodeID;

        @SerializedName("originNodeId")
        public String originNodeID;

        @SerializedName("contentId")
        public String contentID;

        @SerializedName("nodeName")
        public String nodeName;

        @SerializedName("courseName")
        public String courseName;

        @SerializedName("subSubjectId")
        public String subSubjectID;

        @SerializedName("subSubjectName")
        public String subSubjectName;

        /**
         * An int, so it is 0 when the JSON omits the key.
         */
        @SerializedName("contentType")
        public int contentType;
    }
}
