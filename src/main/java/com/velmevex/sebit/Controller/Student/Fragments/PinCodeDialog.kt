/*
 * Shows a dialog that cannot be cancelled, where the user types the code sent to a phone number,
 * with a 90-second countdown before a new code can be requested. Save passes the typed text to the
 * activity-scoped view model. The dialog collects the view model's verifyVerificationCode outcomes
 * while resumed. A confirmed code reports true to the listener and closes the dialog; a rejected
 * code clears the field and shows the error text. Resend restarts the countdown and asks the view
 * model to send the code to the number passed into show().
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseDialog
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel
import com.velmevex.sebit.databinding.DialogPinCodeBinding

/**
 * Bundle key written by show() and read in onViewCreated.
 */
private const val PHONE_NUMBER = "PHONE_NUMBER"

class PinCodeDialog : BaseDialog() {

    private lateinit var phoneNumber: String
    var pinDialogListener: PinDialogListener? = null
    private var _binding: DialogPinCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is nulled
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var timer: CountDownTimer
    /**
     * Scoped to the host activity, so the outcome state is shared with other fragments of that
     * activity.
     */
    private val viewModel: BringFriendsSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Back presses and outside taps do not close it; only Cancel or a confirmed code does.
        dialog?.setCancelable(false)
        _binding = DialogPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogPinCodeBinding.bind(view)
        arguments?.let {
            // Precondition: arguments are set by show(), otherwise phoneNumber stays uninitialized
            // and Resend throws; a missing key becomes the text "null" through toString().
            phoneNumber = it.getString(PHONE_NUMBER).toString()
        }
        initViews()
        initCollectors()
    }

    private fun initViews() {
        // 90000 ms total with one tick per 1000 ms; each tick formats the remaining milliseconds
        // (e.g. 65000) with the "mm:ss" pattern, and Resend is enabled only when the count reaches
        // zero.
        timer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDowner.text = DateManager.convertDoubleDateTo(millisUntilFinished.toDouble(), "mm:ss")
            }

            override fun onFinish() {
                binding.tvRepeatSend.alpha = 1f
                binding.tvRepeatSend.isEnabled = true
            }
        }.start()

        binding.tvSave.setOnClickListener {
            viewModel.verifyVerificationCode(binding.squareField.text.toString())
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvRepeatSend.setOnClickListener {
            // Disabled again until the restarted 90 s countdown finishes.
            binding.tvRepeatSend.alpha = 0.5f
            binding.tvRepeatSend.isEnabled = false
            timer.start()
            viewModel.sendPokusVerificationCode(phoneNumber)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from touching the binding after it is cleared below.
        timer.cancel()
        _binding = null
    }

    private fun initCollectors() {
        // Collection pauses while the view is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.verifyVerificationCode.collect {
                when (it) {
                    is Outcome.PROGRESS -> {

                    }
                    is Outcome.SUCCESS -> {
                        // Resetting to EMPTY, which the else branch ignores, keeps this result
                        // from being handled again if collection restarts.
                        viewModel.verifyVerificationCode.value = Outcome.EMPTY
                        it.data?.let {
                            if (it.verificationCodeTrue) {
                                pinDialogListener?.isSucceed(true)
                                dismiss()
                            } else {
                                binding.squareField.setText("")
                                binding.tvErrorCodeMessage.visibility = View.VISIBLE
                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        // Reset before showing the error so the failure is handled once.
                        viewModel.verifyVerificationCode.value = Outcome.EMPTY
                        (requireActivity() as BaseActivity).showErrorView(it.code ?: 0) {
                            // The retry action resends whatever is in the field at that moment.
                            viewModel.verifyVerificationCode(binding.squareField.text.toString())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Arguments and listener are attached before show() so they are in place when
         * onViewCreated runs.
         */
        fun show(supportFragmentManager: FragmentManager, phoneNumber: String, pinDialogListener: PinDialogListener) {
            val dialog = PinCodeDialog()
            val bundle = Bundle()
            bundle.putString(PHONE_NUMBER, phoneNumber)
            dialog.arguments = bundle
            dialog.pinDialogListener = pinDialogListener
            dialog.show(supportFragmentManager, "PinCodeDialog")
        }
    }
}
