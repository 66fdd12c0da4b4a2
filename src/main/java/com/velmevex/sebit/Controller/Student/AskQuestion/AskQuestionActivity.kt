/*
 * Hosts the ask-question screen. After binding the layout and showing the back button, it always
 * places AskQuestionFragment first. When the launching intent carries a non-empty RESOURCE_ID
 * string, it then opens AskQuestionDetailFragment for that id on top of the first fragment.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.databinding.ActivityAskQuestionBinding

class AskQuestionActivity : BaseActivity() {

    companion object {
        const val RESOURCE_ID = "notResourceID"
    }

    private lateinit var binding: ActivityAskQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()

        // A missing or empty extra takes the else branch, so only the list fragment is shown.
        val id = intent.getStringExtra(RESOURCE_ID)
        if (!id.isNullOrEmpty()) {
            navigateToFragment(AskQuestionFragment.newInstance(), false)
            navigateToFragment(
                AskQuestionDetailFragment.newInstance(id),
                true
            )
        } else {
            navigateToFragment(AskQuestionFragment.newInstance(), false)
        }
    }

    override fun initViews() {

    }
}
