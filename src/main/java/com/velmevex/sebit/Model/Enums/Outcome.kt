package com.velmevex.sebit.Model.Enums

/**
 * FAILURE's code defaults to -1 when omitted, and may be null.
 */
sealed class Outcome<out T>{
	object PROGRESS : Progress(true)
	data class SUCCESS<out T>(override val data: T) : Success<T>()
	object EMPTY:Outcome<Nothing>()
	data class FAILURE(val errorMessage: String, val code : Int? = -1): Failure()

	/**
	 * The kinds of state as the shared view models match and rebuild them. PROGRESS, SUCCESS and
	 * FAILURE are the only states of their kinds; no state is a Next or a Complete.
	 */
	sealed class Progress(val loading: Boolean) : Outcome<Nothing>()
	sealed class Success<out T> : Outcome<T>() { abstract val data: T }
	sealed class Failure : Outcome<Nothing>() { val e get() = this }
	sealed class Next<out T>(val obj: T) : Outcome<T>()
	sealed class Complete : Outcome<Nothing>()

	companion object {
		fun progress(loading: Boolean): Outcome<Nothing> = if (loading) PROGRESS else EMPTY
		fun <T> success(data: T): Outcome<T> = SUCCESS(data)
		fun failure(e: Failure): Outcome<Nothing> = e
		fun <T> next(obj: T): Outcome<T> = SUCCESS(obj)
		fun complete(): Outcome<Nothing> = EMPTY
	}
}
