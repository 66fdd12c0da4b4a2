/*
 * Sends the app's HTTP requests through the Android Networking library and hands the results back
 * through callbacks. Each per-service helper adds a base URL to a relative path and calls connect.
 * connect cleans up the URL, refreshes the shared static headers with prepareHeaders, and builds a
 * POST, GET, DELETE or PUT request. One StringRequestListener passes the raw text to an
 * OnGetResponseListener, an MBaseResult to an OnGetMBaseResultListener, or both.
 * Precondition-failed, unauthorized and forbidden errors also send the user back to the splash
 * screen. init should run first so that requests use the OkHttpClient it configures.
 */
package com.velmevex.sebit.Network.APIManager;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Controller.SplashActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.AppSessionManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class APIManager {

    /**
     * Verb selectors for connect; any value other than these four builds and sends no request, and
     * neither listener is ever called.
     */
    public static final int POST = 1;
    public static final int GET = 2;
    public static final int DELETE = 3;
    public static final int PUT = 4;

    /**
     * Shared headers for android network library requests.
     */
    public static HashMap<String, String> headers;

    /**
     * Initializes APIManager
     */
    public static void init(Context context) {
        // The connect, read and write timeouts are each 60 seconds, and host lookup goes through
        // DnsSelector; the client is handed to AndroidNetworking once for all later requests.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .dns(new DnsSelector())
                .build();
        AndroidNetworking.initialize(context, okHttpClient);
    }

    /**
     * Either listener may be null; the helpers below always pass exactly one, but if both are
     * given, both are called for the same response.
     */
    public static void connect(final int method, String url, final RequestParams data, final OnGetResponseListener listener, final OnGetMBaseResultListener baseResultListener) {
        String finalUrl = url.replace(".json", "").replace("//", "/").replace("http:/", "http://").replace("https:/", "https://");
        if (finalUrl.endsWith("/")) {
            finalUrl = finalUrl.substring(0, finalUrl.length() - 1);
        }

        // Plain http is always upgraded, so a caller can never reach a non-TLS endpoint through
        // connect.
        if (finalUrl.startsWith("http://")) {
            finalUrl = finalUrl.replace("http://", "https://");
        }

        // Debug logging only; data.getAsUrl shows the parameters as a query string even when they
        // are sent as a body.
        if (AppPrefManager.getDebugMode()) {
            Log.i("tag_resparamsofrequest", "finalurl: " + finalUrl + "params:" + data);
            if (data != null) {
                Log.i("tag_request", "finalurl: " + finalUrl + "?" + data.getAsUrl());
            } else {
                Log.i("tag_request", "finalurl: " + finalUrl);
            }
        }

        // The anonymous listener needs an effectively final copy, because finalUrl was reassigned
        // above.
        final String finalUrl1 = finalUrl;
        StringRequestListener stringRequestListener = new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                if (AppPrefManager.getDebugMode())
                    Log.i("tag_response", "RESPONSE for : " + finalUrl1 + "\n ===>>> " + response);

                // A success always reports the ok status value, whatever 2xx code the server
                // actually sent.
                if (listener != null)
                    listener.onGetResponse(true, response, HTTPStatusCode.ok.getValue());

                if (baseResultListener != null) {
                    // A parsed result flagged with logEvent leaves Crashlytics breadcrumbs with
                    // the URL, the parameters and the raw response before the callback runs.
                    MBaseResult result = MBaseResult.parse(response, true, HTTPStatusCode.ok.getValue());
                    if (result.logEvent) {
                        FirebaseCrashlytics.getInstance().log(finalUrl1);
                        if (data != null)
                            FirebaseCrashlytics.getInstance().log(data.toString());
                        FirebaseCrashlytics.getInstance().log(AppPrefManager.getUsername() + " HATALI VERI = " + response);
                    }
                    baseResultListener.onGetResponse(result);
                }
            }

            @Override
            public void onError(ANError anError) {
                if (AppPrefManager.getDebugMode())
                    Log.i("tag_response_error", "OnError:" + finalUrl1 + "\n ===>>> " + anError);
                // Precondition-failed, unauthorized or forbidden ends the session flow. Away from
                // splash, the app only navigates to splash. On splash itself, the session and
                // preferences are logged out first so that splash does not loop on stale
                // credentials. Listeners are still notified afterwards.
                int errorCode = anError.getErrorCode();
                if ((errorCode == HTTPStatusCode.preconditionFailed.getValue() || errorCode == HTTPStatusCode.unauthorized.getValue() || errorCode == HTTPStatusCode.forbidden.getValue()) && !(AppDelegate.getAppDelegate().currentActivity instanceof SplashActivity)) {
                    AppDelegate.getAppDelegate().currentActivity.navigateToSplash();
                } else if ((errorCode == HTTPStatusCode.preconditionFailed.getValue() || errorCode == HTTPStatusCode.unauthorized.getValue() || errorCode == HTTPStatusCode.forbidden.getValue()) && AppDelegate.getAppDelegate().currentActivity instanceof SplashActivity) {
                    AppDelegate.getSession().logout();
                    AppPrefManager.logout();
                    AppDelegate.getAppDelegate().currentActivity.navigateToSplash();
                }

                // The library reports a missing network as the "connectionError" detail, and this
                // is mapped to the app's noInternetError code instead of a numeric HTTP code.
                if (listener != null) {
                    if (anError.getErrorDetail().equals("connectionError")) {
                        listener.onGetResponse(false, null, HTTPStatusCode.noInternetError.getValue());
                    } else {
                        listener.onGetResponse(false, null, anError.getErrorCode());
                    }
                }

                if (baseResultListener != null) {
                    if (anError.getErrorDetail().equals("connectionError")) {
                        // The fixed user-facing message is copied into operationCode as well, so
                        // code reading either field sees the same text.
                        MBaseResult result = new MBaseResult(HTTPStatusCode.noInternetError);
                        result.operationMessage = "Lütfen internet bağlantınızı kontrol ediniz!";
                        result.operationCode.operationMessage = result.operationMessage;
                        baseResultListener.onGetResponse(result);
                    } else {
                        // For other failures, the result is built from a null body plus the
                        // library's error code; how fields are filled is left to
                        // MBaseResult.parse.
                        baseResultListener.onGetResponse(MBaseResult.parse(null, false, anError.getErrorCode()));
                    }
                }
            }
        };
        // This must run before the builders read headers, so the current session id is in the
        // Cookie header.
        prepareHeaders();
        if (method == POST) {
            // The normalized URL doubles as the request tag, so requests to the same endpoint
            // share a tag.
            ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(finalUrl).setTag(finalUrl);
            postRequestBuilder.addHeaders(headers);
            if (data != null) {
                // A JSON body is sent as a raw string; otherwise the parameters become form
                // fields.
                if (data.isJsonBody)
                    postRequestBuilder.addStringBody(data.jsonBody);
                else
                    postRequestBuilder.addBodyParameter(data);
            }
            // This header is added after the shared headers and the body, for JSON string bodies
            // too.
            postRequestBuilder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
            postRequestBuilder.build().getAsString(stringRequestListener);
        } else if (method == GET) {
            ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(finalUrl).setTag(finalUrl);
            getRequestBuilder.addHeaders(headers);
            if (data != null) {
                // For GET the parameters go into the query string.
                getRequestBuilder.addQueryParameter(data);
            }
            getRequestBuilder.build().getAsString(stringRequestListener);
        } else if (method == DELETE) {
            ANRequest.DeleteRequestBuilder deleteRequestBuilder = AndroidNetworking.delete(finalUrl);
            deleteRequestBuilder.setTag(finalUrl);
            deleteRequestBuilder.addHeaders(headers);
            if (data != null) {
                // DELETE also sends its parameters as query parameters, not as a body.
                deleteRequestBuilder.addQueryParameter(data);
            }
            deleteRequestBuilder.build().getAsString(stringRequestListener);
        } else if (method == PUT) {
            ANRequest.PutRequestBuilder putRequestBuilder = AndroidNetworking.put(finalUrl);
            putRequestBuilder.setTag(finalUrl);
            putRequestBuilder.addHeaders(headers);
            if (data != null) {
                // PUT only sends form body parameters; unlike POST, it does not check isJsonBody.
                putRequestBuilder.addBodyParameter(data);
            }
            putRequestBuilder.build().getAsString(stringRequestListener);
        }

    }

    /**
     * Each helper below just prefixes a base URL taken from GlobalVariables, AppPrefManager or the
     * session, and picks the listener style by overload. connect normalizes the joined URL, so a
     * doubled slash at the join is harmless.
     */
    public static void loginAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = GlobalVariables.getLoginUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void loginAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = GlobalVariables.getLoginUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    /**
     * Sends the given value as the single "ebaPortal" parameter to a fixed endpoint, with no path
     * part.
     */
    public static void ebaSSOLogin(int method, String value, final OnGetResponseListener listener) {
        RequestParams data = new RequestParams();
        data.put("ebaPortal", value);
        connect(method, GlobalVariables.ebaSSOLogin(), data, listener, null);
    }

    public static void frontEndApi(int method, String urlPart, RequestParams data, OnGetResponseListener listener) {
        String url = AppPrefManager.getFrontendUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void frontEndApi(int method, String urlPart, RequestParams data, OnGetMBaseResultListener baseResultListener) {
        String url = AppPrefManager.getFrontendUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void vCloudApi(int method, String urlPart, RequestParams data, OnGetResponseListener listener) {
        // This base URL comes from the current session object, so the session must exist before
        // this helper is called.
        String url = AppDelegate.getSession().getLiveLessonServiceUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void vCloudApi(int method, String urlPart, RequestParams data, OnGetMBaseResultListener baseResultListener) {
        String url = AppDelegate.getSession().getLiveLessonServiceUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void velmevexKapiServiceApi(int method, String urlPart, RequestParams data, OnGetMBaseResultListener baseResultListener) {
        String url = AppPrefManager.getVelmevexKapiServiceUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void kapiServiceApi(int method, String urlPart, RequestParams data, OnGetMBaseResultListener baseResultListener) {
        String url = GlobalVariables.getKapiServiceUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void KYSApi(int method, String urlPart, RequestParams data, OnGetResponseListener listener) {
        String url = AppPrefManager.getKYSUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void KYSApi(int method, String urlPart, RequestParams data, OnGetMBaseResultListener baseResultListener) {
        String url = AppPrefManager.getKYSUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void contentAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppDelegate.getSession().getContentSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void contentAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppDelegate.getSession().getContentSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void badgeAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppDelegate.getSession().getBadgeSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void badgeAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppDelegate.getSession().getBadgeSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void messageAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppSessionManager.getMessageSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void messageAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppSessionManager.getMessageSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void notificationAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppSessionManager.getNotificationSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void notificationAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppSessionManager.getNotificationSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void examAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppSessionManager.getExamSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void examAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppSessionManager.getExamSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void reportAPI(int method, String urlPart, RequestParams data, final OnGetMBaseResultListener baseResultListener) {
        String url = AppSessionManager.getReportSystemUrl() + urlPart;
        connect(method, url, data, null, baseResultListener);
    }

    public static void reportAPI(int method, String urlPart, RequestParams data, final OnGetResponseListener listener) {
        String url = AppSessionManager.getReportSystemUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    public static void calendarServiceAPI(int method, String urlPart, RequestParams data, OnGetResponseListener listener) {
        String url = AppPrefManager.getCalendarServiceUrl() + urlPart;
        connect(method, url, data, listener, null);
    }

    /**
     * @param listener OnGetResponseListener
     */
    public static void connectForSIDSrverTime(final OnGetResponseListener listener) {
        // Unlike connect, this skips URL normalization, debug logging, session-expiry handling and
        // MBaseResult parsing; it only reports the raw text or the error code.
        StringRequestListener stringRequestListener = new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                if (listener != null)
                    listener.onGetResponse(true, response, HTTPStatusCode.ok.getValue());
            }

            @Override
            public void onError(ANError anError) {
                if (listener != null)
                    if (anError.getErrorDetail().equals("connectionError")) {
                        listener.onGetResponse(false, null, HTTPStatusCode.noInternetError.getValue());
                    } else {
                        listener.onGetResponse(false, null, anError.getErrorCode());
                    }
            }
        };
        String appendedURL = "calendar/getservertime";
        prepareHeaders();
        // The relative path alone is the tag, not the full URL.
        ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(AppPrefManager.getCalendarServiceUrl() + appendedURL).setTag(appendedURL);
        postRequestBuilder.addHeaders(headers);
        postRequestBuilder.build().getAsString(stringRequestListener);
    }

    /**
     * headers is one static map shared by every request and created lazily. When there is no SID,
     * nothing is put or removed, so entries from an earlier call stay in the map.
     */
    public static void prepareHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        if (AppPrefManager.getSID() != null) {
            headers.put("Cookie", "sid=" + AppPrefManager.getSID());
            headers.put("Referer", GlobalVariables.getVelmevexUrl());
            headers.put("Origin", GlobalVariables.getVelmevexUrl());
            // The User-Agent has the form
            // Android-<sdk>-<manufacturer>-<model>-<versionName>(<versionCode>), built fresh on
            // each call.
            headers.put("User-Agent", "Android-" + Build.VERSION.SDK_INT + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getVersionName() + "(" + Utils.getAppVersionCode() + ")");
        }
    }
}
