/*
 * Shows a five-column grid of student menu entries and, 300 ms after a tap, routes the chosen
 * entry to a bottom tab, a new activity, a dialog or an async fetch. The view is built only once,
 * cached in rootView. On that first build it loads a corporate logo from a fixed file path, fills
 * the grid and registers two broadcast receivers, which are unregistered in onDestroy. menuItem
 * tracks the selected tab: routePage sets it when it switches tabs, and the navigationItemUpdated
 * broadcast sets it when the tab changes elsewhere. The ADAPTTEEN entry collects the view model's
 * adaptteenInfo flow, which drives a progress dialog, an error view with retry, or navigation.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo
import com.velmevex.sebit.Controller.Common.DeviceAppInfoActivity
import com.velmevex.sebit.Controller.Common.LoginGroup.Ades.AdesLoginActivity
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity
import com.velmevex.sebit.Controller.Common.NotificationActivity
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Controller.Student.Activities.BringFriendsActivity
import com.velmevex.sebit.Controller.Student.Activities.DersLabActivity
import com.velmevex.sebit.Controller.Student.Activities.HallOfFameActivity
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionActivity
import com.velmevex.sebit.Controller.Student.Badge.BadgeListActivity
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListActivity
import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardActivity
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardVtwoActivity
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateActivity
import com.velmevex.sebit.Controller.Student.Report.ReportActivity
import com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantActivity
import com.velmevex.sebit.Controller.Student.Review.ReviewActivity
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity
import com.velmevex.sebit.Model.Controller.Student.PointCalculate.KKTCPointCalculateActivity
import com.velmevex.sebit.Model.Enums.BundleType
import com.velmevex.sebit.Model.Enums.MenuType
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Network.Apis.NotificationAPI
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.TrialsActivity
import com.velmevex.sebit.Utils.AppConfig
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.BroadcastManager
import com.velmevex.sebit.Utils.Constants
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Viewmodels.ExtrasVtwoViewModel
import com.velmevex.sebit.databinding.FragmentExtrasVtwoBinding
import kotlinx.coroutines.Job
import java.io.File

class ExtrasVtwoFragment : BaseFragment ()
{

    /**
     * Reading binding throws if onCreateView has not inflated the layout yet; the shown code never
     * sets _binding back to null.
     */
    private var _binding: FragmentExtrasVtwoBinding? = null
    private val binding get() = _binding!!
    /**
     * Set first in initViews from AppDelegate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItem: MenuType

    private lateinit var gridAdapter: ExtrasVtwoRecyclerGridViewAdapter
    internal val viewModel: ExtrasVtwoViewModel by viewModels()
    /**
     * Holds the current adaptteenInfo collector, so a repeated tap can cancel it instead of
     * stacking several collectors that each react to every emission.
     */
    private var adaptteenJob: Job? = null

    companion object
    {
        @JvmStatic
        fun newInstance(): ExtrasVtwoFragment
        {
            // Takes no parameters, so the argument bundle is empty.
            return ExtrasVtwoFragment().apply()
            {
                arguments = bundleOf()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // When rootView already exists, the same view is returned, so inflation, grid setup and
        // receiver registration run once per fragment instance; registering again would add
        // duplicate receivers.
        if (rootView == null)
        {
            _binding = FragmentExtrasVtwoBinding.inflate(inflater, container, false)
            rootView = binding.root
            initViews()
            setupGridView()
            registerBroadCast()
        }

        return rootView
    }

    private fun initViews()
    {
        menuItem = AppDelegate.getAppDelegate().menuItem

        try
        {
            val logoPath = Constants.CORPORATION_LOGO_PATH
            val file = File(logoPath)

            // The logo row is shown only when the file exists; if decodeFile returns null for an
            // unreadable file, the row is still shown with an empty image.
            if (file.exists())
            {
                val myBitmap = BitmapFactory.decodeFile(logoPath)
                binding.ivCorporateLogo.setImageBitmap(myBitmap)
                binding.layoutLogos.show()
            }
            else
            {
                binding.layoutLogos.hide()
            }
        }
        catch (e: Exception)
        {
            // A failure is only printed, so the logo row keeps the visibility it was inflated
            // with.
            e.printStackTrace()
        }
    }

    private fun setupGridView()
    {
        // The click listener indexes this same list, so adapter positions must follow the list's
        // order.
        val list: ArrayList<MenuType> = MenuType.generateItemsForStudentOther()

        gridAdapter = ExtrasVtwoRecyclerGridViewAdapter(resources, list, object : ExtrasVtwoRecyclerGridViewAdapter.OnClickGridItem
        {
            override fun onClickItem(position: Int)
            {
                // Short delay before routing to the selected menu item
                val timer = object : CountDownTimer(300, 300)
                {
                    // The interval equals the total time, so only onFinish does any work.
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish()
                    {
                        // Routing runs only if getBaseActivity returns a non-null activity when
                        // the timer fires.
                        getBaseActivity()?.let { it -> routePage(it, list[position]) }
                    }
                }
                timer.start()
            }
        })

        binding.gridView.layoutManager = GridLayoutManager(context, 5)
        binding.gridView.adapter = gridAdapter
    }

    /**
     * The cast makes StudentTabbarActivity the only host that works; any other BaseActivity throws
     * ClassCastException. After the cast, activity is smart-cast, which is what lets the branches
     * below call tab methods on it.
     */
    internal fun routePage(activity: BaseActivity, item: MenuType)
    {
        (activity as StudentTabbarActivity).setBottomSheetState()

        when (item)
        {
            // These entries switch the bottom tab in place and record it as the selected item,
            // rather than opening a new screen.
            MenuType.HOME,
            MenuType.LESSONS,
            MenuType.TESTS,
            MenuType.SCHOOl ->
            {
                activity.changeItemTabToBottomMenu(item)
                menuItem = item
            }
            MenuType.TRIALS ->
            {
                // Corporate users get a separate trials screen; everyone else gets the trials tab.
                if (AppPrefManager.isUserCorp()) startActivity(Intent(activity, TrialsActivity::class.java))
                else {
                    activity.changeItemTabToBottomMenu(item)
                    menuItem = item
                }
            }
            MenuType.REVIEW -> startActivity(Intent(activity, ReviewActivity::class.java))
            MenuType.DEVICEINFO -> startActivity(Intent(activity, DeviceAppInfoActivity::class.java))
            MenuType.TARGETS -> startActivity(Intent(activity, TargetListActivity::class.java))
            MenuType.TARGET_NETS ->
            {
                PersonalizationOnBoardVtwoActivity.newInstance(requireContext(), PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_34_FRAGMENT)
            }
            MenuType.BADGES -> startActivity(Intent(activity, BadgeListActivity::class.java))
            MenuType.PREFERENCE_LIST ->
            {
                // Which screen opens depends on the app build flavour checked through AppConfig.
                if (AppConfig.isAppAdes()) startActivity(Intent(activity, GuidanceListActivity::class.java))
                else startActivity(Intent(activity, GuidanceActivity::class.java))
            }
            MenuType.CALCULATE_SCORE ->
            {
                if (AppConfig.isVelmevex()) startActivity(Intent(activity, PointCalculateActivity::class.java))
                else startActivity(Intent(activity, KKTCPointCalculateActivity::class.java))
            }
            MenuType.BRING_FRIENDS -> startActivity(Intent(activity, BringFriendsActivity::class.java))
            MenuType.REPORT_ASSISTANT -> startActivity(Intent(activity, ReportAssistantActivity::class.java))
            MenuType.ASK_QUESTION -> startActivity(Intent(activity, AskQuestionActivity::class.java))
            MenuType.NOTIFICATIONS -> startActivity(Intent(activity, NotificationActivity::class.java))
            MenuType.LOGIN_STEPS ->
            {
                // The step data is cleared and sent with an empty callback, and onboarding starts
                // at once without waiting for the server's reply.
                AppDelegate.getSession().user.userStep.clearData()
                UserAPI.updateUserStep(AppDelegate.getSession().user.userStep) {}
                PersonalizationOnBoardActivity.newInstance(activity)
            }
            MenuType.HALLOFFAME -> HallOfFameActivity.show(activity)
            MenuType.HOMEWORKS -> startActivity(Intent(activity, FavoriteListActivity::class.java))
            MenuType.MESSAGES -> startActivity(Intent(activity, MessagesActivity::class.java))
            MenuType.FEEDBACK -> FeedbackDialog.show(getBaseActivity(), true)
            MenuType.CALENDAR -> startActivity(Intent(activity, CalendarActivityVtwo::class.java))
            MenuType.DERSLAB -> startActivity(Intent(activity, DersLabActivity::class.java))
            MenuType.REPORTS -> startActivity(Intent(activity, ReportActivity::class.java))
            MenuType.PROFILE -> startActivity(Intent(activity, StudentProfileActivity::class.java))
            MenuType.TABLETUI ->
            {
                // The preference is stored first, and navigating to the splash screen then
                // rebuilds the UI under the new setting.
                AppPrefManager.changeUIToTablet()
                activity.navigateToSplash()
            }
            MenuType.LOGOUT ->
            {
                activity.showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout), LovelyDialogType.warning, getString(R.string.okay), "İptal") {
                    // Only a listener result of 1 continues to logout; any other result leaves the
                    // session untouched.
                    if (it == 1) {
                        // Session and preference clearing run inside the token-deletion callback,
                        // so they happen only after that call reports back.
                        NotificationAPI.deleteAccessToken() {
                            AppDelegate.getSession().logout()
                            AppPrefManager.logout()
                            if (AppConfig.isAdes()) startActivity(Intent(activity, AdesLoginActivity::class.java))
                            else startActivity(Intent(activity, LoginActivity::class.java))
                            // Finishing the tabbed activity after starting the login screen keeps
                            // the logged-out screen out of the back stack.
                            activity.finish()
                        }
                    }
                }
            }
            // Uses getBaseActivity() instead of the activity passed in.
            MenuType.DENEMEPAKETI -> getBaseActivity().changeUserPackageTo(BundleType.TTDenemePaketi)
            MenuType.ADAPTTEEN ->
            {
                // The request is started before the new collector is launched, and the old
                // collector is cancelled first, so only one collector handles the results.
                viewModel.getAdaptteenInfo()
                adaptteenJob?.cancel()
                // launchWhenResumed pauses collection while the view is below the resumed state,
                // and viewLifecycleOwner cancels it when the view is destroyed.
                adaptteenJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed()
                {
                    viewModel.adaptteenInfo.collect()
                    {
                        when (it)
                        {
                            is Outcome.PROGRESS -> showProgressDialog(false)
                            is Outcome.FAILURE ->
                            {
                                dismissProgressDialog()
                                // A missing error code is passed as 0; the retry lambda fetches
                                // again, and the same collector picks up the new result.
                                showErrorView("Veriler alınırken bir hata meydana geldi.", it.code ?: 0)
                                {
                                    viewModel.getAdaptteenInfo()
                                }
                            }
                            is Outcome.SUCCESS ->
                            {
                                dismissProgressDialog()
                                // A success with null data ends handling of that emission without
                                // navigating.
                                val adaptteen = it.data ?: return@collect
                                UtilsKotlin.goToAdaptteen(requireActivity() as BaseActivity, adaptteen)
                            }
                            is Outcome.EMPTY -> Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Refreshes the badge counts in the grid whenever a badgeCountUpdated broadcast arrives.
     */
    private val badgeCountUpdatedReceiver = object : BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            gridAdapter.updateBadges()
        }
    }

    private val navigationItemUpdatedReceiver = object : BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            // Decodes the newly selected tab from the intent so that menuItem and the grid
            // highlight follow tab changes made outside this fragment.
            val type: MenuType = MenuType.detachFrom(intent)
            menuItem = type
            gridAdapter.changeTabbedView(type)
        }
    }

    private fun registerBroadCast()
    {
        // These action strings must match the ones used by whatever sends the broadcasts, or the
        // receivers never fire.
        BroadcastManager.register(context, badgeCountUpdatedReceiver, "badgeCountUpdated")
        BroadcastManager.register(context, navigationItemUpdatedReceiver, "navigationItemUpdated")
    }

    private fun unRegisterBroadCast()
    {
        BroadcastManager.unregister(badgeCountUpdatedReceiver)
        BroadcastManager.unregister(navigationItemUpdatedReceiver)
    }

    override fun onDestroy()
    {
        // Unregistering here pairs with the single registration in onCreateView, since the cached
        // view lives as long as the fragment instance.
        unRegisterBroadCast()
        super.onDestroy()
    }

}
