/*
 * Runs a personalization onboarding flow of fragments, driven by a shared view model that holds
 * the active fragment, the fragment list and the request outcomes. Launched with a Page extra, it
 * goes straight to one fragment for four pages. Launched without one, it chains requests: fetch
 * user info, then the user's target stage, then build a fragment list from the user's completed
 * steps. Collectors started in lifecycleScope navigate to each active fragment, show or dismiss a
 * progress dialog, and show an error view whose retry repeats the failed request. Back presses are
 * intercepted and only logged.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBannerResult
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.CacheManager
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.ActivityPersonalizationOnboardVtwoBinding
import kotlinx.coroutines.cancel

class PersonalizationOnBoardVtwoActivity : BaseActivity() {
    private lateinit var binding: ActivityPersonalizationOnboardVtwoBinding
    private val viewModel by viewModels<PersonalizationOnBoardSharedViewModel>()

    companion object {

        //region Constants
        const val TAG_TARGET_PAGE = "TAG_TARGET_PAGE"
        const val TAG_TARGET_NET = "TAG_TARGET_NET"
        //endregion

        //region Intents
        fun newInstance(context: Context) {
            val intent = Intent(context, PersonalizationOnBoardVtwoActivity::class.java)
            context.startActivity(intent)
        }

        // Stores the page's ordinal under the Page class name as the key, and onCreate maps it
        // back through Page.values().
        fun newInstance(context: Context, page: Page) {
            val intent = Intent(context, PersonalizationOnBoardVtwoActivity::class.java)
            intent.putExtra(Page::class.java.name, page.ordinal)
            context.startActivity(intent)
        }
        //endregion
    }

    /**
     * Pages travel between activities as ordinals, so reordering these entries changes which page
     * an existing extra selects.
     */
    enum class Page {
        PERSONALIZATION_ONBOARD_11_FRAGMENT,
        PERSONALIZATION_ONBOARD_22_FRAGMENT,
        PERSONALIZATION_ONBOARD_23_FRAGMENT,
        PERSONALIZATION_ONBOARD_33_FRAGMENT,
        PERSONALIZATION_ONBOARD_333_FRAGMENT,
        PERSONALIZATION_ONBOARD_34_FRAGMENT,
        PERSONALIZATION_ONBOARD_44_FRAGMENT,
        PERSONALIZATION_ONBOARD_55_FRAGMENT,
        PERSONALIZATION_ONBOARD_56_FRAGMENT,
        PERSONALIZATION_ONBOARD_66_FRAGMENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizationOnboardVtwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideActionBar()

        initViews()

        // Drops any cached MBannerResult entry every time the activity is created.
        CacheManager.getManager().removeData(MBannerResult::class.java)

        // A missing extra gives -1, which maps to null; for example, ordinal 3 maps to
        // PERSONALIZATION_ONBOARD_33_FRAGMENT.
        val page = intent.getIntExtra(Page::class.java.name, -1).let {
            if (it == -1) {
                null
            } else {
                Page.values()[it]
            }
        }

        // Only the 22, 33, 34 and 55 pages skip the requests; null and every other page fall to
        // the else branch and run the full fetch path.
        when (page) {
            Page.PERSONALIZATION_ONBOARD_22_FRAGMENT -> {
                viewModel.setActiveFragment(PersonalizationOnBoard22Fragment.newInstance())
                initActiveFragmentCollect()
            }
            Page.PERSONALIZATION_ONBOARD_33_FRAGMENT -> {
                viewModel.setActiveFragment(PersonalizationOnBoard33Fragment.newInstance())
                initActiveFragmentCollect()
            }
            Page.PERSONALIZATION_ONBOARD_34_FRAGMENT -> {
                viewModel.setActiveFragment(PersonalizationOnBoard34Fragment.newInstance())
                initActiveFragmentCollect()
            }
            Page.PERSONALIZATION_ONBOARD_55_FRAGMENT -> {
                viewModel.setActiveFragment(PersonalizationOnBoard55Fragment.newInstance())
                initActiveFragmentCollect()
            }
            else -> {
                viewModel.fetchUserInfo()
                initCollectors()
            }
        }
        // The callback is enabled and its handler only logs, so the system back press no longer
        // closes the activity.
        onBackPressedDispatcher.addCallback(this,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Log.i("tag_dev","onbackpressed")
            }

        })
    }

    /**
     * Collection pauses while the activity is not resumed, and each fragment the view model emits
     * is passed to navigateToFragment.
     */
    private fun initActiveFragmentCollect() {
        lifecycleScope.launchWhenResumed {
            viewModel.activeFragment.collect {
                navigateToFragment(it, true)
            }
        }
    }

    /**
     * The requests run in a set order: user info, then target stage on success, then
     * setFragmentList, which the active fragment collector relies on.
     */
    private fun initCollectors() {
        // Collect active fragment
        initActiveFragmentCollect()
        // Collect user info then get user target stage when successful
        lifecycleScope.launchWhenResumed {
            viewModel.userInfo.collect {
                when (it) {
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        viewModel.getUserTargetStage()
                        // Cancels this collector after the first success, so the target stage is
                        // requested only once per collection.
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // A null error code is shown as 0, and retry fetches user info again.
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code
                            ?: 0) { viewModel.fetchUserInfo() }
                    }
                    Outcome.EMPTY -> {}
                    is Outcome.PROGRESS -> showProgressDialog(false)
                }
            }
        }

        //Collect user target stage then initialize fragment list when successful
        lifecycleScope.launchWhenResumed {
            // This collector only reacts after getUserTargetStage has been called by the user info
            // collector or by a retry.
            viewModel.getUserTargetStageResult.collect { outcome ->
                when (outcome) {
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.EMPTY -> {}
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0) {
                            viewModel.getUserTargetStage()
                        }
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        outcome.data?.let { targetStageResult ->
                            val user = AppDelegate.getSession().user
                            // If either flag is true and step 3 is not yet set, step 3 is set in
                            // the session and saved to prefs. collectUserStep starts before
                            // setUserStep so that the update's outcome is observed.
                            if ((targetStageResult.taniSinavi || targetStageResult.trialExam)) {
                                if (!user.userStep.step3) {
                                    // Taking the diagnostic or trial exam marks step 3 as completed.
                                    user.userStep.step3 = true
                                    AppDelegate.getSession().user = user
                                    AppPrefManager.saveUserData(user)
                                    collectUserStep()
                                    viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                                }
                            }

                            // The list is built from the user object, which step 3 above may
                            // already have changed.
                            val fragmentList = ArrayList<Fragment>()

                            // Users who finished steps 1-4 but not steps 5 and 6 only see the remaining pages
                            if (user.userStep.step2 && user.userStep.step1 && user.userStep.step3 && user.userStep.step4
                                && (!user.userStep.step5 || !user.userStep.step6)) {
                                if (!user.userStep.step5)
                                    fragmentList.add(PersonalizationOnBoard44Fragment.newInstance())
                                if (!user.userStep.step5)
                                    fragmentList.add(PersonalizationOnBoard55Fragment.newInstance())
                                if (!user.userStep.step6)
                                    fragmentList.add(PersonalizationOnBoard56Fragment.newInstance())
                                fragmentList.add(PersonalizationOnBoard66Fragment.newInstance())

                            } else {
                                // Only non-SDS users get 22 and 11 first. 23, 333, 34 and 66 are
                                // always in this list.
                                if (!AppPrefManager.isUserSDS()) {
                                    fragmentList.add(PersonalizationOnBoard22Fragment.newInstance())
                                    fragmentList.add(PersonalizationOnBoard11Fragment.newInstance())
                                }
                                fragmentList.add(PersonalizationOnBoard23Fragment.newInstance())
                                if (!user.userStep.step3)
                                    fragmentList.add(PersonalizationOnBoard33Fragment.newInstance())
                                fragmentList.add(PersonalizationOnBoard333Fragment.newInstance())
                                fragmentList.add(PersonalizationOnBoard34Fragment.newInstance())
                                if (!user.userStep.step5) {
                                    fragmentList.add(PersonalizationOnBoard44Fragment.newInstance())
                                    fragmentList.add(PersonalizationOnBoard55Fragment.newInstance())
                                }
                                if (!user.userStep.step6)
                                    fragmentList.add(PersonalizationOnBoard56Fragment.newInstance())
                                fragmentList.add(PersonalizationOnBoard66Fragment.newInstance())
                            }

                            // Example for the else branch: an SDS user with step 3 done and steps
                            // 5 and 6 open gets 23, 333, 34, 44, 55, 56 and 66.
                            viewModel.setFragmentList(fragmentList)
                            // Stops collecting once the list is handed over, so a later emission
                            // cannot rebuild it.
                            this.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Watches the result of setUserStep. On success it resets the held value to EMPTY and stops,
     * so a later collector does not start from the old success. On failure, retry re-sends the
     * session's current user steps.
     */
    fun collectUserStep() {
        lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect {
                when (it) {
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        viewModel.userStepResult.value = Outcome.EMPTY
                        this.cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code
                            ?: 0) { viewModel.setUserStep(AppDelegate.getSession().user.userStep) }
                    }
                   Outcome.EMPTY -> {}
                    is Outcome.PROGRESS -> showProgressDialog(false)
                }
            }
        }
    }

    /**
     * Among the attached fragments, only PersonalizationOnBoard56Fragment instances get the result
     * forwarded here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is PersonalizationOnBoard56Fragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Empty override; all view setup happens in onCreate and the fragments.
     */
    override fun initViews() {

    }

}
