/*
 * One log record with its actions and step data; fields typed Any accept any non-null value, and
 * unlike MAction it is not Serializable.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

data class MLog(
    val action: List<MAction>,
    val location: Int,
    val log: Any,
    val operationCode: Int,
    val operationMessage: Any,
    val originId: Any,
    val paramList: Any,
    val parentId: Any,
    val process: Int,
    val status: Int,
    val step: Int,
    val stepOrder: Int,
    val success: Boolean,
    val text: List<String>
)
