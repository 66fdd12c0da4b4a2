/*
 * Gives guidance screens shared navigation and a result-count label, all driven by
 * totalProgramCount, which a subclass must set before calling them. With a count of zero, both
 * navigation methods refuse to move and shake the passed text view as feedback. Otherwise the next
 * wizard step comes from WizardSharedStaticObjects, or the list screen is opened, and either one
 * is pushed through the host activity.
 */
package com.velmevex.sebit.Controller.Student.guidance

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Student.guidance.list.screen.GuidanceListFragment
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardSharedStaticObjects
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin

abstract class GuidanceBaseFragment: BaseFragment() {
     fun navigateToNextFragment(willShakeIfNoProgram: TextView) {
        if (totalProgramCount != 0) {
            // If nextFragment returns null, nothing happens, and no shake is shown either.
            WizardSharedStaticObjects.nextFragment()?.let { baseActivity.navigateToFragment(it, true) }
        } else {
            val animationShake = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
            willShakeIfNoProgram.startAnimation(animationShake)
        }
    }

     fun navigateToListFragment(willShakeIfNoProgram: TextView? = null) {
        if (totalProgramCount != 0) {
            baseActivity.navigateToFragment(GuidanceListFragment.newInstance(), true)
        } else {
            val animationShake = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
            // With the default null view, a zero count gives no navigation and no visible
            // feedback.
            willShakeIfNoProgram?.startAnimation(animationShake)
        }
    }

    /**
     * Navigation checks only for exactly zero, while the label below treats any value of 0 or less
     * as nothing found.
     */
    var totalProgramCount = 0

    fun setTotalCountTextView(totalCountTextView: TextView) {
        totalCountTextView.visibility = View.VISIBLE
        if (totalProgramCount > 0) {
            // The background is set only while the fragment has a context, but the text below is
            // set either way.
            context?.let {
                totalCountTextView.setBackgroundColor(
                    UtilsKotlin.getColorFromAttr(
                        it,
                        R.attr.color_header_bg_variant_1
                    )
                )
            }
            totalCountTextView.text = getString(R.string.total_found_program_count_text, totalProgramCount)
        } else {
            context?.let {
                totalCountTextView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorRedTransparent40
                    )
                )
            }
            totalCountTextView.text = getString(R.string.total_program_not_found_text)
        }
    }
}
