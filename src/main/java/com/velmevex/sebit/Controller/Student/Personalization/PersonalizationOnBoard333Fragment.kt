/*
 * Drives one onboarding screen that shows a user's starting point against a list of target stages,
 * and moves through it on button taps. On view creation it asks the activity-shared view model to
 * load the stage result. Once the view is resumed, it collects that result. The first success
 * fills the point labels and description, stores the result in mUserTargetStageResult, picks a
 * MotionLayout transition from the stage count and start point, and stops collecting. The button
 * handler reads the stored result and a local step counter, so taps before the data arrives only
 * reveal the title, while later taps animate the stages, mark the next target and ask for the next
 * fragment.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.DimentionManager
import com.velmevex.sebit.Utils.MyAnimatorListener
import com.velmevex.sebit.Utils.MyMotionLayoutTransitionListener
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard333Binding
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard333Fragment : BaseFragment() {

    /**
     * Holds the binding only between view creation and onDestroyView, which sets it back to null;
     * binding throws a NullPointerException if read while this is null.
     */
    private var _binding: FragmentPersonalizationOnboard333Binding? = null
    private val binding get() = _binding!!
    /**
     * Set by the collector on the first successful load; while it stays null the tap handler
     * changes nothing but the title's visibility.
     */
    var mUserTargetStageResult: MUserTargetStageResult? = null

    /**
     * activityViewModels shares this instance with other fragments of the same activity, so the
     * loaded result and nextFragment navigation go through one object.
     */
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when the base class holds no root view yet, so a recreated view reuses the
        // earlier root; onViewCreated then binds whichever view is returned.
        if (rootView == null) {
            _binding =
                FragmentPersonalizationOnboard333Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding again here is needed because onCreateView skips inflation when rootView is
        // reused, while onDestroyView has already cleared _binding.
        _binding = FragmentPersonalizationOnboard333Binding.bind(view)

        // The load starts before the collector exists; initCollectors only begins collecting once
        // the view lifecycle reaches RESUMED.
        viewModel.getUserTargetStage()
        initViews()
        initCollectors()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held; the next onViewCreated
        // binds again.
        _binding = null
    }

    /**
     * step is a local captured by the click lambda, so it starts again at 0 whenever initViews
     * runs for a new view.
     */
    private fun initViews() {
        // Lengthens cardView2's layout animations to one second and enables CHANGING animations,
        // so size changes inside it are animated, not only added or removed children. cardView2
        // must already carry a LayoutTransition from its layout, since layoutTransition is
        // otherwise null.
        binding.cardView2.layoutTransition.setDuration(1000);
        binding.cardView2.layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        // Each tap on the button advances the onboarding by one step
        var step = 0
        binding.tvOkay.setOnClickListener {
            binding.tvMainTargetGuidanceTitle.visibility = View.VISIBLE
            // Without a loaded result none of the steps run and step does not advance.
            mUserTargetStageResult?.let {
                when (step) {
                    0 -> {
                        // A single stage only changes the description: firstPoint at or below that
                        // stage's lowerPoint gets cok_iyi_bir_baslangic, anything higher gets
                        // bravo_harika_bir_baslangic. For example, firstPoint 300 against
                        // lowerPoint 280 gets the latter.
                        if (mUserTargetStageResult!!.userStageList.size == 1) {
                            if (mUserTargetStageResult!!.firstPoint <= mUserTargetStageResult!!.userStageList[0].lowerPoint) {
                                binding.tvDescription.text =
                                    resources.getText(R.string.cok_iyi_bir_baslangic)
                            } else {
                                binding.tvDescription.text =
                                    resources.getText(R.string.bravo_harika_bir_baslangic)
                            }

                        } else {
                            binding.tvDescription.text =
                                resources.getText(R.string.hedefine_biraz_uzaksin)
                            // INVISIBLE rather than hidden keeps their space, so the layout does
                            // not shift while the transition runs; onTransitionCompleted below
                            // shows them again.
                            with(binding) {
                                imageView3.visibility = View.INVISIBLE
                                imageView4.visibility = View.INVISIBLE
                                imageView5.visibility = View.INVISIBLE
                                imageView6.visibility = View.INVISIBLE
                                imageView7.visibility = View.INVISIBLE
                                imageView8.visibility = View.INVISIBLE
                                imageView9.visibility = View.INVISIBLE
                                imageView10.visibility = View.INVISIBLE
                            }
                            // Hides the target rows past the stage count, e.g. 5 stages hide
                            // layoutTarget6 to layoutTarget8; counts not listed, such as 8 or
                            // more, hide none of them.
                            when (mUserTargetStageResult?.userStageList?.size) {
                                7 -> {
                                   binding.layoutTarget8.hide()
                                }
                                6 -> {
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                5 -> {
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
                                3 -> {
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                2 -> {
                                    binding.layoutTarget3.hide()
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                            }
                            // Plays startSteps to endSteps; the listener is attached right after
                            // transitionToEnd and replaces any listener set earlier on this
                            // MotionLayout.
                            binding.motionLayout.setTransition(
                                R.id.startSteps,
                                R.id.endSteps
                            )
                            binding.motionLayout.transitionToEnd()

                           binding.motionLayout.setTransitionListener(object: MotionLayout.TransitionListener{
                               override fun onTransitionStarted(
                                   motionLayout: MotionLayout?,
                                   startId: Int,
                                   endId: Int
                               ) {
                               }

                               override fun onTransitionChange(
                                   motionLayout: MotionLayout?,
                                   startId: Int,
                                   endId: Int,
                                   progress: Float
                               ) {
                               }

                               // When the steps transition settles, shows imageView3 to
                               // imageView10 and hides imageView2. It then slides the
                               // even-numbered images 24dp right after a one-second delay.
                               override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                                   binding.apply{
                                       imageView3.visibility = View.VISIBLE
                                       imageView4.visibility = View.VISIBLE
                                       imageView5.visibility = View.VISIBLE
                                       imageView6.visibility = View.VISIBLE
                                       imageView7.visibility = View.VISIBLE
                                       imageView8.visibility = View.VISIBLE
                                       imageView9.visibility = View.VISIBLE
                                       imageView10.visibility = View.VISIBLE
                                       imageView2.visibility = View.INVISIBLE
                                   }
                                   binding.imageView4.animateRight()
                                   binding.imageView6.animateRight()
                                   binding.imageView8.animateRight()
                                   binding.imageView10.animateRight()
                               }

                               override fun onTransitionTrigger(
                                   motionLayout: MotionLayout?,
                                   triggerId: Int,
                                   positive: Boolean,
                                   progress: Float
                               ) {
                               }

                           })
                        }
                        // Reached for both the single-stage and multi-stage cases, so the second
                        // tap always runs the step 1 branch.
                        ++step
                    }
                    // Hides the same surplus target rows as step 0, with a count of 1 grouped with
                    // 2 here, and colours the card of the next target. It then fades cardView2 out
                    // and plays the final transition, whose completion moves on to the next
                    // fragment.
                    1 -> {
                         mUserTargetStageResult?.let {
                            when (mUserTargetStageResult?.userStageList?.size) {
                                7 -> {
                                    binding.layoutTarget8.hide()
                                }
                                6 -> {
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                5 -> {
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
                                3 -> {
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                                1, 2 -> {
                                    binding.layoutTarget3.hide()
                                    binding.layoutTarget4.hide()
                                    binding.layoutTarget5.hide()
                                    binding.layoutTarget6.hide()
                                    binding.layoutTarget7.hide()
                                    binding.layoutTarget8.hide()
                                }
                            }
                            // indexOfFirst gives the position of the first stage flagged
                            // nextTarget, selecting materialCardView for 0, materialCardView1 for
                            // 1 and so on up to materialCardView8 for 8. With no flagged stage it
                            // returns -1 and no card is coloured.
                            when(mUserTargetStageResult?.userStageList?.indexOfFirst { it.nextTarget}){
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
                                5 -> binding.materialCardView5.setBackgroundColor(
                                    resources.getColor(
                                        R.color.colorNextTargetPoint,
                                        context?.theme
                                    )
                                )
                                6 -> binding.materialCardView6.setBackgroundColor(
                                    resources.getColor(
                                        R.color.colorNextTargetPoint,
                                        context?.theme
                                    )
                                )
                                7 -> binding.materialCardView7.setBackgroundColor(
                                    resources.getColor(
                                        R.color.colorNextTargetPoint,
                                        context?.theme
                                    )
                                )
                                8 -> binding.materialCardView8.setBackgroundColor(
                                    resources.getColor(
                                        R.color.colorNextTargetPoint,
                                        context?.theme
                                    )
                                )
                            }
                        }
                       // Fades cardView2 from fully opaque to transparent over one second; nothing
                       // waits for it, so it runs alongside the transition below.
                       fadeOut(binding.cardView2){

                       }

                        binding.motionLayout.setTransition(R.id.endSteps, R.id.endStepsFinish)
                        binding.motionLayout.transitionToEnd()

                        // Replaces the step 0 listener; this object only overrides
                        // onTransitionCompleted, so nextFragment is called once the endStepsFinish
                        // transition completes.
                        binding.motionLayout.setTransitionListener(object :
                            MyMotionLayoutTransitionListener{
                            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                                viewModel.nextFragment()
                            }
                        })
                        // Moves to step 2, after which any tap goes straight to nextFragment, even
                        // while the final transition is still running.
                        ++step
                    }
                    else -> {
                        viewModel.nextFragment()
                    }
                }
            }
        }
    }


    /**
     * PROGRESS shows the dialog, SUCCESS fills the screen once, FAILURE shows an error with a
     * retry, and EMPTY does nothing.
     */
    private fun initCollectors() {
        // Tied to the view lifecycle, so collection is suspended below RESUMED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect(object : FlowCollector<Outcome<*>> {
                override suspend fun emit(outcome: Outcome<*>) {
                    if (outcome is Outcome.PROGRESS) {
                        showProgressDialog(false)
                    } else if (outcome is Outcome.SUCCESS) {
                        // Sets the shared value back to EMPTY so this success is not handled
                        // again, for instance by the collector of a later view of this fragment,
                        // which shares the activity-scoped view model.
                        viewModel.getUserTargetStageResult.value = Outcome.EMPTY
                        dismissProgressDialog()
                        // A null payload skips all of the filling below, but cancel still ends the
                        // collection.
                        val data = outcome.data as MUserTargetStageResult?

                        data?.let {mUserTargetStageResult->
                            mUserTargetStageResult.userStageList?.getOrNull(0)?.let {
                                // Shows the first stage's lowerPoint truncated to an int, so 412.9
                                // gives "412 puan"; an empty list leaves the label unchanged.
                                binding.tvMainTargetGuidancePoint.text = "${it.lowerPoint.toInt()} puan"
                            }

                            // Stored before the transition is picked so the tap handler can use
                            // it.
                            this@PersonalizationOnBoard333Fragment.mUserTargetStageResult = data
                            // Zero or negative firstPoint shows as 0; positive values are
                            // truncated, so 187.6 becomes 187.
                            val point = if (mUserTargetStageResult.firstPoint > 0) {
                                mUserTargetStageResult.firstPoint.toInt()
                            } else {
                                0
                            }


                            binding.tvMainTargetGuidancePoint1.text = "$point puan"

                            // Either flag selects a formatted description that embeds the shown
                            // point. Otherwise the text depends on a threshold: below 150 when
                            // isUserSDS is true, below 220 when it is false. For example,
                            // firstPoint 180 gets sinava_girmedigin_ve when isUserSDS is false and
                            // netlerine_gore_baslangic when it is true.
                            if (mUserTargetStageResult.taniSinavi || mUserTargetStageResult.trialExam) {
                                binding.tvDescription.text =
                                    String.format(
                                        resources.getString(R.string.hazir_bulunusluk_sinavi_sonucunda),
                                        point
                                    )
                            } else {
                                if (
                                    (AppPrefManager.isUserSDS() && mUserTargetStageResult.firstPoint < 150) ||
                                    (!AppPrefManager.isUserSDS() && mUserTargetStageResult.firstPoint < 220)
                                ) {
                                    binding.tvDescription.text =
                                        resources.getText(R.string.sinava_girmedigin_ve)
                                } else {
                                    binding.tvDescription.text =
                                        resources.getText(R.string.netlerine_gore_baslangic)
                                }
                            }

                            // Uses the same comparison as step 0 in initViews. A single stage with
                            // firstPoint at or below its lowerPoint plays startTwo to endTwo, and
                            // a single stage above it plays startThree to endThree. Any other
                            // count, including an empty list, plays start to end.
                            if (mUserTargetStageResult.userStageList.size == 1) {
                                if (mUserTargetStageResult.firstPoint <= mUserTargetStageResult.userStageList[0].lowerPoint) {
                                    binding.motionLayout.setTransition(
                                        R.id.startTwo,
                                        R.id.endTwo
                                    )
                                    binding.motionLayout.transitionToEnd()
                                } else {
                                    binding.motionLayout.setTransition(
                                        R.id.startThree,
                                        R.id.endThree
                                    )
                                    binding.motionLayout.transitionToEnd()
                                }

                            } else {
                                binding.motionLayout.setTransition(
                                    R.id.start,
                                    R.id.end
                                )
                                binding.motionLayout.transitionToEnd()
                            }
                        }
                        // Cancels the coroutine running this collection, so no later outcome,
                        // including a later success, reaches this view.
                        cancel()
                    } else if (outcome is Outcome.FAILURE) {
                        dismissProgressDialog()
                        // A failure keeps the collector running, so the outcomes of the retry
                        // below, which reloads through the view model, arrive at this same emit; a
                        // null code is passed as 0.
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            outcome.code ?: 0
                        ) {
                            viewModel.getUserTargetStage()
                        }
                    } else if (outcome is Outcome.EMPTY) {

                    }
                }
            })
        }
    }

    /**
     * Resets translationX to 0 first so repeated runs start from the same place. After a
     * one-second delay it slides the view right by 24dp, converted with DimentionManager.dpToPx,
     * over one second at constant speed.
     */
    private fun View.animateRight() {
        translationX = 0f
        animate().translationX(DimentionManager.dpToPx(24).toFloat())
            .setInterpolator(LinearInterpolator())
            .setStartDelay(1000)
            .setDuration(1000)
            .start()
    }
    private fun fadeIn(view: View, callback: () -> Unit) {
        view.animate().alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(500)
            .setDuration(1000)
            .setListener(object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback.invoke()
                }
            })
            .start()
    }



    /**
     * Forces full opacity first, then animates to 0 over one second with no delay; the callback
     * runs from onAnimationEnd.
     */
    private fun fadeOut(view: View, callback: () -> Unit) {
        view.alpha = 1f
        view.animate().alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(1000)
            .setListener(object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback.invoke()
                }

            })
            .start()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PersonalizationOnBoard333Fragment {
            // Builds the fragment with an empty arguments bundle; nothing in this fragment reads
            // arguments.
            val fragment = PersonalizationOnBoard333Fragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
