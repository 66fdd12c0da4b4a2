/*
 * Live lesson list reply: the "entities" array, which is null when it is absent, plus the
 * MBaseResult fields.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Model.MBaseResult

data class MLiveLessonListResult(@SerializedName("entities") val entities: ArrayList<Entity>?) : MBaseResult()
