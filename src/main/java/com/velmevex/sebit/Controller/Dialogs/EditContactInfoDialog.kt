/*
 * Edits the signed-in user's email and mobile phone in a dialog, starting from the session user's
 * values. Text watchers on both fields keep the phone in a "(5" prefixed format and enable Save
 * only when a value differs from the session and passes validation. Save sends a changed email
 * first through UserAPI.updateUserInfo. If the phone also differs, it then calls
 * FrontEndAPI.setGsm and opens PinCodeDialogV2 to confirm the number, with emailUpdated carrying
 * the email outcome into that step. The listener receives isSucceed(phoneConfirmed, emailUpdated).
 */
package com.velmevex.sebit.Controller.Dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseDialog
import com.velmevex.sebit.Controller.Student.Fragments.PinCodeDialogV2
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.DialogEditContactInfoBinding

class EditContactInfoDialog : BaseDialog() {

    private var _binding: DialogEditContactInfoBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    /**
     * Set only by show and cleared in onDestroyView, so every call goes through a safe call.
     */
    private var editContactInfoDialogListener: EditContactInfoDialogListener? = null

    /**
     * Becomes true only when the email save succeeds and the phone step follows, so the PIN and
     * setGsm outcomes can still report that the email changed.
     */
    private var emailUpdated = false

    companion object {
        /**
         * Creates the dialog, attaches the listener before showing it, and shows it under a fixed
         * tag.
         */
        fun show(supportFragmentManager: FragmentManager, editContactInfoDialogListener: EditContactInfoDialogListener) {
            val dialog = EditContactInfoDialog()
            dialog.editContactInfoDialogListener = editContactInfoDialogListener
            dialog.show(supportFragmentManager, "EditContactInfoDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Transparent window with no dimming, and not cancelable, so only Save or Cancel closes
        // the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.setCancelable(false)
        _binding = DialogEditContactInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the inflated root, replacing the binding made in onCreateView.
        _binding = DialogEditContactInfoBinding.bind(view)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        editContactInfoDialogListener = null
    }

    private fun initViews() {
        binding.tvSave.setOnClickListener { onClickSave() }
        binding.tvCancel.setOnClickListener { dismiss() }
        // Save starts disabled; only the two text watchers enable it.
        disableSaveButton()

        val user = AppDelegate.getSession().user

        // Prefills the phone only when the stored number has 10 digits and starts with 5, e.g.
        // "5321234567"; any other stored value leaves the field empty.
        if (user.mobilePhone?.length == 10 && user.mobilePhone.startsWith("5")) {
            binding.etPhoneNumber.setText(UtilsKotlin.formatPhoneNumber(user.mobilePhone ?: ""))
        } else {
            binding.etPhoneNumber.setText("")
        }



        binding.etEmail.setText(user.email ?: "")

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Checks only the email's validity, together with whether either field differs
                // from the session.
                if (checkInfoChanged() && Utils.isEmailValid(s.toString())) {
                    activateSaveButton()
                } else {
                    disableSaveButton()
                }
            }
        })
        // Keeps the phone number formatted while typing and restores the cursor position on deletion.
        var isDeleting = false
        // Both are captured in beforeTextChanged: isDeleting is true when more characters are
        // removed than inserted, and lastCursorPosition is the cursor position before the edit.
        var lastCursorPosition = 0
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isDeleting = count > after
                lastCursorPosition = binding.etPhoneNumber.selectionStart
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // A bare leading "5" is replaced with "(5" while the listener stays attached, so
                // the watcher runs again on "(5" and formats it.
                if (text.startsWith("5")) {
                    binding.etPhoneNumber.setText("(5")
                    return
                }
                // Any other text not starting with "(5" is cleared. The listener is detached
                // around setText so the clearing does not re-enter this watcher, and the early
                // return leaves the Save state unchanged.
                if (text.isNotEmpty() && !text.startsWith("(5")) {
                    binding.etPhoneNumber.removeTextChangedListener(this)
                    binding.etPhoneNumber.setText("")
                    binding.etPhoneNumber.addTextChangedListener(this)
                    return
                }


                // Keeps digits only, e.g. "(532) 1" becomes "5321", and then reformats them.
                val formattedNumber = text.replace(Regex("[^\\d]"), "")
                val formatted = UtilsKotlin.formatPhoneNumber(formattedNumber)

                // When a deletion leaves text that differs from its formatted form, the text is
                // reformatted and the cursor is put back one position left of where it was.
                if (isDeleting && text != formatted && lastCursorPosition > 0) {
                    binding.etPhoneNumber.removeTextChangedListener(this)

                    // With the cursor at 2 or 3, just after "(5" or the next digit, the first
                    // character of the formatted text is dropped and the cursor moves to the
                    // start.
                    if (lastCursorPosition == 2 || lastCursorPosition == 3) {
                        binding.etPhoneNumber.setText(formatted.drop(1))
                        binding.etPhoneNumber.setSelection(0)
                    } else {

                        binding.etPhoneNumber.setText(formatted)
                        // Keeps the new cursor inside the formatted text; otherwise it goes to the
                        // end.
                        if (lastCursorPosition - 1 >= 0 && lastCursorPosition - 1 <= formatted.length) {
                            binding.etPhoneNumber.setSelection(lastCursorPosition - 1)
                        } else {
                            binding.etPhoneNumber.setSelection(formatted.length)
                        }
                    }

                    binding.etPhoneNumber.addTextChangedListener(this)
                }
                else if (text != formatted) {
                    binding.etPhoneNumber.removeTextChangedListener(this)
                    binding.etPhoneNumber.setText(formatted)
                    binding.etPhoneNumber.setSelection(formatted.length)
                    binding.etPhoneNumber.addTextChangedListener(this)
                }

