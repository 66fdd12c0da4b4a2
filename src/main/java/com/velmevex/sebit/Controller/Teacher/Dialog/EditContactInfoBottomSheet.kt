/*
 * Provides a bottom sheet where the user edits the e-mail and mobile phone stored in the session
 * user, and sends them to UserAPI.updateUserInfo. The fields start filled from the session, and
 * text watchers enable or dim the save button as the text changes. Saving either closes the sheet
 * or shows an error view with a retry. The companion show method sets the host activity before
 * showing the sheet, and the error path relies on that activity.
 */
package com.velmevex.sebit.Controller.Teacher.Dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseBottomSheetDialog
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.databinding.BottomSheetEditContactInfoBinding

class EditContactInfoBottomSheet : BaseBottomSheetDialog() {

    private var _binding: BottomSheetEditContactInfoBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used once onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleV2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only once, and later calls return the same rootView and binding.
        if (rootView == null) {
            _binding = BottomSheetEditContactInfoBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        initViews()
        return rootView
    }

    private fun initViews() {
        // The save button starts disabled. The listeners are added after the fields are filled, so
        // this initial setText does not re-enable it.
        disableSaveButton()
        
        val user = AppDelegate.getSession().user
        binding.cellPhoneEditText.setText(user.mobilePhone?: "")
        binding.emailEditText.setText(user.email?: "")

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Saving needs at least one field to differ from the session and the edited e-mail
                // to be valid; the phone field is not rechecked here.
                if (checkInfoChanged() && Utils.isEmailValid(s.toString())) {
                    activateSaveButton()
                } else {
                    disableSaveButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.cellPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped only for validation, so "555 123 45 67" is checked as
                // "5551234567".
                if (checkInfoChanged() && Utils.isValidPhoneNumber(s.toString().replace(" ", ""))
                ) {
                    activateSaveButton()
                } else {
                    disableSaveButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.saveTextView.setOnClickListener{
            onClickSave()
        }
    }

    private fun onClickSave() {
        UserAPI.updateUserInfo(
            binding.emailEditText.text.toString(),
            binding.cellPhoneEditText.text.toString()
        ) {
            // On failure, the retry callback calls onClickSave again and reads the current field
            // text at that moment.
            if (it.success) {
                ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS)
                dismiss()
            } else {
                activity.showErrorView(
                    "Bir hata meydana geldi.",
                    it.operationCode.value
                ) { onClickSave() }
            }
        }
    }

    /**
     * Returns true if either field differs from the session user, so a change to one field alone
     * is enough.
     */
    private fun checkInfoChanged() : Boolean {
        val email = binding.emailEditText.text.toString()
        val cellPhone = binding.cellPhoneEditText.text.toString()
        return email != AppDelegate.getSession().user.email || cellPhone != AppDelegate.getSession().user.mobilePhone
    }
    private fun activateSaveButton(){
        binding.saveTextView.isEnabled = true
        binding.saveTextView.alpha = 1f
    }
    /**
     * Half alpha makes the disabled state visible, and isEnabled false stops clicks.
     */
    private fun disableSaveButton(){
        binding.saveTextView.isEnabled = false
        binding.saveTextView.alpha = 0.5f
    }
    companion object {
        fun show(activity: BaseActivity){
            val dialog = EditContactInfoBottomSheet().apply {
                // The activity is set before show so that onClickSave can call showErrorView on
                // it.
                this.activity = activity
            }
            dialog.show(activity.supportFragmentManager,"EditContactInfoDialog")
        }
    }
}
