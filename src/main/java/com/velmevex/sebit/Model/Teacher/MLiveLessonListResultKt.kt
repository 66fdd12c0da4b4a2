/*
 * Parses a JSON reply into MLiveLessonListResult through GsonManager. JvmName gives Java the class
 * name MLiveLessonListResultKt instead of MLiveLessonListResultKtKt.
 */
@file:JvmName("MLiveLessonListResultKt")

package com.velmevex.sebit.Model.Teacher

import com.velmevex.sebit.Utils.GsonManager

fun parse(response: String): MLiveLessonListResult {
    return GsonManager.parse(response, MLiveLessonListResult::class.java)
}
