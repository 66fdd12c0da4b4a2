/*
 * Pairs a choice's text with its type, and implements Serializable so Java serialization can write
 * it out.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class Choice(
    val text: String,
    val type: String
):Serializable
