/*
 * Wraps the JSON "course" value, read as MGetChildsResult.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class MGetCourseResult(@SerializedName("course") val mGetChildsResult : MGetChildsResult)
