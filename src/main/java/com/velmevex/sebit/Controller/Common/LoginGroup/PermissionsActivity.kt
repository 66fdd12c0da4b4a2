/*
 * Shows an agreement text fetched from the server and records the user's yes or no answer to it.
 * onCreate binds the layout, wires the two buttons and starts the fetch. The GET response is
 * parsed into MAgreementResult and shown, and any failure opens an error view whose retry repeats
 * the fetch. Either button sends the answer through FrontEndAPI; on success it sets the session
 * user's iysPermission, calls navigateUser and closes the screen. Each request shows a progress
 * dialog, and its callback dismisses that dialog first.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup

import android.os.Bundle

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.MAgreementResult
import com.velmevex.sebit.Network.APIManager.APIManager
import com.velmevex.sebit.Network.APIManager.RequestParams
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.ActivityPermissionsBinding

class PermissionsActivity : BaseActivity()
{
    private lateinit var binding: ActivityPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        getAgreement()
    }

    override fun initViews()
    {
        binding.confirmButton.setOnClickListener {
            // The screen finishes once the answer is saved, so a failure's error view and retry
            // show on it.
            setAnswer(true)
        }

        binding.denyButton.setOnClickListener {
            setAnswer(false)
        }
    }

    private fun getAgreement()
    {
        // The callback dismisses this dialog before it checks the outcome, so it never stays up
        // after the response arrives.
        showProgressDialog(false)
        val requestParams = RequestParams()
        requestParams.put("code", "RIO")
        APIManager.connect(
            APIManager.GET,
            AppPrefManager.getVelmevexSiteUrl() + "/agreement",
            requestParams,
            { isSucceed, response, error ->
                dismissProgressDialog()
                // A failed request and a response that MAgreementResult.parse cannot turn into a
                // result both open the same error view, and its retry calls getAgreement again.
                if (isSucceed)
                {
                    val agreementResult = MAgreementResult.parse(response)
                    if (agreementResult != null)
                    {
                        // The fixed Turkish paragraph goes after two line breaks, so it always
                        // follows the fetched content, whatever that contains.
                        binding.permissionsTextView.text = agreementResult.content + "\n\nBana özel indirim ve kampanyalardan haberdar olmak için elektronik ileti almak istiyorum ve bu kapsamda kişisel verilerimin işlenmesine açık rıza veriyorum."
                    }
                    else
                    {
                        showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 0) {
                            getAgreement()
                        }
                    }
                }
                else
                {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", 0) {
                        getAgreement()
                    }
                }
            },
            null
        )
    }

    private fun setAnswer(permissionGranted: Boolean)
    {
        showProgressDialog(false)
        FrontEndAPI.setUpdateUserIysPermission(
            { result ->
                dismissProgressDialog()
                if (result.success)
                {
                    AppDelegate.getSession().user.iysPermission = true
                    navigateUser()
                    finish()
                }
                else
                {
                    showErrorView(getString(R.string.an_error_occured_try_again_later), 0) {
                        // The retry sends the same answer again.
                        setAnswer(permissionGranted)
                    }
                }
            },
            permissionGranted
        )
    }
}
