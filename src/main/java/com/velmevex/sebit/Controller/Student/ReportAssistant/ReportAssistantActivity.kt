/*
 * Hosts the report assistant screen: it inflates the view binding, swaps in an alternate title for
 * SDS users, shows the back button, then places the assistant fragment.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import android.os.Bundle
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.ActivityReportAssistantBinding

class ReportAssistantActivity : BaseActivity() {

    private lateinit var binding: ActivityReportAssistantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root is the view being shown.
        binding = ActivityReportAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the check is false, the default title stays.
        if (AppPrefManager.isUserSDS()){
            setTitle(R.string.sds_report_assistant)
        }

        showBackButton()
        initViews()


        navigateToFragment(ReportAssistantFragment.newInstance(),false)
    }

    override fun initViews() {

    }
}
