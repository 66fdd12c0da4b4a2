/*
 * Six file-private string keys, for parent, origin and subject IDs, course name, student ID and
 * homework title.
 */
package com.velmevex.sebit.Controller.Student.Lesson

private const val ARG_PARENT_ID = "parentId"
private const val ARG_ORIGIN_ID = "originId"
private const val ARG_SUBJECT_ID = "subjectId"
private const val ARG_COURSE_NAME = "courseName"
private const val ARG_STUDENT_ID = "studentId"
private const val ARG_HOMEWORK_TITLE = "homeworkTitle"
