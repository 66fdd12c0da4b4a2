/*
 * Immutable value holder for one presenter, where every field is required and non-null.
 */
package com.velmevex.sebit.Model.DersLab

data class MPresenter(
    val branchId: String,
    val email: String,
    val id: String,
    val name: String,
    val surname: String,
    val role: Int
)
