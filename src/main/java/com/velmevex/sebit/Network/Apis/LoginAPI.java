/*
 * Signs a user in through three chained requests sent with APIManager.loginAPI: credentials go to
 * login2, the returned sid goes to txid, and then sid and txid go to a redirect endpoint. Each
 * step starts only inside the previous step's callback, and only after that step's operationCode
 * is 100. Each outcome ends in a call to listener.onGetResponse with a success flag, a message, a
 * code and an optional link URL and name. On success the final sid and the txid are stored through
 * AppPrefManager, and the newRedirectVelmevexIsUsing preference decides how the last response is
 * read. Password recovery, agreement and QR login are single requests whose raw results go
 * straight to the caller's listener.
 */
package com.velmevex.sebit.Network.Apis;

import com.velmevex.sebit.Model.Login.MLoginUserResult;
import com.velmevex.sebit.Model.Login.MRedirectRaunResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.MGetRedirectVelmevexJsonResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Holds no fields, so its methods share nothing except the values they read from and write to
 * AppPrefManager.
 */
public class LoginAPI {

    /**
     * The result reaches the caller only through listener, never as a return value. On success the
     * listener gets true, a null message and code 200; on failure it gets false with a message and
     * a code.
     */
    public static void login(final String username, final String password, final String captchaId, String captchaResponse, MGetRedirectVelmevexJsonResultListener listener) {
        RequestParams requestParams = new RequestParams();
        // String.replace removes the text wherever it appears, not only at the start. For example,
        // "rBeta.u123" is sent as "u123".
        requestParams.put("l_username", username.replace("rBeta.", ""));//trim prefix
        requestParams.put("l_pass", password);
        requestParams.put("captchaId", captchaId);
        requestParams.put("captchaResponse", captchaResponse);
        requestParams.put("api_key", "YOUR_API_KEY");
        // These fixed fields go with every login request, whoever the user is.
        requestParams.put("l_product", "HS");
        requestParams.put("l_sp", "vitamin");
        requestParams.put("submit", "submit");

        // login -> txid -> redirect, each step only after the previous one succeeded
        APIManager.loginAPI(APIManager.POST, "login2", requestParams, (isSuccess, response, errorCode) -> {
            if (isSuccess) {
                // If the body cannot be parsed into MLoginUserResult, parse yields null and the
                // else branch below reports code 911.
                MLoginUserResult result = MLoginUserResult.parse(response);

                if (result != null) {
                    // Only code 100 continues the chain. The sid from this response is reused for
                    // both the txid and the redirect requests.
                    if (result.operationCode == 100) {
                        String sid = result.sid;
                        getTXID(sid, (isSuccess1, response1, errorCode1) -> {
                            if (isSuccess1) {
                                MLoginUserResult txidResult = MLoginUserResult.parse(response1);
                                // The txid reply is read with the same MLoginUserResult type, and
                                // again only code 100 lets the redirect step run.
                                if (txidResult != null && txidResult.operationCode == 100) {
                                    String txId = txidResult.txid;
                                    getRedirectURL(sid, txId, (isSuccess12, response12, errorCode12) -> {
                                        // In this branch the outcome depends only on what
                                        // MRedirectRaunResult.parse returns. A null parse falls
                                        // through to the final else with errorCode12.
                                        if (AppPrefManager.getBool("newRedirectVelmevexIsUsing",false)){
                                            MRedirectRaunResult parse = MRedirectRaunResult.parse(response12);

                                            if (parse != null && parse.operationCode == 100) {
                                                try {
                                                    // The SID stored here comes from the redirect
                                                    // response, not from the login response, so it
                                                    // replaces the one the chain started with.
                                                    AppPrefManager.setSID(parse.sid);
                                                    AppPrefManager.setTXID(txId);
                                                    listener.onGetResponse(true, null, 200,null,null);
                                                } catch (Exception e) {
                                                    // This catch covers both preference writes and the
                                                    // success callback. Any exception there turns into
                                                    // the generic error with code 200.
                                                    listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), 200,null,null);
                                                }
                                            } else if (parse!=null && parse.operationCode == 308) {
                                                // Code 308 passes the server's own message and link
                                                // URL and name to the caller, still as a failure
                                                // with code 200.
                                                listener.onGetResponse(false, parse.operationMessage, 200,parse.linkUrl,parse.linkName);
                                            } else if (parse!=null && parse.operationCode == 5001){
                                                // Code 5001 is passed on as the code itself with the
                                                // link URL and no message, so the caller must branch
                                                // on the code.
                                                listener.onGetResponse(false, null, 5001,parse.linkUrl,null);
                                            } else {
                                                // Any other code, or an unparseable body, gets the
                                                // generic message together with the request's
                                                // errorCode12.
                                                listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), errorCode12,null,null);
                                            }
                                        }else {
                                            if (isSuccess12) {
                                                // The returned string is either a "sid=" pair or, as
                                                // the else branch below shows, text that is shown to
                                                // the caller as the failure message.
                                                String ret = Utils.parseUrlAndGetSID(response12);

                                                if (ret != null) {
                                                    if (ret.startsWith("sid=")) {
                                                        try {
                                                            // split("=")[1] keeps the text between the first and
                                                            // second "=", which is why the value stays
                                                            // URL-encoded until it is decoded here. For example,
                                                            // "sid=a%3Db" gives "a%3Db", which decodes to "a=b".
                                                            final String unicodeSid = URLDecoder.decode(ret.split("=")[1],
                                                                    "UTF-8");
                                                            if (unicodeSid != null) {
                                                                AppPrefManager.setSID(unicodeSid);
                                                                AppPrefManager.setTXID(txId);
                                                                listener.onGetResponse(true, null, 200,null,null);
                                                            } else {
                                                                listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), 200,null,null);
                                                            }
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                            listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), 200,null,null);
                                                        }

                                                    } else {
                                                        // Any non-null reply without the "sid=" prefix is
                                                        // handed back unchanged as the error message.
                                                        listener.onGetResponse(false, ret, 200,null,null);
                                                    }
                                                } else {
                                                    listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), errorCode12,null,null);
                                                }
                                            } else {
                                                listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), errorCode12,null,null);
                                            }
                                        }
                                    });
                                } else if (txidResult != null) {
                                    // getOperationMessage returns a string resource id. The code
                                    // passed on is the txid step's own operationCode.
                                    listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(txidResult.getOperationMessage()), txidResult.operationCode,null,null);
                                } else {
                                    // 911 marks a txid reply that could not be parsed, the same
                                    // code used for an unparseable login reply.
                                    listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), 911,null,null);
                                }
                            } else {
                                // A failed txid request forwards APIManager's errorCode1
                                // unchanged.
                                listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), errorCode1,null,null);

                            }
                        });
                    } else if (result.failCount >= 2) {
                        // A failCount of 2 or more replaces the server code with 409, while the
                        // message still comes from the response. With failCount 1, the
                        // operationCode itself is passed on.
                        listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(result.getOperationMessage()), 409,null,null);
                    } else {
                        listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(result.getOperationMessage()), result.operationCode,null,null);
                    }

                } else {
                    listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), 911,null,null);

                }
            } else {
                // A failed login request forwards APIManager's errorCode with the generic message.
                listener.onGetResponse(false, AppDelegate.getAppDelegate().getString(R.string.login_other_error), errorCode,null,null);
            }
        });
    }

    /**
     * Sends only the sid and hands the raw response to the caller. login parses it with
     * MLoginUserResult and reads txid from it.
     */
    public static void getTXID(String sid, OnGetResponseListener response) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("api_sid", sid);
        requestParams.put("submit", "submit");

        APIManager.loginAPI(APIManager.POST, "txid", requestParams, response);
    }

    /**
     * The endpoint follows the newRedirectVelmevexIsUsing flag. login() picks its parser by the same
     * flag, so the two reads must stay in step.
     */
    public static void getRedirectURL(String sid, String txId, OnGetResponseListener response) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("api_sid", sid);
        requestParams.put("l_txid", txId);
        requestParams.put("submit", "submit");
        // These fixed component and param fields are sent to both redirect endpoints.
        requestParams.put("component", "operation");
        requestParams.put("param1", "submit");
        requestParams.put("param2", "curr/obj");
        requestParams.put("param3", "tile");
        requestParams.put("param4", "desc");
        requestParams.put("param5", "x");
        if (AppPrefManager.getBool("newRedirectVelmevexIsUsing",false)){
            APIManager.loginAPI(APIManager.POST, "redirectrauntjson", requestParams, response);
        }else {
            APIManager.loginAPI(APIManager.POST, "redirectraunt", requestParams, response);
        }

    }

    /**
     * The result reaches the caller as an MBaseResult through response, with no parsing here.
     */
    public static void forgotPassword(String userCode, String captchaResponse, String captchaID, OnGetMBaseResultListener response) {
        RequestParams requestParams = new RequestParams();

        // The same "rBeta." removal as login, so both requests send the username in the same form.
        requestParams.put("username", userCode.replace("rBeta.", ""));
        requestParams.put("captchaResponse", captchaResponse);
        requestParams.put("captchaId", captchaID);
        // method is sent as the integer 1, not as a string.
        requestParams.put("method", 1);

        // Unlike the login steps, this goes through connect with a full URL built from
        // GlobalVariables.getVelmevexUrl().
        APIManager.connect(APIManager.POST, GlobalVariables.getVelmevexUrl() + "forgotpassword", requestParams, null, response);
    }


    /**
     * The emailed token is sent as pr_code. The reply goes unparsed to response.
     */
    public static void resetPassword(String email, String token, String newPassword, OnGetMBaseResultListener response) {
        RequestParams requestParams = new RequestParams();

        requestParams.put("pr_email", email);
        requestParams.put("pr_code", token);
        requestParams.put("password", newPassword);

        APIManager.connect(APIManager.POST, GlobalVariables.getVelmevexUrl() + "resetuserpassword", requestParams, null, response);
    }

    public static void getAgreement(OnGetMBaseResultListener response) {
        // Sends no parameters and no extra argument, passing null for both.
        APIManager.connect(APIManager.POST, GlobalVariables.getVelmevexUrl() + "agreement", null, null, response);
    }

    public static void getLiveExamInfo() {

    }

    /**
     * Goes through frontEndApi with a relative path, not through loginAPI or connect like the
     * other calls here.
     */
    public static void QRCodeLogin(String qrCode, OnGetMBaseResultListener response) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("qrCode", qrCode);
        APIManager.frontEndApi(APIManager.POST,"home/user/qrCodeWeblogin",requestParams,response);
    }

}
