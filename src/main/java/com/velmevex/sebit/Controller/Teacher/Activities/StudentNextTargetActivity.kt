/*
 * Opens the student next-target screen by reading a "studentID" string extra from the launching
 * intent and showing a StudentNextTargetFragment built from it. The layout is inflated and set
 * before the fragment is placed, since the fragment needs the content view to exist.
 */
package com.velmevex.sebit.Controller.Teacher.Activities

import android.os.Bundle
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Teacher.Fragments.StudentNextTargetFragment
import com.velmevex.sebit.databinding.ActivityStudentNextTargetBinding

class StudentNextTargetActivity : BaseActivity() {
    private lateinit var binding: ActivityStudentNextTargetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudentNextTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showBackButton()
        initViews()

        // The extra may be absent, in which case the null value is passed on through toString.
        val studentID: String? = intent.getStringExtra("studentID")
        val fragment =
            StudentNextTargetFragment.newInstance(studentID.toString())
        navigateToFragment(fragment, false)

    }

    override fun initViews() {
    }
}
