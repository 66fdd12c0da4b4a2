/*
 * Immutable record whose fields are all non-null Strings, except e_coverletter, which may hold any
 * non-null object.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

/**
 * Java serialization succeeds only if the runtime value of e_coverletter is itself Serializable.
 */
data class Metadatas(
    val SUBSUBJECT_IDS: String,
    val e_active: String,
    val e_classroom: String,
    val e_coverletter: Any,
    val e_description: String,
    val e_durationinminutes: String,
    val e_isdurationexists: String,
    val e_name: String,
    val e_specialforteacher: String,
    val e_suffix: String,
    val e_title: String,
    val e_type: String,
    val e_version: String,
    val e_viewtype: String
):Serializable
