/*
 * Lets the user pick a target university and then a program, using list data from a shared
 * activity-scoped view model. onViewCreated registers collectors on the view model's result flows
 * and wires the click handlers. It then requests the unfiltered guidance and university lists, and
 * fetches guidance parameters directly through APIManager. Selection state lives in
 * selectedUniversityID, selectedProgramID, guidance and filter: picking a university clears the
 * program and disables OK, picking a program enables it, and OK proceeds only when both are set.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Dialogs.FilterMultipleSelectionDialog
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.MFilterDialogItem
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.Model.MListGuidanceParametersResult
import com.velmevex.sebit.Model.MUniversityListResult
import com.velmevex.sebit.Model.User.MUser
import com.velmevex.sebit.Network.APIManager.APIManager
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.CacheManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard22Binding
import kotlinx.coroutines.Job

class PersonalizationOnBoard22Fragment : BaseFragment() {

    /** View binding, only valid between onCreateView and onDestroyView. */
    val binding: FragmentPersonalizationOnboard22Binding get() = _binding!!
    /**
     * Set to null in onDestroyView, so reading binding after the view is destroyed throws.
     */
    private var _binding: FragmentPersonalizationOnboard22Binding? = null

    companion object {
        @JvmStatic
        fun newInstance(): PersonalizationOnBoard22Fragment = PersonalizationOnBoard22Fragment().apply {
            // An empty bundle, so the fragment takes no arguments.
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the activity, so every fragment of the same activity shares this view model's
     * state and result flows.
     */
    val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    var user: MUser? = null
    var guidance: MGuidance? = null

    var selectedUniversityID: String? = null
    var selectedProgramID: String? = null
    /**
     * Replaced rather than changed in place whenever the list is refetched, so each request starts
     * from default filter values.
     */
    var filter: MGuidanceFilter = MGuidanceFilter()

    var job: Job? = null

    /**
     * The university and program dialogs read these lists when they open, so they show whatever
     * the lists hold at click time.
     */
    val universityItems = arrayListOf<MUniversityListResult.MUniversity>()
    val programItems = arrayListOf<MGuidance>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and reused when the fragment's view is recreated, which
        // is why onViewCreated binds again.
        if(rootView == null) {
            _binding = FragmentPersonalizationOnboard22Binding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds again to the given view because onDestroyView clears _binding while rootView may
        // survive; without this, binding would throw on a returning view.
        _binding = FragmentPersonalizationOnboard22Binding.bind(view)

        // Each collector runs under launchWhenResumed, so collection starts only once the view
        // lifecycle reaches RESUMED, even though the requests below are issued right away.
        initCollectorsForInit()
        initViews()
        initCollectors()

        // Get listed universities and guidances without any filter
        filter = MGuidanceFilter()
        viewModel.getListGuidance(filter)
        viewModel.getListUniversities()

        getListGuidanceParameters()
    }

    fun getListGuidanceParameters() {
        // On failure, or when parsing returns null, nothing is cached and no default point type is
        // stored.
        APIManager.frontEndApi(APIManager.POST, "guidence/listguidenceparameters", null) { response ->

            if (response.success) {
                (MListGuidanceParametersResult.parse(response.response))?.let { result ->
                    CacheManager.getManager().putData(MListGuidanceParametersResult::class.java, result)


                    // Set default user point type ID
                    if (AppDelegate.getSession().user != null && AppDelegate.getSession().user.pointTypeID != null) {
                        val pointTypeID = AppDelegate.getSession().user.pointTypeID

                        // Stores the id of the first point type whose parentID equals the user's
                        // pointTypeID; e.g. pointTypeID '2' with pointTypes [(id '5', parent '1'),
                        // (id '7', parent '2'), (id '8', parent '2')] stores '7', and break stops
                        // before '8'.
                        for (pointType in result.pointTypes) {
                            if (pointType.parentID == pointTypeID) {
                                AppPrefManager.setUserDefaultPointTypeID(pointType.id)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the binding in onViewCreated; the reused rootView outlives this binding.
        _binding = null
    }

    ///// START >> Views
    private fun initViews() {
        // The text is built from the session user's point type name.
        binding.tvDescription.text = "Sadece ${AppDelegate.getSession().user.pointTypeName} puanlı programlar listelenmektedir."

        // Target & Choice - Show layout to choose
        binding.tvChoiceTarget.setOnClickListener {
            // Hides the card and shows the decision layout; tvCancel reverses this.
            binding.cardView2.visibility = View.GONE
            binding.layoutDecision.visibility = View.VISIBLE
        }

        // Cancel decision - Check target and choices from start
        binding.tvCancel.setOnClickListener {
            // Reset filter and fetch new guidance list
            filter = MGuidanceFilter()
            // Refetches the unfiltered list so an earlier university filter stops applying.
            viewModel.getListGuidance(filter)

            // Fade out first clouds
            fadeOut(binding.ivCloudOne) {}
            fadeOut(binding.ivCloudTwo) {}

            // Fade out card view
            fadeOut(binding.cardView2) {
                // Runs only after the card's 1000 ms fade ends. fadeOut leaves the card at alpha
                // 0, so alpha is restored to 1 before it is shown again; otherwise it would stay
                // invisible.
                binding.layoutDecision.visibility = View.GONE
                binding.cardView2.alpha = 1f
                binding.cardView2.visibility = View.VISIBLE
            }
        }

        // Choose university
        binding.tvUniversities.setOnClickListener {
            // Only the first selected ID is used.
            FilterMultipleSelectionDialog.show(getBaseActivity(), getUniversityItems(universityItems), true, true, 1) { selectedIDs: ArrayList<String>, displayText, _ ->
                // Set selected university name
                binding.tvUniversities.text = displayText

                // Reset program names
                binding.tvGuidances.text = resources.getText(R.string.tercih_ettigin_program)
                // A new university cancels any earlier program choice, so OK is disabled and
                // dimmed until a program is picked again.
                binding.tvOkay.isEnabled = false
                binding.tvOkay.alpha = 0.5f

                // Get guidances of university
                selectedUniversityID = selectedIDs[0]
                selectedProgramID = null

                filter = MGuidanceFilter()
                filter.setSelectedUniversityIDs(selectedIDs)
                // The point range 0 to 560 is set only with the university filter; the unfiltered
                // requests use MGuidanceFilter defaults.
                filter.lowestPoint = 0f
                filter.highestPoint = 560f

                viewModel.getListGuidance(filter)
            }
        }

        // Choose guidance
        binding.tvGuidances.setOnClickListener {
            // Programs can be chosen only after a university has been chosen; otherwise an info
            // toast is shown.
            if(selectedUniversityID != null) {
                FilterMultipleSelectionDialog.show(getBaseActivity(), getProgramItems(programItems), true, true, 1) { selectedIDs: ArrayList<String>, displayText, _ ->
                    // Set selected guidance name
                    binding.tvGuidances.text = displayText

                    // Get guidance ID and set for user guidance
                    val selectedGuidanceID = selectedIDs[0]
                    // Finds the program whose id equals the selected ID. If none matches, guidance
                    // and selectedProgramID keep their previous values and OK is not enabled here.
                    for(guidance in programItems) {
                        if(guidance.id == selectedGuidanceID) {
                            // The explicit this is needed because the loop variable shadows the
                            // guidance property.
                            this.guidance = guidance
                            selectedProgramID = guidance.id

                            // Enable okay button
                            binding.tvOkay.isEnabled = true
                            binding.tvOkay.alpha = 1f

                            break
                        }
                    }
                }
            } else {
                ToastManager.show("Lütfen ilk önce üniversiteyi seçiniz!", ToastType.INFO)
            }
        }

        // Confirm chosen university and program
        binding.tvOkay.setOnClickListener {
            // A local copy lets the null check below smart-cast, which a mutable property does not
            // allow.
            val guidance = guidance

            if(selectedUniversityID == null) {
                ToastManager.show("Lütfen üniversiteyi seçiniz!", ToastType.INFO)
            } else {
                if(selectedProgramID == null || guidance == null) {
                    ToastManager.show("Lütfen programı seçiniz!", ToastType.INFO)
                } else {
                    // Both selections are present here; the result of this request arrives through
                    // the collector on userGuidanceListResult.
                    viewModel.getUserGuidanceList()
                }
            }
        }
    }


    /**
     * Animates alpha linearly from its current value to 0 over 1000 ms and leaves the view at
     * alpha 0. The callback runs only when the animation ends normally, so a cancelled fade skips
     * it.
     */
    fun fadeOut(view: View, callback: () -> Unit) {
        view.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(1000)
            .setListener(object :  Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            .start()
    }
    ///// END >> Views


    ///// START >> Initialize collectors for initialize user target and decision
    private fun initCollectorsForInit() {
        // Get target stage of user
        viewModel.getUserTargetStage()

        // The request above is issued before collection starts, because launchWhenResumed suspends
        // until the view lifecycle is RESUMED.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect(UserTargetStageCollector(this, this@PersonalizationOnBoard22Fragment))
        }
    }
    ///// END >> Initialize collectors for initialize user target and decision


    ///// START >> Initialize all collectors
    private fun initCollectors() {

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.universityListResult.collect(UniversityListCollector(this@PersonalizationOnBoard22Fragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.listGuidanceResult.collect(ProgramListCollector(this@PersonalizationOnBoard22Fragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Unlike the two list collectors above, these collectors also receive the coroutine
            // scope they run in.
            viewModel.userGuidanceListResult.collect(UserGuidanceListCollector(this@PersonalizationOnBoard22Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserGuidanceListResult.collect(SaveUserGuidanceCollector(this@PersonalizationOnBoard22Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetStageResult.collect(SaveUserTargetStageCollector(this@PersonalizationOnBoard22Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.targetNetCalculationResult.collect(TargetNetCalculationCollector(this@PersonalizationOnBoard22Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userCaseResult.collect(UserCaseCollector(this@PersonalizationOnBoard22Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect(UserStepResultCollector(this@PersonalizationOnBoard22Fragment, this))
        }
    }
    ///// END >> Initialize all collectors


    ///// Dialog items
    private fun getUniversityItems(universities: ArrayList<MUniversityListResult.MUniversity>): ArrayList<MFilterDialogItem> {
        val result = arrayListOf<MFilterDialogItem>()

        // The isNotEmpty check only skips the loop, so an empty input still yields an empty list.
        // Each university becomes one item keyed by its id and labelled with universityName.
        if(universities.isNotEmpty()) {
            for(university in universities) {
                result.add(MFilterDialogItem(university.id, university.universityName, false))
            }
        }

        return result
    }

    // One dialog item per distinct program name
    private fun getProgramItems(programs: ArrayList<MGuidance>): ArrayList<MFilterDialogItem> {
        val result = arrayListOf<MFilterDialogItem>()
        val filteredProgramNames = arrayListOf<Any>()
        val filteredProgramIDs = arrayListOf<Any>()

        if(programs.isNotEmpty()) {

            for(program in programs) {
                // Removes duplicates by programName and keeps the guidenceID of the first program
                // with each name; e.g. [(X,'1'), (Y,'2'), (X,'3')] yields items ('1',X) and
                // ('2',Y). The two lists stay aligned by index because they are always appended
                // together.
                if(filteredProgramNames.contains(program.programName).not()) {
                    filteredProgramNames.add(program.programName)
                    filteredProgramIDs.add(program.guidenceID)
                }
            }

            for(i in filteredProgramNames.indices) {
                result.add(MFilterDialogItem(filteredProgramIDs[i] as String, filteredProgramNames[i] as String, false))
            }
        }

        return result
    }


}
