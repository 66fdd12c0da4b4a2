/*
 * Updates the same total-point display from a list of calculated point results. It uses only the
 * entry whose pointName is "Y-" followed by the fragment's userPointTypeName. While in progress,
 * the text is hidden behind the progress bar, and failure shows a dash. On success, the matching
 * point is rounded, stored in totalPoint, and used to set saveAvailability and the label colours
 * from targetPoint and maxDifference before the value is shown.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.view.View
import androidx.core.content.ContextCompat
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateResult
import com.velmevex.sebit.R
import kotlinx.coroutines.flow.FlowCollector

internal class PointResultsCollector(
    private val fragment: PersonalizationOnBoard34Fragment
) : FlowCollector<Outcome<ArrayList<MPointCalculateResult>>> {

    override suspend fun emit(value: Outcome<ArrayList<MPointCalculateResult>>) {
        when (value) {
            is Outcome.PROGRESS -> with(fragment) {
                binding.tvTotalPoint.visibility = View.GONE
                binding.pbForPoint.visibility = View.VISIBLE
            }
            is Outcome.SUCCESS -> with(fragment) {
                // If no entry matches, nothing changes and the progress bar stays visible. If
                // several entries match, each one runs the block and the last one decides the
                // shown state.
                value.data?.forEach {
                    // With userPointTypeName "TYT", only an entry named "Y-TYT" matches.
                    if (it.pointName == "Y-${userPointTypeName}") {
                        // Adds one and truncates toward zero, so a point of 39.6 becomes 40.6 and
                        // then 40.
                        totalPoint = (it.point + 1).toInt()
                        // Unlike the SDS collector, both bounds are inclusive. With targetPoint 40
                        // and maxDifference 5, every total from 40 to 45 enables saving.
                        if (targetPoint <= totalPoint && totalPoint <= targetPoint + maxDifference) {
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
                        // A zero or negative total shows a dash, while the colour and save flag
                        // chosen above remain.
                        if (totalPoint <= 0.0f) {
                            binding.tvTotalPoint.text = "-"
                        } else {
                            binding.tvTotalPoint.text = String.format("%.2f", totalPoint.toFloat())
                        }
                        binding.tvTotalPoint.visibility = View.VISIBLE
                        binding.pbForPoint.visibility = View.GONE
                    }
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
