/*
 * Runs the university step of the guidance wizard: it shows a searchable list of universities with
 * checkboxes, plus a total program count. On each resume it asks the activity-scoped shared view
 * model for the university choices and for page one of the guidance list. Two collectors started
 * in collectFlows react to the results: one fills the adapter, the other updates the count and the
 * button alpha. Checking items, or the header "all" box, writes the selection to the view model
 * and then asks for the count again. Leaving with back sends an empty selection.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.university.screen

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
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.FragmentPreferenceUniversityBinding
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 */
class PreferenceUniversityFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferenceUniversityBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and
     * onDestroy.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PreferenceUniversityRecyclerViewAdapter

    /**
     * The same key marks this step in the shared wizard state, picks this step's entry in
     * choiceListResult and names the request in getChoicesWithType.
     */
    val classTypeUniversity = WizardClassType.FRAGMENT_UNIVERSITY

    private val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        showActionBar()
        // Inflate the layout for this fragment
        if (rootView == null)
        {
            // rootView lives in the base fragment, so inflating only when it is null keeps the
            // same view and binding when the view is requested again, along with the list and
            // checkbox state.
            _binding = FragmentPreferenceUniversityBinding.inflate(layoutInflater,container,false)
            rootView = binding.root
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferenceUniversityBinding.bind(view)

        initViews()

        initOnBackPressCallBack()

        collectFlows()
    }

    private fun initViews() {
        // Marks this step as the displayed one before the buttons are set up below.
        WizardSharedStaticObjects.setDisplayFragmentIndex(classTypeUniversity)

        val binding = binding

        adapter = PreferenceUniversityRecyclerViewAdapter(arrayListOf())
        // The adapter reports whether every item is now checked. The header box is updated through
        // setSilentCheck only when its state differs, and then the selection and count are
        // refreshed.
        adapter.isAllCheckedCallback = { isAllChecked ->
            if (isAllChecked != binding.allCheckedCheckBox.isChecked)
                allCheckedCheckBoxSilentCheck(isAllChecked)
            setSelectedUniversities()
            getFilteredListForTotalCount()
        }

        binding.allCheckedCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }

        binding.universityListRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.universityListRecyclerview.adapter = adapter

        binding.let {
            it.showListButton.setOnClickListener { _ ->
                navigateToListFragment(it.totalCountTextView)
            }
            it.nextButton.setOnClickListener { _ ->
                navigateToNextFragment(it.totalCountTextView)
            }
            // On the last wizard step, the list button takes the primary style and the next button
            // is hidden.
            if (!WizardSharedStaticObjects.isThereMoreFragment())
            {
                it.showListButton.setBackgroundResource(R.drawable.blue_button_background)
                it.showListButton.setTextColor(with(UtilsKotlin) { requireContext().getColorFromAttr(R.attr.color_primary_text_emphasis_variant_1) })
                it.nextButton.visibility = View.GONE
            }
        }

        binding.universitySearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters the full backing list, never the shown one, so checks on hidden items are
            // kept. Matching is a case-insensitive substring test, so "ank" matches any name
            // containing "Ank". Items with a null name never match, and an empty query shows every
            // item that has a name.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().trim()

                val filteredList = adapter.universityCheckedList.filter { item ->
                    item.university.name?.contains(query, ignoreCase = true) == true
                }

                adapter.submitList(filteredList)
            }
        })
    }

    private fun initOnBackPressCallBack() {
        requireActivity().onBackPressedDispatcher.apply {
            // Clears the selection in the view model and disables this callback, then dispatches
            // back again so it reaches the next handler instead of this one.
            addCallback(this@PreferenceUniversityFragment){
                clearSelectedUniversities()
                this.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun clearSelectedUniversities() {
        setSelectedUniversities(true)
    }

    /**
     * Sends an empty list when the "all" box is checked or when sendEmptyList is set. Otherwise it
     * sends the universities of the checked items in list order; for example, three items with the
     * first and last checked send those two.
     */
    private fun setSelectedUniversities(sendEmptyList: Boolean = false) {
        if (binding.allCheckedCheckBox.isChecked || sendEmptyList)
            viewModel.setSelectedUniversities(arrayListOf())
        else adapter.universityCheckedList.let {
            val selectedList = it.filter { item -> item.isChecked }
            viewModel.setSelectedUniversities(ArrayList(selectedList.map { item -> item.university }))
        }
    }

    internal fun allCheckedCheckBoxSilentCheck(checked: Boolean) {
        binding.allCheckedCheckBox.setSilentCheck(checked){
            _, c -> allCheckedOnCheckedChange(c)
        }
    }

    /**
     * Sets the flag on every backing item and redraws all shown rows. Only checking clears the
     * selection and reloads the count; unchecking leaves the view model's last selection in place.
     */
    private fun allCheckedOnCheckedChange(isChecked: Boolean) {
        adapter.universityCheckedList.forEach { item ->
            item.isChecked = isChecked
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        if (isChecked) {
            clearSelectedUniversities()
            getFilteredListForTotalCount()
        }
    }


    private fun collectFlows() {

        // Both collectors below run only while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            // Get List Choice List
            launch {
                viewModel.choiceListResult[classTypeUniversity]?.collect { outcome->

                    if (outcome is Outcome.PROGRESS)
                        showProgressDialog(false)
                    else if (outcome is Outcome.SUCCESS)
                    {
                        dismissProgressDialog()

                        // Replaces the backing list in place, so the search watcher and the
                        // adapter callbacks see the new items. When choices are present, the
                        // header box is reset to unchecked; null choices leave the list empty.
                        val mutableList = adapter.universityCheckedList.apply {
                            clear()
                            outcome.data?.choices?.let {
                                addAll(viewModel.getUniversityAdapterItems(it))
                                allCheckedCheckBoxSilentCheck(false)
                            }
                        }
                        // The differ gets a copy, and once it commits, the full range is rebound
                        // so checkbox states are drawn fresh.
                        adapter.submitList(mutableList.toList()) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                    }
                    else if (outcome is Outcome.FAILURE)
                    {
                        dismissProgressDialog()

                        showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene.",outcome.code?:0){
                            getUniversitiesFromRemote()
                        }
                    }
                    else if (outcome is Outcome.EMPTY)
                    {
                        // An empty result leads to a new request for the choices.
                        getUniversitiesFromRemote()
                    }

                }
            }

            // Get Filtered List
            launch {
                viewModel.guidanceListSinglePageResult.collect { outcome ->
                    when (outcome) {
                        is Outcome.PROGRESS -> {

                        }
                        is Outcome.SUCCESS -> {
                            // A null total counts as 0, which dims both buttons.
                            totalProgramCount = outcome.data?.totalRecord ?: 0
                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }
                        is Outcome.FAILURE -> {
                            showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene."
                            , outcome.code ?: 0) {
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

    internal fun buttonsEnableCheck()
    {
        // Only the alpha changes at a count of zero; the click listeners stay attached.
        val isEmpty = totalProgramCount == 0
        binding.nextButton.alpha = if (isEmpty) 0.5f else 1f
        binding.showListButton.alpha = if (isEmpty) 0.5f else 1f
    }

    private fun getUniversitiesFromRemote() {
        viewModel.getChoicesWithType(classTypeUniversity)
    }

    internal fun getFilteredListForTotalCount()
    {
        viewModel.getOnePageGuidanceList(page = 1)
    }

    /**
     * Both requests are sent each time the step resumes, and their results arrive through the
     * collectors in collectFlows.
     */
    override fun onResume() {
        super.onResume()
        getUniversitiesFromRemote()
        getFilteredListForTotalCount()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
