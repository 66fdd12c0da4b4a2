package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Utils.AppDelegate

class UserStepRunnable( private val owner : PersonalizationOnBoard22Fragment ): Runnable{

    override fun run() {

        // Marks step two done in the session, then pushes that step to the view model.
        AppDelegate.session.user.userCase = 1
        AppDelegate.session.user.userStep.step2 = true
        owner.viewModel.userStep = AppDelegate.session.user.userStep

    }
}
