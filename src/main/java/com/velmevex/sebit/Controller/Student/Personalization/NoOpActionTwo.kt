/*
 * Invoking it has no effect; another empty no-argument action object.
 */
package com.velmevex.sebit.Controller.Student.Personalization

object NoOpActionTwo : ()-> Unit{

    override fun invoke(){

    }
}
