/*
 * Runs the wizard step where the student picks education styles, with a checkbox that stands for
 * all of them. Each resume asks the shared view model for this step's choices and for a one-page
 * guidance result. collectFlows fills the adapter from the choice result and shows the total
 * record count from the page result. A change from a row or from the all checkbox ends in
 * viewModel.setSelectedEducationStyles and then a new count request. When all is checked, the
 * selection sent is an empty list. Back press clears the selection before leaving.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.educationstyle.screen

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
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin.Companion.getColorFromAttr
import com.velmevex.sebit.databinding.FragmentPreferenceEducationStyleBinding
import com.velmevex.sebit.Model.Enums.Outcome
import kotlinx.coroutines.launch

class PreferenceEducationStyleFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferenceEducationStyleBinding? = null
    /**
     * Throws once onDestroy has set _binding to null, so it must not be read after that.
     */
    private val binding get() = _binding!!

    private val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()

    lateinit var adapter: PreferenceEducationRecyclerViewAdapter

    val classTypeEducation: WizardClassType = WizardClassType.FRAGMENT_EDUCATION_STYLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showActionBar()
        // Inflates only while rootView is null, so a later onCreateView returns the same view and
        // binding instead of building new ones.
        if (rootView == null) {
            _binding = FragmentPreferenceEducationStyleBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferenceEducationStyleBinding.bind(view)
        initViews()
        initOnBackPressCallBack()
        collectFlows()
    }

    private fun initViews() {
        // Records this step as the wizard step now on screen.
        WizardSharedStaticObjects.setDisplayFragmentIndex(classTypeEducation)

        // Starts empty and is filled when a SUCCESS choice result arrives.
        adapter = PreferenceEducationRecyclerViewAdapter(ArrayList())

        // The adapter reports whether every row is checked. The all checkbox is only updated when
        // it disagrees, then the selection is pushed and the count is requested again.
        adapter.isAllCheckedCallback = { isAllChecked ->
            if (isAllChecked != binding.allCheckedCheckBox.isChecked) {
                allCheckedCheckBoxSilentCheck(isAllChecked)
            }

            setSelectedEducationStyles()
            getFilteredListForTotalCount()
        }

        binding.allCheckedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }

        binding.educationStyleListRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.educationStyleListRecyclerview.adapter = adapter

        binding.showListButton.setOnClickListener {
            navigateToListFragment(binding.totalCountTextView)
        }

        binding.nextButton.setOnClickListener {
            navigateToNextFragment(binding.totalCountTextView)
        }

        // With no wizard step after this one, the list button takes the primary style and the next
        // button is hidden.
        if (!WizardSharedStaticObjects.isThereMoreFragment()) {
            binding.showListButton.setBackgroundResource(R.drawable.blue_button_background)
            binding.showListButton.setTextColor(requireContext().getColorFromAttr(R.attr.color_primary_text_emphasis_variant_1))

            binding.nextButton.visibility = View.GONE
        }
    }

    private fun initOnBackPressCallBack() {
        // Registered with this fragment as lifecycle owner. It turns itself off before dispatching
        // back again, so the second dispatch reaches the next handler instead of returning here.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearSelectedEducationStyles()

            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun clearSelectedEducationStyles() {
        setSelectedEducationStyles(true)
    }

    /**
     * Example: box unchecked, row A checked and row B unchecked sends [A.educationStyle]. With the
     * box checked, or with sendEmptyList set, the list sent is empty.
     */
    private fun setSelectedEducationStyles(sendEmptyList: Boolean = false) {
        val educationStyleList = if (binding.allCheckedCheckBox.isChecked || sendEmptyList) {
            ArrayList()
        } else {
            ArrayList(adapter.educationStyleCheckedList.filter { it.isChecked }.map { it.educationStyle })
        }

        viewModel.setSelectedEducationStyles(educationStyleList)
    }

    fun allCheckedCheckBoxSilentCheck(isChecked: Boolean) {
        binding.allCheckedCheckBox.setSilentCheck(isChecked) { buttonView, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }
    }

    private fun allCheckedOnCheckedChange(isChecked: Boolean) {
        // Sets every row to the box state and rebinds each row one by one.
        adapter.educationStyleCheckedList.forEachIndexed { index, model ->
            model.isChecked = isChecked
            adapter.notifyItemChanged(index)
        }

        // Only checking clears the stored selection and refreshes the count. Unchecking changes
        // the rows alone.
        if (isChecked) {
            clearSelectedEducationStyles()
            getFilteredListForTotalCount()
        }
    }

    private fun collectFlows() {
        // Both collectors run only while the view lifecycle is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                // If the map has no flow for this step, nothing is collected.
                viewModel.choiceListResult[classTypeEducation]?.collect { choiceListResult ->
                    when (choiceListResult) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            // Clearing before the refill keeps a repeated SUCCESS from doubling
                            // the rows.
                            adapter.educationStyleCheckedList.clear()

                            if (choiceListResult.data?.choices != null) {
                                adapter.educationStyleCheckedList.addAll(
                                    viewModel.getEducationStyleAdapterItems(
                                        choiceListResult.data!!.choices!!
                                    )
                                )

                                // Fresh choices always start with the all box unchecked.
                                allCheckedCheckBoxSilentCheck(false)
                            }
                            // Submits a copy, not the list the adapter keeps changing. Once the
                            // list is committed, every row is rebound.
                            adapter.submitList(ArrayList(adapter.educationStyleCheckedList)) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                        }
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                choiceListResult.code ?: 0
                            ) {
                                getEducationStylesFromRemote()
                            }
                        }
                        is Outcome.EMPTY -> {
                            // EMPTY means nothing has been loaded yet, so a fetch is started.
                            getEducationStylesFromRemote()
                        }
                        else -> { }
                    }
                }
            }

            launch {
                viewModel.guidanceListSinglePageResult.collect {
                    when (it) {
                        is Outcome.PROGRESS -> { }
                        is Outcome.SUCCESS -> {
                            // A null data gives 0, which dims both buttons below.
                            totalProgramCount = it.data?.totalRecord ?: 0

                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }
                        is Outcome.FAILURE -> {
                            showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene.", it.code ?: 0) {
                                getFilteredListForTotalCount()
                            }
                        }
                        is Outcome.EMPTY -> {
                            // EMPTY starts a count request.
                            getFilteredListForTotalCount()
                        }
                        else -> { }
                    }
                }
            }
        }
    }

    fun buttonsEnableCheck() {
        // A zero count only sets both buttons to half alpha; their click listeners stay in place.
        val isListEmpty = totalProgramCount == 0

        binding.nextButton.alpha = if (isListEmpty) 0.5f else 1f
        binding.showListButton.alpha = if (isListEmpty) 0.5f else 1f
    }

    private fun getEducationStylesFromRemote() {
        viewModel.getChoicesWithType(classTypeEducation)
    }

    fun getFilteredListForTotalCount() {
        viewModel.getOnePageGuidanceList()
    }

    override fun onResume() {
        super.onResume()

        // Each resume fetches the choices and the count again.
        getEducationStylesFromRemote()
        getFilteredListForTotalCount()
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, since the view is kept in rootView
        // while the fragment lives.
        _binding = null
        super.onDestroy()
    }
}
