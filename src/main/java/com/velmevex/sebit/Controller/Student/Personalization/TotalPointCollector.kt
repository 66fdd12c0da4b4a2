/*
 * Shows the user's total point in tvTotalPoint and swaps it with the pbForPoint progress bar. It
 * uses the list of calculated points and picks only the one matching the fragment's point type.
 * PROGRESS hides the text and shows the bar, and FAILURE shows "-". Like the SDS point collector,
 * it never cancels, so later emissions keep updating the view.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.view.View
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateResult
import kotlinx.coroutines.flow.FlowCollector

class TotalPointCollector(private val fragment: PersonalizationOnBoard33Fragment) :
    FlowCollector<Outcome<ArrayList<MPointCalculateResult>>> {

    override suspend fun emit(value: Outcome<ArrayList<MPointCalculateResult>>) {
        when (value) {
            is Outcome.PROGRESS -> {
                fragment.binding.tvTotalPoint.visibility = View.GONE
                fragment.binding.pbForPoint.visibility = View.VISIBLE
            }
            is Outcome.SUCCESS -> {
                value.data?.forEach {
                    // Only the entry named "Y-" plus userPointTypeName is used, so type SAY
                    // matches "Y-SAY". If no entry matches, the text and bar are left as they
                    // were. If several match, the last one's value stays.
                    if (it.pointName.equals("Y-" + fragment.userPointTypeName)) {
                        // A zero or negative point shows "-". Otherwise it gets two decimals, so
                        // 287.5 becomes "287.50".
                        if (it.point <= 0){
                            fragment.binding.tvTotalPoint.text = "-"
                        }else{
                            fragment.binding.tvTotalPoint.text = String.format("%.2f", it.point)
                        }
                        fragment.binding.tvTotalPoint.visibility = View.VISIBLE
                        fragment.binding.pbForPoint.visibility = View.GONE
                    }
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
