/*
 * Shows the closing screen of a personalization onboarding flow: a checklist of steps and a ladder
 * of up to eight target stages with point values. The view is inflated once and cached in
 * rootView, rebound in onViewCreated and released in onDestroyView. onViewCreated plays the motion
 * transition, fills the checklist from the session user and the shared view model, starts the
 * collector, then calls getCourseStrategies. The collector waits for a successful target-stage
 * result, hides unused rows, writes the point texts, colours the next target's card and then stops
 * collecting.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard66Binding
import kotlinx.coroutines.cancel

class PersonalizationOnBoard66Fragment : BaseFragment() {

    /**
     * Holds the binding only between onViewCreated and onDestroyView, so the view tree is not kept
     * after the view is destroyed.
     */
    private var _binding: FragmentPersonalizationOnboard66Binding? = null

    /**
     * Throws IllegalStateException when read while _binding is null, such as after onDestroyView.
     */
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Scoped to the host activity, so this fragment shares one instance with every fragment of
     * that activity that also uses activityViewModels, including the success flags read in
     * initViews.
     */
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()


    companion object {
        @JvmStatic
        fun newInstance(): PersonalizationOnBoard66Fragment {
            return PersonalizationOnBoard66Fragment().apply {
                // An empty Bundle, so arguments is non-null but holds no keys.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only the first time; later calls return the cached rootView without creating a
        // new binding.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard66Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again on every call because onDestroyView nulls _binding while the cached rootView
        // survives, so onCreateView may not have created a binding this time.
        _binding = FragmentPersonalizationOnboard66Binding.bind(view)
        binding.motionLayout.transitionToEnd()
        initViews()
        initCollectors()
        // Runs after initCollectors, so the collector is already set up before this request is
        // made.
        viewModel.getCourseStrategies()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view itself stays cached in rootView; only the binding reference is dropped.
        _binding = null
    }

    private fun initViews() {

        binding.tvOkay.setOnClickListener {
            // Closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        val user = AppDelegate.getSession().user

        // For classroom 9 or 10 both state layouts are removed from the layout (GONE), not just
        // made invisible.
        if (user.classroom == 9 || user.classroom == 10) {
            binding.layoutStateOne.visibility = View.GONE
            binding.layoutStateTwo.visibility = View.GONE
        }

        // Each row keeps its layout icon when its step is done and gets the replacement glyph
        // otherwise. Row 1 checks step2 and row 2 checks step1.
        if (!user.userStep.step2)
            binding.rfiv1.setFontIcon("\uf096")

        if (!user.userStep.step1)
            binding.rfiv2.setFontIcon("\uf096")

        if (!user.userStep.step3)
            binding.rfiv3.setFontIcon("\uf096")

        // Rows 4 and 5 both depend on step5 but each also checks its own success flag in the
        // shared view model, so with step5 false the rows can differ.
        if (!user.userStep.step5 && !viewModel.personalizationOnBoard44FragmentSuccessed)
            binding.rfiv4.setFontIcon("\uf096")

        if (!user.userStep.step5 && !viewModel.personalizationOnBoard55FragmentSuccessed)
            binding.rfiv5.setFontIcon("\uf096")

        if (!user.userStep.step6)
            binding.rfiv6.setFontIcon("\uf096")
    }

    private fun initCollectors() {

        /*
        * Hedef aşama isteminin collectorüdür.
        * Eğer başarılı bir responsedan geliyorsa bilgilerini ekranda gösterir.
         */

        lifecycleScope.launchWhenResumed {
            // Runs only while the fragment is resumed; EMPTY and PROGRESS are ignored.
            viewModel.getUserTargetStageResult.collect {
                when (it) {
                    is Outcome.EMPTY -> {}
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // A null code is passed as 0; the retry action calls getUserTargetStage
                        // again, whose new result arrives through this same collector.
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code ?: 0) {
                            viewModel.getUserTargetStage()
                        }
                    }
                    is Outcome.PROGRESS -> {}
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resets the shared result before handling it, so a later collector sees
                        // EMPTY, which does nothing, instead of handling this success again.
                        viewModel.getUserTargetStageResult.value = Outcome.EMPTY
                        // If the success carries no data, nothing is drawn and the collector keeps
                        // running.
                        it.data?.let {

                            // Rows beyond the stage count are hidden. For example, 3 stages keep
                            // rows 1–3 and hide 4–8, and 1 stage hides the same rows as 2. Sizes of 0,
                            // or 8 and above, hide nothing.
                            when (it.userStageList.size) {
                                1, 2 -> {
                                    binding.layoutTarget3.hide()
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                3 -> {
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                4 -> {
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                5 -> {
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                6 -> {
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                7 -> {
                                    binding.layoutTarget8.hide()
                                }

                            }
                            // Zero or negative values show as 0; positive values are cut, not
                            // rounded, so 412.7 shows "412 puan".
                            binding.tvMainTargetGuidancePoint1.text =
                                "${if (it.firstPoint > 0.0) it.firstPoint.toInt() else 0} puan"
                            // Takes the first stage flagged nextTarget; with no flagged stage, or
                            // a null lowerPoint, the description shows "0 puan".
                            val nextTarget = it.userStageList.find {
                                it.nextTarget
                            }
                            val nextTargetLowerPoint = nextTarget?.lowerPoint?.toFloat() ?: 0f
                            binding.tvDescription.text =
                                resources.getString(
                                    R.string.simdilik_tamamiz,
                                    "${nextTargetLowerPoint.toInt()} puan"
                                )
                            // The first stage's lower point is the main target.
                            it.userStageList?.getOrNull(0)?.let { stage ->
                                binding.tvMainTargetGuidancePoint.text =
                                    "${stage.lowerPoint.toInt()} puan"
                            }

                            // Same search as nextTarget above, but as a position; with no flagged
                            // stage it is -1, no branch matches and no card is coloured.
                            val index = it.userStageList.indexOfFirst {
                                it.nextTarget
                            }
                            when (index) {
                                // Position 0 maps to materialCardView, which has no number;
                                // positions 1 to 8 map to materialCardView1 to materialCardView8.
                                // For example, if the third stage is the next target, index is 2
                                // and materialCardView2 is coloured.
                                0 -> {
                                    binding.materialCardView.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                1 -> {
                                    binding.materialCardView1.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                2 -> {
                                    binding.materialCardView2.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                3 -> {
                                    binding.materialCardView3.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                4 -> {
                                    binding.materialCardView4.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                5 -> {
                                    binding.materialCardView5.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                6 -> {
                                    binding.materialCardView6.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                7 -> {
                                    binding.materialCardView7.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                                8 -> {
                                    binding.materialCardView8.setBackgroundColor(
                                        resources.getColor(
                                            R.color.colorNextTargetPoint,
                                            context?.theme
                                        )
                                    )
                                }
                            }
                            // Cancels the coroutine started by launchWhenResumed, so collection
                            // ends after the first success that carries data and later results are
                            // not drawn on this screen.
                            cancel()
                        }
                    }
                }
            }
        }
    }
}
