/*
 * Logs a user in on a background thread, using one of two remote services chosen by the username.
 * Usernames starting with "ades." post a URL-encoded form, and the JSON reply is later parsed as
 * an MBaseResult. All other usernames send an XML-escaped SOAP envelope; the XML reply is
 * converted to JSON, and getEbaLoginResult takes one result string from it. onPostExecute then
 * runs on the main thread: it stores the credentials and starts ApiLoginFlow on success, or closes
 * the progress dialog and shows the server's message on failure. In both cases the optional
 * listener is told the outcome.
 */
package com.velmevex.sebit.Network;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.Flows.ApiLoginFlow;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class KKTCLogin extends AsyncTask<Void, Void, String> {

    private final BaseActivity activity;
    private final String username;
    private final String password;
    private KKTCLoginListener listener;
    /**
     * Passed to ApiLoginFlow only on the SOAP path; the first constructor leaves it true.
     */
    private boolean goToActivity = true;

    /**
     * Constructing the object shows the progress dialog and starts the task at once, so each
     * instance must be created on the main thread and runs only once.
     */
    public KKTCLogin(BaseActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        activity.showProgressDialog(false);
        this.execute();
    }

    public KKTCLogin(BaseActivity activity, boolean goToActivity, String username, String password, KKTCLoginListener listener) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.listener = listener;
        this.goToActivity = goToActivity;
        activity.showProgressDialog(false);
        this.execute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        URL obj;
        try {
            // The same prefix check is repeated in onPostExecute to choose how the returned string
            // is read.
            if (username.startsWith("ades.")) {
                return tibesLogin();
            } else {
                obj = new URL("https://portal.mebnet.net/portaleba.asmx");
                HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "text/xml");
                String soapString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <ebaLogin xmlns=\"http://tempuri.org/\">\n" +
                        "      <userName>[USERNAME]</userName>\n" +
                        "      <password>[PASSWORD]</password>\n" +
                        "    </ebaLogin>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                // Both values are escaped before they go into the template, so characters such as
                // < or & cannot break the envelope.
                soapString = soapString.replace("[USERNAME]", escapeXml(username)).replace("[PASSWORD]", escapeXml(password));
                OutputStream os = con.getOutputStream();
                os.write(soapString.getBytes());
                os.flush();
                os.close();

                // Any status other than 200 falls through to return null, which onPostExecute
                // treats as a silent failure.
                int responseCode = con.getResponseCode();
                Log.e("KKTCLOGIN", "POST Response Code :: " + responseCode);

                if (responseCode == HttpURLConnection.HTTP_OK) { //success
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            con.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();

                    try {
                        while ((inputLine = in.readLine()) != null) {
                            response.append(inputLine);
                        }
                    } finally {
                        in.close();
                        con.disconnect();
                    }
                    Log.e("KKTCLOGIN", response.toString());
                    // XmlToJson keeps the prefixed element names, which is why getEbaLoginResult
                    // looks up keys such as "soap:Envelope".
                    String json = new XmlToJson.Builder(response.toString()).build().toString();
                    try {
                        return getEbaLoginResult(new JSONObject(json));
                    } catch (Exception e) {
                        // An unreadable reply becomes null, the same as a network failure.
                        return null;
                    }

                } else {
                    Log.e("KKTCLOGIN", "POST request not worked");
                }
            }
        } catch (Exception e) {
            // Any connection or I/O exception also ends in null.
            e.printStackTrace();
        }
        return null;
    }

    // Escapes user input placed inside the SOAP envelope
    private static String escapeXml(String value) {
        // & is replaced first so that the entities added after it are not escaped again; "a<b&c"
        // becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private String tibesLogin() {
        URL obj;
        try {
            obj = new URL("https://akademikdestek-mebades.mebnet.net/kktcades/EBASSOLogin/tibes");
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String output = "username=[USERNAME]&password=[PASSWORD]";
            // Each value is URL-encoded as UTF-8, so & or = inside a password cannot split the
            // form fields.
            output = output.replace("[USERNAME]", URLEncoder.encode(username, "UTF-8"))
                    .replace("[PASSWORD]", URLEncoder.encode(password, "UTF-8"));
            OutputStream os = con.getOutputStream();
            os.write(output.getBytes());
            os.flush();
            os.close();

            int responseCode = con.getResponseCode();
            Log.e("KKTCLOGIN", "POST Response Code :: " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                try {
                    while ((inputLine = br.readLine()) != null) {
                        response.append(inputLine);
                    }
                } finally {
                    br.close();
                    con.disconnect();
                }
                Log.e("KKTCLOGIN", response.toString());
                // The raw body is returned as is and parsed as JSON only in onPostExecute.
                return response.toString();
            }

        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * A null result never shows an alert. On the "ades." path the parsed success flag decides the
     * outcome; on the SOAP path the shape of the string does.
     */
    @Override
    public void onPostExecute(String loginResult) {
        if (loginResult != null && username.startsWith("ades.")) {
            // The operationMessage of a successful result is what ApiLoginFlow receives.
            MBaseResult result = GsonManager.manager().fromJson(loginResult, MBaseResult.class);
            if (result.responseValueSuccess) {
                AppPrefManager.setUsername(username);
                AppPrefManager.setPassword(password);
                new ApiLoginFlow(activity, result.operationMessage);
                if (listener != null) {
                    listener.onLogin(true);
                }
            } else {
                activity.dismissProgressDialog();
                // The dialog is closed before the alert is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> Utils.showAlertWithOkay(activity, result.operationMessage));
                if (listener != null) {
                    listener.onLogin(false);
                }
            }
        } else {
            if (loginResult != null) {
                // A result with at least three hyphen-separated parts is taken as a successful
                // login value and passed on. For example "a-b-c" splits into 3 parts, while a
                // plain message with fewer than two hyphens is shown as an error.
                if (loginResult.split("-").length > 2) {
                    AppPrefManager.setUsername(username);
                    AppPrefManager.setPassword(password);
                    new ApiLoginFlow(activity, goToActivity, loginResult);
                    if (listener != null) {
                        listener.onLogin(true);
                    }
                } else {
                    activity.dismissProgressDialog();
                    // On a rejected login the saved password is cleared and the logged-in flag is
                    // reset, but the username is kept.
                    AppPrefManager.setPassword("");
                    AppPrefManager.setIsUserLoggedIn(false);
                    new Handler(Looper.getMainLooper()).post(() -> Utils.showAlertWithOkay(activity, loginResult));
                    if (listener != null) {
                        listener.onLogin(false);
                    }
                }
            } else {
                // A null result comes from a network error, a non-200 status or an unparsable
                // reply; the listener only learns that the login failed.
                activity.dismissProgressDialog();
                if (listener != null) {
                    listener.onLogin(false);
                }
            }
        }
    }

    /**
     * Walks Envelope, then Body, then ebaLoginResponse down to the ebaLoginResult string; a
     * missing level gives null, not an exception.
     */
    public String getEbaLoginResult(JSONObject jsonObject) {
        String ret;
        try {
            JSONObject envelopeObject = jsonObject.getJSONObject("soap:Envelope");
            JSONObject bodyObject = envelopeObject.getJSONObject("soap:Body");
            JSONObject ebaLoginResponseObject = bodyObject.getJSONObject("ebaLoginResponse");
            ret = ebaLoginResponseObject.getString("ebaLoginResult");
        } catch (Exception e) {
            return null;
        }
        return ret;
    }

    /**
     * Optional; only the five-argument constructor sets it, and it is told the outcome after the
     * success or failure handling has run.
     */
    public interface KKTCLoginListener {
        void onLogin(boolean success);
    }
}
