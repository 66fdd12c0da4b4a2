/*
 * Shows the SDS point in tvTotalPoint and swaps it with the pbForPoint progress bar. PROGRESS
 * hides the text and shows the bar. SUCCESS with data, and FAILURE, show the text and hide the
 * bar. This collector takes no scope and never cancels, so it handles every emission it receives.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.view.View
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateSdsResult
import kotlinx.coroutines.flow.FlowCollector

class SdsPointCollector(private val fragment: PersonalizationOnBoard33Fragment) :
    FlowCollector<Outcome<MPointCalculateSdsResult>> {

    override suspend fun emit(value: Outcome<MPointCalculateSdsResult>) {
        when (value) {
            is Outcome.PROGRESS -> {
                fragment.binding.tvTotalPoint.visibility = View.GONE
                fragment.binding.pbForPoint.visibility = View.VISIBLE
            }
            is Outcome.SUCCESS -> {
                value.data?.let {
                    // A zero or negative SDS shows "-". Otherwise the value gets two decimals, so
                    // 345.678 becomes "345.68". String.format uses the default locale, so the
                    // decimal separator follows it.
                    if (it.SDS <= 0){
                        fragment.binding.tvTotalPoint.text = "-"
                    }else{
                        fragment.binding.tvTotalPoint.text = String.format("%.2f", it.SDS)
                    }
                    fragment.binding.tvTotalPoint.visibility = View.VISIBLE
                    fragment.binding.pbForPoint.visibility = View.GONE
                }
            }
            is Outcome.FAILURE -> {
                fragment.binding.tvTotalPoint.text = "-"
                fragment.binding.tvTotalPoint.visibility = View.VISIBLE
                fragment.binding.pbForPoint.visibility = View.GONE
            }
            Outcome.EMPTY -> {

            }
        }
    }
}
