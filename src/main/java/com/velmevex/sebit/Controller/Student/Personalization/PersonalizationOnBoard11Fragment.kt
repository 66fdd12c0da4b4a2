/*
 * Collects a student's graduation details and target stage on one onboarding step, then advances
 * the flow once the server has accepted them. A tap on tvOkay runs saveData, which starts a chain
 * of view-model calls: graduation info, then target stage, then net calculation, then user case,
 * then user step. Each call is started by the collector of the previous call's result. The view
 * model is shared at activity scope, so its results outlive this fragment. Each successful
 * collector resets its result to EMPTY and cancels itself, so a later collection does not replay
 * an old success.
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
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.MyAnimatorListener
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard11Binding
import kotlinx.coroutines.cancel

class PersonalizationOnBoard11Fragment : BaseFragment() {

    private var _binding: FragmentPersonalizationOnboard11Binding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so it is only safe between
     * onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives every fragment of the host activity the same instance, which is how
     * nextFragment moves the onboarding forward.
     */
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() =
            PersonalizationOnBoard11Fragment().apply {
                // The arguments bundle is empty, so nothing is passed in and all data comes from
                // the view model and AppPrefManager.
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only the first time and then reused from rootView, so the layout
        // keeps its state when the fragment returns from the back stack.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard11Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is rebuilt from the reused view because onDestroyView sets _binding to null
        // while rootView still holds the view.
        _binding = FragmentPersonalizationOnboard11Binding.bind(view)

        // The target-stage collector is set up and its request is sent before the click listeners
        // and the other collectors exist.
        initCollectorsForInit()
        initViews()
        initCollectors()

        // These requests are sent after the collectors are registered. Each collector uses
        // launchWhenResumed, so results are handled only while the fragment is resumed.
        viewModel.getUserGuidanceList()
        viewModel.getUserGraduationInfo()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun initViews() {
        if (AppPrefManager.getUserClassroom()
                .toInt() == 11
        ) {
            // For a student whose classroom converts to 11, the placed-info row is hidden. That
            // student can still submit isPlaced, using whatever the switch holds.
            binding.viewPlacedInfo.hide()
            binding.layoutPlacedInfo.hide()
        }

        binding.tvChoiceTarget.setOnClickListener {
            // Swaps the target card for the decision layout in place, with no network call.
            binding.cardView2.visibility = View.GONE
            binding.layoutDecision.visibility = View.VISIBLE
        }

        binding.tvCancel.setOnClickListener {
            // All three fades last 1000 ms and end together, but only the card's callback moves to
            // the next fragment. Cancel therefore skips the whole save chain.
            fadeOut(binding.tvUniversity) {}
            fadeOut(binding.tvGuidance) {}
            fadeOut(binding.cardView2) {
                viewModel.nextFragment()
            }
        }

        binding.tvOkay.setOnClickListener {
            saveData()
        }

    }


    private fun initCollectorsForInit() {
        // The request is sent before the collector starts. It still arrives if the result holder
        // keeps its latest value, as the .value assignments elsewhere in this file suggest.
        viewModel.getUserTargetStage()

        lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        it.data?.let {

                            var mainGuidance: MGuidance? = null

                            // The main target is the guidance with the highest lower point
                            it.userStageList.getOrNull(0)?.userWithGuidance?.guidanceList?.let { guidanceList ->
                                if (guidanceList.size > 0) {
                                    // Example: with lower points 410, 455 and 430, the ascending
                                    // order is 410, 430, 455. Reversing it puts 455 first. On a
                                    // tie, sortedBy keeps the original order, so the later of the
                                    // tied entries is picked.
                                    mainGuidance = guidanceList.sortedBy { it.lowerPoint }.asReversed()[0]
                                }
                            }

                            // The guidance is read with !! below because it is a captured var that
                            // the compiler cannot smart-cast.
                            if (mainGuidance != null) {
                                binding.tvMainTargetGuidanceDescription.text = resources.getString(R.string.sectigin_programin_en_dusuk)
                                binding.tvMainTargetGuidancePoint.text = "${mainGuidance!!.lowerPoint.toInt()} puan"

                                binding.tvUniversity.text = mainGuidance!!.universityName
                                binding.tvGuidance.text = mainGuidance!!.programName
                            } else {
                                // With no guidance chosen, the point shown comes from the first
                                // stage itself. The description is formatted with the session
                                // user's pointTypeName.
                                it.userStageList?.getOrNull(0)?.let { data ->
                                    binding.tvMainTargetGuidancePoint.text = "${data.lowerPoint.toInt()} puan"
                                }
                                binding.tvMainTargetGuidanceDescription.text = resources.getString(R.string.kendi_puan_turunde_herhangi_bir_secim_yapmadigin, AppDelegate.getSession().user.pointTypeName)
                            }
                            // The motion transition runs only after the texts are filled in, so
                            // the card appears with its final content.
                            binding.motionLayout.transitionToEnd()

                        }
                        // Ends this collector after the first success. A failure does not cancel
                        // it, so the retry in the error view can still deliver its result here.
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.getUserTargetStage()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }
    }

    private fun initCollectors() {
        lifecycleScope.launchWhenResumed {
            viewModel.getUserGraduationInfoResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // achievementPoint is stored as OBP * 5
                        val obp = (it.data?.userGraduationInfo?.get(0)?.achievementPoint ?: 250.0).toInt() / 5
                        // Each field falls back to false when the list entry or the field is null.
                        // get(0) on an empty list throws, though.
                        val dkab = it.data?.userGraduationInfo?.get(0)?.dkab ?: false
                        val isPlaced = it.data?.userGraduationInfo?.get(0)?.placed ?: false

                        // The preferences are updated from the server before the form is filled,
                        // so other screens read the same values the user sees here.
                        AppPrefManager.setOBP(obp.toLong())
                        AppPrefManager.setDKABInfo(dkab)
                        AppPrefManager.setLastYearPlaced(isPlaced)


                        binding.switchIsPlaced.isChecked = isPlaced
                        binding.switchDKAP.isChecked = dkab
                        binding.obpEditText.setText("$obp")
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.getUserGraduationInfo()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.setUserGraduationInfoResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {
                        // Only this step of the save chain shows the progress dialog. It stays
                        // open through the following calls until userStepResult succeeds or any
                        // step fails.
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resetting to EMPTY stops a later collection of the shared view model
                        // from running the save chain again.
                        viewModel.setUserGraduationInfoResult.value = Outcome.EMPTY

                        // The stored values are read back from the form at the moment the server
                        // confirms, not from what saveData sent.
                        val obp = "${binding.obpEditText.text}".trim { it <= ' ' }.toInt()
                        val dkap = binding.switchDKAP.isChecked
                        val isPlaced = binding.switchIsPlaced.isChecked

                        AppPrefManager.setOBP(obp.toLong())
                        AppPrefManager.setDKABInfo(dkap)
                        AppPrefManager.setLastYearPlaced(isPlaced)

                        // Second link of the chain: the target stage is saved only after the
                        // graduation info has been accepted.
                        viewModel.saveUserTargetStage()
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            // The retry goes through saveData rather than calling the view model
                            // directly, so the OBP range check runs again on the current input.
                            saveData()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetStageResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        viewModel.saveUserTargetStageResult.value = Outcome.EMPTY

                        // Third link: the target net calculation is requested once the target
                        // stage is saved.
                        viewModel.setTargetNetCalculation()
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.saveUserTargetStage()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.targetNetCalculationResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        viewModel.targetNetCalculationResult.value = Outcome.EMPTY

                        // Fourth link: the user case is set to "1" after the net calculation
                        // succeeds.
                        viewModel.setUserCase("1")
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.setTargetNetCalculation()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.userCaseResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        viewModel.userCaseResult.value = Outcome.EMPTY

                        // The step flag is set on the session object before it is sent. The retry
                        // below re-sends that same changed object, so step1 stays true even if the
                        // call fails.
                        AppDelegate.getSession().user.userStep.step1 = true
                        viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.setUserCase("1")
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        // Last link of the chain: it closes the dialog opened by
                        // setUserGraduationInfoResult and runs the same fade-and-advance as the
                        // cancel button.
                        dismissProgressDialog()
                        viewModel.userStepResult.value = Outcome.EMPTY

                        fadeOut(binding.tvUniversity) {}
                        fadeOut(binding.tvGuidance) {}
                        fadeOut(binding.cardView2) {
                            viewModel.nextFragment()
                        }
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", it.code
                            ?: 0) {
                            viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }
    }


    fun saveData() {
        // toIntOrNull together with trimming every character at or below a space means blank or
        // non-numeric input gives null and reaches the toast, not an exception.
        val obp = "${binding.obpEditText.text}".trim { it <= ' ' }.toIntOrNull()

        // The range is inclusive, so 50 and 100 are both accepted. Example: an input of 85 is sent
        // as "425", which the graduation collector turns back into 85.
        if (obp != null && obp in 50..100) {
            val dkap = binding.switchDKAP.isChecked
            val isPlaced = binding.switchIsPlaced.isChecked

            // The server expects the achievement point, which is OBP * 5
            viewModel.setUserGraduationInfo((obp * 5).toString(), isPlaced.toString(), "true", dkap.toString())
        } else {
            ToastManager.show("OBP de\u011feri 50 ile 100 aras\u0131nda olmal\u0131d\u0131r.", ToastType.INFO)
        }
    }

    /**
     * The alpha is forced to 1 first, so the fade always runs from fully visible over 1000 ms,
     * even if an earlier fade left the view transparent.
     */
    fun fadeOut(view: View, callback: () -> Unit) {
        view.alpha = 1.0f
        view.animate()
            .alpha(0.0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(1000)
            .setListener(object : MyAnimatorListener {
                // The callback runs only from onAnimationEnd, so the next fragment is requested
                // after the card has fully faded out.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback()
                }
            }).start()
    }

}
