package com.velmevex.sebit.Model.Enums

/**
 * FAILURE's code defaults to -1 when omitted, and may be null.
 */
sealed class Outcome<out T>{
	object PROGRESS : Outcome<Nothing>()
	data class SUCCESS<out T>(val data: T) : Outcome<T>()
	object EMPTY:Outcome<Nothing>()
	data class FAILURE(val errorMessage: String, val code : Int? = -1): Outcome<Nothing>()
}
