/*
 * An image record holding its id, original name, source and type, and implementing Serializable
 * for Java serialization.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class Image(
    val id: String,
    val originalName: String,
    val src: String,
    val type: String
):Serializable
