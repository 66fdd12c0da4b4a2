/*
 * Turns the flow of SDS point-calculation outcomes into the fragment's total-point display. While
 * a calculation is in progress, the point text is hidden and the progress bar is shown. On
 * success, the score is rounded into the fragment's totalPoint, targetPoint and maxDifference
 * decide whether saving is allowed, both total labels are coloured to match and the number is
 * shown. On failure a dash is shown. requireContext() throws if the fragment is not attached, so
 * this collector should only run while it is.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.view.View
import androidx.core.content.ContextCompat
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateSdsResult
import com.velmevex.sebit.R
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationOnBoard34SdsPointCollector(
    private val fragment: PersonalizationOnBoard34Fragment
) : FlowCollector<Outcome<MPointCalculateSdsResult?>> {

    override suspend fun emit(value: Outcome<MPointCalculateSdsResult?>) {
        when (value) {
            is Outcome.PROGRESS -> with(fragment) {
                binding.tvTotalPoint.visibility = View.GONE
                binding.pbForPoint.visibility = View.VISIBLE
            }
            is Outcome.SUCCESS -> value.data?.let {
                with(fragment) {
                    // Adds one, then truncates toward zero: an SDS of 41.7 becomes 42.7 and then
                    // 42, and an SDS of -0.5 becomes 0.5 and then 0.
                    totalPoint = (it.SDS + 1).toInt()
                    // Both bounds are strict. With targetPoint 40 and maxDifference 5, only totals
                    // from 41 to 44 enable saving, while 40 or 45 disable it.
                    if (targetPoint < totalPoint && totalPoint < targetPoint + maxDifference) {
                        saveAvailability.value = true
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorExamCorrectText
                        ).also { color ->
                            binding.tvTotal.setTextColor(color)
                            binding.tvTotalPoint.setTextColor(color)
                        }
                    } else {
                        saveAvailability.value = false
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorExamInCorrectText
                        ).also { color ->
                            binding.tvTotal.setTextColor(color)
                            binding.tvTotalPoint.setTextColor(color)
                        }
                    }
                    // A zero or negative total shows a dash instead of a number, but the colour
                    // and save flag set above still apply.
                    if (totalPoint <= 0.0f) {
                        binding.tvTotalPoint.text = "-"
                    } else {
                        // Uses two decimals in the device's default locale, so 42 shows as 42.00
                        // or 42,00 depending on the locale.
                        binding.tvTotalPoint.text = String.format("%.2f", totalPoint.toFloat())
                    }
                    binding.tvTotalPoint.visibility = View.VISIBLE
                    binding.pbForPoint.visibility = View.GONE
                }
            }
            is Outcome.FAILURE -> with(fragment) {
                binding.tvTotalPoint.text = "-"
                binding.tvTotalPoint.visibility = View.VISIBLE
                binding.pbForPoint.visibility = View.GONE
            }
            is Outcome.EMPTY -> return
        }
    }
}
