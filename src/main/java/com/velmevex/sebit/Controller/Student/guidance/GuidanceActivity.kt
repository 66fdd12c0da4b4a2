/*
 * Hosts the student guidance screen. show puts a student id and optional filter points into the
 * intent as extras, and onCreate reads them back and places a UserGuidanceListFragment on first
 * creation.
 */
package com.velmevex.sebit.Controller.Student.guidance

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen.UserGuidanceListFragment
import com.velmevex.sebit.R

class GuidanceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_guidance)
        showBackButton()

        // On recreation the fragment manager restores the earlier fragment, so adding one only
        // when there is no saved state avoids stacking a duplicate.
        if (savedInstanceState == null) {
            // A missing filter extra arrives as -1.0, so the fragment always gets a number for
            // both points.
            this.navigateToFragment(
                UserGuidanceListFragment.newInstance(studentId = intent.getStringExtra("studentID"), startPointForFilter = intent.getDoubleExtra("startPointForFilter", -1.0), endPointForFilter = intent.getDoubleExtra("endPointForFilter", -1.0)),
                false
            )
        }
    }

    companion object {
        fun show(context: Context, studentID: String?, startPointForFilter: Double?, endPointForFilter: Double?) {
            val intent = Intent(context, GuidanceActivity::class.java)
            intent.putExtra("studentID", studentID)
            intent.putExtra("startPointForFilter", startPointForFilter)
            intent.putExtra("endPointForFilter", endPointForFilter)
            context.startActivity(intent)
        }

        /**
         * Sets no filter extras, so onCreate falls back to -1.0 for both the start and end points.
         */
        fun show(context: Context, studentID: String?) {
            val intent = Intent(context, GuidanceActivity::class.java)
            intent.putExtra("studentID", studentID)
            context.startActivity(intent)
        }
    }

    override fun initViews() { }
}
