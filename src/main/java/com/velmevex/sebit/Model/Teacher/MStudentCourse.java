/*
 * Holds one course row of a student's progress as Gson maps it from JSON, each field filled from
 * the key in its @SerializedName annotation. The class has no logic, so counts, scores and the
 * completion state are read exactly as delivered. Absent keys leave the primitives at zero and the
 * references null. It implements Serializable, so instances can travel whole through Java
 * serialisation, which every field type here supports.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.CourseCalendarCompletetionState;

import java.io.Serializable;

public class MStudentCourse implements Serializable {
    @SerializedName("homeworkCount")
    public int homeworkCount;
    @SerializedName("completedHomeworkCount")
    public int completedHomeworkCount;

    @SerializedName("totalTagCountUntilNow")
    public int totalTagCountUntilNow;
    @SerializedName("passedSubjectCount")
    public int passedSubjectCount;
    @SerializedName("totalTagCount")
    public int totalTagCount;
    @SerializedName("solvedQuestionCount")
    public int solvedQuestionCount;

    @SerializedName("touchedTagCount")
    public int touchedTagCount;
    @SerializedName("touchableTagCountUntilNow")
    public int touchableTagCountUntilNow;
    @SerializedName("touchableTagCount")
    public int touchableTagCount;
    @SerializedName("subjectCountUntilNow")
    public int subjectCountUntilNow;

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("classroom")
    public int classroom;
    @SerializedName("coursename")
    public String coursename;
    @SerializedName("target")
    public double target;
    @SerializedName("classId")
    public String classId;
    @SerializedName("performance")
    public double performance;
    @SerializedName("attendedStudyTimeCount")
    public int attendedStudyTimeCount;
    @SerializedName("studyTimeCount")
    public int studyTimeCount;
    @SerializedName("calendarCompletetionState")
    public CourseCalendarCompletetionState calendarCompletetionState;
}
