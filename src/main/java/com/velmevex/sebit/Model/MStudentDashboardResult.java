/*
 * Gson model for the student dashboard: courses with progress counts and the node and content to
 * continue from, plus common exam applications. isValid accepts either a course or an exam
 * application, while isValidForCourse demands at least one course. parse reports any exception to
 * Crashlytics and returns null. The lecture-opening cases in MRemoteNotification read the first
 * course's id, activeNode.originId and activeNode.currentContent.id from this model.
 */
package com.velmevex.sebit.Model;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.CourseCalendarCompletetionState;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MStudentDashboardResult extends MBaseResult {

    @SerializedName("courses")
    public ArrayList<MDashboardCourse> courses = new ArrayList<>();

    @SerializedName("commonExamApplications")
    public ArrayList<MDashboardCommonExamApplication> commonExamApplications;

    /**
     * Builds a status-only result holding none of the dashboard data.
     */
    public MStudentDashboardResult(HTTPStatusCode operationCode) {
        this.operationCode = operationCode;
    }

    @Override
    public boolean isValid() {
        // For example, no courses but one exam application passes this check yet fails
        // isValidForCourse.
        return (courses != null && courses.size() > 0) || (commonExamApplications != null && commonExamApplications.size() > 0);
    }

    public boolean isValidForCourse() {
        return (courses != null && courses.size() > 0);
    }

    /**
     * A parse failure yields null rather than an exception, so callers must check the result for
     * null.
     */
    public static MStudentDashboardResult parse(String fileName) {
        try {
            return GsonManager.parse(fileName, MStudentDashboardResult.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * A course card: performance against target, subject and tag progress counts, the active node
     * to continue from, and optional test info.
     */
    public class MDashboardCourse {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("classId")
        public String classID;

        @SerializedName("coursename")
        public String courseName;

        @SerializedName("classroom")
        public int classroom;

        @SerializedName("performance")
        public double performance;

        @SerializedName("target")
        public double target;

        @SerializedName("closeGap")
        public String closeGap;

        @SerializedName("subjectCountUntilNow")
        public int subjectCountUntilNow;

        @SerializedName("passedSubjectCount")
        public int passedSubjectCount;

        @SerializedName("activeNode")
        public MActiveNode activeNode;

        @SerializedName("completed")
        public boolean completed;

        @SerializedName("hide")
        public boolean hide;

        @SerializedName("calendarCompletetionState")
        public CourseCalendarCompletetionState calendarCompletetionState;

        /**
         * The studyStrategyId key is read directly into the StrategyType enum.
         */
        @SerializedName("studyStrategyId")
        public StrategyType studyStrategy;

        @SerializedName("touchedTagCount")
        public int touchedTagCount;

        @SerializedName("touchableTagCount")
        public int touchableTagCount;

        @SerializedName("touchableTagCountUntilNow")
        public int touchableTagCountUntilNow;

        @SerializedName("totalTagCountUntilNow")
        public int totalTagCountUntilNow;

        @SerializedName("totalTagCount")
        public int totalTagCount;

        @SerializedName("courseTestInfo")
        public MCourseInfoResult.MTestInfo testInfo;

        /**
         * Returns the test info's own span when there is one. Otherwise it builds a fixed two-line
         * message. The RelativeSizeSpan of 1f keeps normal text size, so the fallback looks like
         * plain text while still being a SpannableString.
         */
        public SpannableString getSpanQuestionCount() {
            if (testInfo != null) {
                return testInfo.getSpanQuestionCount();
            } else {
                SpannableString spannableString = new SpannableString("Henüz \n soru çözmedin.");
                spannableString.setSpan(new RelativeSizeSpan(1f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder messageText = new SpannableStringBuilder();
                messageText.append(spannableString);
                return SpannableString.valueOf(messageText);
            }
        }

    }


    /**
     * Declared static, unlike the other nested classes here, so it can be created without an outer
     * MStudentDashboardResult instance.
     */
    public static class MActiveNode {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("originId")
        public String originId;

        @SerializedName("classroom")
        public int classroom;

        @SerializedName("unitId")
        public String unitID;

        @SerializedName("coursename")
        public String courseName;

        @SerializedName("unitName")
        public String unitName;

        @SerializedName("currentContent")
        public MCurrentContent currentContent;

    }

    public class MCurrentContent {

        @SerializedName("id")
        public String id;

        @SerializedName("type")
        public ContentItemType type;

        @SerializedName("title")
        public String title;

        /**
         * The transient modifier keeps Gson from reading or writing this cache.
         */
        private transient SpannableString titleSpannable;
        /**
         * Renders the title only on the first call and returns the cached span afterwards, so
         * later changes to title are not reflected. The steps run in order: trim, then remove
         * empty "<p></p>" pairs whole, then remove the remaining single tags. For example, "
         * <p>Fractions</p> " trims to "<p>Fractions</p>" and renders as "Fractions".
         */
        public SpannableString getTitleHtml() {

            if (titleSpannable == null) {
                titleSpannable = new SpannableString(Html.fromHtml(title.trim().replace("<p></p>", "").replace("<p>", "").replace("</p>", "")));
            }
            return titleSpannable;
        }


        @SerializedName("examType")
        public ExamType examType;

        @SerializedName("examShortName")
        public String examShortName;

        @SerializedName("currentContentDescription")
        public String currentContentDescription;

    }

    public class MDashboardCommonExamApplication {

        @SerializedName("title")
        public String title;

        /**
         * Kept as raw numbers from the JSON; nothing in this class converts them.
         */
        @SerializedName("startDates")
        public double[] startDates;

        @SerializedName("parentApplicationId")
        public String parentApplicationID;

        /**
         * Has no SerializedName annotation, so Gson's default naming maps it to a JSON key named
         * status.
         */
        public ExamState status;
    }
}
