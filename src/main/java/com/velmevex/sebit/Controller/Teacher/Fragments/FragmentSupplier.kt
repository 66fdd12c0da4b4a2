/*
 * Wraps a fragment as a no-argument function that returns that same instance every time.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
