/*
 * Does nothing when invoked; fills a slot needing a no-argument action.
 */
package com.velmevex.sebit.Controller.Student.Personalization

object NoOpActionOne : ()-> Unit{

    override fun invoke(){

    }
}
