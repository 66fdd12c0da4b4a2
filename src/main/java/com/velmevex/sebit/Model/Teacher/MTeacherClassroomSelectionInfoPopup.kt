/*
 * Describes a popup with a title, description, two Long timestamps and a list of classroom ids,
 * built from JSON through GsonManager.
 */
package com.velmevex.sebit.Model.Teacher

import com.velmevex.sebit.Utils.GsonManager
import java.util.ArrayList

data class MTeacherClassroomSelectionInfoPopup(
    val isShow: Boolean,

    val startDate: Long,

    val autoClosingDate: Long,

    var title: String,

    val description: String,

    val classrooms: ArrayList<String>

) {
    companion object {

        /**
         * Passes the possibly null JSON straight to GsonManager; the nullable return type means
         * callers must handle a null popup.
         */
        fun parse(json: String?): MTeacherClassroomSelectionInfoPopup? {
            return GsonManager.parse(
                json,
                MTeacherClassroomSelectionInfoPopup::class.java
            )
        }
    }
}
