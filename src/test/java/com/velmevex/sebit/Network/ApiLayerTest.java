/*
 * Calls the app's network layer against the backend and catches each answer in an AtomicReference
 * that its listener fills. The first test logs in, fetches the target stages and then calls a path
 * the server does not have, expecting 404. The second test sends a login step whose XML body
 * parses into no result, and checks that the clipboard stays empty. The third test makes every
 * request fail at connect and expects noInternetError. await runs the main looper until an answer
 * is set or 20 seconds pass.
 */
package com.velmevex.sebit.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.MUserTargetStateResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStateResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import okhttp3.OkHttpClient;

/**
 * A student logs in and the target screen's listener gets the stages; a call to a path the server
 * does not have reaches its listener with the HTTP status. The backend stand-in serves the app's
 * hosts over https; it starts before the Application builds its HTTP client.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before any call is sent.
        Backend.start();
    }

    @Test
    public void targetStagesReachTheListenerAndAMissingPathItsStatus() {
        AtomicReference<Integer> login = new AtomicReference<>();
        // Success is stored as 200 and failure as its code, so a single Integer ref holds either
        // outcome.
        LoginAPI.login("ogrenci", "Ogrenci123", null, null, (success, message, code, linkUrl, linkName) -> login.set(success ? 200 : code));
        await(login);
        assertEquals(200, (int) login.get());

        AtomicReference<Object> stages = new AtomicReference<>();
        // Both callbacks write to the same Object ref, so the instanceof check below tells whether
        // data or a status arrived.
        UserAPI.getUserTargetStage("1001", new OnUserTargetStageResultListener() {
            @Override
            public void onGetData(MUserTargetStageResult result) {
                stages.set(result);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                stages.set(statusCode);
            }
        });
        await(stages);
        assertTrue(String.valueOf(stages.get()), stages.get() instanceof MUserTargetStageResult);
        MUserTargetStageResult result = (MUserTargetStageResult) stages.get();
        // The stage result comes from the backend's data for user 1001.
        assertEquals(412.5, result.nowPoint, 0);
        assertEquals(2, result.userStageList.size());

        RequestParams params = new RequestParams();
        params.put("userid", "1001");
        AtomicReference<Integer> missing = new AtomicReference<>();
        // The same front-end API with an unknown path must reach the listener as a failure with
        // the server's 404.
        APIManager.frontEndApi(APIManager.GET, "guidencetarget/nosuchpath", params, (success, response, code) -> missing.set(success ? 200 : code));
        await(missing);
        assertEquals(404, (int) missing.get());
    }

    /** The login step answers in XML, which no result parses: the body, with its sid, stays off the clipboard. */
    @Test
    public void aBodyThatDoesNotParseStaysOffTheClipboard() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        RequestParams params = new RequestParams();
        params.put("l_username", "ogrenci");
        params.put("l_pass", "Ogrenci123");
        AtomicReference<MBaseResult> answer = new AtomicReference<>();
        // The body parses into no result, so the result carries parseError as its operation code.
        APIManager.loginAPI(APIManager.POST, "login2", params, (MBaseResult result) -> answer.set(result));
        await(answer);
        assertEquals(HTTPStatusCode.parseError, answer.get().operationCode);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(String.valueOf(clipboard.getPrimaryClip()), clipboard.hasPrimaryClip());
    }

    /** With the device offline, a call that maps its failure's code reaches its listener as noInternetError, not as success. */
    @Test
    public void anOfflineCallReachesItsListenerAsNoInternet() {
        AppStart.logIn("ogrenci", "Ogrenci123");
        // Every request now fails with ConnectException inside OkHttp before anything is sent, as
        // it would with no network.
        AndroidNetworking.initialize(RuntimeEnvironment.getApplication(), new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new ConnectException("offline");
        }).build());
        AtomicReference<Object> state = new AtomicReference<>();
        try {
            UserAPI.getUserTargetState(new OnUserTargetStateResultListener() {
                @Override
                public void onGetData(MUserTargetStateResult result) {
                    state.set(result);
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    state.set(statusCode);
                }
            });
            await(state);
        } finally {
            // The app's own client is put back even if the call fails, so later tests reach the
            // backend again.
            APIManager.init(RuntimeEnvironment.getApplication());
        }
        assertEquals(HTTPStatusCode.noInternetError, state.get());
    }

    /** Answers come on the main looper: run it until one is there. */
    private static void await(AtomicReference<?> answer) {
        // If nothing arrives within 20 seconds, the loop stops and the ref stays null, so the
        // caller's assertions fail instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main looper. The 20 ms sleep gives
            // background threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
