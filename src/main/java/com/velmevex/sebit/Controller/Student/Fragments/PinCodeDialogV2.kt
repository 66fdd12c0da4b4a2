/*
 * Shows the same code-entry layout as PinCodeDialog but verifies through FrontEndAPI callbacks
 * instead of a view model, with a 180-second window. Save sends the typed code; Resend asks for a
 * new code for the stored number. While either request runs, the host activity shows a progress
 * dialog. When the countdown ends, Save is disabled and Resend enabled; only a successful resend
 * swaps them back and restarts the timer. Results reach the caller only through the listener: true
 * for a verified code, false when verification fails with an unhandled code or resending fails,
 * each followed by dismissal.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseDialog
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.databinding.DialogPinCodeBinding
import android.graphics.drawable.ColorDrawable

private const val PHONE_NUMBER = "PHONE_NUMBER"

class PinCodeDialogV2: BaseDialog() {

    private lateinit var phoneNumber: String
    /**
     * Private, so it is set only through show().
     */
    private var pinDialogListener: PinDialogListener? = null
    private var _binding: DialogPinCodeBinding? = null
    private val binding get() = _binding!!
    private lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.setCancelable(false)
        _binding = DialogPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogPinCodeBinding.bind(view)
        arguments?.let {
            phoneNumber = it.getString(PHONE_NUMBER).toString()
        }
        initViews()
    }

    private fun initViews() {
        // 180000 ms is three minutes, ticking once a second.
        timer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDowner.text = DateManager.convertDoubleDateTo(millisUntilFinished.toDouble(), "mm:ss")
            }

            override fun onFinish() {
                binding.tvRepeatSend.alpha = 1f
                binding.tvRepeatSend.isEnabled = true
                // After expiry no code can be submitted until a resend succeeds.
                binding.tvSave.alpha = 0.5f
                binding.tvSave.isEnabled = false
            }
        }.start()

        binding.tvSave.setOnClickListener {
            (context as BaseActivity?)?.showProgressDialog(false)
            // The callback gets a nullable response; the progress dialog is dismissed first in
            // every case.
            FrontEndAPI.gsmVerification(binding.squareField.text.toString()) {
                (context as BaseActivity?)?.dismissProgressDialog()
                // The reply may arrive after the view is destroyed; a null binding skips all UI
                // work.
                if (_binding == null) return@gsmVerification
                // A null response counts as failure; its null operationCode falls to the else
                // branch below.
                if (it != null && it.success) {
                    pinDialogListener?.isSucceed(true)
                    dismiss()
                } else {
                    // Expired, wrong-format and incorrect codes keep the dialog open with a
                    // message; any other code or a null response reports false and closes.
                    when (it?.operationCode) {
                        HTTPStatusCode.VERIFICATION_CODE_EXPIRED -> {
                            binding.tvErrorCodeMessage.text = "Belirtilen süre içerisinde giriş yapmadın."
                        }
                        HTTPStatusCode.INVALID_DATA_FORMAT, HTTPStatusCode.VERIFICATION_CODE_IS_INCORRECT -> {
                            binding.tvErrorCodeMessage.text = "Hatalı kod girdin."
                        }
                        else -> {
                            pinDialogListener?.isSucceed(false)
                            dismiss()
                        }
                    }
                    // Runs after every branch, including the one that dismissed.
                    binding.tvErrorCodeMessage.visibility = View.VISIBLE
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvRepeatSend.setOnClickListener {
            (context as BaseActivity?)?.showProgressDialog(false)
            // The callback mirrors Save: progress dismissed first, then the binding check.
            FrontEndAPI.setGsm(phoneNumber) {
                (context as BaseActivity?)?.dismissProgressDialog()
                if (_binding == null) return@setGsm
                if (it != null && it.success) {
                    binding.tvRepeatSend.alpha = 0.5f
                    binding.tvRepeatSend.isEnabled = false
                    binding.tvSave.alpha = 1f
                    binding.tvSave.isEnabled = true
                    // Restarting gives a fresh 180 s window with Save enabled.
                    timer.start()
                } else {
                    // A failed or null resend ends the flow, reporting false.
                    pinDialogListener?.isSucceed(false)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from touching the binding after it is cleared below.
        timer.cancel()
        _binding = null
    }

    companion object {
        /**
         * Arguments and listener are attached before show() so they are in place when
         * onViewCreated runs.
         */
        fun show(supportFragmentManager: FragmentManager, phoneNumber: String, pinDialogListener: PinDialogListener) {
            val dialog = PinCodeDialogV2()
            val bundle = Bundle()
            bundle.putString(PHONE_NUMBER, phoneNumber)
            dialog.arguments = bundle
            dialog.pinDialogListener = pinDialogListener
            dialog.show(supportFragmentManager, "PinCodeDialogV2")
        }
    }
}
