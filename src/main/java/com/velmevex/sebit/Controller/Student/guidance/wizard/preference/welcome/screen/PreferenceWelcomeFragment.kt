/*
 * Shows the guidance preference welcome screen, which stays hidden until the total program count
 * arrives and then offers two routes: all programs, or the priority wizard. On view creation it
 * either requests guidance parameters, when no default point type is stored, or requests one page
 * of programs straight away to read the count. Both results come back through two flows on the
 * activity-scoped shared view model, collected while the fragment is resumed. A successful
 * parameter load re-reads the point type and then triggers the count request, and the count is
 * copied into the view model.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.welcome.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.priority.screen.GuidancePreferencePriorityFragment
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.FragmentPreferenceWelcomeBinding
import kotlinx.coroutines.launch

class PreferenceWelcomeFragment : GuidanceBaseFragment(){

    /**
     * Nullable backing field, cleared in onDestroyView; the binding getter throws if it is read
     * after that.
     */
    private var _binding: FragmentPreferenceWelcomeBinding? = null
    private val binding get() = _binding!!
    private val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()

    // "-" means no default point type is known yet
    private var pointType: String = AppPrefManager.getUserDefaultPointTypeName() ?: "-"


    companion object {
        fun newInstance() = PreferenceWelcomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hideActionBar()
        // The inflated root is cached in rootView, so a recreated view reuses the same layout
        // instead of inflating it again.
        if (rootView == null){
            _binding = FragmentPreferenceWelcomeBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding is needed because a cached rootView skips the inflate branch, and
        // onDestroyView has already set _binding to null.
        _binding = FragmentPreferenceWelcomeBinding.bind(view)
        initViews()
        collectFlow()
        // A stored point type means parameters are already known, so only the count is fetched.
        if (pointType != "-")
            getAllGuidanceListForCount()
        else
            getGuidanceParameter()
        // Collectors only start once the fragment is resumed, so the widgets stay invisible here
        // until a count success calls showUI.
        hideUI()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.allProgramsButton.setOnClickListener {
            navigateToListFragment()
        }
        binding.preferenceToolButton.setOnClickListener {
            baseActivity.navigateToFragment(GuidancePreferencePriorityFragment.newInstance(), true)
        }
    }

    private fun collectFlow() {
        // Collection pauses whenever the view is not resumed, and the two child launches let both
        // flows be collected at the same time.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                viewModel.guidanceParameterResult.collect {
                    when (it) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                            hideUI()
                        }
                        is Outcome.SUCCESS -> {
                            // Re-read after the parameter load, which may have stored a default
                            // point type; it stays "-" if it did not.
                            pointType = AppPrefManager.getUserDefaultPointTypeName() ?: "-"
                            getAllGuidanceListForCount()
                        }
                        is Outcome.FAILURE -> {
                            // The retry callback repeats the parameter request, and a null error
                            // code is passed as 0.
                            showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene.", it.code ?: 0) {
                                getGuidanceParameter()
                            }
                        }
                        is Outcome.EMPTY -> {
                        }
                    }
                }
            }

            launch {
                viewModel.guidanceListSinglePageResult.collect {
                    when (it) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            showUI()
                            // If data is null, the UI is still shown but the count and the info
                            // text stay as they were.
                            it.data?.let { data ->
                                totalProgramCount = data.totalRecord
                                updateAllProgramsInfoText()
                                // Kept in the shared view model so later screens in the wizard can
                                // read the first unfiltered total.
                                viewModel.veryFirstTotalProgramCount = totalProgramCount
                            }
                        }
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView("Veriler alınırken bir hata meydana geldi. Tekrar dene", it.code ?: 0) {
                                getAllGuidanceListForCount()
                            }
                        }
                        is Outcome.EMPTY -> {
                        }
                    }
                }
            }
        }
    }

    private fun showUI(){
        binding.allProgramsInfo.visibility = View.VISIBLE
        binding.allProgramsButton.visibility = View.VISIBLE
        binding.preferenceToolButton.visibility = View.VISIBLE
        binding.preferenceToolInfo.visibility = View.VISIBLE
        binding.titleProgramPreference.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps its space while data is loading.
     */
    private fun hideUI(){
        binding.allProgramsInfo.visibility = View.INVISIBLE
        binding.allProgramsButton.visibility = View.INVISIBLE
        binding.preferenceToolButton.visibility = View.INVISIBLE
        binding.preferenceToolInfo.visibility = View.INVISIBLE
        binding.titleProgramPreference.visibility = View.INVISIBLE
    }

    private fun updateAllProgramsInfoText() {
        // The string is formatted with the point type and the count; an unknown type appears as
        // "-".
        binding.allProgramsInfo.text = getString(R.string.all_program_info, pointType, totalProgramCount)
    }

    private fun getAllGuidanceListForCount() {
        // A default filter is used, so totalRecord in the result is the count over the unfiltered
        // list.
        val filter = MGuidanceFilter()
        viewModel.getOnePageGuidanceList(filter)
    }

    private fun getGuidanceParameter() {
        viewModel.getGuidanceParameters()
    }

}
