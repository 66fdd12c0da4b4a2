/*
 * Parameters carried by an MAction; only originId and parentId may be null.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import java.io.Serializable

data class MParamList(
    val location: Int,
    val originId: String?,
    val parentId: String?,
    val process: Int,
    val status: Int,
    val step: Int
): Serializable
