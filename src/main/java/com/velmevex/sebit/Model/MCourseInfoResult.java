/*
 * Holds a course summary response that Gson reads from JSON: tag and subject totals, performance,
 * a test summary, target nets for each exam and the list of course nodes. Callers build it through
 * parse and then check isValid, which looks only at nodes. MTestInfo and MCourseInfoNode turn raw
 * fields into styled Android text and a date range string. The node caches those results in
 * transient fields, which Gson skips by default, so JSON never fills them.
 */
package com.velmevex.sebit.Model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.CourseCalendarCompletetionState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.NewSearch.Path;
import com.velmevex.sebit.Model.Teacher.MTeacherCourseNodeCommonExam;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.io.Serializable;
import java.util.ArrayList;

public class MCourseInfoResult extends MBaseResult{
    @SerializedName("calendarCompletetionState")
    public CourseCalendarCompletetionState calendarCompletetionState;
    @SerializedName("closeGap")
    public String closeGap;
    @SerializedName("nodes")
    public ArrayList<MCourseInfoNode> nodes;
    @SerializedName("passedSubjectCount")
    public int passedSubjectCount;
    @SerializedName("performance")
    public double performance;
    /**
     * The JSON key studyStrategyId is read into the StrategyType enum, so the field name differs
     * from the key.
     */
    @SerializedName("studyStrategyId")
    public StrategyType strategyType;
    @SerializedName("studyPlanDays")
    public int[]studyPlanDays;
    @SerializedName("subjectCountUntilNow")
    public int subjectCountUntilNow;
    @SerializedName("target")
    public int target;
    @SerializedName("targetNetInfo")
    public ArrayList<MTargetNetInfo>targetNetInfo;
    @SerializedName("testInfo")
    public MTestInfo testInfo;
    @SerializedName("totalTagCount")
    public int totalTagCount;
    @SerializedName("totalTagCountUntilNow")
    public int totalTagCountUntilNow;
    @SerializedName("touchableTagCount")
    public int touchableTagCount;
    @SerializedName("touchableTagCountUntilNow")
    public int touchableTagCountUntilNow;
    @SerializedName("touchedTagCount")
    public int touchedTagCount;

    /**
     * Sets only the inherited operation code and leaves every other field at its default, so
     * isValid is false for such an instance.
     */
    public MCourseInfoResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * True only for a non-null, non-empty node list; the counts are not checked, so a response
     * with counts but no nodes is invalid.
     */
    public boolean isValid() {
        return nodes != null && nodes.size() > 0;
    }

    public static MCourseInfoResult parse(String json)
    {
        // Deserialization is left wholly to GsonManager, with this class as the target type.
        return GsonManager.parse(json, MCourseInfoResult.class);
    }

    public class MTestInfo{
        @SerializedName("correctCount")
        public int correctCount;
        @SerializedName("emptyCount")
        public int emptyCount;
        @SerializedName("questionCount")
        public int questionCount;
        @SerializedName("testCount")
        public int testCount;
        @SerializedName("wrongCount")
        public int wrongCount;

