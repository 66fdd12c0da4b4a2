/*
 * Marks the session user as case 1 with step2 done, then asks the view model to save that step.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Utils.AppDelegate

class UserStepRunnable( private val owner : PersonalizationOnBoard22Fragment ): Runnable{

    override fun run() {

        AppDelegate.getSession().user.userCase = 1
        AppDelegate.getSession().user.userStep.step2 = true
        owner.viewModel.setUserStep(AppDelegate.getSession().user.userStep)

    }
}
