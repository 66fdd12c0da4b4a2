/*
 * Reusable () -> Unit callback whose invocation does nothing at all.
 */
package com.velmevex.sebit.Controller.Student.Personalization

private object NoOpCallbackTwo : () -> Unit {
    override fun invoke() = Unit
}
