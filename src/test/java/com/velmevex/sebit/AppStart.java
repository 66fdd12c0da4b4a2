package com.velmevex.sebit;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: what a device does when the app's icon is tapped. Under Robolectric, the manifest's
 * Application is created, then the activity of the MAIN/LAUNCHER filter is launched; each screen that
 * the app moves on to is launched in turn. For each, its name and texts are printed and a PNG of it is
 * written under target/screens. The app's servers are the stand-in of stubs/backend. Run it with the
 * README's start command (-Dtest=AppStart); with -Dstart.username and -Dstart.password it logs in on
 * the login screen as the user would.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The app's backend stand-in (stubs/backend), started before the Application builds its HTTP client. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** Launches the manifest's launcher activity as a device would, and lets its start run. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The user allows the notifications that the app asks for at its first start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launch(main);
    }

    public static Activity launch(Intent intent) {
        startProviders();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(Duration.ofSeconds(3));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Application providersStartedFor;

    /** A device creates the manifest's content providers (Firebase's start-up among them) as the app's process starts. */
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersStartedFor == app) return;
        providersStartedFor = app;
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in on LoginActivity as the user would, and lets the login's calls run. */
    public static LoginActivity logIn(String username, String password) {
        LoginActivity login = (LoginActivity) launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logIn(login, username, password);
        return login;
    }

    private static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.onClickLogin(null);
        idle(Duration.ofSeconds(5));
    }

    /** Runs the main looper for the given time of the app's clock, as the screen's timers and network answers come in. */
    public static void idle(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The texts that the activity's window shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        for (int screen = 1; activity != null && screen <= Integer.getInteger("start.screens", 4); screen++) {
            System.out.println("Screen " + screen + ": " + activity.getClass().getName());
            for (String text : texts(activity)) System.out.println("  text: " + text);
            System.out.println("  screenshot: " + screenshot(activity, screen + "-" + activity.getClass().getSimpleName()));
            if (activity instanceof LoginActivity && System.getProperty("start.username") != null) {
                System.out.println("  logging in as " + System.getProperty("start.username"));
                logIn((LoginActivity) activity, System.getProperty("start.username"), System.getProperty("start.password"));
            }
            Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            activity = next == null || next.getComponent() == null ? null : launch(next);
        }
    }
}
