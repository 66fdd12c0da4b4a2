/*
 * Groups questions under a section id; the question list is a var, so it can be replaced
 * wholesale.
 */
package com.velmevex.sebit.Model.Teacher

import java.util.ArrayList

data class MSection(
    val id: String,


    var questions: ArrayList<MQuestion>

)
