/*
 * Plain value holder for counts, reading speed, comprehension level, class, text length and time.
 */
package com.velmevex.sebit.Model

data class Data(val correctCount: Int, val levelOfComprehension: Int,
                val readSpeed: Int, val selectedClass: String,
                val textLength: String, val timeText: String,
                val wrongCount: Int)
