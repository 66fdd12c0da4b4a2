/*
 * Response model carrying an optional list of MWebinar entries, typed as an MBaseResult.
 */
package com.velmevex.sebit.Model.DersLab

import com.velmevex.sebit.Model.MBaseResult

data class MGetAllWebinarsResult(
    val webinars: ArrayList<MWebinar>?
) : MBaseResult()
