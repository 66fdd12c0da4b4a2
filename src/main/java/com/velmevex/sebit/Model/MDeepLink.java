/*
 * Turns an incoming link into an action. parse accepts only links whose path is /resetpassword or
 * whose text carries the qrcode prefix. run then either opens the password reset screen with both
 * reset parameters as extras, or starts an exam from the qrcode value. The reset check comes
 * first, so a link that carries both sets of parameters opens the reset screen.
 */
package com.velmevex.sebit.Model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity;

public class MDeepLink {
    /**
     * Both keys must be present for the reset path, and each one is copied into the intent under
     * the same name.
     */
    private final String[] resetPasswordParams = {"pr_code", "pr_email"};
    private Uri uri;

    public MDeepLink(Uri uri) {
        this.uri           = uri;
    }

    /**
     * Does nothing once uri is null, which is the case after the exam holder's callback has fired.
     * On the qrcode path, context must be a BaseActivity because of the cast.
     */
    public void run(Context context) {
        if(uri != null) {
            if (checkIfRequiredParametersExists(resetPasswordParams)) {
                Intent pIntent = new Intent(context, ResetPasswordActivity.class);
                for(String param : resetPasswordParams)
                    pIntent.putExtra(param, uri.getQueryParameter(param));

                context.startActivity(pIntent);
            } else if (checkIfRequiredParametersExists("qrcode")) {
                String qrCode = uri.getQueryParameter("qrcode");


                new MainExamHolder(qrCode, true, true, true, ((BaseActivity)context), new MainExamHolder.OnExamStartListener() {
                    @Override
                    public void onSuccess(boolean success) {
                        // Cleared whatever the success flag says, so a later call to run will not
                        // start the exam again.
                        uri = null;
                    }
                });
            }
        }
    }

    /**
     * Needs a non-null uri; run checks this before calling.
     */
    public boolean checkIfRequiredParametersExists(String[] parameters) {
            for(String param : parameters)
                if(uri.getQueryParameter(param) == null)
                    return false;

            return true;
    }

    public boolean checkIfRequiredParametersExists(String param) {
        if(uri != null)
            return uri.getQueryParameter(param) != null;
        else
            return false;
    }

    public static MDeepLink parse(Uri uri) {
        String scheme= uri.getScheme();
        String path   = uri.getPath();
        uri.getHost();
        // the query may carry a password reset code and e-mail, so it is left out of the log
        Log.e("deeplink", uri.buildUpon().clearQuery().build().toString());

        if(path == null)
            return null;
        else {
            // A link with the reset path but without pr_email still yields an MDeepLink; run then
            // finds neither set of parameters and does nothing.
            if (scheme != null && ((path.equals("/resetpassword") || uri.toString().contains("velmevex://?qrcode")))) {
                return new MDeepLink(uri);
            } else {
                return null;
            }
        }
    }
}