                // Phone validity is checked on digits only. A changed email must be valid too.
                if (checkInfoChanged() && Utils.isValidPhoneNumber(UtilsKotlin.getUnformattedNumber(s.toString())) &&
                    (binding.etEmail.text.toString() == (AppDelegate.getSession().user.email ?: "") ||
                            Utils.isEmailValid(binding.etEmail.text.toString()))) {
                    activateSaveButton()
                } else {
                    disableSaveButton()
                }
            }
        })
    }
    private fun onClickSave() {
        // Email is handled first and chains to the phone step itself. Only an unchanged email with
        // a changed phone goes straight to setGsm, and no changes at all just dismiss without
        // calling the listener.
        if (binding.etEmail.text.toString() != AppDelegate.getSession().user.email ?: "") {
            setMail()
        }else if (UtilsKotlin.getUnformattedNumber(binding.etPhoneNumber.text.toString()) != AppDelegate.getSession().user.mobilePhone?: "") {
            setGsm()
        }else {
            dismiss()
        }

    }

    private fun setMail(){
        // The host context is cast to BaseActivity to show progress while the request runs.
        context?.let { (it as BaseActivity).showProgressDialog(false) }

        // Sends the new email with the session's current phone, not the edited one; a phone change
        // goes through setGsm.
        UserAPI.updateUserInfo(binding.etEmail.text.toString(),AppDelegate.getSession().user.mobilePhone?: "") { result: MBaseResult ->
            context?.let { (it as BaseActivity).dismissProgressDialog() }
            if(result.success){
                // After the email succeeds, a differing phone continues to setGsm with
                // emailUpdated set. Otherwise the listener gets (false, true): no phone change,
                // email saved.
                if (UtilsKotlin.getUnformattedNumber(binding.etPhoneNumber.text.toString()) != AppDelegate.getSession().user.mobilePhone?: "") {
                    emailUpdated = true
                    setGsm()
                }else{
                    editContactInfoDialogListener?.isSucceed(false,true)
                    dismiss()
                }
            }
            else {
                // The retry reruns onClickSave, which compares both fields against the session
                // again before choosing a request.
                activity.showErrorView("Bir hata meydana geldi.",result.operationCode.value){
                    onClickSave()
                }
            }
        }
    }

    private fun setGsm(){
        context?.let { (it as BaseActivity).showProgressDialog(false) }

        // Sends only the digits of the phone field.
        FrontEndAPI.setGsm(UtilsKotlin.getUnformattedNumber(binding.etPhoneNumber.text.toString()),object :
            OnGetMBaseResultListener {
            override fun onGetResponse(result: MBaseResult?) {
                context?.let { (it as BaseActivity).dismissProgressDialog() }

                if(result?.success == true){

                    // On success, the PIN dialog gets the same digits. Only a true result reports
                    // the phone as confirmed; either way the dialog then dismisses.
                    PinCodeDialogV2.show(requireActivity().supportFragmentManager, UtilsKotlin.getUnformattedNumber(binding.etPhoneNumber.text.toString())) {
                        if(it == true){
                            editContactInfoDialogListener?.isSucceed(true,emailUpdated)
                        }else{
                            editContactInfoDialogListener?.isSucceed(false,emailUpdated)
                        }
                            dismiss()
                        }
                    }
                else if(result?.operationCode == HTTPStatusCode.INVALID_DATA_FORMAT){
                    binding.tvPhoneNumberErrorCodeMessage.text = "Lütfen geçerli bir telefon numarası girin."
                    binding.tvPhoneNumberErrorCodeMessage.visibility = View.VISIBLE
                }
                else if(result?.operationCode == HTTPStatusCode.ALREADY_EXIST_GSM){
                    binding.tvPhoneNumberErrorCodeMessage.text = "Bu telefon numarası daha önce kullanılmıştır."
                    binding.tvPhoneNumberErrorCodeMessage.visibility = View.VISIBLE
                }
                else {
                    // Any other outcome, including a null result, reports a phone failure with the
                    // email outcome and closes the dialog.
                    editContactInfoDialogListener?.isSucceed(false,emailUpdated)
                    dismiss()
                    binding.tvPhoneNumberErrorCodeMessage.visibility = View.VISIBLE
                }

            }

        })
    }
    /**
     * Null session values compare as empty strings. If the email and the phone digits both match
     * the session, this returns false and Save stays disabled.
     */
    internal fun checkInfoChanged(): Boolean {
        return binding.etEmail.text.toString() != AppDelegate.getSession().user.email ?: "" ||
                UtilsKotlin.getUnformattedNumber(binding.etPhoneNumber.text.toString()) !=

                (AppDelegate.getSession().user.mobilePhone?: "")
    }




    internal fun activateSaveButton() {
        binding.tvSave.isEnabled = true
        binding.tvSave.alpha = 1f
    }

    internal fun disableSaveButton() {
        binding.tvSave.isEnabled = false
        // Half alpha marks the disabled state, and isEnabled blocks clicks.
        binding.tvSave.alpha = 0.5f
    }
}
