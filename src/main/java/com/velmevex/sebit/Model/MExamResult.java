/*
 * Models an exam response that carries a single node or a full exam, with sections of questions
 * and the user's last performance. After Gson fills the serialized fields, callers use MExam
 * methods to number questions, check sections and tally counts. The tally walks each MSection,
 * whose calculateCounts fills transient counters and an MSectionResult from each question's
 * answer. Transient fields hold client-side state such as selected answers and time spent, which
 * Gson neither reads nor writes. Exam type, state and date are derived from the raw fields on
 * first use and cached.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamQuestionStatus;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;

public class MExamResult extends MBaseResult {

    @SerializedName("Node")
    public MNode node;
    @SerializedName("exam")
    public MExam exam;
    @SerializedName("showExtracurricularWarning")
    public boolean showExtracurricularWarning;

    /**
     * Builds a status-only result; isValid stays false because exam and node remain null.
     */
    public MExamResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Wraps an exam built on the client into a result and forces the extracurricular warning off.
     */
    public MExamResult(String operationMessage, HTTPStatusCode operationCode, boolean success, MExam exam) {
        this.operationCode = operationCode;
        this.operationMessage = operationMessage;
        this.success = success;
        this.exam = exam;
        this.showExtracurricularWarning = false;
    }

    @Override
    public boolean isValid() {
        return exam != null || node != null;
    }


    public class MExam {
        @SerializedName("active")
        public boolean active;
        @SerializedName("createDate")
        public double createDate;
        @SerializedName("currNodes")
        public ArrayList<MNode> currNodes;
        @SerializedName("description")
        public String description;
        @SerializedName("durationInMinutes")
        public int durationInMinutes;
        @SerializedName("durationExits")
        public boolean durationExits;
        /**
         * State and type are both read as Type objects; getExamType uses only the type's id, while
         * getExamState passes the whole state object to ExamState.
         */
        @SerializedName("state")
        public Type eState;
        @SerializedName("type")
        public Type eType;
        @SerializedName("examQrcodes")
        public ArrayList<MExamQrcode> examQrcodes;
        @SerializedName("examShortName")
        public String examShortName;
        @SerializedName("files")
        public ArrayList<MExamFile> files;
        @SerializedName("id")
        public String id;
        @SerializedName("lastPerformance")
        public MExamLastPerformance lastPerformance;
        /**
         * The JSON key is spelled loecked, so changing the annotation would stop this flag from
         * being filled.
         */
        @SerializedName("loecked")
        public boolean locked;
        @SerializedName("name")
        public String name;
        @SerializedName("numberOfQuestions")
        public int numberOfQuestions;
        @SerializedName("owner")
        public MOwner owner;
        @SerializedName("sections")
        public ArrayList<MSection> sections;
        @SerializedName("subSubjectNodes")
        public ArrayList<MNode> subSubjectNodes;
        @SerializedName("title")
        public String title;
        @SerializedName("forTeacher")
        public boolean forTeacher;
        @SerializedName("viewType")
        public int viewType;
        @SerializedName("productId")
        public int productID;
        @SerializedName("isHalfTrial")
        public boolean isHalfTrial;

        /**
         * Not transient, so Gson writes these out if the exam is serialized; they only hold real
         * totals after calculateAnsweredAndTotalQuestionCount has run.
         */
        public int totalQuestionCount = 0;
        public int answeredQuestionCount = 0;

        /**
         * Resets both totals, then has each section recount and adds up the results. Extra
         * questions are left out of the total, but every answered question adds to the answered
         * count. sections must be non-null or the loop throws. Example: sections counting 10 and 5
         * questions with 4 and 5 answered give 15 total and 9 answered.
         */
        public void calculateAnsweredAndTotalQuestionCount() {
            totalQuestionCount = 0;
            answeredQuestionCount = 0;

            for (MSection section : sections) {
                section.calculateCounts();
                totalQuestionCount += section.totalQuestion;
                answeredQuestionCount += section.numberOfAnsweredQuestion;
            }
        }

        /**
         * Joins the name and short name with a hyphen, so Math and T1 give Math-T1; a null part
         * appears as the text null.
         */
        public String getExamNameForDownload() {
            return name + "-" + examShortName;
        }

        public transient ExamType examType;

        /**
         * Maps the raw type id to ExamType on the first call and caches it, so eType must be
         * non-null by then. A value assigned directly to the public examType skips this lookup.
         */
        public ExamType getExamType() {
            if (examType == null) {
                examType = ExamType.getByValue(eType.id);
            }
            return examType;
        }

        private transient ExamState examState;

        /**
         * Caches the state derived from eState; once setExamState has replaced it, later calls
         * return that value instead of recomputing.
         */
        public ExamState getExamState() {
            if (examState == null) {
                examState = ExamState.getTypeWithType(eState);
            }
            return examState;
        }

        private transient String examDate;

        /**
         * Formats createDate as dd.MM.yyyy on first use and reuses that string, so a later change
         * to createDate is not reflected.
         */
        public String getExamDate() {
            if (examDate == null) {
                examDate = DateManager.convertDoubleDateTo(createDate, "dd.MM.yyyy");
            }
            return examDate;
        }

        public void setExamState(ExamState state) {
            examState = state;
        }

        public boolean checkExamIsFinished() {
            if (lastPerformance == null) {
                return false;
            }
            return lastPerformance.isfinished;
        }

        /**
         * Fails on the first section whose questions are null or empty; an empty section list
         * passes, and a null one throws.
         */
        public boolean checkAllSectionsAreValid() {
            for (MSection mSection : sections) {
                if (mSection.questions == null || mSection.questions.size() == 0) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Numbering restarts at 1 in each section.
         */
        public void setQuestionOrders() {
            for (MSection section : sections) {
                int order = 0;
                int lastIndex = section.questions.size();

                while (order < lastIndex) {
                    // get(order) reads the index before the pre-increment runs, so index 0 gets
                    // order 1 and index 1 gets 2, and the loop ends once order reaches the list
                    // size.
                    section.questions.get(order).order = ++order;
                }
            }
        }

    }

    public class MSection {
        @SerializedName("duration")
        public double duration;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("questions")
        public ArrayList<MQuestion> questions;

        /**
         * Client-side UI and timing state; being transient, none of it comes from or goes into the
         * JSON.
         */
        public transient long spendTime = 0;
        public transient int currentSelectedPage = 0;
        public transient int currentSelectedQuestion;
        public transient String userTimeId;
        public transient MSectionResult result;
        public transient int numberOfAnsweredQuestion;
        public transient int totalQuestion = 0;


        /**
         * Rebuilds every counter from zero and replaces result with a fresh MSectionResult, so
         * repeated calls do not add up. questions must be non-null.
         */
        public void calculateCounts() {
            numberOfAnsweredQuestion = 0;
            result = new MSectionResult();
            totalQuestion = 0;
            for (MQuestion question : questions) {
                if (!question.isExtraQuestion) {
                    totalQuestion++;
                }

                // Extra questions count as answered here but not in totalQuestion, so the answered
                // count can exceed the total.
                if (question.isAnswered()) {
                    numberOfAnsweredQuestion++;
                }

                // Only non-extra questions with an answer object feed the breakdown: resultID 1
                // adds to empty, 2 to correct, 3 to wrong, and any other value is ignored.
                if (question.answer != null && !question.isExtraQuestion) {
                    int resultId = question.answer.resultID;
                    switch (resultId) {
                        case 1:
                            result.emptyQuestionCount += 1;
                            break;
                        case 2:
                            result.correctQuestionCount += 1;
                            break;
                        case 3:
                            result.wrongQuestionCount += 1;
                            break;
                    }
                }
            }
        }

        public class MSectionResult {
            public transient int correctQuestionCount = 0;
            public transient int wrongQuestionCount = 0;
            public transient int emptyQuestionCount = 0;
        }
    }

    public class MOwner {
        @SerializedName("id")
        public String id;
    }

    public class MNode {
        @SerializedName("classroom")
        public int classroom;
        @SerializedName("coursename")
        public String courseName;
        @SerializedName("id")
        public String id;
        /**
         * The JSON key here is lokced, not the loecked used in MExam; each annotation must stay as
         * spelled for its flag to be filled.
         */
        @SerializedName("lokced")
        public boolean locked;
        @SerializedName("name")
        public String name;
        @SerializedName("origin")
        public String origin;
        @SerializedName("originId")
        public String originID;
        @SerializedName("parentId")
        public String parentID;
        @SerializedName("percentage")
        public double percentage;
        @SerializedName("topNodeId")
        public String topNodeID;
    }

    public class MExamQrcode {
        @SerializedName("examCode")
        public String examCode;
        @SerializedName("examId")
        public String examID;
        @SerializedName("id")
        public String id;
        @SerializedName("qrcode")
        public String qrCode;
        @SerializedName("term")
        public String term;
    }

    public class MExamFile {
        @SerializedName("launchURL")
        public String launchURL;
    }

    public class MExamLastPerformance {
        @SerializedName("answers")
        public ArrayList<MAnswer> answers;
        @SerializedName("applicationId")
        public String applicationID;
        @SerializedName("applicationMode")
        public ExamApplicationMode applicationMode;
        @SerializedName("isfinished")
        public boolean isfinished;
        @SerializedName("perfCorrect")
        public int perfCorrect;
        @SerializedName("perfEmpty")
        public int perfEmpty;
        @SerializedName("perfSuccess")
        public double perfSuccess;
        @SerializedName("perfWrong")
        public int perfWrong;
        @SerializedName("seen")
        public boolean seen;
    }

    public class MQuestion {
        @SerializedName("examId")
        public String examId;
        @SerializedName("order")
        public int order;
        @SerializedName("questionId")
        public String questionID;
        @SerializedName("sectionId")
        public String sectionId;
        @SerializedName("solutionVideoId")
        public String solutionVideoID;
        @SerializedName("solutionVideoUrl")
        public String solutionVideoUrl;
        @SerializedName("state")
        public int state;
        public transient String applicationID;
        public transient MAnswer answer;
        public transient boolean isExtraQuestion;
        /**
         * -1 means no selection; isAnswered treats any value of zero or more as answered.
         */
        public transient int userAnswerId = -1;
        public transient int prevAnswerId = -1;
        public transient boolean isQuestionChanged;
        public transient int viewID;
        public transient boolean didLoad;

        public transient int questionNumber;

        /**
         * Returns -1 when no answer object is attached, otherwise the answer's correct option.
         */
        public int getCorrectAns() {
            if (answer == null) {
                return -1;
            }
            return answer.getCorrectAnswer();
        }

        /**
         * An answer that can no longer be updated counts as answered outright; otherwise a local
         * selection of 0 or more, or an attached answer whose status is not Blank, qualifies.
         * Example: userAnswerId -1 with an updatable Blank answer gives false.
         */
        public boolean isAnswered() {
            if (answer != null && !answer.canUpdate) {
                return true;
            }
            return userAnswerId >= 0 || (answer != null && answer.getStatus() != ExamQuestionStatus.Blank);
        }

        /**
         * True only for an answer that can no longer be updated; any local selection is ignored.
         */
        public boolean isAnsweredToFinished(){
            return answer != null && !answer.canUpdate;
        }

    }

}
