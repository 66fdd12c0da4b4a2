/*
 * One rapid-reading record; with no SerializedName, each property binds to the JSON key of the
 * same name, such as createdate or readdata.
 */
package com.velmevex.sebit.Model

data class MRapidReadData(
        val correctCount: Int,
        val createdate: Double,
        val id: String,
        val readTime: Int,
        val readdata: Int,
        val term: String,
        val textLength: Int,
        val totalQuestion: Int,
        val understandingdata: Int,
        val userId: String)
