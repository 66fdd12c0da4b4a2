/*
 * Gson maps a JSON choices array into this list of id and name entries, and any absent key is left
 * null.
 */
package com.velmevex.sebit.Model.Guidance

import com.google.gson.annotations.SerializedName

data class MListWizardChoiceResult (
    @SerializedName("choices")
        val choices: ArrayList<MChoice>?,
) {
    data class MChoice (
        @SerializedName("id")
            val id: String?,
        @SerializedName("name")
            val name: String?
    )
}
