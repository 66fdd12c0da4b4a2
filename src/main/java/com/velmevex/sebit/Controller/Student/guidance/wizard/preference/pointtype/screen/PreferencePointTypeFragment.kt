/*
 * Lets the student choose the point types that filter the guidance list, then loads the first
 * filtered page and goes back once it arrives. The activity-scoped view model provides the
 * parameters: an EMPTY result starts a remote fetch, and a SUCCESS rebuilds the adapter's checked
 * list and syncs the select-all box and OK button. The select-all box and the item checks drive
 * each other. Item changes report an all-checked flag, and the box is updated silently so that its
 * own listener does not overwrite the individual choices. Pressing OK stores the selection, sets
 * afterPageRequest and requests page 1, and only page results seen while that flag is true close
 * the screen.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.pointtype.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.utils.setSilentCheck
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.FragmentPreferencePointTypeBinding
import kotlinx.coroutines.launch

class PreferencePointTypeFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferencePointTypeBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so it must not be touched after that.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the selected point types and the program count outlive this
     * fragment.
     */
    internal val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()

    lateinit var adapter: PreferencePointTypeRecyclerViewAdapter

    /**
     * Keeps earlier page results, such as a value seen again when collection restarts on resume,
     * from popping the screen before OK is pressed.
     */
    var afterPageRequest = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        showActionBar()
        // The root view is inflated once and reused whenever the view is recreated.
        if (rootView == null) {
            _binding = FragmentPreferencePointTypeBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPreferencePointTypeBinding.bind(view)
        initViews()
        collectFlows()
    }


    private fun initViews() {
        binding.detailTextPointType.text = getString(
            R.string.preference_point_type_detail_text,
            AppPrefManager.getUserDefaultPointTypeName() ?: "-"
        )

        adapter = PreferencePointTypeRecyclerViewAdapter(arrayListOf()).apply {
            // The callback receives whether every item is checked. For example, unchecking one of
            // three items while the box is checked sets the box to false without unchecking the
            // other two.
            isAllCheckedCallback = {
                if (it != binding.allCheckedCheckBox.isChecked)
                    allCheckedCheckBoxSilentCheck(it)

                okayButtonEnableCheck()
            }
        }

        binding.allCheckedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }


        binding.pointTypeListRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.pointTypeListRecyclerview.adapter = adapter

        binding.okayButton.setOnClickListener {
            setSelectedPointTypes()
            getFilteredList()
        }

        okayButtonEnableCheck()

    }

    private fun okayButtonEnableCheck() {
        binding.okayButton.run {
            // With an empty list or no checked item the button is disabled and dimmed to half
            // opacity.
            isEnabled = adapter.pointTypeCheckedList.any { it.isChecked }
            alpha = if (this.isEnabled) 1f else 0.5f
        }
    }

    private fun allCheckedCheckBoxSilentCheck(aBoolean: Boolean) {
        // Passes the same handler that initViews installs on the box.
        binding.allCheckedCheckBox.setSilentCheck(aBoolean) { _, isChecked ->
            allCheckedOnCheckedChange(isChecked)
        }
    }

    private fun allCheckedOnCheckedChange(isChecked: Boolean) {
        // Edits the items in place and refreshes each row by index instead of submitting a new
        // list.
        adapter.pointTypeCheckedList.forEachIndexed { index, checkedItem ->
            checkedItem.isChecked = isChecked
            adapter.notifyItemChanged(index)
        }
        okayButtonEnableCheck()
    }

    private fun collectFlows() {

        // Both collectors pause whenever the view drops below the resumed state.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                viewModel.guidanceParameterResult.collect {

                    if (it is Outcome.PROGRESS) {
                        showProgressDialog(false)
                    } else if (it is Outcome.SUCCESS) {
                        dismissProgressDialog()

                        // The list is cleared even if the result has no point types, which leaves
                        // an empty list.
                        adapter.pointTypeCheckedList.clear()

                        it.data?.pointTypes?.let { pointTypes ->
                            adapter.pointTypeCheckedList.addAll(
                                viewModel.getPointTypeAdapterItems(pointTypes)
                            )

                            okayButtonEnableCheck()
                            // all() is true on an empty list, so no point types leaves the box
                            // checked.
                            allCheckedCheckBoxSilentCheck(adapter.pointTypeCheckedList.all { it.isChecked })
                        }

                        // Submits a copy, so later in-place edits to the backing list are not the
                        // same instance the adapter diffed.
                        adapter.submitList(adapter.pointTypeCheckedList.toList())

                    } else if (it is Outcome.FAILURE) {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler al\u0131n\u0131rken bir hata meydana geldi. Tekrar dene.",
                            it.code ?: 0
                        ) {
                            getParametersFromRemote()
                        }
                    } else if (it is Outcome.EMPTY) {
                        getParametersFromRemote()
                    }

                }
            }

            launch {
                viewModel.guidanceListSinglePageResult.collect {
                    if (afterPageRequest) {
                        if (it is Outcome.PROGRESS) {
                            showProgressDialog(false)
                        } else if (it is Outcome.SUCCESS) {
                            dismissProgressDialog()
                            it.data?.let { pager ->
                                viewModel.veryFirstTotalProgramCount = pager.totalRecord
                            }

                            requireActivity().onBackPressedDispatcher.onBackPressed()

                        } else if (it is Outcome.FAILURE) {
                            dismissProgressDialog()
                            showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi. Tekrar dene.", it.code ?: 0) {
                                getFilteredList()
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setSelectedPointTypes() {

        // When the box is checked, every point type is sent regardless of the item flags.
        val filteredList = if (binding.allCheckedCheckBox.isChecked) {
            adapter.pointTypeCheckedList.map { it.pointType }
        } else {
            adapter.pointTypeCheckedList.filter { it.isChecked }.map { it.pointType }
        }

        viewModel.setSelectedPointTypes(ArrayList(filteredList))
    }

    private fun getParametersFromRemote() {
        viewModel.getGuidanceParameters()
    }

    private fun getFilteredList() {
        afterPageRequest = true
        viewModel.getOnePageGuidanceList(page = 1)
    }

    override fun onStart() {
        super.onStart()
        // Clears the flag on each start, so a page result left from an earlier visit does not
        // trigger back navigation.
        afterPageRequest = false
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
