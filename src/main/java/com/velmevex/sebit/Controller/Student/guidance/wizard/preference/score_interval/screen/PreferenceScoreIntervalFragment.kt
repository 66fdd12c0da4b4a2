/*
 * Lets the user pick a score range with a two-thumb RangeSlider and stores the bounds in the
 * activity-scoped shared view model's filter. It then asks that view model for page one of the
 * guidance list so it can show how many programs match. The filter and label update on every
 * slider move, but a request is sent only when a thumb is released, on resume, or on retry after
 * an error. Results come back through a collected flow that sets totalProgramCount, dims the
 * buttons when needed and fills the count text. Pressing back resets the range to -1 before
 * passing the event on.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.score_interval.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.RangeSlider
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardSharedStaticObjects
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin.Companion.getColorFromAttr
import com.velmevex.sebit.databinding.FragmentPreferenceScoreIntervalBinding
import kotlinx.coroutines.launch

class PreferenceScoreIntervalFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferenceScoreIntervalBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only between inflation and onDestroy.
     */
    private val binding get() = _binding!!

    private val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        showActionBar()
        // rootView is reused when the view is recreated, so inflation happens once per fragment
        // instance, and the binding lives until onDestroy rather than onDestroyView.
        if (rootView == null) {
            _binding = FragmentPreferenceScoreIntervalBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferenceScoreIntervalBinding.bind(view)
        initViews()
        initOnBackPressCallBack()
        collectFlows()
    }

    private fun initViews() {
        WizardSharedStaticObjects.setDisplayFragmentIndex(WizardClassType.FRAGMENT_SCORE_INTERVAL)

        // Also fires when setPointRange sets values in code, so the filter and label are filled
        // before the first touch; for example, values 250.7 and 480 show 250 and 480 because toInt
        // truncates.
        binding.pointRangeSeekBar.addOnChangeListener { rangeSlider, value, fromUser ->
            val filter = viewModel.filter
            filter.lowestPoint = rangeSlider.values[0]
            filter.highestPoint = rangeSlider.values[1]
            binding.pointRangeTextView.text = getString(
                R.string.number_dash_number,
                filter.lowestPoint.toInt(),
                filter.highestPoint.toInt(),
            )
        }
        binding.pointRangeSeekBar.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {

            }
            // Requesting only on release avoids one network call per drag step.
            override fun onStopTrackingTouch(slider: RangeSlider) {
                getFilteredListForTotalCount()
            }
        })
        setPointRange()
        binding.showListButton.setOnClickListener { navigateToListFragment(binding.totalCountTextView) }
        binding.nextButton.setOnClickListener { navigateToNextFragment(binding.totalCountTextView) }
        // On the last wizard step, the list button takes the primary style and the next button is
        // hidden.
        if (WizardSharedStaticObjects.isThereMoreFragment().not()) {
            binding.showListButton.setBackgroundResource(R.drawable.blue_button_background)
            binding.showListButton.setTextColor(requireContext().getColorFromAttr(R.attr.color_primary_text_emphasis_variant_1))
            binding.nextButton.visibility = View.GONE
        }
    }

    private fun initOnBackPressCallBack() {
        // The callback is tied to this fragment's lifecycle, and it disables itself before
        // re-dispatching so the dispatcher reaches the next handler instead of calling this one
        // again.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearSelectedScoreInterval()
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun clearSelectedScoreInterval() {
        // A value of -1 fails the 0F check in checkFilterRangeApplicable, so the next visit starts
        // from the default range.
        viewModel.filter.lowestPoint = -1F
        viewModel.filter.highestPoint = -1F
    }

    private fun collectFlows() {
        // Results are handled only while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                viewModel.guidanceListSinglePageResult.collect {
                    when (it) {
                        is Outcome.PROGRESS -> showProgressDialog(false)
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            // Missing data counts as zero, which dims both buttons.
                            totalProgramCount = it.data?.totalRecord ?: 0
                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene.", it.code ?: 0) {
                                getFilteredListForTotalCount()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    internal fun buttonsEnableCheck() {
        val countIsZero = totalProgramCount == 0
        // Zero results only dims the buttons through alpha; their click listeners stay active.
        binding.nextButton.alpha = if (countIsZero) 0.5F else 1F
        binding.showListButton.alpha = if (countIsZero) 0.5F else 1F
    }
    internal fun getFilteredListForTotalCount() {
        viewModel.getOnePageGuidanceList(page = 1)
    }

    private fun setPointRange() {
        // For example, a stored range of 300 to 200 fails the lowest-not-above-highest check, and
        // so does a stored -1, so both fall back to 200 to 560.
        binding.pointRangeSeekBar.values = if (checkFilterRangeApplicable()) {
            val filter = viewModel.filter
            listOf(filter.lowestPoint, filter.highestPoint)
        } else {
            listOf(200F, 560F)
        }
    }

    private fun checkFilterRangeApplicable(): Boolean {
        val filter = viewModel.filter
        // Only lowestPoint is bounded by 560; highestPoint is checked only against lowestPoint.
        return 0F <= filter.lowestPoint && filter.lowestPoint <= 560F && filter.lowestPoint <= filter.highestPoint
    }

    override fun onResume() {
        super.onResume()
        // This also covers the first display, so the count loads without any slider touch.
        getFilteredListForTotalCount()
    }

    override fun onDestroy() {
        // The binding is released here because the view is cached across view recreations.
        _binding = null
        super.onDestroy()
    }
}
