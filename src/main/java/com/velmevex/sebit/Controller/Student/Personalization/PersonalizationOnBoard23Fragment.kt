/*
 * Shows one onboarding step that loads the user's target stage through a view model shared with
 * the host activity. From that result it fills two text blocks, picks which of two layouts and
 * which buttons to show, and fades the card in. When the stage reports a diagnostic or trial exam
 * and step3 is still unset, a save starts a chain of requests: save, then refetch and target net
 * calculation, then user case, then user step. Each link is handled by its own collector, which
 * resets its result to EMPTY after handling it. Okay and Cancel fade the card out and advance the
 * view model; Start HBS fetches common exams and hands the first HBC or HBT application to the
 * host activity.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.ExamType
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MCommonExamApplication
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.MyAnimatorListener
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard23Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

class PersonalizationOnBoard23Fragment : BaseFragment() {

    private var _binding: FragmentPersonalizationOnboard23Binding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it must only be read while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()
    private var mCommonExamApplicationHBS: MCommonExamApplication? = null
    /**
     * Holds the target-stage collector so that each resume can cancel it before launching a new
     * one, and the buttons can stop it before leaving.
     */
    var job: Job? = null
    /**
     * Holds the collectors for the save, net calculation, user case and user step results; the
     * list is cancelled and emptied on every resume.
     */
    private val chainJobs = mutableListOf<Job>()
    /**
     * Makes the intro layout (layoutTwo) appear only on the first result of this fragment
     * instance; later results with text go straight to layoutOne.
     */
    var showedOne = false
    /**
     * Plain String despite the name; rebuilt from resource texts on every stage result.
     */
    var spannableString: String = ""
    var spannableString2: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView comes from BaseFragment and is kept across view recreation, so inflation
        // happens only the first time.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard23Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the reused view each time, because onDestroyView clears _binding while
        // rootView survives.
        _binding = FragmentPersonalizationOnboard23Binding.bind(view)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // The stage is refetched and every collector relaunched on each resume, not only on the
        // first one.
        initCollectorsForInit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.tvOkay.setOnClickListener {
            fadeOut(this.binding.cardView2) {
                // Stops the stage collector so that no late result updates this view while the
                // view model moves to the next fragment.
                job?.cancel()
                viewModel.nextFragment()
            }
        }

        binding.tvOkay2.setOnClickListener {
            // Leaves the intro text and shows the main layout with the target point and buttons.
            binding.layoutTwo.visibility = View.GONE
            binding.layoutOne.visibility = View.VISIBLE
        }

        binding.tvStartHBS.setOnClickListener {
            startHBSCollector()
        }

        binding.tvCancel.setOnClickListener {
            fadeOut(this.binding.cardView2) {
                job?.cancel()
                viewModel.nextFragment()
            }
        }
    }

    private fun initCollectorsForInit() {
        // The request is issued first; its result is read by the collector launched further down.
        viewModel.getUserTargetStage()

        // Both layouts stay hidden until a stage result decides which one to show.
        binding.layoutTwo.visibility = View.GONE
        binding.layoutOne.visibility = View.GONE

        // Cancelling the old collectors first keeps repeated resumes from stacking duplicate
        // handlers on the same results.
        chainJobs.forEach { it.cancel() }
        chainJobs.clear()
        job?.let {
            if (it.isActive) {
                it.cancelChildren()
                it.cancel()
            }
        }
        // launchWhenResumed suspends collection while the fragment is below RESUMED and resumes it
        // afterwards.
        job = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resetting to EMPTY keeps a later collector from handling this same
                        // success a second time.
                        viewModel.getUserTargetStageResult.value = Outcome.EMPTY

                        it.data?.let { data ->
                            var user = AppDelegate.getSession().user

                            // Runs only once per user: step3 is set here before the save, so the
                            // refetch that follows the save no longer enters this branch and the
                            // chain does not loop.
                            if ((data.taniSinavi || data.trialExam) && !user.userStep.step3) {
                                user.userStep.step3 = true
                                AppDelegate.getSession().user = user
                                AppPrefManager.saveUserData(user)
                                viewModel.saveUserTargetStage()
                            }

                            data.userStageList?.getOrNull(0)?.let { userStage ->
                                var point = userStage.lowerPoint
                                // Only the first stage is used, and its lower point is truncated,
                                // not rounded: 412.7 shows as "412 puan".
                                binding.tvMainTargetGuidancePoint.text = "${point.toInt()} puan"
                            }
                            // Cleared because the field keeps the text built for the previous
                            // result.
                            spannableString = ""

                            if (!AppPrefManager.isUserSDS()) {
                                if (!AppDelegate.getSession().user.userStep.step1) {
                                    spannableString =
                                        spannableString.plus(getString(R.string.diploma_notun_elli_oldugu))
                                }
                                // Sorted by lowerPoint and reversed, so index 0 is the highest
                                // guidance; for example 300, 450, 380 becomes 450, 380, 300. The
                                // result is null when the list is missing or empty.
                                var higherList = data.userStageList?.getOrNull(0)?.userWithGuidance?.guidanceList?.takeIf { it.size > 0 }?.sortedWith(
                                    compareBy { it.lowerPoint })?.asReversed()

                                // Example: with a stage lower point of 400, a top guidance of 450
                                // adds the text and a top of 380 does not; it is also added when
                                // there is no guidance at all, provided userGuidenceList is
                                // non-null.
                                if (data.userGuidenceList != null && (higherList == null || higherList[0].lowerPoint > data.userStageList[0].lowerPoint)) {
                                    // The blank-line separator is added only when the first
                                    // paragraph is already present.
                                    if (spannableString != "") {
                                        spannableString = spannableString.plus("\n\n")
                                    }
                                    spannableString =
                                        spannableString.plus(getString(R.string.verdigin_bilgiler_dogrultusunda, AppDelegate.getSession().user.pointTypeName))
                                }
                            }
                            else {
                                // SDS users get only this text, so the intro layout always appears
                                // for them on the first result.
                                spannableString =
                                    spannableString.plus(getString(R.string.yil_boyunca_uygulanacak))
                            }



                            // Three cases: corporate users always see only Okay; individual users
                            // with a diagnostic or trial exam also see only Okay; all other
                            // individual users see Cancel and Start HBS.
                            if (AppPrefManager.isUserCorp()) {
                                binding.tvCancel.visibility = View.GONE
                                binding.tvStartHBS.visibility = View.GONE
                                binding.tvOkay.visibility = View.VISIBLE
                                spannableString2 =
                                    if (data.taniSinavi || data.trialExam)
                                        getString(R.string.peki_hedefine_ne_kadar_kurumsal_tani)
                                    else
                                        getString(R.string.peki_hedefine_ne_kadar_kurumsal)
                            } else {
                                if (data.taniSinavi || data.trialExam) {
                                    binding.tvCancel.visibility = View.GONE
                                    binding.tvStartHBS.visibility = View.GONE
                                    binding.tvOkay.visibility = View.VISIBLE
                                    spannableString2 = getString(R.string.peki_hedefine_ne_kadar_bireysel_tani)
                                } else {
                                    binding.tvCancel.visibility = View.VISIBLE
                                    binding.tvStartHBS.visibility = View.VISIBLE
                                    binding.tvOkay.visibility = View.GONE
                                    spannableString2 = getString(R.string.peki_hedefine_ne_kadar)
                                }
                            }


                            binding.tvMainTargetGuidanceDescription2.text = spannableString
                            binding.tvMainTargetGuidanceDescription.text = spannableString2

                            // An empty first text skips the intro layout entirely and shows the
                            // main layout directly.
                            if (spannableString != "") {
                                if (showedOne) {
                                    binding.layoutTwo.visibility = View.GONE
                                    binding.layoutOne.visibility = View.VISIBLE
                                } else {
                                    binding.layoutTwo.visibility = View.VISIBLE
                                    binding.layoutOne.visibility = View.GONE
                                    showedOne = true
                                }
                            } else {
                                binding.layoutTwo.visibility = View.GONE
                                binding.layoutOne.visibility = View.VISIBLE
                            }

                            // Fades the card in on every stage result, including the refetch that
                            // follows a save.
                            fadeIn(binding.cardView2) { }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            // Retrying repeats the stage request, whose result this same collector
                            // handles.
                            viewModel.getUserTargetStage()
                        }
                    }
                    is Outcome.EMPTY -> {
                    }
                }
            }
        }
        job?.start()

        chainJobs += viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetStageResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {
                        // The progress dialog opened here is dismissed by the refetched stage
                        // result, by the user step success or by any failure in the chain.
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        viewModel.saveUserTargetStageResult.value = Outcome.EMPTY
                        // Both follow-up requests start together: the refetch updates the screen
                        // and the net calculation continues the chain.
                        viewModel.getUserTargetStage()
                        viewModel.setTargetNetCalculation()
                        // Cancels this coroutine, so this collector handles a single success per
                        // resume.
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.saveUserTargetStage()
                        }
                    }
                    is Outcome.EMPTY -> { }
                }
            }
        }

        chainJobs += viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.targetNetCalculationResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {

                        viewModel.targetNetCalculationResult.value = Outcome.EMPTY
                        // The user case is sent as the string "1"; after its success the session
                        // stores the number 1.
                        viewModel.setUserCase("1")

                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.setTargetNetCalculation()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        chainJobs += viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userCaseResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {

                        viewModel.userCaseResult.value = Outcome.EMPTY


                        AppDelegate.getSession().user.userCase = 1
                        AppDelegate.getSession().user.userStep.step2 = true
                        // Sends the session's step object, which now has both step2 and step3 set.
                        viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.setUserCase("1")
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        chainJobs += viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        viewModel.userStepResult.value = Outcome.EMPTY
                        // Last link of the chain; it also closes the progress dialog opened at the
                        // save.
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }
    }

    private fun startHBSCollector() {
        // get common exams
        viewModel.getCommonExams()

        // This collector is not kept in job or chainJobs, so only its own cancel on success or the
        // end of the view lifecycle stops it.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getCommonExamsResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        Log.i("tag_devlog", "PersonalizationOnBoard23Fragment getCommonExamsResult SUCCESS ${it.data}")
                        dismissProgressDialog()
                        viewModel.getCommonExamsResult.value = Outcome.EMPTY

                        it.data?.let { data ->
                            // first application whose exam type id is 30 or 37
                            val examApplicationHBS = data.commonExamApplications.firstOrNull { examApplication ->
                                (examApplication.examFrontEndObject.type.id == ExamType.HBC.type
                                        || examApplication.examFrontEndObject.type.id == ExamType.HBT.type)
                            }
                            // If no application matches, nothing more happens after the dialog is
                            // dismissed.
                            examApplicationHBS?.let {
                                baseActivity.processExam(it)
                            }
                        }
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.getCommonExams()
                        }
                    }
                    is Outcome.EMPTY -> {
                    }
                }
            }
        }
    }

    /**
     * Waits 500 ms, then raises alpha linearly to 1 over 1000 ms, and calls the callback when the
     * animation ends.
     */
    fun fadeIn(v: View, callback: () -> Unit) {
        v.animate()
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(500)
            .setDuration(1000)
            .setListener(object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback.invoke()
                }
            }).start()
    }

    private fun fadeOut(v: View, callback: () -> Unit) {
        // Alpha is forced to 1 so the fade always covers the full range; the callback, and with it
        // the step to the next fragment, runs about 1000 ms after the tap.
        v.alpha = 1f
        v.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(1000)
            .setListener(object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback.invoke()
                }
            }).start()
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            PersonalizationOnBoard23Fragment().apply {
                // The arguments bundle is empty, so the fragment reads everything it needs from
                // the shared view model and the session.
                arguments = Bundle().apply {

                }
            }
    }
}
