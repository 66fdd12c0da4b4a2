/*
 * Checks the app's launch from the web portal under Robolectric, against a local backend started
 * once for the class. portalSession logs in over HTTP as the browser would, in three posts, and
 * passes the session id it gets to openFromPortal. openFromPortal starts the launcher intent with
 * a bridgeUrl and a course node, then follows each screen the app starts, up to five, and returns
 * the last one. The tests check which screen is reached, the user and the stored password, the
 * beta hosts, and the login already stored.
 */
package com.velmevex.sebit.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GlobalVariables;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The web portal opens the app's launcher with its session in the bridgeUrl and a course node to show. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PortalHandoffTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class, so every HTTP call below has the backend to
        // answer it.
        backend.Backend.start();
    }

    /** The portal's login, as the browser runs it on the login host; the redirect it ends with carries the session. */
    private static String portalSession(String username, String password) throws Exception {
        // Each step feeds the next: the sid from login2 goes into the txid post, and both go into
        // redirectraunt.
        String sid = find(post("login2", "l_username", username, "l_pass", password), "<sid>(\\w+)<");
        String txid = find(post("txid", "api_sid", sid), "<txid>(\\w+)<");
        // The redirect body is URL-decoded before matching, so an encoded "sid%3Dabc" becomes
        // "sid=abc" and the pattern captures "abc".
        return find(URLDecoder.decode(post("redirectraunt", "api_sid", sid, "l_txid", txid), "UTF-8"), "sid=(\\w+)");
    }

    private static String post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs, so its length must be even; an odd count makes form[i +
        // 1] index past the end.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(GlobalVariables.getLoginUrl() + path).post(body.build()).build();
        // execute() is a blocking call and returns the body for any status; a failed step shows up
        // only when find() cannot match.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // The whole response is the failure message, so a failed match shows what the server sent
        // back.
        assertTrue(text, m.find());
        return m.group(1);
    }

    /** Launches the launcher's intent with the portal's extras, then each screen the app moves on to; returns the last. */
    private static Activity openFromPortal(String sid) {
        return openFromPortal(GlobalVariables.getVelmevexUrl(), sid);
    }

    private static Activity openFromPortal(String portal, String sid) {
        Application app = RuntimeEnvironment.getApplication();
        // The notification permission is granted before the launch, so the app finds it already
        // held.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("bridgeUrl", portal + "home?sid=" + sid)
                .putExtra("nodeId", "n11").putExtra("nodeOriginId", "n11").putExtra("nodeParentId", "u1")
                .putExtra("nodeName", "Türev").putExtra("course", "matHS").putExtra("courseName", "Matematik");
        Activity activity = null;
        // Each pass launches one intent, then takes the next one the app started. The loop stops
        // when no screen was started or after five launches, and activity holds the last one
        // launched.
        for (int i = 0; intent != null && i < 5; i++, intent = shadowOf(app).getNextStartedActivity())
            activity = AppStart.launch(intent);
        return activity;
    }

    @Test
    public void thePortalsSessionOpensTheCourseNode() throws Exception {
        Activity node = openFromPortal(portalSession("ogrenci", "Ogrenci123"));

        assertEquals(OCourseDetailActivity.class, node.getClass());
        assertEquals("ogrenci", AppDelegate.getSession().user.username);
        // The portal's session must not leave a password stored: the value is null or empty.
        assertTrue(AppPrefManager.getPassword() == null || AppPrefManager.getPassword().isEmpty());
        assertEquals("n11", node.getIntent().getStringExtra("subjectID"));
        // the node's screen, with what the backend computes of it for the student (%25 of its parts studied)
        assertTrue(AppStart.texts(node).toString(), AppStart.texts(node).containsAll(Arrays.asList("Matematik", "Türev", "%25")));
    }

    @Test
    public void theTestPortalsBridgeUrlTurnsTheBetaHostsOn() {
        try {
            openFromPortal("https://sebittest.portal.example/", "bilinmeyen");
            assertTrue(GlobalVariables.isBeta);
            assertEquals("https://www-portal.staging.example/beta/VitaminAPI/Login/", GlobalVariables.getLoginUrl());
        } finally {
            // isBeta is static, so it is reset even when an assertion fails; otherwise later tests
            // in the same run would see the beta hosts.
            GlobalVariables.isBeta = false;
        }
    }

    @Test
    public void anUnknownSessionLeadsToTheLoginScreen() {
        assertEquals(LoginActivity.class, openFromPortal("bilinmeyen").getClass());
    }

    @Test
    public void aBridgeUrlOnAnotherHostLeavesTheStudentLoggedIn() {
        // Logs the student in first, so the handoff below has a stored sid to leave alone.
        AppStart.studentMain();
        String sid = AppPrefManager.getSID();
        openFromPortal("https://example.org/", "baska");

        // The other host's "baska" session must not replace the sid stored by the login above.
        assertEquals(sid, AppPrefManager.getSID());
        assertEquals("ogrenci", AppDelegate.getSession().user.username);
    }
}
