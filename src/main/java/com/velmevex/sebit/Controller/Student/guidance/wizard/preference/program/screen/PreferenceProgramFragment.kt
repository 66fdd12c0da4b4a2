/*
 * Shows a searchable list of checkable programs as one step of the guidance wizard, and shows the
 * total count of matching guidance results for the current selection. Programs arrive through the
 * activity-scoped view model's choice result for the program class type and are copied into
 * adapter.programCheckedList, which holds every item's check state. Each check change pushes a
 * selection to the view model and then requests page 1 of the guidance list, whose totalRecord
 * drives the count text and button dimming. onResume must run the requests, because both flows are
 * only collected while the fragment is resumed.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.program.screen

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
import com.velmevex.sebit.databinding.FragmentPreferenceProgramBinding
import kotlinx.coroutines.launch

class PreferenceProgramFragment : GuidanceBaseFragment() {

    /**
     * Reading binding throws if _binding is still null or has been cleared in onDestroy.
     */
    private var _binding: FragmentPreferenceProgramBinding? = null
    val binding get() = _binding!!

    /**
     * activityViewModels gives every fragment in the same activity one shared instance, so
     * selections made here are visible to later wizard steps.
     */
    val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()
    lateinit var adapter: PreferenceProgramRecyclerViewAdapter

    val classTypeProgram = WizardClassType.FRAGMENT_PROGRAM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showActionBar()
        // Inflation only happens while rootView is null, so a recreated view returns the existing
        // root and _binding keeps referring to it.
        if (rootView == null) {
            _binding = FragmentPreferenceProgramBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentPreferenceProgramBinding.bind(view)

        initViews()
        initOnBackPressCallBack()

        collectFlows()
    }

    private fun initViews() {
        WizardSharedStaticObjects.setDisplayFragmentIndex(classTypeProgram)

        // The lambdas below capture this local copy, so they reuse the binding read at setup
        // instead of going through _binding!! each time.
        val binding = binding

        adapter = PreferenceProgramRecyclerViewAdapter(arrayListOf())
        adapter.isAllCheckedCallback = { allChecked ->
            if (allChecked != binding.allCheckedCheckBox.isChecked) {
                allCheckedCheckBoxSilentCheck(allChecked)
            }

            // selected programs are sent to the view model again;
            // while the "all checked" checkbox is checked an empty list is sent
            setSelectedPrograms()
            getFilteredListForTotalCount()
        }

        binding.allCheckedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }

        binding.programListRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.programListRecyclerview.adapter = adapter

        binding.showListButton.setOnClickListener {
            navigateToListFragment(binding.totalCountTextView)
        }

        binding.nextButton.setOnClickListener {
            navigateToNextFragment(binding.totalCountTextView)
        }

        // When no wizard step follows, the list button takes the emphasized style and the next
        // button is hidden, leaving "show list" as the only way forward.
        if (!WizardSharedStaticObjects.isThereMoreFragment()) {
            binding.showListButton.apply {
                setBackgroundResource(R.drawable.blue_button_background)
                setTextColor(
                    UtilsKotlin.getColorFromAttr(
                        requireContext(),
                        R.attr.color_primary_text_emphasis_variant_1
                    )
                )
            }
            binding.nextButton.visibility = View.GONE
        }

        binding.programSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A blank query matches every item with a non-null name, because contains("") is
                // true; items whose name is null never match.
                val query = s.toString().trim()

                // Filtering starts from the full programCheckedList each time, so deleting
                // characters brings items back, and check states survive because the same item
                // objects are shown.
                val list = adapter.programCheckedList.filter {
                    it.program.name?.contains(query, ignoreCase = true) == true
                }
                adapter.submitList(list)
            }
        })

    }

    private fun initOnBackPressCallBack() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearSelectedPrograms()
            // Disabling the callback before dispatching again lets the back press reach the next
            // handler; while enabled, it would re-enter this callback.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun clearSelectedPrograms() {
        setSelectedPrograms(true)
    }

    private fun setSelectedPrograms(sendEmptyList: Boolean = false) {
        // Otherwise the selection is built from the full list, so checked items hidden by the
        // current search are still included.
        if (binding.allCheckedCheckBox.isChecked || sendEmptyList) {
            viewModel.setSelectedPrograms(arrayListOf())
        } else {
            viewModel.setSelectedPrograms(
                ArrayList(adapter.programCheckedList.filter {
                    it.isChecked
                }.map {
                    it.program
                })
            )
        }
    }

    fun allCheckedCheckBoxSilentCheck(isChecked: Boolean) {
        binding.allCheckedCheckBox.setSilentCheck(isChecked) { _, checked ->
            allCheckedOnCheckedChange(checked)
        }
    }

    private fun allCheckedOnCheckedChange(isChecked: Boolean) {
        // This marks every item, including those filtered out by search; only the checked case
        // pushes a new selection and count request here.
        adapter.programCheckedList.forEach { item ->
            item.apply {
                this.isChecked = isChecked
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        if (isChecked) {
            clearSelectedPrograms()
            getFilteredListForTotalCount()
        }
    }

    private fun collectFlows() {
        // Collection suspends while the view is not resumed and continues when it resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            launch {
                // If the map has no entry for this class type, the safe call skips collection and
                // this coroutine ends.
                viewModel.choiceListResult[classTypeProgram]?.collect {
                    when (it) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()

                            adapter.programCheckedList.apply {
                                // The list is cleared even when choices is null, so a success
                                // without data leaves the list empty and the checkbox unchanged.
                                clear()
                                it.data?.choices?.let { choices ->
                                    addAll(viewModel.getProgramAdapterItems(choices))
                                    allCheckedCheckBoxSilentCheck(false)
                                }
                            }
                            // A copy is submitted so the adapter receives a new list instance;
                            // after it commits, all rows are redrawn so that reset check states
                            // appear.
                            adapter.submitList(adapter.programCheckedList.toList()) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                        }
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                it.code ?: 0
                            ) {
                                getProgramsFromRemote()
                            }
                        }
                        is Outcome.EMPTY -> {
                            // An empty state starts the first load; onResume also requests it, so
                            // two requests can overlap.
                            getProgramsFromRemote()
                        }
                    }
                }

            }

            launch {
                viewModel.guidanceListSinglePageResult.collect {
                    when (it) {
                        is Outcome.PROGRESS -> {
                        }
                        is Outcome.SUCCESS -> {
                            // A missing totalRecord counts as 0, which dims both buttons in
                            // buttonsEnableCheck.
                            totalProgramCount = it.data?.totalRecord ?: 0
                            buttonsEnableCheck()
                            setTotalCountTextView(binding.totalCountTextView)
                        }
                        is Outcome.FAILURE -> {
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                it.code ?: 0
                            ) {
                                getFilteredListForTotalCount()
                            }
                        }
                        is Outcome.EMPTY -> {
                            getFilteredListForTotalCount()
                        }
                    }
                }
            }

        }
    }

    /**
     * Only alpha changes; for example, a count of 0 gives both buttons 0.5 and a count of 12 gives
     * 1. The click listeners stay active either way.
     */
    fun buttonsEnableCheck() {
        val binding = binding

        val enabled = totalProgramCount != 0

        binding.nextButton.alpha = if (!enabled) 0.5f else 1f
        binding.showListButton.alpha = if (enabled) 1f else 0.5f
    }

    fun getProgramsFromRemote() {
        viewModel.getChoicesWithType(classTypeProgram)
    }

    fun getFilteredListForTotalCount() {
        viewModel.apply {
            // Only page 1 is requested, because just its totalRecord is used here.
            getOnePageGuidanceList(page = 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the choices, and a successful reload clears and re-adds the items,
        // so the check states shown are rebuilt from the new list.
        getProgramsFromRemote()
        getFilteredListForTotalCount()
    }

    override fun onDestroy() {
        // The binding is kept until onDestroy rather than onDestroyView, matching the rootView
        // that is reused across view recreation.
        _binding = null
        super.onDestroy()
    }

}
