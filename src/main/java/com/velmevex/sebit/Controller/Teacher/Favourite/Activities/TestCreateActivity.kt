/*
 * Hosts test creation: it inflates its view binding, sets it as the content view, shows the back
 * button, and hands the screen to a TestCreateFragment through the base activity's
 * navigateToFragment, passing false.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Teacher.Fragments.TestCreateFragment
import com.velmevex.sebit.databinding.ActivityTestCreateBinding

class TestCreateActivity : BaseActivity() {

    override fun initViews() {

    }

    private lateinit var binding: ActivityTestCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
        navigateToFragment(TestCreateFragment.newInstance() as Fragment, false)
    }
}
