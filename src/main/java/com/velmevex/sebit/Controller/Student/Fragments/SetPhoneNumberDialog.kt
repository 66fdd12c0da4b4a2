/*
 * Collects a phone number, asks the activity-scoped view model to send a verification code to it,
 * and reports an accepted number to the caller through a listener. The companion show creates the
 * dialog, sets the listener field and shows it. The view is inflated in onCreateView, then
 * onViewCreated wires the save button and starts collecting the view model's outcome flow.
 * PROGRESS, SUCCESS and FAILURE outcomes drive the host activity's progress dialog, an inline
 * error message or a retry error view.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel
import com.velmevex.sebit.databinding.DialogSetPhoneNumberBinding
import kotlinx.coroutines.cancel

class SetPhoneNumberDialog: BaseDialog() {

    private var _binding:DialogSetPhoneNumberBinding?= null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the outcome state outlives this dialog and is shared with
     * other screens using the same model.
     */
    internal val viewModel: BringFriendsSharedViewModel by activityViewModels()
    var setPhoneNumberListener: SetPhoneNumberListener?= null

    companion object{
        fun show(
            supportFragmentManager: FragmentManager,
            setPhoneNumberListener: SetPhoneNumberListener
        ){
            SetPhoneNumberDialog().apply {
                this.setPhoneNumberListener = setPhoneNumberListener
            }.show(supportFragmentManager,"SetPhoneNumberDialog")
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
        // Gives the window a transparent background and removes the dim behind it, so only the
        // inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        _binding = DialogSetPhoneNumberBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogSetPhoneNumberBinding.bind(view)

        initViews()
        initCollectors()
    }

    private fun initViews() = with(binding){
        tvSave.setOnClickListener {
            viewModel.sendPokusVerificationCode(
                etPhoneNumber.text.trim().toString()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initCollectors() = with(viewModel){
        // Tied to the view lifecycle, so collection stops at onDestroyView and is suspended while
        // the dialog is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            sendPokusVerificationCode.collect {
                if (it is Outcome.PROGRESS){
                    (requireActivity() as BaseActivity).showProgressDialog(false)
                }
                else if (it is Outcome.SUCCESS){
                    (requireActivity() as BaseActivity).dismissProgressDialog()
                    // Resetting the shared value keeps a later collector, such as the next opening
                    // of this dialog, from handling the same SUCCESS again.
                    sendPokusVerificationCode.value = Outcome.EMPTY
                    it.data?.let{
                        if (it.responseValueSuccess){
                            // The number is read from the field again here, so edits made while
                            // the request was running are what the listener receives.
                            setPhoneNumberListener?.isSucceed(
                                true,binding.etPhoneNumber.text.trim().toString()
                            )
                            dismiss()
                            // Cancels the launchWhenResumed coroutine once the number is accepted. A
                            // rejected number leaves it collecting, so a corrected one is handled too.
                            this.cancel()
                        }
                        else{
                            binding.tvErrorCodeMessage.text = it.operationMessage
                            binding.tvErrorCodeMessage.visibility = View.VISIBLE
                        }
                    }
                }
                else if (it is Outcome.FAILURE){
                    (requireActivity() as BaseActivity).dismissProgressDialog()
                    (requireActivity() as BaseActivity).showErrorView(it.code?:0){
                        viewModel.sendPokusVerificationCode(
                            binding.etPhoneNumber.text.trim().toString()
                        )
                    }
                }
            }
        }
    }
}
