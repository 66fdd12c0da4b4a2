/*
 * Shared static state that steps through the wizard. `userOrderWizardClassNames` gives the step
 * order, `wizardClasses` maps each step to a fragment class, and `nextFragmentIndex` is the
 * cursor. `nextFragment` builds the step fragment at the cursor and advances it. After the last
 * step, `nextFragment` returns the guidance list fragment instead.
 */
package com.velmevex.sebit.Controller.Student.guidance.utils

import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.list.screen.GuidanceListFragment

class WizardSharedStaticObjects {

    companion object {
        var nextFragmentIndex = 0
        var userOrderWizardClassNames: ArrayList<WizardClassType>? = null
        var wizardClasses: Map<WizardClassType, Class<out GuidanceBaseFragment>>? = null

        fun nextFragment(): GuidanceBaseFragment? {
            val isThereMoreFragment = isThereMoreFragment()
            var fragment: GuidanceBaseFragment? = null
            if (isThereMoreFragment){
                // The cursor advances only when the order list exists; the class is created with
                // its no-argument constructor, and a step missing from the map yields null.
                val clazz = wizardClasses?.get(userOrderWizardClassNames?.get(nextFragmentIndex++))
                fragment = clazz?.newInstance()
            } else {
                fragment = GuidanceListFragment.newInstance()
            }
            return fragment
        }

        fun isThereMoreFragment(): Boolean{
            // With no order list, the right side is `nextFragmentIndex+1`, so this reports true.
            return nextFragmentIndex<(userOrderWizardClassNames?.size ?: nextFragmentIndex+1)
        }

        fun setDisplayFragmentIndex(wizardClassType: WizardClassType) {
            val index = userOrderWizardClassNames?.indexOf(wizardClassType)
            if (index != null) {
                // `indexOf` gives -1 for an absent step, which resets the cursor to 0. For the
                // order [PROVINCE, PROGRAM], choosing PROGRAM sets it to 2, so the next call shows
                // the list fragment.
                nextFragmentIndex = index + 1
            }
        }
    }
}
