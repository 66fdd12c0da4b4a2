/*
 * Immutable question record holding an id, answer, owner name and MMetaDatas, passable through
 * Java serialization.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class MQuestion(

    val id: String,

    val answer: String,

    val ownerName: String,

    val metadatas: MMetaDatas

) : Serializable
