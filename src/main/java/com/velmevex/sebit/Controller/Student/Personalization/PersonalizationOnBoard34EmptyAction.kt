/*
 * A no-op action for places that need a function but should do nothing.
 */
package com.velmevex.sebit.Controller.Student.Personalization

object PersonalizationOnBoard34EmptyAction :
    () -> Unit {

    override fun invoke() {
    }
}
