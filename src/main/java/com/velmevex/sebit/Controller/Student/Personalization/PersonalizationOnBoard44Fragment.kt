/*
 * Shows the study-plan step of the onboarding flow and saves the plan the user builds in
 * StudentStudyPlanView. The view model is shared with the host activity, so the other onboarding
 * steps see the same state. Button taps either save the plan through updateStudyPlan, swap the
 * card for the decision layout, or skip ahead with nextFragment. A collector started in
 * onViewCreated watches updateStudyPlanResult. It shows progress, advances on success and offers a
 * retry on failure.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.CustomControl.StudentStudyPlanView
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard44Binding
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard44Fragment : BaseFragment() {

    private var _binding: FragmentPersonalizationOnboard44Binding? = null
    /**
     * Only valid between onViewCreated and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    companion object {

        @JvmStatic

        fun newInstance() =
            PersonalizationOnBoard44Fragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Kept so that saveData and the failure retry can read the timetable list. It is null until
     * initViews runs, and in that case an empty list is sent.
     */
    var studyPlanView: StudentStudyPlanView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated only while rootView is unset; afterwards the same view is
        // returned again.
        if (rootView == null) {

            _binding = FragmentPersonalizationOnboard44Binding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Rebinds from the given view because onDestroyView clears _binding while rootView may
        // still hold the old view, and inflation is skipped then.
        _binding = FragmentPersonalizationOnboard44Binding.bind(view)

        initViews()
        initCollectors()
    }

    override fun onResume() {

        super.onResume()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {

        // While step4 is not done, the guidance text is replaced with
        // velmevex_senin_icin_siradaki.
        if (!AppDelegate.getSession().user.userStep.step4) {

            binding.tvMainTargetGuidanceDescription.text = resources.getString(
                R.string.velmevex_senin_icin_siradaki
            )
        }
        
        studyPlanView = binding.studyPlanView

        binding.tvOkay.setOnClickListener {
            saveData()
        }

        // Hides the card and shows the decision layout in its place; nothing is saved here.
        binding.tvChoiceWeeklyProgram.setOnClickListener {
            binding.cardView2.visibility = View.GONE
            binding.layoutDecision.visibility = View.VISIBLE
        }

        // Advances without saving the plan.
        binding.tvCancel.setOnClickListener {
            viewModel.nextFragment()
        }
    }

    private fun initCollectors() {
        
        // Collection runs only while the view lifecycle is resumed, is suspended otherwise, and
        // ends when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            viewModel.updateStudyPlanResult.collect(object:
                FlowCollector<Outcome<out MBaseResult>> {
                override suspend fun emit(value: Outcome<out MBaseResult>) {

                    when (value) {
                        is Outcome.PROGRESS -> {

                            showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {

                            dismissProgressDialog()
                            // Resetting to EMPTY keeps this success from being handled again when
                            // the result is read later.
                            viewModel.updateStudyPlanResult.value = Outcome.EMPTY

                            // The flag is set before advancing, so the shared view model records
                            // that this step completed.
                            viewModel.personalizationOnBoard44FragmentSuccessed = true
                            viewModel.nextFragment()
                            // Cancels the coroutine started by launchWhenResumed, so this
                            // collector stops after the first success.
                            cancel()
                        }
                        is Outcome.FAILURE -> {
                            
                            dismissProgressDialog()
                            showErrorView("Veriler al\u0131n\u0131rken bir hata meydana geldi.", value.code ?: 0) {

                                // The retry re-sends the plan as it is now in the view, or an
                                // empty list if the view is not set.
                                viewModel.updateStudyPlan(studyPlanView?.studentTimeTableList ?: arrayListOf())
                            }
                        }
                        Outcome.EMPTY -> {
                            //I just configured this line because 'when' control flow must be exhaustive
                        }
                    }
                }
            })
        }
    }

    private fun saveData() {
        viewModel.updateStudyPlan(studyPlanView?.studentTimeTableList ?: arrayListOf())
    }
}
