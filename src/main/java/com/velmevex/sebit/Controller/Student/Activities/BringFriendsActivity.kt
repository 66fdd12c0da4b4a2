/*
 * Hosts BringFriendsFragment. onCreate inflates the view binding, sets its root as the content,
 * calls showBackButton and the empty initViews, and then hands BringFriendsFragment.newInstance()
 * to navigateToFragment with false as the second argument.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.os.Bundle
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Student.Fragments.BringFriendsFragment
import com.velmevex.sebit.databinding.ActivityBringFriendsBinding

class BringFriendsActivity : BaseActivity() {

    private lateinit var binding: ActivityBringFriendsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBringFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
        navigateToFragment(BringFriendsFragment.newInstance(), false)
    }

    override fun initViews() {
    }
}