        /**
         * Builds a two-part label when questionCount is positive: the count at 1.75 times the text
         * size, then the fixed caption at normal size, which starts with a newline and so goes to
         * its own line. For example, 42 gives an enlarged "42" with the caption below it. A count
         * of zero or less gives only a fixed message with no number.
         */
        public SpannableString getSpanQuestionCount(){
            SpannableStringBuilder spannableStringBuilder;

            if (questionCount  > 0 ){
                SpannableString sp1 = new SpannableString(String.valueOf(questionCount));
                SpannableString sp2= new SpannableString("\n soru çözdün.");

                // Text appended at either edge does not take on the enlarged size.
                sp1.setSpan(new RelativeSizeSpan(1.75f), 0,String.valueOf(questionCount).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp2.setSpan(new RelativeSizeSpan(1f), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(sp1);
                spannableStringBuilder.append(sp2);
            }else{
                SpannableString sp2= new SpannableString("Henüz \n soru çözmedin.");
                sp2.setSpan(new RelativeSizeSpan(1f), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(sp2);
            }

            // The builder is copied into a SpannableString, and the size spans go with the text.
            return SpannableString.valueOf(spannableStringBuilder);
        }
    }

    /**
     * One exam's target for a course: the net reached, the target net and the question count, all
     * kept as doubles.
     */
    public class MTargetNetInfo{
        @SerializedName("course")
        public String course;
        @SerializedName("examName")
        public String examName;
        @SerializedName("net")
        public double net;
        @SerializedName("questionCount")
        public double questionCount;
        @SerializedName("targetNet")
        public double targetNet;
    }

    /**
     * One node of the course tree as the server sends it, plus transient fields filled on the
     * client, which both Gson and Java serialization skip.
     */
    public class MCourseInfoNode implements Serializable {
        @SerializedName("active")
        public boolean active;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("coursename")
        public String coursename;
        @SerializedName("parentId")
        public String parentID;
        @SerializedName("origin")
        public String origin;
        @SerializedName("originId")
        public String originID;
        @SerializedName("currTreeLevel")
        public int currTreeLevel;
        @SerializedName("endDate")
        public double endDate;
        @SerializedName("startDate")
        public double startDate;
        @SerializedName("status")
        public NodeState status;
        @SerializedName("touchableTagCount")
        public int touchableTagCount;
        @SerializedName("touchableTagCountUntilNow")
        public int touchableTagCountUntilNow;
        @SerializedName("touchedTagCount")
        public int touchedTagCount;
        @SerializedName("recommended")
        public boolean recommended;
        @SerializedName("target")
        public double target;
        @SerializedName("lockByYearlyPlan")
        public boolean lockByYearlyPlan;
        @SerializedName("locked")
        public boolean locked;
        @SerializedName("performance")
        public double performance;
        @SerializedName("showExtracurricularWarning")
        public boolean showExtracurricularWarning;
        @SerializedName("path")
        public Path path;
        @SerializedName("commonExams")
        public ArrayList<Integer> commonExams;
        @SerializedName("commonExamList")
        public ArrayList<String> commonExamList;

        /**
         * Starts empty and is rebuilt from commonExamList by prepareTeacherCommonExam.
         */
        public transient ArrayList<MTeacherCourseNodeCommonExam>teacherCourseNodeCommonExams = new ArrayList<>();
        /**
         * Cache for getNodeName; once it is set, later changes to name or
         * showExtracurricularWarning are not reflected.
         */
        public transient Spannable spanablecoursename;
        /**
         * Cache for getStartEndDate; once built, it does not follow later changes to startDate or
         * endDate.
         */
        public transient String startEndDate;
        public transient boolean isSuggested;
        public transient int bgColor;

        @SerializedName("criticalLevel")
        public float criticalLevel;

        /**
         * Replaces the list on every call, so repeated calls do not pile up entries. Each string
         * in commonExamList becomes one MTeacherCourseNodeCommonExam, and a null or empty source
         * leaves the list empty.
         */
        public void prepareTeacherCommonExam() {
            teacherCourseNodeCommonExams = new ArrayList<>();
            if(commonExamList != null && commonExamList.size() > 0) {
                for (String common : commonExamList)
                    teacherCourseNodeCommonExams.add(new MTeacherCourseNodeCommonExam(common));
            }
        }

        /**
         * Formats startDate and endDate with the pattern "dd MMMM" through DateManager and joins
         * them with " - ". The string is built on the first call and reused afterwards.
         */
        public String getStartEndDate() {
            if (startEndDate == null)
            startEndDate = DateManager.convertDoubleDateTo(startDate, "dd MMMM") + " - " + DateManager.convertDoubleDateTo(endDate, "dd MMMM");
                return startEndDate;
            }

        /**
         * Wraps name in a Spannable and strikes through the whole text when
         * showExtracurricularWarning is set, then caches the first result. name must be non-null
         * on the first call, because its length sets the span range.
         */
        public Spannable getNodeName() {
           if (spanablecoursename == null) {
                if (showExtracurricularWarning) {
                    spanablecoursename = new SpannableString(name);
                    spanablecoursename.setSpan(new StrikethroughSpan(), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return spanablecoursename;
                } else {
                    spanablecoursename = new SpannableString(name);
                }
            }
            return spanablecoursename;
        }


    }
}
