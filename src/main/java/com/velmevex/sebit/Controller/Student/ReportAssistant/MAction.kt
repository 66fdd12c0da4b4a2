/*
 * One action with optional parameters; Serializable, which also requires MParamList to be.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import java.io.Serializable

data class MAction(
    val id: String,
    val name: String,
    val paramList: MParamList?,
    val typeId: Int,
    val subTypeId: Int
): Serializable
