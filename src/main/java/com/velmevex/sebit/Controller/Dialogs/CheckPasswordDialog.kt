/*
 * Asks for the user's password in a dialog that cannot be cancelled and reports the server's
 * verdict to a listener. show creates the dialog, attaches the listener and adds it under a fixed
 * tag. onCreateView styles the window and inflates the binding, and onViewCreated wires the views.
 * Pressing okay sends the text to FrontEndAPI.checkPassword: success reports true and dismisses; a
 * WRONG_PASSWORD code keeps the dialog open with an inline message; any other outcome, including a
 * null result, reports false and dismisses. onDestroyView drops both the binding and the listener.
 */
package com.velmevex.sebit.Controller.Dialogs

import android.graphics.Color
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
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.databinding.DialogCheckPasswordBinding

class CheckPasswordDialog : BaseDialog() {
    /**
     * Nullable so that onDestroyView can clear it, and every call uses ?., so a response that
     * arrives after teardown reports nothing.
     */
    var checkPasswordDialogListener: CheckPasswordDialogListener? = null

    companion object {
        fun show(
            supportFragmentManager: FragmentManager,
            checkPasswordDialogListener: CheckPasswordDialogListener
        ) {
            val checkPasswordDialog = CheckPasswordDialog()

            checkPasswordDialog.checkPasswordDialogListener = checkPasswordDialogListener

            checkPasswordDialog.show(supportFragmentManager, "CheckPasswordDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window background transparent and removes the dimming behind it, so only the
        // inflated layout shows over the activity.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Back and outside touches do not cancel the dialog, so it closes through the handlers
        // wired in initViews.
        dialog?.setCancelable(false)

        _binding = DialogCheckPasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = DialogCheckPasswordBinding.bind(view)

        initViews()
    }

    private var _binding: DialogCheckPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!


    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        checkPasswordDialogListener = null
    }

    private fun initViews() {
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit hides the wrong-password message, so the message stays visible only until
            // the user changes the text.
            override fun afterTextChanged(s: Editable?) {
                binding.tvErrorCodeMessage.visibility = View.GONE
            }
        })

        binding.tvOkay.setOnClickListener {
            (context as BaseActivity?)?.showProgressDialog(false)
            (context as BaseActivity).showProgressDialog(false)
            FrontEndAPI.checkPassword(
                binding.etPassword.text.toString(),
                object : OnGetMBaseResultListener {
                    override fun onGetResponse(result: MBaseResult?) {
                        (context as BaseActivity).dismissProgressDialog()

                        // A null result goes to the else branch, where result?.operationCode is
                        // null, so it takes the report-false path.
                        if (result != null && result.success) {
                            checkPasswordDialogListener?.isSucceed(true)
                            dismiss()
                        } else {
                            // Only the wrong-password code keeps the dialog open for another try,
                            // and the listener is not called in that case.
                            if (result?.operationCode == HTTPStatusCode.WRONG_PASSWORD) {
                                binding.tvErrorCodeMessage.text = "Hatalı şifre girdin."
                                binding.tvErrorCodeMessage.visibility = View.VISIBLE
                            } else {
                                checkPasswordDialogListener?.isSucceed(false)
                                dismiss()
                            }

                        }
                    }
                }
            )
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
