/*
 * One assistant response: its actions, texts, parameters and position counters, plus an optional
 * nested log of entries of the same type.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import com.velmevex.sebit.Model.MBaseResult
import java.io.Serializable

/**
 * animationShowed is transient, so Java serialization skips it and a deserialized copy has it
 * false.
 */
data class MVelmevexAssistantResult(
    val action: List<MAction>,
    val location: Int,
    val log: List<MVelmevexAssistantResult>?,
    val originId: String,
    val paramList: MParamList,
    val parentId: String,
    val process: Int,
    val status: Int,
    val step: Int,
    val stepOrder: Int,
    val text: List<String>,
    @Transient var animationShowed:Boolean = false
): MBaseResult(),
    Serializable
