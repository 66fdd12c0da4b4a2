package com.velmevex.sebit.Controller.Student.Personalization

// Nothing to do once the card has faded in.
object CardFadeInDone : () -> Unit {

    /**
     * Stateless singleton, so one instance serves every fade-in call.
     */
    override fun invoke() {

    }
}
