/*
 * Hosts RapidReadFragment. onCreate inflates the view binding, sets its root as the content, calls
 * showBackButton and the empty initViews, and then passes RapidReadFragment.newInstance() to
 * navigateToFragment with false.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.os.Bundle
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Student.Fragments.RapidReadFragment
import com.velmevex.sebit.databinding.ActivityRapidReadBinding

class RapidReadActivity : BaseActivity() {

    private lateinit var binding: ActivityRapidReadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRapidReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
        navigateToFragment(RapidReadFragment.newInstance(), false)
    }

    override fun initViews() {
    }
}
