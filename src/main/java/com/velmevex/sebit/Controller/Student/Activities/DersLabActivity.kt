/*
 * Hosts DersLabFragment and adds an info menu. onCreate sets up the binding and back button, then
 * places DersLabFragment with false as navigateToFragment's second argument. Picking the menu's
 * info item places InformationFragment with true instead.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Student.Fragments.DersLabFragment
import com.velmevex.sebit.Controller.Student.Fragments.InformationFragment
import com.velmevex.sebit.R
import com.velmevex.sebit.databinding.ActivityDersLabBinding

class DersLabActivity : BaseActivity() {

    private lateinit var binding: ActivityDersLabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDersLabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
        navigateToFragment(DersLabFragment.newInstance(), false)
    }

    /* =========== MENU ================= */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the inflated menu_info items show in the app bar.
        menuInflater.inflate(R.menu.menu_info, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including the info one, is still passed to super.onOptionsItemSelected, and
        // its result is returned.
        if (item.itemId == R.id.menuActionInfo) {
            navigateToFragment(InformationFragment.newInstance(), true)
        }
        return super.onOptionsItemSelected(item)
    }

    /* ============= VIEW ================ */

    override fun initViews() {
    }
}
