/*
 * Reacts to the outcome of saving the user's step on the onboarding fragment. On success it hides
 * the progress dialog, resets userStepResult to EMPTY, fades out ivCloudOne and ivCloudTwo, then
 * finishes the activity or advances to the next fragment, and cancels the given scope. On failure
 * it shows an error view whose retry resubmits the session's stored user step; PROGRESS and EMPTY
 * are ignored.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class UserStepResultCollector( private val owner : PersonalizationOnBoard22Fragment, private val scope : CoroutineScope ): FlowCollector<Outcome<MBaseResult>>{

    override suspend fun emit(value: Outcome<MBaseResult>) {
        when( value ){

            is Outcome.SUCCESS -> {

                owner.dismissProgressDialog()

                owner.viewModel.userStepResult.value = Outcome.EMPTY

                owner.fadeOut( owner.binding.ivCloudOne , {} )
                owner.fadeOut( owner.binding.ivCloudTwo , {} )

                if ( owner.viewModel.fragmentList.value.size == 0 ) owner.requireActivity().finish()
                else owner.viewModel.nextFragment()

                scope.cancel()

            }
            is Outcome.FAILURE -> {

                owner.dismissProgressDialog()

                // A null error code is shown as 0.
                owner.showErrorView( "Veriler alınırken bir hata meydana geldi." , value.code ?: 0 ){

                    owner.viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                }
            }
            is Outcome.PROGRESS -> {

            }
            Outcome.EMPTY -> {

            }
        }
    }
}
