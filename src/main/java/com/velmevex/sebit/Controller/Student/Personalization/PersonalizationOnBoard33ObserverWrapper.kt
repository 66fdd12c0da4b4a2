/*
 * Adapts a plain one-argument function to a lifecycle Observer and forwards each changed value to
 * it unchanged.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33ObserverWrapper(private val function: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit>) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
	override fun onChanged(value: kotlin.Any?) {
		function(value)
	}
	/**
	 * Equality and hash follow the wrapped function, not the wrapper. Two wrappers around the same
	 * function therefore match whenever an observer is looked up or removed.
	 */
	override fun equals(other: kotlin.Any?): Boolean {
		return other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.functionDelegate
	}
	override fun getFunctionDelegate(): kotlin.Function<*> = function
	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}
