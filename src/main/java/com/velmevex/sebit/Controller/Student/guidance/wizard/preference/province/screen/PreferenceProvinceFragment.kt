/*
 * Shows one step of a guidance preference wizard: a searchable, checkable list of provinces whose
 * checked entries are sent to a view model shared with the activity. Provinces come from the view
 * model's choice-list flow for this fragment's wizard type. Every change to a checkbox, whether
 * made through the adapter callback or the select-all box, writes the selection back and asks for
 * a one-page guidance list. That list's total record count is shown and dims the navigation
 * buttons. onResume requests both the provinces and the count, and the inflated root view is kept
 * and reused when the view is recreated.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.province.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.FragmentPreferenceProvinceBinding
import com.velmevex.sebit.Model.Enums.Outcome

import kotlinx.coroutines.launch

class PreferenceProvinceFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferenceProvinceBinding? = null
    /**
     * Throws IllegalStateException when read before inflation or after onDestroy has cleared the
     * binding.
     */
    private val binding get() = checkNotNull(_binding)
    lateinit var adapter: PreferenceProvinceRecyclerViewAdapter
    val classTypeProvince = WizardClassType.FRAGMENT_PROVINCE
    private val viewModel by activityViewModels<GuidancePreferenceSharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showActionBar()
        // rootView comes from the base class, so the layout is inflated only the first time and
        // later calls return the same view and binding.
        if (rootView == null) {
            _binding = FragmentPreferenceProvinceBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferenceProvinceBinding.bind(view)
        initViews()
        initOnBackPressCallBack()
        collectFlows()
    }

    private fun initViews() {
        WizardSharedStaticObjects.setDisplayFragmentIndex(classTypeProvince)

        binding.apply {
            adapter = PreferenceProvinceRecyclerViewAdapter(arrayListOf()).apply {
                // The argument tells whether every item is now checked. The select-all box is
                // changed only when it disagrees, and only through the silent check. Its state is
                // updated before the selection is sent, because setSelectedCities reads it.
                isAllCheckedCallback = {
                    if (it != allCheckedCheckBox.isChecked) {
                        allCheckedCheckBoxSilentCheck(it)
                    }
                    setSelectedCities()
                    getFilteredListForTotalCount()
                }
            }
            allCheckedCheckBox.setOnCheckedChangeListener { _, isChecked ->
                allCheckedOnCheckedChange(isChecked)
            }
            provinceListRecyclerview.layoutManager = LinearLayoutManager(context)
            provinceListRecyclerview.adapter = adapter

            showListButton.setOnClickListener {
                navigateToListFragment(totalCountTextView)
            }

            nextButton.setOnClickListener {
                navigateToNextFragment(totalCountTextView)
            }

            // When no later wizard step exists, the show-list button takes the primary styling and
            // the next button is removed from the layout.
            if (WizardSharedStaticObjects.isThereMoreFragment().not()) {
                showListButton.setBackgroundResource(R.drawable.blue_button_background)
                showListButton.setTextColor(
                    UtilsKotlin.run {
                        requireContext().getColorFromAttr(
                            R.attr.color_primary_text_emphasis_variant_1
                        )
                    }
                )
                nextButton.visibility = View.GONE
            }

            provinceSearchEditText.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    // Matches the trimmed text case-insensitively against each item's name or id,
                    // so " an " searches for "an". Empty text matches every item and restores the
                    // full list, and a null name or id counts as no match. The filtered items are
                    // the same objects, so their checked state carries over.
                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString().trim()

                        adapter.run {
                            submitList(provinceCheckedList.filter { mCityAdapterItem ->
                                mCityAdapterItem.city.name?.contains(
                                    text,
                                    true
                                ) == true ||
                                        mCityAdapterItem.city.id?.contains(
                                            text,
                                            true
                                        ) == true
                            })
                        }
                    }

                })
            }
        }
    }

    private fun initOnBackPressCallBack() {
        // Registered with enabled set to false, so it runs only while something has enabled it.
        // When it runs, it clears the selection and disables itself so that the re-dispatched
        // press reaches the next handler instead of this one again.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            clearSelectedCities()
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun clearSelectedCities() {
        setSelectedCities(true)
    }

    /**
     * Selecting all is sent as an empty list, and so is an explicit clear. For example, with 3
     * provinces checked and the select-all box unchecked, those 3 cities are sent; with the box
     * checked, an empty list is sent.
     */
    private fun setSelectedCities(sendEmptyList: Boolean = false) {
        viewModel.setSelectedProvinces(
            if (binding.allCheckedCheckBox.isChecked.not() && sendEmptyList.not())
                ArrayList(adapter.provinceCheckedList.filter { it.isChecked }.map { it.city })
            else ArrayList()
        )
    }

    /**
     * Used when the code, not the user, changes the select-all box; setSilentCheck receives the
     * same handler that the user-facing listener calls.
     */
    fun allCheckedCheckBoxSilentCheck(check: Boolean) {

        binding.allCheckedCheckBox.setSilentCheck(check) { _, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }
    }

    /**
     * Applies the state to every item, including items hidden by the current search, and then
     * redraws all rows. Only checking sends the empty "all" selection and refreshes the count;
     * unchecking sends nothing from here.
     */
    private fun allCheckedOnCheckedChange(isChecked: Boolean) {
        adapter.provinceCheckedList.forEach { mCityAdapterItem ->
            mCityAdapterItem.isChecked = isChecked
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        if (isChecked) {
            clearSelectedCities()
            getFilteredListForTotalCount()
        }

    }

    private fun collectFlows() {
        // Both flows are collected concurrently in child jobs, and collection runs only while the
        // view lifecycle is at least resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                // choiceListResult is keyed by wizard type; without an entry for the province
                // type, the safe call skips collection entirely.
                viewModel.choiceListResult[classTypeProvince]?.collect { outcome ->
                    when (outcome) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                        }

                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()

                            // The list is cleared first, so when data or choices is null it stays
                            // empty. A new result resets the select-all box to unchecked.
                            adapter.provinceCheckedList.apply {
                                clear()

                                outcome.data?.choices?.let {
                                    addAll(viewModel.getProvinceAdapterItems(it))
                                    allCheckedCheckBoxSilentCheck(false)
                                }

                            }.also {
                                // A copy is submitted so the differ receives a new list instance.
                                // After the commit, every row is redrawn so that checkbox changes
                                // also show on items the differ considers unchanged.
                                adapter.submitList(adapter.provinceCheckedList.toList()) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                            }
                        }

                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                outcome.code ?: 0
                            ) {
                                getProvincesFromRemote()
                            }
                        }

                        is Outcome.EMPTY -> {
                            // An empty outcome triggers the first fetch.
                            getProvincesFromRemote()
                        }
                    }
                }
            }

            launch {
                viewModel.guidanceListSinglePageResult.collect { outcome ->
                    when (outcome) {
                        is Outcome.PROGRESS -> {
                        }

                        is Outcome.SUCCESS -> {
                            // A missing record count becomes 0, which dims the buttons.
                            totalProgramCount = outcome.data?.totalRecord ?: 0
                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }

                        is Outcome.FAILURE -> {
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                outcome.code ?: 0
                            ) {
                                getFilteredListForTotalCount()
                            }
                        }

                        is Outcome.EMPTY -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Only changes appearance: 0.5 alpha when the count is 0, otherwise 1. The click listeners
     * stay set either way.
     */
    fun buttonsEnableCheck() {
        binding.run {
            (totalProgramCount == 0).let { checkPass ->
                nextButton.alpha = if (checkPass) 0.5f else 1f
                showListButton.alpha = if (checkPass) 0.5f else 1f
            }
        }
    }

    fun getProvincesFromRemote() {
        viewModel.getChoicesWithType(classTypeProvince)
    }

    fun getFilteredListForTotalCount() {
        viewModel.getOnePageGuidanceList()
    }

    /**
     * Both requests run on every resume, and their results arrive through the flows collected
     * above.
     */
    override fun onResume() {
        super.onResume()
        getProvincesFromRemote()
        getFilteredListForTotalCount()
    }

    override fun onDestroy() {
        // The binding is released in onDestroy rather than onDestroyView, because the root view is
        // kept across view recreations.
        _binding = null
        super.onDestroy()
    }
}
