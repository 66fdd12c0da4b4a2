/*
 * Shows the referral screen for the bring-friends campaign. The user accepts the campaign
 * conditions, then shares their promotion code and sends gift codes by SMS from a list whose rows
 * change with each code's status. onResume asks the activity-scoped view model for texts and
 * account status. The collectors started in initCollectors turn each Outcome into progress, view
 * changes or an error view with retry, and some results start further requests: account check
 * leads to code status and SMS text, saving the user re-runs the account check, and sending a code
 * refetches the statuses. The collectors also fill shareText, smsText and userHasVerificatedGsm,
 * which click handlers in the views and adapter rows read later.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Controller.Parent.Activities.ParentProfileActivity
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity
import com.velmevex.sebit.Model.BringFriends.MGetTextsResult
import com.velmevex.sebit.Model.BringFriends.MGetUserPromotionCodesStatusResult
import com.velmevex.sebit.Model.BringFriends.MGiftCodeSmsTextResult
import com.velmevex.sebit.Model.BringFriends.MIsUserHasVerificatedPokusAccountResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel
import com.velmevex.sebit.databinding.FragmentBringFriendsBinding
import com.velmevex.sebit.databinding.ItemPromotionCodeBinding
import kotlinx.coroutines.cancel
import kotlin.jvm.JvmStatic

class BringFriendsFragment
    : BaseFragment() {
    // Backing field for the view binding. It is cleared in onDestroyView, so the binding getter
    // throws if it is used after the view is gone.
    private var _binding: FragmentBringFriendsBinding? = null
    private val binding get() = _binding!!
    // Set by the account-check collector. Row click handlers read it at click time to choose
    // between the send-SMS dialog and the go-to-profile dialog.
    var userHasVerificatedGsm = false
    private val viewModel: BringFriendsSharedViewModel by activityViewModels()
    // Filled from copyMessage when the promotion code status loads. Until then it stays empty, so
    // tapping share earlier sends empty text.
    var shareText = ""
    // Filled from additionalInfo of the gift code SMS text, which is fetched only for users with a
    // verified phone. It is parsed as HTML when the send dialog shows it.
    var smsText = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView comes from BaseFragment and keeps the first inflated view. Later onCreateView
        // calls, such as on return from the back stack, reuse it instead of inflating again.
        if (rootView == null) {
            _binding = FragmentBringFriendsBinding.inflate(inflater, container, false)
            rootView = _binding!!.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again on every view creation, because onDestroyView nulled _binding even when the
        // cached rootView is reused.
        _binding = FragmentBringFriendsBinding.bind(view)
        initViews()
        initCollectors()
    }

    override fun onResume() {
        super.onResume()
        setTitle(requireContext().getString(R.string.bring_friends))
        // Both requests run on every resume. Their results arrive through the collectors, which
        // only run while the view lifecycle is resumed.
        viewModel.getTexts()
        viewModel.getIsUserHasVerificatedPokusAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        // The styled text is set only on API 24 and above. Older devices keep whatever text the
        // layout defines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvCampaignCondition2.text = getColoredSpannedForNumberOfQuestion("Kampanya Koşullarını", " kabul ediyorum.")
        }
        // The checkbox gates the agree button. Unchecking dims it to half alpha and disables it.
        binding.cbCampaignCondition.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvAgree.alpha = 1f
                binding.tvAgree.isEnabled = true
            } else {
                binding.tvAgree.alpha = 0.5f
                binding.tvAgree.isEnabled = false
            }
        }
        binding.tvAgree.setOnClickListener {
            // The result goes to the savePokusUser collector, which re-runs the account check on
            // success so the screen switches to the code view.
            viewModel.savePokusUser()
        }
        binding.tvCampaignCondition.setOnClickListener {
            baseActivity.navigateToFragment(BringFriendsCampaignConditionFragment.newInstance(), true)
        }
        binding.tvCampaignCondition2.setOnClickListener {
            baseActivity.navigateToFragment(BringFriendsCampaignConditionFragment.newInstance(), true)
        }
        binding.tvShareCode.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(sendIntent, "Paylaş"))
        }
    }

    private fun initCollectors() {
        // Each collector runs in the view lifecycle scope. It is suspended while the view is not
        // resumed and cancelled with the view, and a new view starts new collectors on the same
        // activity-scoped flows.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getIsUserHasVerificatedPokusAccount.collect { outcome: Outcome<MIsUserHasVerificatedPokusAccountResult?>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        outcome.data?.let {
                            // Users with an account get the code list and condition link, and
                            // their code status is requested. Users without one get the agree
                            // section and the placeholder layout.
                            if (it.pokusUserControl.userHasPokusAccount) {
                                viewModel.getUserPromotionCodesStatus()
                                binding.layoutForAgree.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.tvCampaignCondition.visibility = View.VISIBLE
                                binding.layoutMock.visibility = View.GONE
                            } else {
                                binding.layoutForAgree.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                                binding.tvCampaignCondition.visibility = View.GONE
                                binding.layoutMock.visibility = View.VISIBLE
                            }
                            userHasVerificatedGsm = it.pokusUserControl.userHasVerificatedGsm
                            // The SMS text is only requested for a verified phone. Otherwise
                            // smsText keeps its previous value, which is fine because the row
                            // dialog then shows the profile prompt instead.
                            if (userHasVerificatedGsm) {
                                viewModel.getGiftCodeSmsText()
                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // A missing error code is passed as 0. The retry lambda re-issues the same
                        // account check.
                        showErrorView(outcome.code ?: 0) {
                            viewModel.getIsUserHasVerificatedPokusAccount()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getTexts.collect { outcome: Outcome<MGetTextsResult>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        // A success cancels this collector's own coroutine right below, so texts
                        // fetched by later onResume calls are not applied again. A failure keeps
                        // collecting, so its retry still reaches this collector.
                        dismissProgressDialog()
                        outcome.data?.let {
                            // Texts are picked by title key: "1" goes to tvOne, "14" to tvThree
                            // and "3" to tvTwo. A key missing from the list leaves its view
                            // unchanged.
                            it.pokusTexts?.let { pokusTexts ->
                                pokusTexts.firstOrNull { it.title == "1" }?.let { binding.tvOne.text = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                                pokusTexts.firstOrNull { it.title == "14" }?.let { binding.tvThree.text = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                                pokusTexts.firstOrNull { it.title == "3" }?.let { binding.tvTwo.text = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                            }
                        }
                        // Texts are loaded once; stop collecting
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0) {
                            viewModel.getTexts()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getGiftCodeSmsText.collect { outcome: Outcome<MGiftCodeSmsTextResult>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resetting the flow to EMPTY means a collector started later, for example
                        // after the view is recreated, sees EMPTY and takes the no-op branch
                        // instead of handling this success again.
                        viewModel.getGiftCodeSmsText.value = Outcome.EMPTY
                        outcome.data?.let { smsText = it.additionalInfo }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0) {
                            viewModel.getGiftCodeSmsText()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserPromotionCodesStatus.collect { outcome: Outcome<MGetUserPromotionCodesStatusResult>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        viewModel.getUserPromotionCodesStatus.value = Outcome.EMPTY
                        outcome.data?.let {
                            // The user's own code is shown, and its copy message becomes the text
                            // for the share button.
                            binding.tvCode.text = it.promotionCode
                            shareText = it.copyMessage
                            // An empty code list shows the placeholder and gift image. Any codes
                            // hide them and go into the list.
                            if (it.promotionCodes.size == 0) {
                                binding.layoutMock.visibility = View.VISIBLE
                                binding.ivGiftCertificate.visibility = View.VISIBLE
                            } else {
                                binding.layoutMock.visibility = View.GONE
                                binding.ivGiftCertificate.visibility = View.GONE
                                // A fresh adapter is set on every successful load, so the list is
                                // diffed against an empty list. The cast below relies on this
                                // adapter just set.
                                setUpRecyclerview()
                                (binding.recyclerView.adapter as PromotionCodeAdapter).submitList(it.promotionCodes)
                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0) {
                            viewModel.getUserPromotionCodesStatus()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.savePokusUser.collect { outcome: Outcome<MBaseResult>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // The flow is reset to EMPTY so a later collector does not save again. The
                        // account check then refreshes the layout state.
                        viewModel.savePokusUser.value = Outcome.EMPTY
                        outcome.data?.let {
                            viewModel.getIsUserHasVerificatedPokusAccount()
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0) {
                            viewModel.savePokusUser()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.sendPromotionCode.collect { outcome: Outcome<MBaseResult>? ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // After a code is sent, statuses are fetched again so the row moves to its
                        // new status section.
                        viewModel.sendPromotionCode.value = Outcome.EMPTY
                        outcome.data?.let {
                            viewModel.getUserPromotionCodesStatus()
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0) {
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun setUpRecyclerview() {
        val recyclerView = binding.recyclerView
        // Rows are stacked vertically, top to bottom.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = PromotionCodeAdapter()
    }

    // Both checks compare with ==. An item whose equals result changes is treated as removed and
    // inserted, not as updated in place.
    class PromotionCodesDiffCallback : DiffUtil.ItemCallback<MGetUserPromotionCodesStatusResult.MPromotionCode>() {
        override fun areItemsTheSame(oldItem: MGetUserPromotionCodesStatusResult.MPromotionCode, newItem: MGetUserPromotionCodesStatusResult.MPromotionCode): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MGetUserPromotionCodesStatusResult.MPromotionCode, newItem: MGetUserPromotionCodesStatusResult.MPromotionCode): Boolean {
            return oldItem == newItem
        }
    }

    // Declared inner so rows can read the fragment's viewModel, smsText and userHasVerificatedGsm.
    private inner class PromotionCodeAdapter : ListAdapter<MGetUserPromotionCodesStatusResult.MPromotionCode, RecyclerView.ViewHolder>(PromotionCodesDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemPromotionCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionCodeViewHolder(binding)
        }

        /**
         * Only PromotionCodeViewHolder is ever created here, so the cast matches every holder this
         * adapter binds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PromotionCodeViewHolder).updateView(getItem(position))
        }

        private inner class PromotionCodeViewHolder(
            private val binding: ItemPromotionCodeBinding
        ) : RecyclerView.ViewHolder(
            binding.root
        ) {
            /**
             * Kept so setPhoneNumber can use the bound code's id. It is assigned in updateView
             * before any click on the row.
             */
            private lateinit var mPromotionCode: MGetUserPromotionCodesStatusResult.MPromotionCode
            fun updateView(mPromotionCode: MGetUserPromotionCodesStatusResult.MPromotionCode) {
                this.mPromotionCode = mPromotionCode
                // The listener is replaced on each bind. It reads the fragment fields when tapped,
                // not when bound.
                binding.tvSendGiftCode.setOnClickListener {
                    if (userHasVerificatedGsm) {
                        // In the dialog, button index 0 is send SMS and sends this row's code id;
                        // index 1 is cancel and does nothing.
                        LovelyDialog.show((requireActivity() as BaseActivity), LovelyDialogType.info, "Hediye Çeki için SMS", HtmlCompat.fromHtml(smsText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), arrayListOf(
                                LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background_bordered, 1),
                                LovelyDialogButton(R.string.send_sms, R.drawable.blue_button_background, 0)
                        )) { pressedButtonIndex: Int ->
                            if (pressedButtonIndex == 0) {
                                viewModel.sendPromotionCode(mPromotionCode.id)
                            }
                        }
                    } else {
                        LovelyDialog.show((requireActivity() as BaseActivity), LovelyDialogType.info, "Telefon Numarası", "Hediye çekini SMS ile almak için profil sayfanda telefon numaranı doğrulamalısın.", arrayListOf(
                                LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background_bordered, 1),
                                LovelyDialogButton("PROFİLE GİT", R.drawable.blue_button_background, 0)
                        )) { pressedButtonIndex: Int ->
                            if (pressedButtonIndex == 0) {
                                // The profile screen opened depends on whether the stored user
                                // role is student.
                                if (AppPrefManager.isUserStudent()) {
                                    requireActivity().startActivity(Intent(activity, StudentProfileActivity::class.java))
                                } else {
                                    requireActivity().startActivity(Intent(activity, ParentProfileActivity::class.java))
                                }
                            }
                        }
                    }
                }
                binding.tvUsedName.text = mPromotionCode.nameSurname
                // Statuses 2 to 5 each show exactly one of the four row sections. Any other value
                // leaves visibility as the layout or a previously bound row left it, since holders
                // are recycled.
                when (mPromotionCode.status) {
                    2 -> {
                        binding.layoutCodeUsedCase.visibility = View.VISIBLE
                        binding.tvSendGiftCode.visibility = View.GONE
                        binding.layoutGiftSendCase.visibility = View.GONE
                        binding.layoutCancelCase.visibility = View.GONE
                        // paidDate is formatted as day and month name. The last character of that
                        // string goes to getSuffixToMonth, and its result is appended before the
                        // fixed text; a null date throws at date!!.
                        val date = DateManager.convertDoubleDateTo(mPromotionCode.paidDate, "dd MMMM")
                        binding.tvDate.text = date + UtilsKotlin.getSuffixToMonth("" + date!!.last()) + " kazanılacak."
                    }
                    3 -> {
                        binding.layoutCodeUsedCase.visibility = View.GONE
                        binding.tvSendGiftCode.visibility = View.VISIBLE
                        binding.layoutGiftSendCase.visibility = View.GONE
                        binding.layoutCancelCase.visibility = View.GONE
                    }
                    4 -> {
                        binding.layoutCodeUsedCase.visibility = View.GONE
                        binding.tvSendGiftCode.visibility = View.GONE
                        binding.layoutGiftSendCase.visibility = View.VISIBLE
                        binding.layoutCancelCase.visibility = View.GONE
                    }
                    5 -> {
                        binding.layoutCodeUsedCase.visibility = View.GONE
                        binding.tvSendGiftCode.visibility = View.GONE
                        binding.layoutGiftSendCase.visibility = View.GONE
                        binding.layoutCancelCase.visibility = View.VISIBLE
                    }
                }
            }

            /**
             * A true result with a message from the phone dialog opens the PIN dialog with that
             * message. A confirmed PIN sends this row's code, and the account check re-runs
             * whatever the PIN result.
             */
            fun setPhoneNumber() {
                SetPhoneNumberDialog.show(requireActivity().supportFragmentManager, { b: Boolean?, message: String? ->
                    if (b == true && message != null) {
                        PinCodeDialog.show(requireActivity().supportFragmentManager, message, { b2: Boolean? ->
                            if (b2 == true) {
                                viewModel.sendPromotionCode(mPromotionCode.id)
                            }
                            viewModel.getIsUserHasVerificatedPokusAccount()
                        })
                    }
                })
            }

        }

    }

    // Builds text plus text2 and colours and italicises only the first part. For example,
    // "Kampanya Koşullarını" has 20 characters, text2 is found at index 20, and spans cover 0
    // until 20; indexOf takes the first match, so a text2 that also appeared inside text would cut
    // the span short.
    private fun getColoredSpannedForNumberOfQuestion(text: String, text2: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text + text2)
        val indexOfenNo = (text + text2).indexOf(text2)
        val colorAttr = UtilsKotlin.getColorFromAttr(requireContext(), R.attr.color_primary_variant_2)
        spannableStringBuilder.setSpan(ForegroundColorSpan(colorAttr), 0, indexOfenNo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.ITALIC), 0, indexOfenNo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    companion object {
        @JvmStatic
        fun newInstance(): BringFriendsFragment {
            // The fragment takes no arguments, so it gets an empty bundle.
            val args = Bundle()
            val fragment = BringFriendsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
