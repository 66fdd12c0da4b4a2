/*
 * Reusable () -> Unit callback whose invocation does nothing at all.
 */
package com.velmevex.sebit.Controller.Student.Personalization

private object NoOpCallbackOne : () -> Unit {
    override fun invoke() = Unit
}
