/*
 * A bottom sheet collects a parent's name, surname, TCKN, mobile phone and email, checks them, and
 * sends them as a new parent record. The companion show() builds the sheet, hands it the host
 * activity and the caller's result listener, and shows it. A tap on save runs the checks in a
 * fixed order and sends the request only when every check passes. The server's answer goes back to
 * the caller's listener. isInsertInProgress blocks a second request while one is pending; a
 * failure clears it so the user can try again.
 */
package com.velmevex.sebit.Controller.Student.Dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseBottomSheetDialog
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MParentInfo
import com.velmevex.sebit.Model.MParentInfoInsertResult
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.Listeners.OnInsertParentInfoResultListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.databinding.FragmentStudentParentAddingBottomSheetBinding

class StudentParentAddingBottomSheetFragment : BaseBottomSheetDialog() {

    /**
     * Backing field for the view binding; binding throws on access while it is null, so it is only
     * usable after onCreateView has inflated it.
     */
    private var _binding : FragmentStudentParentAddingBottomSheetBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by show(); an instance the framework rebuilds with the no-arg constructor (after a
     * rotation) has none and dismisses itself in onCreate.
     */
    private lateinit var insertParentResultListener : OnInsertParentInfoResultListener

    /**
     * Set when a request starts and cleared only in onFail, so taps made while a request is
     * pending, or after a success, send nothing.
     */
    private var isInsertInProgress = false

    companion object {
        fun show(
            activity: BaseActivity,
            insertParentResultListener: OnInsertParentInfoResultListener
        ) {
            // The activity (a field of the base class) and the listener are set as plain
            // properties before show(), not passed through arguments.
            val fragment = StudentParentAddingBottomSheetFragment().also {
                it.activity = activity
                it.insertParentResultListener = insertParentResultListener
            }

            fragment.show(activity.supportFragmentManager, "StudentParentAddingBottomSheetFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any later use of the missing listener would throw UninitializedPropertyAccessException,
        // which is why the sheet closes at once.
        if (!::insertParentResultListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudentParentAddingBottomSheetBinding.inflate(inflater, container, false)
        // rootView is the base class's field; onCreateView returns it.
        rootView = binding.root

        initView()

        return rootView
    }

    private fun initView() {
        binding.parentCellPhoneEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any text that starts with 0 is wiped and the hint is shown. The setText("") call
            // fires this watcher again, but an empty string does not start with "0", so it does
            // not loop.
            override fun afterTextChanged(s: Editable?) {
                if(s.toString().startsWith("0")) {
                    ToastManager.show("Telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz.", ToastType.INFO)
                    binding.parentCellPhoneEditText.setText("")
                }
            }

        })

        binding.studentParentSaveButton.setOnClickListener {

            // Only the first failing check is reported, so the user fixes one field at a time.
            when(areInputsValid()) {
                InputValidationType.VALID -> {
                    if (!isInsertInProgress) {
                        callInsertApi()
                    }
                }
                InputValidationType.NAME_TOO_SHORT -> {
                    ToastManager.show(getString(R.string.name_too_short_text), ToastType.ERROR)
                }
                InputValidationType.SURNAME_TOO_SHORT -> {
                    ToastManager.show(getString(R.string.surname_too_short_text), ToastType.ERROR)
                }
                InputValidationType.WRONG_TCKN-> {
                    ToastManager.show(getString(R.string.tckn_is_not_valid_text), ToastType.ERROR)
                }
                InputValidationType.WRONG_PHONE_NUMBER -> {
                    ToastManager.show(getString(R.string.phone_number_is_not_valid_text), ToastType.ERROR)
                }
                InputValidationType.WRONG_EMAIL -> {
                    ToastManager.show(getString(R.string.email_is_not_valid_text), ToastType.ERROR)
                }
            }
        }
    }

    private fun callInsertApi() {
        // The flag is raised before the inputs are read, so a second tap during the call finds it
        // set.
        isInsertInProgress = true
        val email = binding.emailEditText.text.toString()
        val name = binding.parentNameEditText.text.toString()
        val surname = binding.parentSurnameEditText.text.toString()
        val tckn = binding.parentIdNoEditText.text.toString()
        val phoneNumber = binding.parentCellPhoneEditText.text.toString()

        FrontEndAPI.insertParentDetail(
            MParentInfo(
                email = email,
                id = null,
                mobilePhone = phoneNumber,
                name = name,
                surname = surname,
                username = tckn
            ), object : OnInsertParentInfoResultListener {
                override fun onGetData(result: MParentInfoInsertResult) {
                    insertParentResultListener.onGetData(result)
                    // The sheet closes only on success. On failure it stays open with the inputs
                    // kept so the user can tap save again. A sheet that a turn of the screen took off
                    // meanwhile has nothing to close; one on a stopped screen closes past its saved state.
                    if (isAdded) this@StudentParentAddingBottomSheetFragment.dismissAllowingStateLoss()
                }

                override fun onFail(statusCode: HTTPStatusCode) {
                    // Lowering the flag here lets the same still-open sheet send again.
                    isInsertInProgress = false
                    insertParentResultListener.onFail(statusCode)
                }

            }
        )
    }

    /**
     * Checks run top to bottom and the first failure wins. For example, a name "Al" (2 chars)
     * returns NAME_TOO_SHORT however wrong the other fields are, while "Ali" with surname "Y"
     * returns SURNAME_TOO_SHORT. Lengths count raw characters with no trimming, so three spaces
     * pass the name check.
     */
    private fun areInputsValid() : InputValidationType {
        return when  {
            binding.parentNameEditText.text.length < 3-> InputValidationType.NAME_TOO_SHORT
            binding.parentSurnameEditText.text.length < 2-> InputValidationType.SURNAME_TOO_SHORT
            !Utils.isValidTckNo(binding.parentIdNoEditText.text.toString())-> InputValidationType.WRONG_TCKN
            !Utils.isValidPhoneNumber(binding.parentCellPhoneEditText.text.toString()) -> InputValidationType.WRONG_PHONE_NUMBER
            !Utils.isEmailValid(binding.emailEditText.text.toString()) -> InputValidationType.WRONG_EMAIL

            else -> InputValidationType.VALID
        }

    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // resize the window when the soft keyboard opens
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Posting to the main looper runs the lookup as a later message, after the show callback
        // has returned.
        dialog.setOnShowListener {

            Handler(Looper.getMainLooper()).post {
                // Both casts are safe casts; if the dialog is not a BottomSheetDialog or the sheet
                // view is not found, the state is left unchanged.
                val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                if(bottomSheet != null){
                    // Expanded state opens the sheet to its full height instead of its collapsed
                    // height.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

        }

        return dialog
    }

    /**
     * One value per check in areInputsValid, plus VALID when all pass.
     */
    enum class InputValidationType {
        VALID, NAME_TOO_SHORT, SURNAME_TOO_SHORT, WRONG_TCKN, WRONG_PHONE_NUMBER, WRONG_EMAIL
    }

}
