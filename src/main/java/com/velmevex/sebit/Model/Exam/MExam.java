/*
 * Exam model filled by Gson, including sections of questions, plus fields computed on the client.
 * The counting, validity and ordering methods all loop over sections and fail with
 * NullPointerException if it is null. The type, state and date getters compute their value once
 * and cache it in transient fields, which Gson neither reads nor writes.
 */
package com.velmevex.sebit.Model.Exam;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Type;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;

public class MExam {

    @SerializedName("id")
    public String id;


    @SerializedName("examShortName")
    public String examShortName;

    @SerializedName("name")
    public String name;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;


    @SerializedName("coverLetter")
    public String coverLetter;

    @SerializedName("files")
    public ArrayList<MExamFile> files;

    /**
     * getExamDate formats this numeric timestamp through DateManager.
     */
    @SerializedName("createDate")
    public double createDate;

    @SerializedName("isHalfTrial")
    public boolean isHalfTrial;

    @SerializedName("viewType")
    public int viewType;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("courseName")
    public String courseName;

    @SerializedName("productId")
    public int productID;

    @SerializedName("forTeacher")
    public boolean forTeacher;

    @SerializedName("durationExits")
    public boolean durationExits;

    @SerializedName("durationInMinutes")
    public int durationInMinutes;

    @SerializedName("numberOfQuestions")
    public int numberOfQuestions;

    @SerializedName("active")
    public boolean active;

    @SerializedName("lastPerformance")
    public MExamLastPerformance lastPerformance;

    @SerializedName("sections")
    public ArrayList<MExamResult.MSection> sections;

    @SerializedName("examQrcodes")
    public ArrayList<MExamQrcode> examQrcodes;

    @SerializedName("owner")
    public MExamResult.MOwner owner;

    @SerializedName("subType")
    public Type subType;


    @SerializedName("state")
    public Type eState;

    @SerializedName("type")
    public Type eType;

    @SerializedName("currNodes")
    public ArrayList<MExamResult.MNode> currNodes;


    @SerializedName("subSubjectNodes")
    public ArrayList<MExamResult.MNode> subSubjectNodes;


    /**
     * These counters are not transient, so Gson writes them when serializing this object and fills
     * them from matching JSON keys.
     */
    public int totalQuestionCount = 0;
    public int answeredQuestionCount = 0;

    /**
     * Both counters are reset first so that repeated calls do not add up. Each section recomputes
     * its own counts before they are summed. Extra questions are left out of the totals but can
     * still count as answered.
     */
    public void calculateAnsweredAndTotalQuestionCount() {
        totalQuestionCount = 0;
        answeredQuestionCount = 0;

        for (MExamResult.MSection section : sections) {
            section.calculateCounts();
            totalQuestionCount += section.totalQuestion;
            answeredQuestionCount += section.numberOfAnsweredQuestion;
        }
    }

    /**
     * Plain concatenation, so a null name or short name appears as the text "null" in the result.
     */
    public String getExamNameForDownload(){

        return name+"-"+examShortName;
    }


    /**
     * Public and cached, so a value assigned from outside is returned as is and eType is no longer
     * looked up.
     */
    public transient ExamType examType;

    /**
     * On first use, resolves the type from eType.id, which requires eType to be non-null at that
     * point. If the lookup returns null, the lookup is repeated on every later call.
     */
    public ExamType getExamType(){
       if (examType == null){
           examType = ExamType.getByValue(this.eType.id);

       }

       return examType;
    }

    private transient ExamState examState;

    /**
     * Resolved from eState on the first call only. After setExamState, that value is returned and
     * eState is no longer consulted.
     */
    public ExamState getExamState(){
        if (examState == null){
            examState = ExamState.getTypeWithType(this.eState);
        }

        return examState;
    }

    private transient String examDate;

    /**
     * Formatted as dd.MM.yyyy on first call and cached. A later change to createDate does not
     * refresh it.
     */
    public String getExamDate(){
        if (examDate == null){
            examDate = DateManager.convertDoubleDateTo(this.createDate, "dd.MM.yyyy");
        }

        return examDate;
    }


    public void setExamState(ExamState eState){
        this.examState = eState;
    }


    /**
     * A missing lastPerformance counts as not finished.
     */
    public boolean checkExamIsFinished(){
        if (lastPerformance == null) return false;
        return lastPerformance.isfinished;
    }


    /**
     * Returns false as soon as any section has a null or empty question list. An empty sections
     * list returns true.
     */
    public boolean checkAllSectionsAreValid(){

        for (MExamResult.MSection section : sections) {

            if (section.questions == null || section.questions.size() == 0) return false;
        }

        return true;
    }


    /**
     * Overwrites the JSON order with a 1-based position that restarts in each section. Sections of
     * 3 and 2 questions get orders 1,2,3 and 1,2. MQuestion.isEvaluated reads these orders.
     */
    public void setQuestionOrders()
    {
        for (MExamResult.MSection section : sections) {
            int order = 0;
            for (MQuestion question : section.questions) {
                question.order = ++order;
            }
        }
    }

}
