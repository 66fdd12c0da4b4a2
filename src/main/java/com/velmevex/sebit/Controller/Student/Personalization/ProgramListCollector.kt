/*
 * Collects the program-list request outcomes for the onboarding fragment. On success it closes the
 * progress dialog and refills programItems with the returned guidance, and on failure it shows an
 * error view whose block repeats the request. Progress and empty outcomes are ignored.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MListGuidanceResult
import com.velmevex.sebit.Utils.ToastManager
import kotlinx.coroutines.flow.FlowCollector

class ProgramListCollector(val owner: PersonalizationOnBoard22Fragment) :
    FlowCollector<Outcome<MListGuidanceResult>> {
    override suspend fun emit(result: Outcome<MListGuidanceResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                dismissProgressDialog()
                programItems.run {
                    clear()
                    // The items are cleared first, so a null or empty guidance list leaves
                    // programItems empty and shows only the info toast.
                    if (result.data?.guidance.isNullOrEmpty())
                        ToastManager.show(
                            "Puan türünüze uygun program bulunmamaktadır. Lütfen farklı bir üniversite seçiniz!",
                            ToastType.INFO
                        )
                    else
                        addAll(result.data!!.guidance)
                }
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                // A missing error code is passed as 0, and the block calls getListGuidance again
                // with the fragment's current filter.
                showErrorView("Veriler alınırken bir hata meydana geldi.", result.code ?: 0) {
                    viewModel.getListGuidance(filter)
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
