/*
 * Lets the user pick scholarships in a guidance wizard step and shows how many programs match the
 * current filter. Choices and the matching total are fetched through the activity-scoped shared
 * view model and arrive as Outcome values on two flows, collected while the view is resumed.
 * Checkbox changes, in a row or in the select-all box, push the selection into the view model and
 * then request page 1 of the guidance list, whose totalRecord drives the count label and the
 * button dimming. A back press clears the selection before the back navigation continues.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.scholarship.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardSharedStaticObjects
import com.velmevex.sebit.Controller.Student.guidance.utils.setSilentCheck
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.FragmentPreferenceScholarshipBinding
import kotlinx.coroutines.launch

class PreferenceScholarshipFragment : GuidanceBaseFragment() {

    /**
     * Scoped to the activity, so any other fragment in the same activity that uses this view model
     * sees the selection set here.
     */
    private val viewModel : GuidancePreferenceSharedViewModel by activityViewModels()
    private lateinit var adapter: PreferenceScholarshipRecyclerViewAdapter
    /**
     * Key for this step: it finds this step's flow in choiceListResult, requests its choices and
     * marks it as the displayed wizard step.
     */
    private val classTypeScholarship = WizardClassType.FRAGMENT_SCHOLARSHIP

    private var _binding: FragmentPreferenceScholarshipBinding? = null
    private val binding
        get() = _binding!!

    /**
     * The inflated root is kept in rootView and reused when the view is recreated, so the binding
     * is only inflated while rootView is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        showActionBar()
        if (rootView == null) {
            _binding = FragmentPreferenceScholarshipBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferenceScholarshipBinding.bind(view)
        initViews()
        initOnBackPressCallBack()
        collectFlows()
    }

    private fun initViews() {
        WizardSharedStaticObjects.setDisplayFragmentIndex(classTypeScholarship)
        binding.apply {
            adapter = PreferenceScholarshipRecyclerViewAdapter(arrayListOf())
            // The adapter calls this with whether every item is checked. The select-all box is
            // updated silently so its own handler does not run again, then the selection is sent
            // and the total recounted.
            adapter.isAllCheckedCallback = { check ->
                if (check != allCheckedCheckBox.isChecked) allCheckedCheckBoxSilentCheck(check)
                setSelectedScholarships()
                getFilteredListForTotalCount()
            }
            allCheckedCheckBox.setOnCheckedChangeListener { _, isChecked -> allCheckedOnCheckedChange(isChecked) }
            scholarshipListRecyclerview.layoutManager = LinearLayoutManager(context)
            scholarshipListRecyclerview.adapter = adapter

            showListButton.setOnClickListener { navigateToListFragment(totalCountTextView) }
            nextButton.setOnClickListener { navigateToNextFragment(totalCountTextView) }
            // When no wizard step follows, the list button takes the blue style and the next
            // button is hidden.
            if (!WizardSharedStaticObjects.isThereMoreFragment()) {
                showListButton.setBackgroundResource(R.drawable.blue_button_background)
                showListButton.setTextColor(with(UtilsKotlin) { requireContext().getColorFromAttr(R.attr.color_primary_text_emphasis_variant_1) })
                nextButton.visibility = View.GONE
            }
        }
    }

    private fun initOnBackPressCallBack() {
        // Tied to this fragment's lifecycle. After clearing the selection, the callback disables
        // itself before re-dispatching; otherwise the dispatcher would call this same callback
        // again instead of moving on to the next handler or the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearSelectedScholarships()
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun clearSelectedScholarships() = setSelectedScholarships(sendEmptyList = true)

    // With everything checked, or when clearing, an empty selection is sent
    private fun setSelectedScholarships(sendEmptyList : Boolean = false) {
        viewModel.setSelectedScholarships(
            if (binding.allCheckedCheckBox.isChecked || sendEmptyList) arrayListOf()
            else ArrayList(adapter.scholarshipCheckedList.filter { it.isChecked }.map { it.scholarship })
        )
    }

    /**
     * Applies the select-all state to every adapter item and rebinds each row. Only checking sends
     * a selection and recounts, and with everything checked that selection is empty.
     */
    private fun allCheckedOnCheckedChange(isChecked : Boolean) {
        adapter.scholarshipCheckedList.forEachIndexed { index, scholarshipAdapterItem ->
            scholarshipAdapterItem.isChecked = isChecked
            adapter.notifyItemChanged(index)
        }
        if (isChecked) {
            clearSelectedScholarships()
            getFilteredListForTotalCount()
        }
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                // If the map has no entry for this step, the safe call skips collection entirely.
                // EMPTY triggers a fetch, and the FAILURE retry fetches again, using error code 0
                // when none is given.
                viewModel.choiceListResult[classTypeScholarship]?.collect { outcome ->
                    when (outcome) {
                        Outcome.PROGRESS -> showProgressDialog(false)
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                outcome.code ?: 0

                            ) { getScholarshipsFromRemote() }
                        }
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            // The list is cleared even when data or choices is null, which leaves
                            // the step empty. Loaded items come with the select-all box silently
                            // unchecked.
                            adapter.scholarshipCheckedList.apply {
                                clear()
                                outcome.data?.choices?.let {
                                    addAll(viewModel.getScholarshipAdapterItems(scholarships = it))
                                    allCheckedCheckBoxSilentCheck(false)
                                }
                            }
                            // A copy of the list is submitted so the adapter receives a new list
                            // instance. The completion callback then rebinds every row so each one
                            // shows the checked flag now held by its item.
                            adapter.submitList(adapter.scholarshipCheckedList.toList()) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                        }

                        Outcome.EMPTY -> getScholarshipsFromRemote()
                    }
                }
            }
            launch {
                // Result of the page-1 request. Only its totalRecord is used, stored in the
                // inherited totalProgramCount; the progress and empty states change nothing.
                viewModel.guidanceListSinglePageResult.collect { outcome ->
                    when (outcome) {
                        Outcome.PROGRESS -> {}

                        is Outcome.FAILURE -> {
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                outcome.code ?: 0

                            ) { getFilteredListForTotalCount() }
                        }
                        Outcome.EMPTY -> {}

                        is Outcome.SUCCESS -> {
                            totalProgramCount = outcome.data?.totalRecord ?: 0
                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the select-all box through setSilentCheck, passing the same handler that initViews
     * installs.
     */
    private fun allCheckedCheckBoxSilentCheck(check: Boolean) = binding.allCheckedCheckBox.setSilentCheck(check) { _, isChecked -> allCheckedOnCheckedChange(isChecked) }

    /**
     * Only the alpha changes: with a total of 0, both buttons show at half opacity while their
     * click listeners stay active.
     */
    private fun buttonsEnableCheck() {
        binding.nextButton.alpha = if (totalProgramCount == 0) 0.5f else 1f
        binding.showListButton.alpha = if (totalProgramCount == 0) 0.5f else 1f
    }

    private fun getScholarshipsFromRemote() = viewModel.getChoicesWithType(classTypeScholarship)

    private fun getFilteredListForTotalCount() = viewModel.getOnePageGuidanceList(page = 1)

    /**
     * Both requests run on every resume. A successful choices reload rebuilds the items, so
     * earlier row checks shown in the list are replaced.
     */
    override fun onResume() {
        super.onResume()
        getScholarshipsFromRemote()
        getFilteredListForTotalCount()
    }

    /**
     * Drops the binding reference; rootView is not cleared here.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
