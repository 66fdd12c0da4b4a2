/*
 * File-private keys for student ID, course and strategy course; the student ID key is
 * "courseChildID".
 */
package com.velmevex.sebit.Controller.Student.Lesson

private const val ARG_studentID = "courseChildID"
private const val ARG_course = "course"
private const val ARG_courseForStrategy = "courseForStrategy"
